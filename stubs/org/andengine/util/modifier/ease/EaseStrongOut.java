// Stand-in for AndEngine's EaseStrongOut: the usual quintic ease-out curve.
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = 1 - pSecondsElapsed / pDuration;
		return 1 - t * t * t * t * t;
	}
}
