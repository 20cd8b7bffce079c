package com.syrefen.arrow;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.infinity.studio.archer.bow.arrow.BodyEditorLoader;

/**
 * A shot arrow. Its body's origin is the lower left of the tail, and it points along local x.
 * life goes "live", "dead", "remove" (see ShootingBird.removeBody).
 */
public class Arrow {
	Body mArrow;
	String life = "live";
	long elapsedTime;
	boolean istouchGlass = false;
	float arrowPosX, arrowPosY;
	float dragConstant;

	public Arrow(World world, BodyEditorLoader loader, float dragConstant, float x, float y, float direction) {
		this.dragConstant = dragConstant;
		BodyDef bd = new BodyDef();
		bd.type = BodyType.DynamicBody;
		bd.bullet = true;
		bd.position.set(x, y);
		bd.angle = direction * MathUtils.degreesToRadians;
		mArrow = world.createBody(bd);
		FixtureDef fd = new FixtureDef();
		fd.density = 1.0f;
		fd.friction = 0.5f;
		fd.restitution = 0.2f;
		loader.attachFixture(mArrow, "arrow", fd, BirdLegacy.arrowX);
		arrowPosX = x;
		arrowPosY = y;
	}

	/**
	 * Drag at the tail grows with the sine of the angle between the arrow and its path, so a
	 * flying arrow turns its nose along the path.
	 */
	public void updateArrow() {
		Vector2 flight = new Vector2(mArrow.getLinearVelocity());
		float speed = flight.len();
		if (speed > 0) {
			flight.scl(1 / speed);
			Vector2 pointing = mArrow.getWorldVector(new Vector2(1, 0));
			float drag = Math.abs(flight.crs(pointing)) * speed * speed * dragConstant * mArrow.getMass();
			mArrow.applyForce(flight.scl(-drag), mArrow.getWorldPoint(new Vector2(0, BirdLegacy.arrowY / 2)), true);
		}
		arrowPosX = mArrow.getPosition().x;
		arrowPosY = mArrow.getPosition().y;
	}
}
