/*
 * Builds the Box2D world for one game level and keeps the per-level bodies that are later drawn
 * and moved. The constructor adds the fixed floor edges, then the target chosen by
 * reader.gamelevel, then the cage, then loadPiller. loadPiller builds that level's pillars, boxes,
 * chains, glass, disks and ball, reaching createBox, the chain builders and loadPully in a set
 * order. Several steps rewrite the shared positions in reader (pillerPos, targetPos, cagePos,
 * basePos), so code that reads them sees shifted points, not body centers. drawLift and
 * drawMetalBox run each frame: they draw moving bodies and flip their velocities at fixed bounds,
 * which makes them travel back and forth.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.infinity.studio.archer.bow.arrow.BodyEditorLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the bodies for one level, so a new instance is built per level against the given World and
 * XMLReader.
 */
public class Box2DObject {

	World world;
	ShootingBird shootingBird;
	/**
	 * Each field is set only by the levels that need it and stays null otherwise; the draw methods
	 * read them without null checks, so they rely on the level having created them.
	 */
	Body pully,metalBox,hangingBox,circle,piller,cage,target,smallBox,disk1,disk2,hanger1,hanger2;
	/**
	 * Stack of static boxes, sized per level: 3 for levels 7, 11, 12 and 13, 4 for level 9, 2 for
	 * level 14.
	 */
	Body mbody[];
	/**
	 * World extents used for the boundary edges: the left wall runs up to Height and the floors
	 * reach Width/2 and Width.
	 */
	float Width = 32;
	float Height = 20;
	/**
	 * Only set to 0 for level 16.
	 */
	float diskAngle;
	/**
	 * Derived in loadCage from the shifted cage position; see the worked example there.
	 */
	float doorPosX;
	float doorPosY;
	/**
	 * Also derived in loadCage, 0.3 right of and 0.2 above the shifted cage position.
	 */
	float birdPosX;
	float birdPosY;
	float x;
	float y;
	/**
	 * Spacing between link joint anchors: each link is joined at ±linkHeight/2 (±0.35) on its
	 * local y axis.
	 */
	private float linkHeight = 0.7f;
	/**
	 * Start position of the kinematic metalBox in levels 11 and 13; drawMetalBox then overwrites
	 * both values each frame with the box's lower-left corner.
	 */
	private float hurdleX = 15;
	private float hurdleY = 13;
	BodyEditorLoader cageLoader;
	BodyEditorLoader arrowLoader;
	/**
	 * Supplies gamelevel and the position objects that this class reads and also changes in place.
	 */
	XMLReader reader;
	/**
	 * Glass bodies for levels 17, 19 and 20, kept in the order they are created.
	 */
	List<Glass> glassList = new ArrayList<Glass>();
	
	/**
	 * The order matters: the target has to exist before loadPiller, because level 19 joins a disk
	 * to it in createDistance1.
	 */
	public Box2DObject(ShootingBird shootingBird,World world, XMLReader reader){
		this.shootingBird = shootingBird;
		this.world = world;
		this.reader = reader;
		/************CreateBodyLoader******************/
		cageLoader = new BodyEditorLoader(Gdx.files.internal("assets/legacy/cage.json"));
		arrowLoader = new BodyEditorLoader(Gdx.files.internal("assets/legacy/arrow.json"));
		// Five static edges tagged "plateform": a left wall at x=0 from y=0 to 20, a low floor at
		// y=3 from x=0 to 16, a raised floor at y=4.6 from x=15 to 32, a ramp from (13,3) to
		// (15,4.2), and a short step at x=15 from y=4 to 4.6.
		createEdgeShape(world,BodyType.StaticBody, 0, 0,0, Height, 0);
		createEdgeShape(world,BodyType.StaticBody, 0, 3,Width/2,3, 0);
		createEdgeShape(world,BodyType.StaticBody, 15, 4.6f,Width,4.6f, 0);
		createEdgeShape(world,BodyType.StaticBody, 13, 3,15, 4.2f, 0);
		createEdgeShape(world,BodyType.StaticBody, 15, 4,15, 4.6f, 0);		
		 // Levels 1 to 20 pick the target orientation, and level 3 also gets a ball; any other
		 // level creates no target, leaving the target field null.
		 switch(reader.gamelevel){
		 case 1:
			 loadTarget("horizontal");
			 break;
		 case 2:
			 loadTarget("horizontal");
			 break;
		 case 3:
			 loadTarget("vertical");
			 loadBall();
			 break;
		 case 4:
			 loadTarget("vertical");
			 break;
		 case 5:
			 loadTarget("vertical");
			 break;
		 case 6:
			 loadTarget("vertical");
			 break;	
		 case 7:
			 loadTarget("horizontal");
			 break;
		 case 8:
			 loadTarget("horizontal");
			 break;
		 case 9:
			 loadTarget("horizontal");
			 break;
		 case 10:
			 loadTarget("horizontal");
			 break;
		 case 11:
			 loadTarget("vertical");
			 break;
		 case 12:
			 loadTarget("vertical");
			 break;	
		 case 13:
			 loadTarget("vertical");
			 break;
		 case 14:
			 loadTarget("vertical");
			 break;
		 case 15:
			 loadTarget("horizontal");
			 break;
		 case 16:
			 loadTarget("horizontal");
			 break;
		 case 17:
			 loadTarget("horizontal");
			 break;
		 case 18:
			 loadTarget("vertical");
			 break;	
		 case 19:
			 loadTarget("horizontal");
			 break;
		 case 20:
			 loadTarget("horizontal");
			 break;
		 default:
			 break;
		 }		 
		 // The cage goes in before the pillar step; loadPiller also creates every chain, box and
		 // moving platform.
		 loadCage();
		 loadPiller();
		
	}
	
