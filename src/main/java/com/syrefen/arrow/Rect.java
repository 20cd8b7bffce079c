package com.syrefen.arrow;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Box and ball bodies. A chain link keeps its body in rect and the joint that holds it in joint.
 */
public class Rect {
	Body rect;
	Joint joint;

	/**
	 * Makes rect, a box of the given half sizes.
	 */
	public void createBox(World world, BodyType type, float halfWidth, float halfHeight, float density) {
		rect = createBox1(world, type, halfWidth * 2, halfHeight * 2, density);
	}

	/**
	 * Returns a box body of the given full size, centred on its position.
	 */
	public Body createBox1(World world, BodyType type, float width, float height, float density) {
		BodyDef def = new BodyDef();
		def.type = type;
		Body body = world.createBody(def);
		PolygonShape poly = new PolygonShape();
		poly.setAsBox(width / 2, height / 2);
		body.createFixture(poly, density);
		poly.dispose();
		return body;
	}

	public static Body createCircle(World world, BodyType type, float radius, float density, float restitution) {
		BodyDef def = new BodyDef();
		def.type = type;
		Body body = world.createBody(def);
		CircleShape circle = new CircleShape();
		circle.setRadius(radius);
		FixtureDef fd = new FixtureDef();
		fd.shape = circle;
		fd.density = density;
		fd.friction = 0.5f;
		fd.restitution = restitution;
		body.createFixture(fd);
		circle.dispose();
		return body;
	}
}
