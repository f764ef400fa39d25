package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera: keeps the visible area it is given.
 */
public class Camera {

	private final float mWidth;
	private final float mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
