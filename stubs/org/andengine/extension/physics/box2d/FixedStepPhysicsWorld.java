// Stand-in for AndEngine's FixedStepPhysicsWorld: steps the world in steps of equal length.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep,
			final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		// No cap on steps per update here, unlike AndEngine's, which limits how many it takes.
		while (mSecondsElapsedAccumulator >= mTimeStep) {
			mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
	}
}
