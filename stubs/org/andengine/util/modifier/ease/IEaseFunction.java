// Stand-in for AndEngine's IEaseFunction: the share of the way done after so much of the duration.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