	/**
	 * Used only by level 14, and only after createChain has run createBox, which sets metalBox and
	 * smallBox; both must be non-null here.
	 */
	private void loadPully() {
		
		BodyDef def1 = new BodyDef();
		def1.type = BodyType.StaticBody;
		// A static circle of radius 0.5 at (20,11). No joint ties the chain to it, so the links
		// can only drape over it through contact.
		pully = world.createBody(def1);
		CircleShape poly1 = new CircleShape();
		poly1.setRadius(0.5f);
		FixtureDef myFixtureDef = new FixtureDef();
		myFixtureDef.shape = poly1;
		myFixtureDef.restitution = 0.2f;
		myFixtureDef.density  = 1.0f;
		myFixtureDef.friction = 1.0f;
		pully.createFixture(myFixtureDef);
		pully.setTransform(new Vector2(20,11), 0);
		poly1.dispose();
		
		// The first link hangs from metalBox at local (bigBoxX/4, bigBoxY/2), a quarter-width
		// right of center on the box's top edge.
		Rect Chain = new Rect();
		Chain.createBox(world,BodyType.DynamicBody, 0.2f, 0.5f, 1);
		Chain.rect.setUserData("chain");
		shootingBird.chainList.add(Chain);
		RevoluteJointDef jdef = new RevoluteJointDef();
		jdef.bodyA = metalBox;
		jdef.bodyB = Chain.rect;
		jdef.collideConnected = false;
		jdef.localAnchorA.set(new Vector2(Level11_20Legacy.bigBoxX/4, Level11_20Legacy.bigBoxY/2));
		jdef.localAnchorB.set(new Vector2(0, -0.2f));
		jdef.enableLimit = true;
		jdef.lowerAngle = -60f;
		jdef.upperAngle = 60f;
		Chain.joint = world.createJoint(jdef);
		// The link is moved to the anchor and turned a quarter turn after the joint is made, so it
		// starts near the joint point instead of at the origin.
		Chain.rect.setTransform(metalBox.getWorldPoint(new Vector2(0.5f,-0.2f)), MathUtils.PI/2);
		
		
		// Each new link is placed at (0.8,-0.2) in the previous link's rotated frame and jointed
		// end to end, so seven links step one way; the next loop adds eight that step back with
		// -0.8. Sixteen links in total are added to chainList in order.
		for(int i=0;i<7;i++){
			Body link2 = Chain.rect;
			Chain = new Rect();	
			Chain.createBox(world,BodyType.DynamicBody, 0.2f, 0.5f, 1);
			Chain.rect.setUserData("chain");
			Chain.rect.setTransform(link2.getWorldPoint(new Vector2(0.8f,-0.2f)), MathUtils.PI/2);
			createLink(link2,Chain);
			shootingBird.chainList.add(Chain);
		}
		for(int i=0;i<8;i++){
			Body link2 = Chain.rect;
			Chain = new Rect();
			Chain.createBox(world,BodyType.DynamicBody, 0.2f, 0.5f, 1);
			Chain.rect.setUserData("chain");
			Chain.rect.setTransform(link2.getWorldPoint(new Vector2(-0.8f,-0.2f)), MathUtils.PI/2);
			createLink(link2,Chain);
			shootingBird.chainList.add(Chain);
		}	
		// The last link is jointed to smallBox, the static cover in level 14, at local
		// (targetCoverX/2, targetCoverY-0.2). This ties the dynamic box to the cover over the
		// pulley.
		createLink1(Chain, smallBox, Level11_20Legacy.targetCoverX/2,  Level11_20Legacy.targetCoverY-0.2f);
    }
	
	
	
	/**
	 * Hangs five links from anchor and ends on hangingBox; createBox runs partway through, so the
	 * level's boxes exist before the final joint.
	 */
	private void createChain(Body anchor){

		Rect Chain = new Rect();
		Chain.createBox(world,BodyType.DynamicBody, 0.2f, 0.5f, 1);
		Chain.rect.setUserData("chain");
		shootingBird.chainList.add(Chain);
		RevoluteJointDef jdef = new RevoluteJointDef();
		jdef.bodyA = anchor;
		jdef.bodyB = Chain.rect;
		jdef.collideConnected = false;
		jdef.localAnchorA.set(new Vector2(0, -0.3f));
		jdef.localAnchorB.set(new Vector2(0, linkHeight/2));
		jdef.enableLimit = true;
		jdef.lowerAngle = -60f;
		jdef.upperAngle = 60f;
		Chain.joint = world.createJoint(jdef);
		// The first link joins the anchor at local (0,-0.3) with its own top at +0.35, then is
		// moved to that anchor point and turned a quarter turn.
		Chain.rect.setTransform(anchor.getWorldPoint(new Vector2(0,-0.3f)), MathUtils.PI/2);
		
		
		// Four more links, each placed 0.5 below the previous one in its frame and joined with
		// createLink, giving five links.
		for(int i=0;i<4;i++){
			Body link2 = Chain.rect;
			Chain = new Rect();	
			Chain.createBox(world,BodyType.DynamicBody, 0.2f, 0.5f, 1);
			Chain.rect.setUserData("chain");
			Chain.rect.setTransform(link2.getWorldPoint(new Vector2(-0,-0.5f)), MathUtils.PI/2);
			createLink(link2,Chain);
			shootingBird.chainList.add(Chain);
		}
		// createBox runs here rather than at the start because it places hangingBox from
		// reader.pillerPos, which loadPiller has already shifted before calling this method.
		createBox();
		// Other levels attach at the top center of hangingBox. Level 17 attaches at the left end
		// of the static support instead: x = -regionWidth/60 is half the size argument
		// regionWidth/30 given to createBox1.
		if(reader.gamelevel!=17)
		   createLink1(Chain, hangingBox, 0,  Level11_20Legacy.bigBoxY/2);
		else {
			createLink1(Chain, hangingBox, -Level11_20Legacy.support1.getRegionWidth()/60f,  0);
		}
		
	}
	
	
	/**
	 * Like createChain but with loop+1 links and ending on smallBox; it does not call createBox,
	 * so smallBox must already exist. Levels 17, 18 and 19 use 6, 0 and 1, giving 7, 1 and 2
	 * links.
	 */
	private void createChain1(Body A,int loop){

		Rect Chain = new Rect();
		Chain.createBox(world,BodyType.DynamicBody, 0.2f, 0.5f, 1);
		Chain.rect.setUserData("chain");
		shootingBird.chainList.add(Chain);
		RevoluteJointDef jdef = new RevoluteJointDef();
		jdef.bodyA = A;
		jdef.bodyB = Chain.rect;
		jdef.collideConnected = false;
		jdef.localAnchorA.set(new Vector2(0, -0.3f));
		jdef.localAnchorB.set(new Vector2(0, linkHeight/2));
		jdef.enableLimit = true;
		jdef.lowerAngle = -60f;
		jdef.upperAngle = 60f;
		Chain.joint = world.createJoint(jdef);
		Chain.rect.setTransform(A.getWorldPoint(new Vector2(0,-0.3f)), MathUtils.PI/2);
		
		
		for(int i=0;i<loop;i++){
			Body link2 = Chain.rect;
			Chain = new Rect();	
			Chain.createBox(world,BodyType.DynamicBody, 0.2f, 0.5f, 1);
			Chain.rect.setUserData("chain");
			Chain.rect.setTransform(link2.getWorldPoint(new Vector2(-0,-0.5f)), MathUtils.PI/2);
			createLink(link2,Chain);
			shootingBird.chainList.add(Chain);
		}
		// Level 17 attaches on the right side of smallBox at +regionWidth/60; other levels attach
		// at the top center using the bigBoxY height.
		if(reader.gamelevel!=17)
		   createLink1(Chain, smallBox, 0,  Level11_20Legacy.bigBoxY/2);
		else {
			createLink1(Chain, smallBox, Level11_20Legacy.support1.getRegionWidth()/60f,  0);
		}
		
	}
	
	
	
