/*
 * Serves as the physics world's contact listener. Every callback is empty, so Box2D's solver alone
 * settles each collision, and preSolve leaves every contact enabled.
 */
package com.galberex.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.jallalio.activity.GameActivity;

/**
 * Contact listener of the game's physics world. The level holds only walls and objects, and no
 * contact between them calls for an action.
 */
public class WorldContact implements ContactListener {
	private final GameActivity activity;

	public WorldContact(GameActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void beginContact(Contact contact) {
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
