package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's ScreenOrientation.
 */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
