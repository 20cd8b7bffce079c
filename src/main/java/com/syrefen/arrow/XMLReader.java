/*
 * Reads one level layout from an XML asset into Pos holders: positions of trees, pillar, button,
 * target, cage and bow, plus tree sizes. Other code such as Update reads these holders afterwards.
 * The constructor maps the level number to a file and a buttonAngle, then parses that file. It
 * then visits child indices 0 up to the child count of the level element. getParentindex maps each
 * index to a section by name, so where a section sits in the file doesn't matter. A parse error is
 * printed, not thrown.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;

import com.badlogic.gdx.utils.SerializationException;
import java.util.Iterator;

public class XMLReader {
	XmlReader xmlReader;
	/**
	 * Overwritten by the constructor argument.
	 */
	int gamelevel=3;
	Pos tree1Pos;
	Pos tree2Pos;
	Pos tree3Pos;
	Pos tree1Size;
	Pos tree2Size;
	Pos tree3Size;
	Pos cagePos;
	Pos targetPos;	
	Pos basePos;
	Pos pillerPos;
	Pos bowPos;
	/**
	 * Set to 0 or 90 per level; levels 1 and 2, and numbers outside 1 to 20, leave it at 0.
	 */
	int buttonAngle=0;
	/**
	 * Shared cursors: every reader method overwrites them, so they hold the section read last.
	 */
	XmlReader.Element level,element,childElement;
	int totalChild;
	public XMLReader(int levelnum) {
		this.gamelevel=levelnum;
		tree1Pos=new Pos();
		tree2Pos=new Pos();
		tree3Pos=new Pos();
		tree1Size=new Pos();
		tree2Size=new Pos();
		tree3Size=new Pos();
		cagePos=new Pos();
		targetPos=new Pos();
		basePos=new Pos();
		pillerPos=new Pos();
		bowPos=new Pos();
		XmlReader xml = new XmlReader();
		XmlReader.Element xml_element = null;
		System.out.println("level="+levelnum);
		// game level number -> level layout file
		switch(gamelevel) {
		case 1:
		try {
			xml_element=xml.parse(Gdx.files.internal("assets/legacy/level1.xml"));
		} catch (SerializationException e) {
			e.printStackTrace();
		}
			break;
		case 2:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level2.xml"));
			
		} catch (SerializationException e) {	
			e.printStackTrace();
		}
			break;
		case 3:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level3.xml"));
				// Set only after parse returns, so a parse exception leaves buttonAngle at 0.
				buttonAngle=90;
		} catch (SerializationException e) {	
			e.printStackTrace();
		}
			break;
		// Level numbers and files don't match one to one: 4 loads level5.xml, 10 loads level4.xml,
		// 11 to 13 share level11.xml and 15 and 16 share level15.xml.
		case 4:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level5.xml"));
				buttonAngle=90;
		} catch (SerializationException e) {	
			e.printStackTrace();
		}	
			break;
		case 5:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level6.xml"));
				buttonAngle=90;
		} catch (SerializationException e) {	
			e.printStackTrace();
		}
			break;
		case 6:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level7.xml"));
				buttonAngle=90;
		} catch (SerializationException e) {	
			e.printStackTrace();
		}
			break;
		case 7:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level8.xml"));
				buttonAngle=0;
		} catch (SerializationException e) {	
			e.printStackTrace();
		}
			break;
		case 8:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level9.xml"));
				buttonAngle=0;
		} catch (SerializationException e) {	
			e.printStackTrace();
		}
			break;
		case 9:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level10.xml"));
				buttonAngle=0;
		} catch (SerializationException e) {	
			e.printStackTrace();
		}
			break;
		case 10:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level4.xml"));
				buttonAngle=0;
		} catch (SerializationException e) {	
			e.printStackTrace();
		} 
			break;
		case 11:
		case 12:
		case 13:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level11.xml"));
				buttonAngle=90;
		} catch (SerializationException e) {	
			e.printStackTrace();
		}
			break;
		case 14:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level14.xml"));
				buttonAngle=90;
			} catch (SerializationException e) {
				e.printStackTrace();
			}break;
		case 15:
		case 16:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level15.xml"));
				buttonAngle=0;
			} catch (SerializationException e) {
				e.printStackTrace();
			}break;
		case 17:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level17.xml"));
				buttonAngle=0;
			} catch (SerializationException e) {
				e.printStackTrace();
			}break;
		case 18:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level18.xml"));
				buttonAngle=90;
			} catch (SerializationException e) {
				e.printStackTrace();
			}break;
		case 19:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level19.xml"));
				buttonAngle=0;
			} catch (SerializationException e) {
				e.printStackTrace();
			}break;
		case 20:
			try {
				xml_element=xml.parse(Gdx.files.internal("assets/legacy/level20.xml"));
				buttonAngle=0;
			} catch (SerializationException e) {
				e.printStackTrace();
			}break;
		}
		// The parsed root must contain a child named level that holds the sections.
		level=xml_element.getChildByName("level");
		int totalChilds=level.getChildCount();
		// The child count only limits which indices run: with four children, trees, pillar, button
		// and target are read while cage and bow are not; indices above 5 match no case.
		for (int i = 0; i < totalChilds; i++) {
			getParentindex(i);
		}
	}
	void getParentindex(int index) {
		switch(index) {
		
		case 0:
			element=level.getChildByName("tree");
			totalChild=element.getChildCount();
			for (int i = 0; i < totalChild; i++) {
				// Looks up tree0, tree1 and so on by name, one per child; the index attribute, not
				// i, picks the holder, and values outside 0 to 2 are dropped. next() needs that
				// named child to exist.
				Iterator<XmlReader.Element> treeIt = element.getChildrenByName("tree" + i).iterator();
				childElement = treeIt.next();
		        int index1 = Integer.parseInt(childElement.getAttribute("index"));
		        switch(index1) {
		        case 0:
		        	getTreeValues(childElement,index1,tree1Pos,tree1Size);
		        	break;
		        case 1:
		        	getTreeValues(childElement,index1,tree2Pos,tree2Size);
		        	break;
		        case 2:
		        	getTreeValues(childElement,index1,tree3Pos,tree3Size);
		        	break;
		       
		        }
			} 
			
			break;
		case 1:
			getChildIndex("piller","piller",pillerPos);
			
			break;
		case 2:
			getChildIndex("button","basebutton",basePos);
			break;
		case 3:
			getChildIndex("target","target",targetPos);
			break;
		case 4:
			getChildIndex("cage","cage",cagePos);
			break;
		case 5:
			getChildIndex("bow","bow",bowPos);
			break;
		
		}
	}
	/**
	 * Reads the section's first matching child once per child of the section, so the result is the
	 * same however many children there are.
	 */
	void getChildIndex(String parent,String child,Pos value) {
		element=level.getChildByName(parent);
		totalChild=element.getChildCount();
		for (int i = 0; i < totalChild; i++) {
			// always reads the first child with the given name
			Iterator<XmlReader.Element> treeIt = element.getChildrenByName(child).iterator();
			childElement = treeIt.next();
	        // getValues receives this index but doesn't use it.
	        int index1 = Integer.parseInt(childElement.getAttribute("index"));
	        getValues(childElement,index1,value);
		}
	}
	/**
	 * x and y go to the position holder and posX and posY to the size holder.
	 */
	void getTreeValues(XmlReader.Element element,int index, Pos list, Pos list1) {
		float x=Float.parseFloat(element.getAttribute("x"));
		float y=Float.parseFloat(element.getAttribute("y"));
		float posX=Float.parseFloat(element.getAttribute("posX"));
		float posY=Float.parseFloat(element.getAttribute("posY"));
		list.pos.set(x, y);
		list1.pos.set(posX, posY);
	
	}
	void getValues(XmlReader.Element element,int index, Pos list) {
		float x=Float.parseFloat(element.getAttribute("x"));
		float y=Float.parseFloat(element.getAttribute("y"));
		list.pos.set(x, y);
	}
}
