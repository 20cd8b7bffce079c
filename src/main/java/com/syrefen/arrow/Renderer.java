/*
 * Draws one frame of the bow-and-arrow scene onto a shared SpriteBatch. Level layout comes from
 * the XMLReader, aim and touch state from Update, and physics bodies and lists from Box2DObject
 * and ShootingBird. render() sets the painter's order: clouds and trees at the back, then
 * level-specific props, the platform, slider, cage and bird, the bow and string, and arrows on
 * top. Drawing also changes state: the cage step moves the door and bird, and the glass handling
 * in levels 17, 19 and 20 advances animations, removes shattered panes and, in level 17, switches
 * two bodies to dynamic. All of this movement happens per frame, so its speed follows the frame
 * rate.
 */
package com.syrefen.arrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Iterator;

public class Renderer {
	Update update;
	/**
	 * Starts false, so flayingBird first moves the bird down and left; it becomes true once the
	 * bird drops below y 3.0, and nothing in this class sets it back.
	 */
	boolean isFlying = false;
	/**
	 * stateTime sums frame deltas for the looping bird animation and only advances after the
	 * target has been shot.
	 */
	float stateTime = 0f, x = 0.01f; 
	SpriteBatch batch;
	XMLReader reader;
	ShootingBird shootingBird;
	Box2DObject box2dObject;

	/**
	 * Keeps references to the collaborators, so each frame reads their current fields; the level
	 * must be loaded and the bodies created before the first render call.
	 */
	public Renderer(SpriteBatch batch, ShootingBird shootingBird, Box2DObject box2dObject, XMLReader reader,
			Update update) {
		this.batch = batch;
		this.reader = reader;
		this.shootingBird = shootingBird;
		this.update = update;
		this.box2dObject = box2dObject;
	}

	/**
	 * Must run between batch.begin() and batch.end(), because SpriteBatch.draw throws otherwise;
	 * each call draws one frame, and later draws cover earlier ones.
	 */
	public void render() {
		drawCloud();
		drawTree();
		// Levels 3 and 20 draw the ball here, while level 17 draws it inside drawPlatform; levels
		// 11 to 15 and 17 to 19 get rope covers, and level 16 gets neither.
		switch (reader.gamelevel) {
		case 3:
		case 20:
			drawBall();
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			drawRopeCover();
			break;
		case 17:
		case 18:
		case 19:
			drawRopeCover();
			break;
		default:
			break;
		}
		// The cage comes after the platform and before the bow, so the bird and door overlap the
		// platform but sit behind the bow and arrows.
		drawPlatform();
		drawSlider();
		drawCage();
		drawBowNString();
		drawArrow();
	}

	private void drawRopeCover() {
		
		// Each rope cover is 0.4 wide and 1 tall with its origin at its centre (0.2, 0.5), and the
		// draw position subtracts that same offset, so the sprite is centred on the chain body and
		// spins about it. The factor 57.32484 is 180 divided by 3.14.
		for (Rect chain : shootingBird.chainList) {
			// body angle is in radians, the batch expects degrees
			batch.draw(Level11_20Legacy.ropeCover,
					chain.rect.getPosition().x-0.2f,
					chain.rect.getPosition().y-0.5f, 0.2f,0.5f, 0.4f,1f, 1f, 1f, 
					chain.rect.getAngle() * 57.32484f);
		}
	}

	/**
	 * Shifts the circle body's position by 0.7 on each axis and draws without rotation, so the
	 * ball does not visibly turn with its body.
	 */
	private void drawBall() {
		batch.draw(BirdLegacy.ball, 
				box2dObject.circle.getPosition().x-0.7f, box2dObject.circle.getPosition().y-0.7f, BirdLegacy.ballX, BirdLegacy.ballY);
		
	}

	/**
	 * The bar is fixed at (1.5, 1.0); the knob follows Update's slider position, shifted 0.5 to
	 * the left.
	 */
	private void drawSlider() {
		batch.draw(BirdLegacy.sliderBar, 1.5f, 1.0f, BirdLegacy.sliderBarX, BirdLegacy.sliderBarY);
		batch.draw(BirdLegacy.slider, update.sliderPosX-0.5f, update.sliderPosY, BirdLegacy.sliderX, BirdLegacy.sliderY);
	}

