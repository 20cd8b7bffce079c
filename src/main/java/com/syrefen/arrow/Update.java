/*
 * Turns touch input into bow aim and draw length. The constructor derives the string tip, arrow
 * rest and slider rectangle from the bow position in the level reader. Each update runs only while
 * fewer than ShootingBird.MAX_ARROW arrows are used. It converts up to two pointers to world
 * coordinates and aims from any pointer in the aiming region. If a pointer is on the slider, it
 * also sets the draw and moves the arrow back along the aim. tanX, cos1X, sin1X and isTouch carry
 * the angle between these steps.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Update {
	/**
	 * Set once a pointer grabs the slider and cleared by no method here; while set, aiming keeps
	 * the current draw instead of returning the arrow to rest.
	 */
	boolean isTouch=false;
	float stringPos_X,stringPos_Y,stringTopX,stringTopY,arrowLength,touchX,touchY;
	float length,base,perpend,tanX,sinX,cosX,cos1X,sin1X,tan1X,bowLength;
	Rectangle sliderBarRect;
	float arrowPosX,arrowPosY,sliderLength,arrowBaseX,arrowBaseY;
	float finalLength,sliderPosX,sliderPosY;
	Vector3 touchPoint,touchPoint1;
	float arrowDirection;
	OrthographicCamera cam;
	XMLReader reader;
	boolean isArrow=false;

	public Update(OrthographicCamera cam, XMLReader reader) {
		this.cam=cam;this.reader=reader;
		touchPoint=new Vector3();
		touchPoint1=new Vector3();
		initializeValue();
	}

	public void update(int maxarrow) {
		if(maxarrow<ShootingBird.MAX_ARROW) {
			touchCalculation();
		} 
	}

	/**
	 * Example: with arrowX 2.5, arrowLength starts at 2; the string tip sits bowX right of the
	 * string and half the bow height above it.
	 */
	public void initializeValue() {
		stringPos_X=reader.bowPos.pos.x+.1f;
		stringPos_Y=reader.bowPos.pos.y;
		stringTopX=stringPos_X+BirdLegacy.bowX;
		stringTopY=stringPos_Y+BirdLegacy.bowY/2;
		arrowLength=(BirdLegacy.arrowX*80)/100;
		finalLength=arrowLength;
		arrowPosX=stringPos_X-0.2f;
		arrowPosY=stringTopY;
		sliderPosX=BirdLegacy.sliderBarX;
		sliderPosY=0.8f;
		sliderBarRect = new Rectangle(2f,0.2f, BirdLegacy.sliderBarX-1, BirdLegacy.sliderBarY+3);
		sliderLength=BirdLegacy.sliderBarX-3;
		tanX=0;
		arrowDirection=0;
		// With tanX 0, cos is 1 and sin 0, so the arrow rests bowX+0.2 left of the string tip at
		// tip height.
		touchCalculate();
		
		
	}
	void touchCalculate() {
		cos1X=(float) Math.cos(Math.toRadians(tanX));
		sin1X=(float) Math.sin(Math.toRadians(tanX));
	touchX=stringTopX;
	touchY=stringPos_Y;
	arrowPosX=stringTopX-(BirdLegacy.bowX+0.2f)* cos1X;
	arrowPosY=stringTopY-BirdLegacy.bowX *sin1X;
	length=BirdLegacy.bowY/2;

	}
	private void touchCalculation() {
		// Points change only while a pointer is down and otherwise keep the last position, so
		// later uses test isTouched first.
		if(Gdx.input.isTouched(0)) {
		cam.unproject(touchPoint.set(Gdx.input.getX(0),Gdx.input.getY(0),0));
		}
		if(Gdx.input.isTouched(1)) {
		cam.unproject(touchPoint1.set(Gdx.input.getX(1),Gdx.input.getY(1),0));
		}	
		bowManager();
		if(Gdx.input.isTouched(0) || Gdx.input.isTouched(1)) {
			if(Gdx.input.isTouched(0) && sliderBarRect.contains(touchPoint.x,touchPoint.y)) {
				isTouch=true;
				isArrow=true;
				sliderPosX=touchPoint.x;
				// slider position sets how far the arrow is drawn back
				arrowLength=(11-sliderPosX)/5+1.2f;
				// Example: sliderPosX 6 gives (11-6)/5+1.2 = 2.2, placing the draw point 2.2
				// behind the tip along the aim; moving right on the slider shortens the draw.
				touchX=stringTopX-arrowLength*cos1X;
				touchY=stringTopY-arrowLength*sin1X;
				arrowPosX=touchX;
				arrowPosY=touchY;
				velocityManager(touchX,touchY);			
			} else if(Gdx.input.isTouched(1) && sliderBarRect.contains(touchPoint1.x,touchPoint1.y)) {
				isTouch=true;
				isArrow=true;
				sliderPosX=touchPoint1.x;
				arrowLength=(11-sliderPosX)/5+1.2f;
				touchX=stringTopX-arrowLength*cos1X;
				touchY=stringTopY-arrowLength*sin1X;
				arrowPosX=touchX;
				arrowPosY=touchY;
				velocityManager(touchX,touchY);
			}
		}

	}
		/**
		 * Aims only for x between 7 and ShootingBird.Width and y between 4 and
		 * ShootingBird.Height, bounds exclusive; pointer 0 wins when both qualify.
		 */
		private void bowManager() {
			if(Gdx.input.isTouched(0)  || Gdx.input.isTouched(1)) {
				if(Gdx.input.isTouched(0) && touchPoint.x<ShootingBird.Width && touchPoint.x>7 && touchPoint.y>4 && touchPoint.y< ShootingBird.Height){
					isArrow=true;
					getAngle(touchPoint.x,touchPoint.y);
				} else if(Gdx.input.isTouched(1) && touchPoint1.x<ShootingBird.Width && touchPoint1.x>7 && touchPoint1.y>4 && touchPoint1.y< ShootingBird.Height) {
					isArrow=true;
					getAngle(touchPoint1.x,touchPoint1.y);
				}
			}
		}
	
		/**
		 * Example with bowX 1 and bowY 2: base 2.2 gives init1X 1.2, perpend 1, tan1X about 39.8
		 * degrees and length about 1.56.
		 */
		private void velocityManager(float targetx, float targety) {
		float initX=stringTopX-targetx;
		float initY=stringTopY-targety;
		base=(float) Math.sqrt(initX*initX + initY*initY);
		perpend=BirdLegacy.bowY/2;
		float init1X=base-BirdLegacy.bowX;
		
		// At zero distance tan1X keeps its previous value.
		if(base!=0) {
			tan1X=(float) Math.toDegrees(Math.atan2(perpend, init1X));
		}
		length=(float) Math.sqrt(perpend*perpend+init1X*init1X);
	}
		
		 public void getAngle(float targetx, float targety) {
		        // Adding 180 turns the angle from touch to tip into the angle from tip toward
		        // touch, in 0 to 360; a touch straight right of the tip gives 360.
		        tanX = (float) (180+Math.toDegrees(Math.atan2(stringTopY - targety, stringTopX -targetx))); 
		        arrowDirection=tanX;
		        if(!isTouch) {
		        	touchCalculate();
		        } else {
		        	 updateStringNArrow(targetx, targety);
		        }		       
		    }
		 /**
		  * initX and initY read touchX and touchY before they move, so base and tan1X come from
		  * the previous draw point.
		  */
		 void updateStringNArrow(float xx,float yy) {
			tanX = (float) (180+Math.toDegrees(Math.atan2(stringTopY - yy, stringTopX -xx))); 
		        arrowDirection=tanX;
		        cos1X=(float) Math.cos(Math.toRadians(tanX));
		        sin1X=(float) Math.sin(Math.toRadians(tanX));
		        float initX=stringTopX-touchX;
				float initY=stringTopY-touchY;
				touchX=stringTopX- arrowLength * cos1X;
				touchY=stringTopY-arrowLength*sin1X;
				arrowPosX=touchX;
				arrowPosY=touchY;
		        base=(float) Math.sqrt(initX*initX + initY*initY);
				perpend=BirdLegacy.bowY/2;
				float init1X=base-BirdLegacy.bowX;
				if(base!=0) {
					tan1X=(float) Math.toDegrees(Math.atan2(perpend, init1X));
				}
		 }
	}
