// Stand-in for AndEngine's MoveModifier: moves its entity along an easing curve and ends exactly at the target.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier {
	private final float mDuration, mFromX, mFromY, mToX, mToY;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX,
			final float pToY, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromX = pFromX;
		mFromY = pFromY;
		mToX = pToX;
		mToY = pToY;
		mEaseFunction = pEaseFunction;
	}

	/** Returns true once the move has ended. */
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		final boolean finished = mSecondsElapsed >= mDuration;
		final float percentage = finished ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		pEntity.setPosition(mFromX + (mToX - mFromX) * percentage, mFromY + (mToY - mFromY) * percentage);
		return finished;
	}
}