	/**
	 * Joins the bottom of the last link (0,-0.35) to body2 at the local point (x,y). Unlike
	 * createLink, it keeps no reference to the joint.
	 */
	private void createLink1(Rect body1, Body body2, float x, float y) {
		RevoluteJointDef jdef = new RevoluteJointDef();
		jdef.bodyA = body1.rect;
		jdef.bodyB = body2;
		jdef.enableLimit = true;
		jdef.lowerAngle = -60f;
		jdef.upperAngle = 60f;
		jdef.collideConnected = false;
		jdef.localAnchorA.set(new Vector2(0, -linkHeight/2));
		jdef.localAnchorB.set(new Vector2(x,y));
		world.createJoint(jdef);	
	}
	/**
	 * Creates the bodies that chains and draw code refer to. Positions based on reader.pillerPos
	 * use the value loadPiller has already shifted to the pillar's corner.
	 */
	private void createBox() {
		switch(reader.gamelevel){
		case 11:
			// Level 11 uses a kinematic hurdle starting at (hurdleX,hurdleY) = (15,13) moving left
			// at 4; drawMetalBox reverses it between 13 and 16. The dynamic hangingBox is placed
			// one box width right of the shifted pillar point and 2.5 box heights below it.
			metalBox = new Rect().createBox1(world,BodyType.KinematicBody, Level11_20Legacy.metalBoxX,Level11_20Legacy.metalBoxY,1);
		    metalBox.setTransform(new Vector2(hurdleX,hurdleY), 0);
		    metalBox.setLinearVelocity(-4,0);
		    hangingBox = new Rect().createBox1(world,BodyType.DynamicBody, Level11_20Legacy.bigBoxX,Level11_20Legacy.bigBoxY,1);
			hangingBox.setUserData("hang");
			hangingBox.setTransform(new Vector2(reader.pillerPos.pos.x+Level11_20Legacy.bigBoxX,reader.pillerPos.pos.y - Level11_20Legacy.bigBoxY * 2.5f), 0);
			break;
		case 12:
			hangingBox = new Rect().createBox1(world,BodyType.DynamicBody, Level11_20Legacy.bigBoxX,Level11_20Legacy.bigBoxY,1);
			hangingBox.setTransform(new Vector2(reader.pillerPos.pos.x+Level11_20Legacy.bigBoxX*3,reader.pillerPos.pos.y - Level11_20Legacy.bigBoxY / 2), 0);
			break;
		case 13:
			// Level 13 has two kinematic hurdles: metalBox rising at 6 from (15,13) and smallBox
			// moving left at 6 from (15,11). drawMetalBox bounces both.
			metalBox = new Rect().createBox1(world,BodyType.KinematicBody, Level11_20Legacy.metalBoxX,Level11_20Legacy.metalBoxY,1);
		    metalBox.setTransform(new Vector2(hurdleX,hurdleY), 0);
		    metalBox.setLinearVelocity(0,6);	
		    smallBox = new Rect().createBox1(world, BodyType.KinematicBody, Level11_20Legacy.metalBoxX,Level11_20Legacy.metalBoxY,1);
		    smallBox.setTransform(new Vector2(15,11), 0);
		    smallBox.setLinearVelocity(-6,0);
		    hangingBox = new Rect().createBox1(world,BodyType.DynamicBody, Level11_20Legacy.bigBoxX,Level11_20Legacy.bigBoxY,1);
			hangingBox.setTransform(new Vector2(reader.pillerPos.pos.x+Level11_20Legacy.bigBoxX,reader.pillerPos.pos.y - Level11_20Legacy.bigBoxY * 2.5f), 0);
			break;
		case 14:
			// Level 14 makes metalBox a dynamic big box, denser at 1.5, that the pulley chain
			// pulls on. smallBox is the static cover from loadCover at (22.5,4.5).
			metalBox = new Rect().createBox1(world,BodyType.DynamicBody, Level11_20Legacy.bigBoxX,Level11_20Legacy.bigBoxY,1.5f);
			metalBox.setTransform(new Vector2(17.5f,8.8f), 0);
			hangingBox = new Rect().createBox1(world, BodyType.DynamicBody, Level11_20Legacy.bigBoxX, Level11_20Legacy.bigBoxY,1);
			hangingBox.setTransform(new Vector2(reader.pillerPos.pos.x + Level11_20Legacy.bigBoxX*3, reader.pillerPos.pos.y - Level11_20Legacy.bigBoxY * 1.5f), 0);
			smallBox = loadCover();
			smallBox.setTransform(new Vector2(22.5f, 4.5f), 0);
			break;
		case 17:
			// Level 17 places two static supports, hangingBox at (15.2,11.2) and smallBox at
			// (17.8,10.2), which the two chains end on.
			hangingBox = new Rect().createBox1(world, BodyType.StaticBody, Level11_20Legacy.support1.getRegionWidth()/30f,Level11_20Legacy.support1.getRegionHeight()/30f, 0.5f);
			hangingBox.setTransform(new Vector2(15.2f,11.2f), 0);
			
			smallBox = new Rect().createBox1(world, BodyType.StaticBody, Level11_20Legacy.support1.getRegionWidth()/30f,Level11_20Legacy.support1.getRegionHeight()/30f, 0.5f);
			smallBox.setTransform(new Vector2(17.8f, 10.2f), 0);
			
			break;
		case 18:
			smallBox = new Rect().createBox1(world, BodyType.DynamicBody, Level11_20Legacy.bigBoxX,Level11_20Legacy.bigBoxY,1);
			smallBox.setTransform(new Vector2(17,16.3f), 0);
			
			break;
		case 19:
			
			smallBox = new Rect().createBox1(world, BodyType.DynamicBody, Level11_20Legacy.bigBoxX,Level11_20Legacy.bigBoxY,2);
			smallBox.setTransform(new Vector2(16.3f,12f), 0);
			
			break;
		case 20:
			// Two static boxes, each 0.5 smaller than the big box, placed at (18.7,10) and
			// (20.2,8.5).
			Body body1 = new Rect().createBox1(world, BodyType.StaticBody, Level11_20Legacy.bigBoxX-0.5f,Level11_20Legacy.bigBoxY-0.5f,1);
			body1.setTransform(new Vector2(18.7f,10), 0);
			Body body2 = new Rect().createBox1(world, BodyType.StaticBody, Level11_20Legacy.bigBoxX-0.5f,Level11_20Legacy.bigBoxY-0.5f,1);
			body2.setTransform(new Vector2(20.2f,8.5f), 0);
			
			break;
			
		}
		
	}

	/**
	 * Builds a static body from the "cover" shape in cover.json, sized by targetCoverX. The caller
	 * sets its position.
	 */
	Body loadCover(){
		BodyEditorLoader boxLoader = new BodyEditorLoader(Gdx.files.internal("assets/legacy/cover.json"));
		BodyDef bd = new BodyDef();
		bd.type = BodyType.StaticBody;
		FixtureDef fd = new FixtureDef();
		fd.density = 0.2f;
		fd.friction = 0.04f;
		fd.restitution = 0f;
		Body body = world.createBody(bd);
	    boxLoader.attachFixture(body,"cover",fd,Level11_20Legacy.targetCoverX);
		
		return body;
	}
	
