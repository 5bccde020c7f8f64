// Stand-in for AndEngine's PhysicsWorld: an update handler that steps a libGDX Box2D World.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	/**
	 * Only the World is stepped here; AndEngine's PhysicsWorld also updates its physics connectors
	 * after each step.
	 */
	protected final World mWorld;
	protected final int mVelocityIterations, mPositionIterations;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
	}

	@Override
	public void reset() {
	}

	public Body createBody(final BodyDef pDef) {
		return mWorld.createBody(pDef);
	}

	public void setContactListener(final ContactListener pListener) {
		mWorld.setContactListener(pListener);
	}

	/** No entity is tied to a body in the stand-in, so there is no connector to clear. */
	public void clearPhysicsConnectors() {
	}

	public void dispose() {
		mWorld.dispose();
	}
}
