package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITextureRegion: the size of the image it holds.
 */
public interface ITextureRegion {

	float getWidth();

	float getHeight();
}
