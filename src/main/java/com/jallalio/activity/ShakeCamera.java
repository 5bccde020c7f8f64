/*
 * Adds nothing to BoundCamera; its constructor passes the rectangle straight to the superclass.
 */
package com.jallalio.activity;

import org.andengine.engine.camera.BoundCamera;

public class ShakeCamera extends BoundCamera {

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