	private void drawArrow() {
		// The arrow being aimed rotates by arrowDirection about the midpoint of its tail. The
		// origin is (0, arrowY/2), and y is lowered by arrowY/2, so that midpoint lands exactly on
		// (arrowPosX, arrowPosY).
		if(update.isArrow) {
			batch.draw(BirdLegacy.arrow, update.arrowPosX, update.arrowPosY-BirdLegacy.arrowY/2.0f, 0f, BirdLegacy.arrowY/2.0f, BirdLegacy.arrowX, BirdLegacy.arrowY, 1, 1, update.arrowDirection);
		}
		// Released arrows rotate about their lower-left corner (origin 0, 0), using the physics
		// body's angle converted to degrees.
		for(Arrow obj : shootingBird.arrowList) {
			batch.draw(BirdLegacy.arrow, obj.arrowPosX, obj.arrowPosY, 0, 0, BirdLegacy.arrowX, BirdLegacy.arrowY,1 ,1, obj.mArrow.getAngle() * 57.32484f);
		}
	}
	private void drawBowNString() {
		
		// At rest the string is drawn as two halves. The lower half sits at stringPos with origin
		// (bowX, bowY/2); the upper half is drawn bowY/2 higher with origin (bowX, 0). Both pivots
		// therefore land on the same world point (stringPos_X+bowX, stringPos_Y+bowY/2), and the
		// halves turn together with the bow by tanX.
		if(!update.isTouch) {
			batch.draw(BirdLegacy.string, update.stringPos_X, update.stringPos_Y, BirdLegacy.bowX,BirdLegacy.bowY/2.0f,
					BirdLegacy.stringX,BirdLegacy.bowY/2.0f, 1, 1, update.tanX);
			batch.draw(BirdLegacy.string, update.stringPos_X,
					update.stringPos_Y+BirdLegacy.bowY/2.0f, BirdLegacy.bowX, 0, 
					BirdLegacy.stringX, BirdLegacy.bowY/2.0f, 1, 1, update.tanX);
				batch.draw(BirdLegacy.bow, reader.bowPos.pos.x, reader.bowPos.pos.y, BirdLegacy.bowX,BirdLegacy.bowY/2.0f,
						BirdLegacy.bowX, BirdLegacy.bowY, 1, 1, update.tanX);
		}
		else {
			// While touched, both halves start at the touch point, rotate about their bottom
			// centre and stretch to update.length. Their angles are tanX-90 plus and minus tan1X,
			// mirror images around the aim; for example, tanX 0 and tan1X 30 give -60 and -120
			// degrees.
			batch.draw(BirdLegacy.string, update.touchX, update.touchY, 
					BirdLegacy.stringX/2.0f, 0f, BirdLegacy.stringX, update.length, 1, 1, 
					update.tan1X-90.0f+update.tanX);
			batch.draw(BirdLegacy.string, update.touchX, update.touchY,
					BirdLegacy.stringX/2.0f, 0f, BirdLegacy.stringX, update.length, 1, 1, 
					-90.0f-update.tan1X+update.tanX);
			batch.draw(BirdLegacy.bow, reader.bowPos.pos.x, reader.bowPos.pos.y, BirdLegacy.bowX,BirdLegacy.bowY/2.0f,
					BirdLegacy.bowX, BirdLegacy.bowY, 1, 1, update.tanX);
		}
	}
	private void drawPlatform() {
		// The platform is fixed at (13, 2) in every level. The switch adds each level's holder and
		// props; levels with no case, such as 4, fall to default and get only the platform and
		// buttons.
		batch.draw(BirdLegacy.plateform, 13, 2, BirdLegacy.plateformX, BirdLegacy.plateformY);
		
		switch (reader.gamelevel) {
		case 1:
			
			batch.draw(BirdLegacy.piller, reader.pillerPos.pos.x, reader.pillerPos.pos.y, BirdLegacy.pillerX, BirdLegacy.pillerY);
			break;
		case 2:
			batch.draw(BirdLegacy.stonePiller, reader.pillerPos.pos.x, reader.pillerPos.pos.y, 
					BirdLegacy.stonePillerX, BirdLegacy.stonePillerY);
			break;
		case 3:
			batch.draw(BirdLegacy.box, reader.pillerPos.pos.x, reader.pillerPos.pos.y, 
					BirdLegacy.boxX, BirdLegacy.boxY);
			break;
		case 5:
			batch.draw(BirdLegacy.piller, reader.pillerPos.pos.x,
					reader.pillerPos.pos.y, BirdLegacy.pillerX, BirdLegacy.pillerY);
			break;
		case 6:
			// The pole starts 0.3 lower and is drawn 0.3 taller, so its top edge stays at
			// pillerPos.y + poleY.
			batch.draw(BirdLegacy.pole, reader.pillerPos.pos.x,
					reader.pillerPos.pos.y-0.3f, BirdLegacy.poleX, BirdLegacy.poleY+0.3f);
			break;
		case 7:
			batch.draw(BirdLegacy.pole1, reader.pillerPos.pos.x, 
					reader.pillerPos.pos.y, BirdLegacy.pole1X, BirdLegacy.pole1Y);
			// Boxes follow their bodies' positions but ignore rotation; the 0.76 offset is just
			// under half of the 1.54 size.
			for(Body body : box2dObject.mbody) {
				batch.draw(BirdLegacy.box, body.getPosition().x-0.76f ,		
						body.getPosition().y-0.76f, 1.54f, 1.54f);
			}
			break;
			case 8:
				batch.draw(BirdLegacy.pole2, reader.pillerPos.pos.x,
						reader.pillerPos.pos.y, BirdLegacy.pole2X, BirdLegacy.pole2Y);
			break;
			case 9:
				batch.draw(BirdLegacy.pole3, reader.pillerPos.pos.x, reader.pillerPos.pos.y, 
						BirdLegacy.pole3X, BirdLegacy.pole3Y);
			for(Body body : box2dObject.mbody) {
				batch.draw(BirdLegacy.box, body.getPosition().x-0.83f ,		body.getPosition().y-0.83f, 1.67f, 1.67f);
			}
			break;
		case 10:
			batch.draw(BirdLegacy.liftHolder, reader.pillerPos.pos.x, reader.pillerPos.pos.y, 
					BirdLegacy.liftHolderX, BirdLegacy.liftHolderY);
			box2dObject.drawLift(batch);
				break;
		case 11:
		case 12:
		case 13:
		case 14:
			// Draws the same unrotated 1.54 boxes as level 7, plus metal boxes drawn by
			// Box2DObject.
			batch.draw(Level11_20Legacy.metalHanger , reader.pillerPos.pos.x, 
					reader.pillerPos.pos.y, Level11_20Legacy.metalHangerX, Level11_20Legacy.metalHangerY);
			
			for(Body body : box2dObject.mbody) {
				batch.draw(BirdLegacy.box, body.getPosition().x-0.76f , body.getPosition().y-0.76f, 1.54f, 1.54f);
			}
			box2dObject.drawMetalBox(batch);
			break;
		case 15:
			// Width comes from pillerX but height from stonePillerY, as in levels 16 and 20.
			batch.draw(BirdLegacy.piller, reader.pillerPos.pos.x, reader.pillerPos.pos.y, 
					BirdLegacy.pillerX, BirdLegacy.stonePillerY);
			box2dObject.drawLift(batch);
			break;
		case 16:
			batch.draw(BirdLegacy.piller, reader.pillerPos.pos.x, reader.pillerPos.pos.y, 
					BirdLegacy.pillerX, BirdLegacy.stonePillerY);
			batch.draw(Level11_20Legacy.disk, 
					box2dObject.disk1.getPosition().x, box2dObject.disk1.getPosition().y,
					Level11_20Legacy.diskX, Level11_20Legacy.diskY);
			box2dObject.drawLift(batch);
			break;
		case 17:
			
			batch.draw(Level11_20Legacy.targetPole , reader.pillerPos.pos.x, reader.pillerPos.pos.y,
					Level11_20Legacy.poleX, Level11_20Legacy.poleY);
			// An explicit Iterator lets shattered panes be removed mid-loop without a
			// ConcurrentModificationException.
			Iterator<Glass> itr = box2dObject.glassList.iterator();
			while(itr.hasNext()) {
				Glass glass = itr.next();
				// crack status: 0 intact, 1 cracked, 2 shattering
				switch (glass.crackStatus) {
				case 0:
					batch.draw(Level11_20Legacy.glass, 
							glass.rect.getPosition().x-Level11_20Legacy.poleX/2.0f,
							glass.rect.getPosition().y-Level11_20Legacy.poleY/2.0f, Level11_20Legacy.poleX, Level11_20Legacy.poleY);
						break;
				// While any pane is cracked or shattering, both support bodies are set to dynamic
				// again every frame, so physics starts moving them.
				case 1:
					box2dObject.hangingBox.setType(BodyDef.BodyType.DynamicBody);
					box2dObject.smallBox.setType(BodyDef.BodyType.DynamicBody);
					batch.draw(Level11_20Legacy.brokenGlass,
							glass.rect.getPosition().x-Level11_20Legacy.poleX/2.0f, 
							glass.rect.getPosition().y-Level11_20Legacy.poleY/2.0f, Level11_20Legacy.poleX, Level11_20Legacy.poleY);
					break;
				case 2:
					box2dObject.hangingBox.setType(BodyDef.BodyType.DynamicBody);
					box2dObject.smallBox.setType(BodyDef.BodyType.DynamicBody);
					// The blast animation plays once, without looping, at the pane's stored x and
					// y. After 1.2 seconds of accumulated time the pane leaves glassList and is no
					// longer drawn.
					glass.stateTime+=Gdx.graphics.getDeltaTime();
					batch.draw(Level11_20Legacy.glassAnimate.getKeyFrame(glass.stateTime, false), 
							glass.x-Level11_20Legacy.glassBlastX/2.0f,
							glass.y-Level11_20Legacy.glassBlastY/2.0f,Level11_20Legacy.glassBlastX,Level11_20Legacy.glassBlastY);
					if(glass.stateTime>=1.2f) {
						itr.remove();
					}
					break;
				default:
					break;
				}
			}
			// Sizes are the region's pixel size divided by 30; for example, a 90-pixel-wide region
			// is drawn 3 units wide.
			batch.draw(Level11_20Legacy.inclinePlane, 15f, 4.5f,
					Level11_20Legacy.inclinePlane.getRegionWidth()/30.0f,
					Level11_20Legacy.inclinePlane.getRegionHeight()/30.0f);
			batch.draw(Level11_20Legacy.metalHanger, 
					13.5f-Level11_20Legacy.metalHangerX/2.0f, 
					15.0f-Level11_20Legacy.metalHangerY/2.0f, 
					Level11_20Legacy.metalHangerX, Level11_20Legacy.metalHangerY);
			batch.draw(Level11_20Legacy.metalHanger, 
					19.0f-Level11_20Legacy.metalHangerX/2.0f,
					15.0f-Level11_20Legacy.metalHangerY/2.0f, 
					Level11_20Legacy.metalHangerX, Level11_20Legacy.metalHangerY);
			drawBall();
			// Dividing by 60 gives half the drawn size, so the support is centred on the body and
			// rotates about its centre with the body's angle.
			batch.draw(Level11_20Legacy.support1,box2dObject.smallBox.getPosition().x-Level11_20Legacy.support1.getRegionWidth()/60.0f,
					box2dObject.smallBox.getPosition().y-Level11_20Legacy.support1.getRegionHeight()/60.0f,
					Level11_20Legacy.support1.getRegionWidth()/60.0f, 
					Level11_20Legacy.support1.getRegionHeight()/60.0f,
					Level11_20Legacy.support1.getRegionWidth()/30.0f,
					Level11_20Legacy.support1.getRegionHeight()/30.0f, 
					1, 1, box2dObject.smallBox.getAngle() * 57.32484f);
			batch.draw(Level11_20Legacy.support1,box2dObject.hangingBox.getPosition().x-Level11_20Legacy.support1.getRegionWidth()/60.0f,
					box2dObject.hangingBox.getPosition().y-Level11_20Legacy.support1.getRegionHeight()/60.0f,
					Level11_20Legacy.support1.getRegionWidth()/60.0f, 
					Level11_20Legacy.support1.getRegionHeight()/60.0f,
					Level11_20Legacy.support1.getRegionWidth()/30.0f, 
					Level11_20Legacy.support1.getRegionHeight()/30.0f, 
					1, 1, box2dObject.hangingBox.getAngle() * 57.32484f);
			break;
		case 18:
			batch.draw(Level11_20Legacy.metalHanger, 17.0f-Level11_20Legacy.metalHangerX/2.0f, 
					18f-Level11_20Legacy.metalHangerY/2.0f, Level11_20Legacy.metalHangerX, Level11_20Legacy.metalHangerY);
			batch.draw(Level11_20Legacy.bigBox, box2dObject.smallBox.getPosition().x-Level11_20Legacy.bigBoxX/2.0f,
					box2dObject.smallBox.getPosition().y-Level11_20Legacy.bigBoxY/2.0f,
					Level11_20Legacy.bigBoxX/2.0f,Level11_20Legacy.bigBoxY/2.0f,Level11_20Legacy.bigBoxX, Level11_20Legacy.bigBoxY, 1, 1, 
					box2dObject.smallBox.getAngle() * 57.32484f);
			box2dObject.drawLift(batch);
			break;
		case 19:
			
			// Same three-state glass handling as level 17, except that cracking here changes no
			// body types.
			Iterator<Glass> itr1 = box2dObject.glassList.iterator();
			while(itr1.hasNext()) {
				Glass glass = itr1.next();
				switch (glass.crackStatus) {
				case 0:
					batch.draw(Level11_20Legacy.glass,
							glass.rect.getPosition().x-Level11_20Legacy.poleX/2.0f, 
							glass.rect.getPosition().y-Level11_20Legacy.poleY/2.0f,
							Level11_20Legacy.poleX, Level11_20Legacy.poleY);
						break;
				case 1:
					batch.draw(Level11_20Legacy.brokenGlass, 
							glass.rect.getPosition().x-Level11_20Legacy.poleX/2.0f,
							glass.rect.getPosition().y-Level11_20Legacy.poleY/2.0f, Level11_20Legacy.poleX, Level11_20Legacy.poleY);
					break;
				case 2:
					glass.stateTime+=Gdx.graphics.getDeltaTime();
					batch.draw(Level11_20Legacy.glassAnimate.getKeyFrame(glass.stateTime, false),
							glass.x-Level11_20Legacy.glassBlastX/2.0f,glass.y-Level11_20Legacy.glassBlastY/2.0f,
							Level11_20Legacy.glassBlastX, Level11_20Legacy.glassBlastY);
					if(glass.stateTime>=1.2f) {
						itr1.remove();
					}
					break;
				default:
					break;
				}
			}
			batch.draw(Level11_20Legacy.inclinePlane,18, 4.4f,
					Level11_20Legacy.inclinePlane.getRegionWidth()/30.0f, Level11_20Legacy.inclinePlane.getRegionHeight()/30.0f);
			batch.draw(Level11_20Legacy.metalHanger, 
					16.4f-Level11_20Legacy.metalHangerX/2.0f, 
					15.0f-Level11_20Legacy.metalHangerY/2.0f, 
					Level11_20Legacy.metalHangerX, Level11_20Legacy.metalHangerY);
			batch.draw(Level11_20Legacy.bigBox,
					box2dObject.smallBox.getPosition().x-Level11_20Legacy.bigBoxX/2.0f, 
					box2dObject.smallBox.getPosition().y-Level11_20Legacy.bigBoxY/2.0f, 
					Level11_20Legacy.bigBoxX/2.0f, Level11_20Legacy.bigBoxY/2.0f,Level11_20Legacy.bigBoxX,
					Level11_20Legacy.bigBoxY, 1, 1, box2dObject.smallBox.getAngle() * 57.32484f);
			// An origin of (half width, 0), combined with a half-height downward offset, puts the
			// pivot at the sprite's bottom centre, half a sprite below hanger2's position.
			batch.draw(Level11_20Legacy.support1, 
					box2dObject.hanger2.getPosition().x-Level11_20Legacy.support1.getRegionWidth()/60.0f,
					box2dObject.hanger2.getPosition().y-Level11_20Legacy.support1.getRegionHeight()/60.0f,
					Level11_20Legacy.support1.getRegionWidth()/60.0f,
					0,Level11_20Legacy.support1.getRegionWidth()/30.0f, 
					Level11_20Legacy.support1.getRegionHeight()/30.0f, 
					1, 1, box2dObject.hanger2.getAngle() * 57.32484f);
			// The target pole is centred on disk1's body, not on pillerPos.
			batch.draw(Level11_20Legacy.targetPole,
					box2dObject.disk1.getPosition().x-Level11_20Legacy.poleX/2.0f,
					box2dObject.disk1.getPosition().y-Level11_20Legacy.poleY/2.0f, 
					Level11_20Legacy.poleX, Level11_20Legacy.poleY);
			box2dObject.drawLift(batch);
			break;
		case 20:
			
			Iterator<Glass> itr2 = box2dObject.glassList.iterator();
			while(itr2.hasNext()) {
				Glass glass = itr2.next();
				switch (glass.crackStatus) {
				case 0:
					batch.draw(Level11_20Legacy.glass, glass.rect.getPosition().x-Level11_20Legacy.poleX/2.0f,
							glass.rect.getPosition().y-Level11_20Legacy.poleY/2.0f, Level11_20Legacy.poleX, Level11_20Legacy.poleY);
					break;
				case 1:
					batch.draw(Level11_20Legacy.brokenGlass, glass.rect.getPosition().x-Level11_20Legacy.poleX/2.0f,
							glass.rect.getPosition().y-Level11_20Legacy.poleY/2.0f, Level11_20Legacy.poleX, Level11_20Legacy.poleY);
					break;
				case 2:
					glass.stateTime+=Gdx.graphics.getDeltaTime();
					batch.draw(Level11_20Legacy.glassAnimate.getKeyFrame(glass.stateTime,false),
							glass.x-Level11_20Legacy.glassBlastX/2.0f,glass.y-Level11_20Legacy.glassBlastY/2.0f,
							Level11_20Legacy.glassBlastX, Level11_20Legacy.glassBlastY);
					if(glass.stateTime>=1.2f) {
						itr2.remove();
					}
					break;
				default:
					break;
				}
			}
			
			batch.draw(BirdLegacy.piller, reader.pillerPos.pos.x, reader.pillerPos.pos.y, 
					BirdLegacy.pillerX, BirdLegacy.stonePillerY);
			batch.draw(Level11_20Legacy.disk, box2dObject.disk1.getPosition().x, box2dObject.disk1.getPosition().y,
					Level11_20Legacy.diskX, Level11_20Legacy.diskY);
			box2dObject.drawLift(batch);
			break;
		default:
			break;
		}
		
		// The base and the buttons rotate by buttonAngle about their lower-left corners.
		batch.draw(BirdLegacy.buttonBase, reader.basePos.pos.x, reader.basePos.pos.y, 0, 0,
				BirdLegacy.buttonBaseX , BirdLegacy.buttonBaseY , 1, 1, reader.buttonAngle);
		// The button is red until the target is shot; after that it is green and drawn at 60%
		// width.
		if(!shootingBird.isTargetshoot) {
			batch.draw(BirdLegacy.buttonRed , reader.targetPos.pos.x, reader.targetPos.pos.y,
					0, 0, BirdLegacy.buttonX , BirdLegacy.buttonY , 1, 1, reader.buttonAngle);
		}
		else {
			// At angle 0 the narrowed green button moves 0.2 to the right; rotated buttons stay at
			// targetPos.
			if(reader.buttonAngle==0)
			batch.draw(BirdLegacy.buttonGreen , reader.targetPos.pos.x+0.2f, reader.targetPos.pos.y, 0, 0, BirdLegacy.buttonX,
					BirdLegacy.buttonY, 0.6f, 1, reader.buttonAngle);
			else {
				batch.draw(BirdLegacy.buttonGreen , reader.targetPos.pos.x, reader.targetPos.pos.y, 0, 0,
						BirdLegacy.buttonX, BirdLegacy.buttonY, 0.6f, 1, reader.buttonAngle);
			}
		}
	}
	/**
	 * Draws three trees at positions and sizes read from the level data.
	 */
	private void drawTree() {
		batch.draw(BirdLegacy.tree, reader.tree1Pos.pos.x, reader.tree1Pos.pos.y,
				reader.tree1Size.pos.x, reader.tree1Size.pos.y);
		batch.draw(BirdLegacy.tree, reader.tree2Pos.pos.x, reader.tree2Pos.pos.y, 
				reader.tree2Size.pos.x, reader.tree2Size.pos.y);
		batch.draw(BirdLegacy.tree, reader.tree3Pos.pos.x, reader.tree3Pos.pos.y, 
				reader.tree3Size.pos.x, reader.tree3Size.pos.y);
	}

