// Stand-in for AndEngine's AccelerationData: one accelerometer reading.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float[] mValues;

	/**
	 * The axes are not swapped for display rotation, as AndEngine's AccelerationData does.
	 */
	public AccelerationData(final float[] pValues) {
		mValues = pValues.clone();
	}

	public float getX() {
		return mValues[0];
	}

	public float getY() {
		return mValues[1];
	}
}
