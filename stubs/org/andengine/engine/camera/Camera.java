package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera: a plain object, nothing is rendered here.
 */
public class Camera {

	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