	/**
	 * Builds a dynamic body from the "bigBox" shape, sized by bigBoxX. The fixture density is
	 * fixed at 0.5 and the density argument is not read.
	 */
	Body loadBox(float density){
		BodyEditorLoader boxLoader = new BodyEditorLoader(Gdx.files.internal("assets/legacy/bigbox.json"));
		BodyDef bd = new BodyDef();
		bd.type = BodyType.DynamicBody;
		FixtureDef fd = new FixtureDef();
		fd.density = 0.5f;
		fd.friction = 1f;
		fd.restitution = 0f;
		Body body = world.createBody(bd);
		boxLoader.attachFixture(body,"bigBox",fd,Level11_20Legacy.bigBoxX);
		
		return body;
	}
	/**
	 * Joins the bottom of body1 (0,-0.35) to the top of body2 (0,+0.35) and stores the joint in
	 * body2, so each link keeps the joint to the link above it.
	 */
	private void createLink(Body body1, Rect body2) {
	    RevoluteJointDef jdef = new RevoluteJointDef();
		jdef.bodyA = body1;
		jdef.bodyB = body2.rect;
		jdef.collideConnected = false;
		jdef.localAnchorA.set(new Vector2(0, -linkHeight/2));
		jdef.localAnchorB.set(new Vector2(0, linkHeight/2));
		jdef.enableLimit = true;
		jdef.lowerAngle = -60f;
		jdef.upperAngle = 60f;
		body2.joint = world.createJoint(jdef);
	}
	
	/**
	 * Static edges get density 0, since the density argument only matters for dynamic bodies.
	 */
	private void createEdgeShape(World world, BodyType type,float x1,float y1, float x2,
			float y2, float density) {
		BodyDef def = new BodyDef();
		def.type = type;	
		Body box = world.createBody(def);
		EdgeShape edge = new EdgeShape();
		edge.set(x1, y1, x2, y2);
		box.createFixture(edge, density);
		box.setUserData("plateform");
		edge.dispose();
		
	}
	
