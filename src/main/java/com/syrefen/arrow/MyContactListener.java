package com.syrefen.arrow;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Hands the two bodies of each contact that begins to ShootingBird, which handles them after the
 * step.
 */
public class MyContactListener implements ContactListener {

	@Override
	public void beginContact(Contact contact) {
		ShootingBird.destroyObject1 = contact.getFixtureA().getBody();
		ShootingBird.destroyObject2 = contact.getFixtureB().getBody();
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