	/**
	 * Types 1 to 3 pick cloudB, cloudM or cloudS; any other type is skipped.
	 */
	private void drawCloud() {
		for(MovingCloud cloud : shootingBird.cloudList) {
			switch (cloud.type) {
			case 1:
				batch.draw(BirdLegacy.cloudB, cloud.posX, cloud.posY, cloud.width, cloud.height);
				break;
			case 2:
				batch.draw(BirdLegacy.cloudM, cloud.posX, cloud.posY, cloud.width, cloud.height);
				break;
			case 3:
				batch.draw(BirdLegacy.cloudS, cloud.posX, cloud.posY, cloud.width, cloud.height);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Moves the bird one step per frame. First it drops 0.1 and moves 0.05 left until y goes below
	 * 3.0 (from y 4.0 this takes 11 frames, ending near 2.9). Then it climbs 0.1 and drifts 0.04
	 * left while x > 18 and y < 15.2, and stops once either limit is passed.
	 */
	private void flayingBird() {
		if(isFlying) {
			if(box2dObject.birdPosX>18.0f) {
				if(box2dObject.birdPosY<15.2f) {
					box2dObject.birdPosY+=0.1f;
					box2dObject.birdPosX-=0.04f;
				}
			}
		}
		else {
			box2dObject.birdPosY-=0.1f;
			box2dObject.birdPosX-=0.05f;
			if(box2dObject.birdPosY<3.0f) {
				isFlying = true;
			}
		}
	}

	/**
	 * Before the target is shot, the still bird frame shows. Afterwards the looping animation
	 * plays, the door slides up 0.02 per frame until y 7.0, and only then does flayingBird move
	 * the bird.
	 */
	private void drawCage() {
		if(!shootingBird.isTargetshoot) {
			batch.draw(BirdLegacy.charS, box2dObject.birdPosX, box2dObject.birdPosY, BirdLegacy.birdX, BirdLegacy.birdY);
		}
		else {
			stateTime += Gdx.graphics.getDeltaTime();
			batch.draw(BirdLegacy.animate.getKeyFrame(stateTime, true), box2dObject.birdPosX,box2dObject.birdPosY, 
					BirdLegacy.birdX, BirdLegacy.birdY);
		}
		
		// The cage is drawn after the bird so it covers it, and the door is drawn on top of the
		// cage.
		batch.draw(BirdLegacy.cage, reader.cagePos.pos.x, reader.cagePos.pos.y, BirdLegacy.cageX, BirdLegacy.cageY);
		if(!shootingBird.isTargetshoot)
			batch.draw(BirdLegacy.cageDoor, box2dObject.doorPosX, box2dObject.doorPosY, BirdLegacy.cageDoorX, BirdLegacy.cageDoorY);
		else {
			batch.draw(BirdLegacy.cageDoor, box2dObject.doorPosX, box2dObject.doorPosY, BirdLegacy.cageDoorX, BirdLegacy.cageDoorY);
			if(box2dObject.doorPosY<7.0f) {
				box2dObject.doorPosY+=0.02;
			}
			else {
				flayingBird();
			}
		}
	}
}