	/**
	 * Creates each level's pillar and extra pieces from one shared shape and fixture definition.
	 * Box2D copies the shape into each fixture, so poly can be resized between bodies and disposed
	 * once at the end.
	 */
	private void loadPiller() {
		BodyDef def = new BodyDef();
		def.type = BodyType.StaticBody;
		PolygonShape poly = new PolygonShape();
		FixtureDef fd = new FixtureDef();
		fd.shape = poly;
		fd.density  = 1.0f;
		fd.friction = 0.2f;
		fd.restitution = 0.2f;
		
		switch(reader.gamelevel){
		case 1:
			poly.setAsBox(BirdLegacy.pillerX/2, BirdLegacy.pillerY/2);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			// After the body is placed at pillerPos, pillerPos is moved by half the pillar size to
			// its lower-left corner. For example, a pillar of 2 by 6 at (20,8) leaves pillerPos at
			// (19,5).
			reader.pillerPos.pos.x-=BirdLegacy.pillerX/2;
			reader.pillerPos.pos.y-=BirdLegacy.pillerY/2;
			break;
		case 2:
			poly.setAsBox(BirdLegacy.stonePillerX/2.6f, BirdLegacy.stonePillerY/2);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			reader.pillerPos.pos.x-=BirdLegacy.stonePillerX/2;
			reader.pillerPos.pos.y-=BirdLegacy.stonePillerY/2;
			break;
		case 3:
			poly.setAsBox(BirdLegacy.boxX/2, BirdLegacy.boxY/2);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			reader.pillerPos.pos.x-=BirdLegacy.boxX/2;
			reader.pillerPos.pos.y-=BirdLegacy.boxY/2;
			break;	
		case 5:
			poly.setAsBox(BirdLegacy.pillerX/2, BirdLegacy.pillerY/2);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			reader.pillerPos.pos.x-=BirdLegacy.pillerX/2;
			reader.pillerPos.pos.y-=BirdLegacy.pillerY/2;
			break;	
		case 6:
			loadPole("pole",BirdLegacy.poleX);
			break;
		case  7:
			// Three static boxes stacked at x=18.5 from y=5.5, each the next boxY/1.3 higher.
			// Their half-size boxY/2.6 makes each box boxY/1.3 tall, so they touch.
			mbody = new Body[3];
			poly.setAsBox(BirdLegacy.boxX/2.6f,BirdLegacy.boxY/2.6f);
			loadPole("pole1",BirdLegacy.pole1X);
			float j = 5.5f;
			for(int i=0;i<3;i++){
				mbody[i] = world.createBody(def);
				mbody[i].createFixture(fd);
				mbody[i].setTransform(new Vector2(18.5f,j), 0);	
			    j+=BirdLegacy.boxY/1.3f;
			}
			break;
		case 8:
			loadPole("pole2",BirdLegacy.pole2X);
			break;
		case 9:
			mbody = new Body[4];
			poly.setAsBox(BirdLegacy.boxX/2.4f,BirdLegacy.boxY/2.4f);
			loadPole("pole3", BirdLegacy.pole3X);
			float k = 5.5f;
			for(int i=0;i<4;i++){
				mbody[i] = world.createBody(def);
				mbody[i].createFixture(fd);
				mbody[i].setTransform(new Vector2(18.5f,k), 0);	
			    k+=BirdLegacy.boxY/1.2f;
			}
			break;
		case 10:
			// Level 10 first creates a static holder, then loadPole replaces the piller field with
			// the kinematic lift. The holder stays in the world, and from then on piller means the
			// lift that drawLift moves.
			poly.setAsBox(BirdLegacy.liftHolderX/2, BirdLegacy.liftHolderY/2);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			reader.pillerPos.pos.x-=BirdLegacy.liftHolderX/2;
			reader.pillerPos.pos.y-=BirdLegacy.liftHolderY/2;
			loadPole("lift",BirdLegacy.liftX);
			break;
		case  11:
		case  12:
		case 13:
			// Levels 11 to 13 share a three-box stack at x=17.5 and a static hanger. pillerPos is
			// then shifted by half the hanger width and 1.5 times... no, by metalHangerY/1.5,
			// before createChain uses it.
			mbody = new Body[3];
			poly.setAsBox(BirdLegacy.boxX/2.6f,BirdLegacy.boxY/2.6f);
			float m = 5.5f;
			for(int i=0;i<3;i++){
				mbody[i] = world.createBody(def);
				mbody[i].createFixture(fd);
				mbody[i].setTransform(new Vector2(17.5f,m), 0);	
			    m+=BirdLegacy.boxY/1.3f;
			}
			poly.setAsBox(Level11_20Legacy.metalHangerX/2,Level11_20Legacy.metalHangerY/4);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			reader.pillerPos.pos.x-=Level11_20Legacy.metalHangerX/2;
			reader.pillerPos.pos.y-=Level11_20Legacy.metalHangerY/1.5f;
			createChain(piller);
			break;
		case 14:
			mbody = new Body[2];
			poly.setAsBox(BirdLegacy.boxX/2.6f,BirdLegacy.boxY/2.6f);
			float n = 5.5f;
			for(int i=0;i<2;i++){
				mbody[i] = world.createBody(def);
				mbody[i].createFixture(fd);
				mbody[i].setTransform(new Vector2(17.5f,n), 0);	
			    n+=BirdLegacy.boxY/1.3f;
			}
			poly.setAsBox(Level11_20Legacy.metalHangerX/2,Level11_20Legacy.metalHangerY/4);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			reader.pillerPos.pos.x-=Level11_20Legacy.metalHangerX/2;
			reader.pillerPos.pos.y-=Level11_20Legacy.metalHangerY/1.5f;
			createChain(piller);
			
			// The pulley chain needs both boxes that createChain just made through createBox, so
			// it must come after it.
			loadPully();
			break;
		case 15:
			poly.setAsBox(BirdLegacy.pillerX/2, BirdLegacy.stonePillerY/2);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			reader.pillerPos.pos.x-=BirdLegacy.pillerX/2;
			reader.pillerPos.pos.y-=BirdLegacy.stonePillerY/2;
			
			// Three kinematic capsules start at y 6, 7 and 8 moving up at 6. drawLift flips each
			// between y 6 and 12, so they bob out of step.
			metalBox = new Rect().createBox1(world,BodyType.KinematicBody, Level11_20Legacy.capsuleX,Level11_20Legacy.capsuleY,1);
		    metalBox.setTransform(new Vector2(16.5f,6), 0);
		    hangingBox = new Rect().createBox1(world,BodyType.KinematicBody, Level11_20Legacy.capsuleX,Level11_20Legacy.capsuleY,1);
		    hangingBox.setTransform(new Vector2(18.5f,7), 0);
		    smallBox = new Rect().createBox1(world,BodyType.KinematicBody, Level11_20Legacy.capsuleX,Level11_20Legacy.capsuleY,1);
		    smallBox.setTransform(new Vector2(20.5f,8), 0);
		    smallBox.setLinearVelocity(0,6);
		    hangingBox.setLinearVelocity(0,6);
		    metalBox.setLinearVelocity(0,6);
			break;
		case 16:
			poly.setAsBox(BirdLegacy.pillerX/2, BirdLegacy.stonePillerY/2);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			reader.pillerPos.pos.x-=BirdLegacy.pillerX/2;
			reader.pillerPos.pos.y-=BirdLegacy.stonePillerY/2;
			loadDisk();
			diskAngle = 0;
			break;
		case 17:
			// Level 17 places the pole and the first glass relative to the unshifted pillerPos.
			// The shift follows afterwards, so glass positions do not depend on it.
			poly.setAsBox(Level11_20Legacy.poleX/2, Level11_20Legacy.poleY/2);
			piller = world.createBody(def);
			piller.createFixture(fd);
		
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			Glass glass = new Glass(world,BodyType.StaticBody,Level11_20Legacy.poleX,Level11_20Legacy.poleY,1);
			glass.rect.setTransform(new Vector2(reader.pillerPos.pos.x-1.5f,reader.pillerPos.pos.y), 0);	
			glassList.add(glass);
			Glass glass1 = new Glass(world,BodyType.StaticBody,Level11_20Legacy.poleX,Level11_20Legacy.poleY,1);
			glass1.rect.setTransform(new Vector2(14,10), 0);	
			glassList.add(glass1);
			Glass glass2 = new Glass(world,BodyType.StaticBody,Level11_20Legacy.poleX,Level11_20Legacy.poleY,1);
			glass2.rect.setTransform(new Vector2(15.8f,10), 0);	
			glassList.add(glass2);
			Glass glass3 = new Glass(world,BodyType.StaticBody,Level11_20Legacy.poleX,Level11_20Legacy.poleY,1);
			glass3.rect.setTransform(new Vector2(17,9), 0);	
			glassList.add(glass3);
			Glass glass4 = new Glass(world,BodyType.StaticBody,Level11_20Legacy.poleX,Level11_20Legacy.poleY,1);
			glass4.rect.setTransform(new Vector2(18.5f,9), 0);	
			glassList.add(glass4);
				
			
			reader.pillerPos.pos.x-=Level11_20Legacy.poleX/2;
			reader.pillerPos.pos.y-=Level11_20Legacy.poleY/2;
			loadHurdle();
			
			// Two static hangers reuse the resized poly. hanger1 gets the five-link chain to the
			// left support (built through createBox), and hanger2 gets the seven-link chain to the
			// right one.
			poly.setAsBox(Level11_20Legacy.metalHangerX/2,Level11_20Legacy.metalHangerY/4);
			hanger1 = world.createBody(def);
			hanger1.createFixture(fd);
			hanger1.setTransform(new Vector2(13.5f, 15), 0);	
			createChain(hanger1);
			hanger2 = world.createBody(def);
			hanger2.createFixture(fd);
			hanger2.setTransform(new Vector2(19f, 15), 0);	
			createChain1(hanger2, 6);
			loadBall();
		
			
			break;
		case 18:
			// Two kinematic boxes at half pole size, starting still at (12,12) and (20,9);
			// drawLift gives them their first velocity and keeps them moving.
			disk1 = new Rect().createBox1(world, BodyType.KinematicBody, Level11_20Legacy.poleX/2, Level11_20Legacy.poleY/2, 1);
			disk1.setTransform(new Vector2(12, 12), 0);	
			disk2 = new Rect().createBox1(world, BodyType.KinematicBody, Level11_20Legacy.poleX/2, Level11_20Legacy.poleY/2, 1);
			disk2.setTransform(new Vector2(20, 9), 0);	
			poly.setAsBox(Level11_20Legacy.metalHangerX/2,Level11_20Legacy.metalHangerY/4);
			hanger1 = world.createBody(def);
			hanger1.createFixture(fd);
			hanger1.setTransform(new Vector2(17,18), 0);	
			createBox();
			createChain1(hanger1,0);
			break;
		case 19:
			loadHurdle();
			Glass glass5 = new Glass(world,BodyType.StaticBody,Level11_20Legacy.poleX,Level11_20Legacy.poleY,1);
			glass5.rect.setTransform(new Vector2(15.8f,5.5f), 0);
			glassList.add(glass5);
			// Level 19 joins the dynamic support to the right side of disk1, then disk1 to the
			// dynamic target built earlier. The target and disk1 have fixed rotation, so only the
			// support swings.
			hanger2 = new Rect().createBox1(world,BodyType.DynamicBody,Level11_20Legacy.support1.getRegionWidth()/30f, Level11_20Legacy.support1.getRegionHeight()/30f,1);
			hanger2.setTransform(new Vector2(19.0f, 6.6f), 0);	
			disk1  = new Rect().createBox1(world,BodyType.DynamicBody,Level11_20Legacy.poleX,Level11_20Legacy.poleY,2);
			disk1.setFixedRotation(true);
			disk1.setTransform(new Vector2(23.0f, 7f), 0);
			createDistance(hanger2,disk1, 0);
			createDistance1(disk1,target);
			poly.setAsBox(Level11_20Legacy.metalHangerX/2,Level11_20Legacy.metalHangerY/4);
			hanger1 = world.createBody(def);
			hanger1.createFixture(fd);
			hanger1.setTransform(new Vector2(16.4f, 15), 0);	
			// createBox runs before createChain1 here because no createChain call has made
			// smallBox for this level.
			createBox();
			createChain1(hanger1, 1);
			
			break;
		case 20:
			poly.setAsBox(BirdLegacy.pillerX/2, BirdLegacy.stonePillerY/2);
			piller = world.createBody(def);
			piller.createFixture(fd);
			piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
			reader.pillerPos.pos.x-=BirdLegacy.pillerX/2;
			reader.pillerPos.pos.y-=BirdLegacy.stonePillerY/2;
			
			metalBox = new Rect().createBox1(world,BodyType.KinematicBody, Level11_20Legacy.capsuleX,Level11_20Legacy.capsuleY,1);
		    metalBox.setTransform(new Vector2(16.5f,6), 0);
		    hangingBox = new Rect().createBox1(world,BodyType.KinematicBody, Level11_20Legacy.capsuleX,Level11_20Legacy.capsuleY,1);
		    hangingBox.setTransform(new Vector2(18.5f,7), 0);
		    smallBox = new Rect().createBox1(world,BodyType.KinematicBody, Level11_20Legacy.capsuleX,Level11_20Legacy.capsuleY,1);
		    smallBox.setTransform(new Vector2(20.5f,8), 0);
		    smallBox.setLinearVelocity(0,7);
		    hangingBox.setLinearVelocity(0,6);
		    metalBox.setLinearVelocity(0,5);
		    Glass glass6 = new Glass(world,BodyType.StaticBody,Level11_20Legacy.poleX,Level11_20Legacy.poleY,1);
			glass6.rect.setTransform(new Vector2(17.5f,9.3f), 0);
			glassList.add(glass6);
			Glass glass7 = new Glass(world,BodyType.StaticBody,Level11_20Legacy.poleX,Level11_20Legacy.poleY,1);
			glass7.rect.setTransform(new Vector2(19.4f,9.3f), 0);
			glassList.add(glass7);
			loadDisk();
			loadBall();
			break;
		}
		poly.dispose();
		
	}
	
	/**
	 * Joins box1 and box2 with a revolute joint. count 0 uses the right end of box1 (half its size
	 * argument) and a point near the bottom of box2. count 1 uses the left end. Any other count
	 * leaves both anchors at the body origins.
	 */
	private void createDistance(Body box1,Body box2,int count){
		
		RevoluteJointDef joint = new RevoluteJointDef();
		joint.bodyA = box1;
		joint.bodyB = box2;
		joint.collideConnected = false;
		if(count==0){
			joint.localAnchorA.set(new Vector2(Level11_20Legacy.support1.getRegionWidth()/60f,-0f));
			joint.localAnchorB.set(new Vector2(0.5f,-Level11_20Legacy.poleY/2.2f));
		}
		else if(count==1){
			joint.localAnchorA.set(new Vector2(-Level11_20Legacy.support1.getRegionWidth()/60f, 0));
			joint.localAnchorB.set(new Vector2(0.0f, -Level11_20Legacy.poleY/2.2f));
		}
		world.createJoint(joint);
		
	}
	
	/**
	 * Sets fixed rotation on the target field, then joins the left edge of box1 (-poleX/2) to box2
	 * at local (0.5,0). The order in the constructor ensures target is non-null by now.
	 */
	private void createDistance1(Body box1,Body box2){
		target.setFixedRotation(true);
		RevoluteJointDef joint = new RevoluteJointDef();
		joint.bodyA = box1;
		joint.bodyB = box2;
		joint.collideConnected = false;
		
			joint.localAnchorA.set(new Vector2(-Level11_20Legacy.poleX/2,-0f));
			joint.localAnchorB.set(new Vector2(0.5f,0));
		
		world.createJoint(joint);
		
	}
	
	/**
	 * One static shape from level17.json sized by the inclinePlane width: level 17 uses "incline"
	 * at (15,4.5), and other callers (level 19) use "cone" at (18,4.4).
	 */
	private void loadHurdle() {
		BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("assets/legacy/level17.json"));
		BodyDef bd = new BodyDef();
		bd.type = BodyType.StaticBody;
		FixtureDef fd = new FixtureDef();
		fd.density = 0.1f;
		fd.friction = 1.0f;
		fd.restitution = 0.1f;
		Body body = world.createBody(bd);
		if(reader.gamelevel==17){
			loader.attachFixture(body, "incline", fd, Level11_20Legacy.inclinePlane.getRegionWidth()/30f);
			body.setTransform(new Vector2(15,4.5f), 0);
		}
		else{
			loader.attachFixture(body, "cone", fd, Level11_20Legacy.inclinePlane.getRegionWidth()/30f);
			body.setTransform(new Vector2(18f,4.4f), 0);
		}
	}
	
	
	/**
	 * Each branch makes a dynamic circle of radius 0.7 tagged "shooter". Levels 17 and 20 use
	 * fixed spots.
	 */
	private void loadBall(){
		if(reader.gamelevel==17){
			circle = Rect.createCircle(world, BodyType.DynamicBody, 0.7f, 2, 0.2f);
			circle.setUserData("shooter");
			circle.setTransform(new Vector2(16f,12.2f), 0);
		}
		else if(reader.gamelevel==20){
			circle = Rect.createCircle(world, BodyType.DynamicBody, 0.7f, 5, 0.1f);
			circle.setUserData("shooter");
			circle.setTransform(new Vector2(16.5f,13.2f), 0);
		}
		else{
		    circle = Rect.createCircle(world, BodyType.DynamicBody, 0.7f, 5, 0.8f);
		    circle.setUserData("shooter");
		    circle.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y+BirdLegacy.boxY), 0);
		}
	}
	
	/**
	 * Static by default. Levels 10 and 16 get a kinematic target that starts rising at 4, and
	 * level 19 gets a dynamic target that hangs from disk1.
	 */
	private void loadTarget(String orientation) {
		BodyDef def = new BodyDef();
		def.type = BodyType.StaticBody;
		if(reader.gamelevel==10||reader.gamelevel==16)
			def.type = BodyType.KinematicBody;
		else if(reader.gamelevel==19)
			def.type = BodyType.DynamicBody;
		PolygonShape poly = new PolygonShape();
		FixtureDef fd = new FixtureDef();
		fd.shape = poly;
		fd.density = 1.0f;
		fd.friction = 0.5f;
		fd.restitution = 0.0f;
		
		// A horizontal target is 0.4 wide and 0.8 tall; a vertical one is 0.8 wide and 0.4 tall.
		if(orientation.equalsIgnoreCase("horizontal")){
			poly.setAsBox(0.2f, 0.4f);
		}
		else{
			poly.setAsBox(0.4f, 0.2f);
		
		}
	     target = world.createBody(def);
	     target.createFixture(fd);
		 target.setUserData("target");
	     target.setTransform(new Vector2(reader.targetPos.pos.x,reader.targetPos.pos.y), 0);	
	     if(reader.gamelevel==10||reader.gamelevel==16)
	    	 target.setLinearVelocity(0, 4);
	     poly.dispose();
	     // After placing the body, targetPos is shifted. For horizontal it moves left by
	     // buttonBaseX/1.4 and down by buttonBaseY/3; for vertical the same amounts move it down
	     // and right. Later readers of targetPos get this offset point.
	     if(orientation.equalsIgnoreCase("horizontal")){
		 reader.targetPos.pos.x-=BirdLegacy.buttonBaseX/1.4f;
		 reader.targetPos.pos.y-=BirdLegacy.buttonBaseY/3;
	     }
	     else {
	    	 reader.targetPos.pos.y-=BirdLegacy.buttonBaseX/1.4f;
	    	 reader.targetPos.pos.x+=BirdLegacy.buttonBaseY/3;
	     }
			
	}
	
	/**
	 * Builds a pillar from a named shape in pole.json sized by val, replacing the piller field.
	 * Level 10 makes it kinematic and places it 3 left of and 2 above the shifted pillerPos.
	 */
	private void loadPole(String name, float val) {
		BodyDef bd = new BodyDef();
		if(reader.gamelevel==10)
		  bd.type = BodyType.KinematicBody;
		else
		   bd.type = BodyType.StaticBody;
		FixtureDef fd = new FixtureDef();
		fd.density = 1f;
		fd.friction = 1f;
		fd.restitution = 0.2f;
		piller = world.createBody(bd);
		BodyEditorLoader poleLoader = new BodyEditorLoader(Gdx.files.internal("assets/legacy/pole.json"));
		poleLoader.attachFixture(piller, name, fd, val);
		if(reader.gamelevel==10)
			piller.setTransform(new Vector2(reader.pillerPos.pos.x-3,reader.pillerPos.pos.y+2), 0);	
		else
		    piller.setTransform(new Vector2(reader.pillerPos.pos.x,reader.pillerPos.pos.y), 0);	
		// Box2D ignores a velocity set on a static body, so only the kinematic lift of level 10
		// starts moving up at 4.
		piller.setLinearVelocity(0,4);
	}
	
	/**
	 * Called each frame: it draws some moving bodies and reverses their velocity when they pass a
	 * bound, which makes them shuttle back and forth. For levels 10, 16 and 19 it also rewrites
	 * reader.basePos and reader.targetPos so they follow the moving body.
	 */
	void drawLift(SpriteBatch batch){
		switch(reader.gamelevel){
		case 10:
			batch.draw(BirdLegacy.lift, piller.getPosition().x,piller.getPosition().y, BirdLegacy.liftX, BirdLegacy.liftY);
			// basePos and targetPos are set from the lift position each frame, so they track the
			// lift instead of keeping the values from construction.
			reader.basePos.pos.x = piller.getPosition().x+0.8f;
			reader.basePos.pos.y = piller.getPosition().y+0.6f;
			reader.targetPos.pos.x = piller.getPosition().x+0.3f;
			reader.targetPos.pos.y = piller.getPosition().y+0.7f;
			// The lift and target share one velocity. Above y=15 both go down at 4 and below y=6
			// both go up at 4, so they stay together. Between the bounds nothing is set and they
			// keep their speed.
			if(piller.getPosition().y>15){
				piller.setLinearVelocity(0,-4);
				target.setLinearVelocity(0, -4);
			}
			else if(piller.getPosition().y<6){
				piller.setLinearVelocity(0,4);
				target.setLinearVelocity(0, 4);
			}
			break;
		case 15:
			batch.draw(Level11_20Legacy.capsule, metalBox.getPosition().x-0.4f,metalBox.getPosition().y-0.8f, Level11_20Legacy.capsuleX, Level11_20Legacy.capsuleY);
			batch.draw(Level11_20Legacy.capsule, hangingBox.getPosition().x-0.4f,hangingBox.getPosition().y-0.8f, Level11_20Legacy.capsuleX, Level11_20Legacy.capsuleY);
			batch.draw(Level11_20Legacy.capsule, smallBox.getPosition().x-0.4f,smallBox.getPosition().y-0.8f, Level11_20Legacy.capsuleX, Level11_20Legacy.capsuleY);
			// Each capsule turns down at 6 above y=12 and up at 6 below y=6. For example, the
			// capsule starting at y=8 rises 4 units, about two-thirds of a second, before its
			// first turn.
			if(metalBox.getPosition().y>12){
				metalBox.setLinearVelocity(0,-6);
			}
			else if(metalBox.getPosition().y<6){
				metalBox.setLinearVelocity(0,6);
			}
			if(hangingBox.getPosition().y>12){
				hangingBox.setLinearVelocity(0,-6);
			}
			else if(hangingBox.getPosition().y<6){
				hangingBox.setLinearVelocity(0,6);
			}
			if(smallBox.getPosition().y>12){
				smallBox.setLinearVelocity(0,-6);
			}
			else if(smallBox.getPosition().y<6){
				smallBox.setLinearVelocity(0,6);
			}
			break;
		case 16:
			// The kinematic target shuttles between y 8 and 10 at speed 4, and basePos and
			// targetPos are moved with it.
			reader.basePos.pos.x = target.getPosition().x+0.2f;
			reader.basePos.pos.y = target.getPosition().y-0.6f;
			reader.targetPos.pos.x = target.getPosition().x-0.2f;
			reader.targetPos.pos.y = target.getPosition().y-0.4f;
			if(target.getPosition().y>10){
				target.setLinearVelocity(0,-4);		
			}
			else if(target.getPosition().y<8){
				target.setLinearVelocity(0,4);	
			}
			break;
		case 18:
			batch.draw(Level11_20Legacy.targetPole, disk1.getPosition().x-Level11_20Legacy.poleX/4, disk1.getPosition().y-Level11_20Legacy.poleY/4, Level11_20Legacy.poleX/2, Level11_20Legacy.poleY/2);
			batch.draw(Level11_20Legacy.targetPole, disk2.getPosition().x-Level11_20Legacy.poleX/4, disk2.getPosition().y-Level11_20Legacy.poleY/4, Level11_20Legacy.poleX/2, Level11_20Legacy.poleY/2);
			// The boxes start still, so the first frame starts them: disk1 at x=12 meets <=12 and
			// gets +3, and disk2 at x=20 meets >=20 and gets -3. After that disk1 runs between 12
			// and 22 and disk2 between 13 and 20.
			if(disk1.getPosition().x<=12){
				disk1.setLinearVelocity(3f, 0);
			}
			else if(disk1.getPosition().x>=22){
				disk1.setLinearVelocity(-3f, 0);
			}
			if(disk2.getPosition().x<=13){
				disk2.setLinearVelocity(3f, 0);
			}
			else if(disk2.getPosition().x>=20){
				disk2.setLinearVelocity(-3f, 0);
			}
			break;
		case 19:
			// The level 19 target is dynamic, so basePos and targetPos follow wherever the physics
			// moves it, offset by half the button size.
			reader.basePos.pos.x = target.getPosition().x-BirdLegacy.buttonX/2+0.4f;
			reader.basePos.pos.y = target.getPosition().y-BirdLegacy.buttonY/2-0.2f;
			reader.targetPos.pos.x = target.getPosition().x-BirdLegacy.buttonX/2;
			reader.targetPos.pos.y = target.getPosition().y-BirdLegacy.buttonY/2;
			break;
		case 20:
			// Same as level 15, but the capsules use their own speeds of 5, 6 and 7, so they drift
			// further out of step.
			batch.draw(Level11_20Legacy.capsule, metalBox.getPosition().x-0.4f,metalBox.getPosition().y-0.8f, Level11_20Legacy.capsuleX, Level11_20Legacy.capsuleY);
			batch.draw(Level11_20Legacy.capsule, hangingBox.getPosition().x-0.4f,hangingBox.getPosition().y-0.8f, Level11_20Legacy.capsuleX, Level11_20Legacy.capsuleY);
			batch.draw(Level11_20Legacy.capsule, smallBox.getPosition().x-0.4f,smallBox.getPosition().y-0.8f, Level11_20Legacy.capsuleX, Level11_20Legacy.capsuleY);
			if(metalBox.getPosition().y>12){
				metalBox.setLinearVelocity(0,-5);
			}
			else if(metalBox.getPosition().y<6){
				metalBox.setLinearVelocity(0,5);
			}
			if(hangingBox.getPosition().y>12){
				hangingBox.setLinearVelocity(0,-6);
			}
			else if(hangingBox.getPosition().y<6){
				hangingBox.setLinearVelocity(0,6);
			}
			if(smallBox.getPosition().y>12){
				smallBox.setLinearVelocity(0,-7);
			}
			else if(smallBox.getPosition().y<6){
				smallBox.setLinearVelocity(0,7);
			}
			break;
			
		}
	}
	
	/**
	 * A kinematic body from the "disk" shape sized by diskX. It is never given a velocity here, so
	 * it stays put unless other code moves it. It sits at (10,7) in level 20 and (15,7) otherwise.
	 */
	private void loadDisk() {
		BodyEditorLoader disk = new BodyEditorLoader(Gdx.files.internal("assets/legacy/disk1.json"));
		BodyDef bd = new BodyDef();
		bd.type = BodyType.KinematicBody;
		FixtureDef fd = new FixtureDef();
		fd.density = 0.1f;
		fd.friction = 1.0f;
		fd.restitution = 0.2f;
		disk1 = world.createBody(bd);
		disk.attachFixture(disk1, "disk", fd, Level11_20Legacy.diskX);
		if(reader.gamelevel==20)
		    disk1.setTransform(new Vector2(10,7), 0);
		else
			disk1.setTransform(new Vector2(15,7), 0);
	}
	
	/**
	 * The cage shape is sized by cageX+0.4 and placed at cagePos. cagePos is then shifted, and the
	 * door and bird spots are derived from the shifted value.
	 */
	private void loadCage(){
		BodyDef bd = new BodyDef();
		bd.type = BodyType.StaticBody;
		FixtureDef fd = new FixtureDef();
		fd.density = 0.1f;
		fd.friction = 1.0f;
		fd.restitution = 0.2f;
		cage = world.createBody(bd);
		cageLoader.attachFixture(cage,"cage",fd,BirdLegacy.cageX+0.4f);
		cage.setTransform(new Vector2(reader.cagePos.pos.x,reader.cagePos.pos.y), 0);
		// Example: cagePos (10,5) becomes (10.4,5.5), which gives the door at (11.3,5.7) and the
		// bird at (10.7,5.7).
		reader.cagePos.pos.x+=0.4f;
		reader.cagePos.pos.y+=0.5f;
		doorPosX = reader.cagePos.pos.x+0.9f;
		doorPosY = reader.cagePos.pos.y+0.2f;
		birdPosX = reader.cagePos.pos.x+0.3f;
		birdPosY = reader.cagePos.pos.y+0.2f;
		
	}
	
	
	/**
	 * Called per frame; hangingBox must exist, so the level must be one where createBox or
	 * loadPiller set it. It is drawn centered, rotating about its center.
	 */
	void drawMetalBox(SpriteBatch batch){
		 // 57.32484f converts the body angle from radians to degrees for drawing
		 batch.draw(Level11_20Legacy.bigBox, hangingBox.getPosition().x-Level11_20Legacy.bigBoxX/2, hangingBox.getPosition().y-Level11_20Legacy.bigBoxY/2, Level11_20Legacy.bigBoxX/2,Level11_20Legacy.bigBoxY/2,
					Level11_20Legacy.bigBoxX, Level11_20Legacy.bigBoxY, 1, 1, 57.32484f* hangingBox.getAngle());
		 switch(reader.gamelevel){
		 case 11:
			 // hurdleX is the hurdle's left edge. Below 13 the hurdle heads right at 4, above 16
			 // it heads left, so the left edge moves between about 13 and 16.
			 hurdleX = metalBox.getPosition().x-Level11_20Legacy.metalBoxX/2;
			 hurdleY = metalBox.getPosition().y-Level11_20Legacy.metalBoxY/2;
			 batch.draw(Level11_20Legacy.metalBox, hurdleX, hurdleY, Level11_20Legacy.metalBoxX,Level11_20Legacy.metalBoxY);
			 if(hurdleX<13){
				 metalBox.setLinearVelocity(4,0);
			 }else if(hurdleX>16){
				 metalBox.setLinearVelocity(-4,0);
			 }
			 break;
		 case 13:
			 hurdleX = metalBox.getPosition().x-Level11_20Legacy.metalBoxX/2;
			 hurdleY = metalBox.getPosition().y-Level11_20Legacy.metalBoxY/2;
			 batch.draw(Level11_20Legacy.metalBox, hurdleX, hurdleY, Level11_20Legacy.metalBoxX,Level11_20Legacy.metalBoxY);
			 batch.draw(Level11_20Legacy.metalBox, smallBox.getPosition().x-Level11_20Legacy.metalBoxX/2, smallBox.getPosition().y-Level11_20Legacy.metalBoxY/2, Level11_20Legacy.metalBoxX, Level11_20Legacy.metalBoxY);
			 // The vertical hurdle bounces on its bottom edge between 13 and 16. The horizontal
			 // one bounces on smallBox center minus smallBoxX/2, with the same 13 to 16 bounds.
			 if(hurdleY<13){
				 metalBox.setLinearVelocity(0,6);
			 }else if(hurdleY>16){
				 metalBox.setLinearVelocity(0,-6);
			 }
			 if(smallBox.getPosition().x-Level11_20Legacy.smallBoxX/2<13){
				 smallBox.setLinearVelocity(6,0);
			 }else if(smallBox.getPosition().x-Level11_20Legacy.smallBoxX/2>16){
				 smallBox.setLinearVelocity(-6,0);
			 }
			 break;
		 case 14:
			 // Level 14 draws the dynamic box rotated about its center, the cover rotated about
			 // its lower-left corner at the body origin, and the pulley centered on its body.
			 hurdleX = metalBox.getPosition().x-Level11_20Legacy.bigBoxX/2;
			 hurdleY = metalBox.getPosition().y-Level11_20Legacy.bigBoxY/2;
			 batch.draw(Level11_20Legacy.bigBox, hurdleX,hurdleY,
						Level11_20Legacy.bigBoxX/2,Level11_20Legacy.bigBoxY/2,
						Level11_20Legacy.bigBoxX, Level11_20Legacy.bigBoxY, 1, 1, 57.32484f* metalBox.getAngle());
			 batch.draw(Level11_20Legacy.targetCover, smallBox.getPosition().x, smallBox.getPosition().y,0, 0,
						Level11_20Legacy.targetCoverX, Level11_20Legacy.targetCoverY, 1,1, 57.32484f* smallBox.getAngle());
			 batch.draw(Level11_20Legacy.Pully,pully.getPosition().x-Level11_20Legacy.pullyY/2, pully.getPosition().y-Level11_20Legacy.pullyY/2,Level11_20Legacy.pullyX,Level11_20Legacy.pullyY);
			 break;
		 
		 }
	}

}
