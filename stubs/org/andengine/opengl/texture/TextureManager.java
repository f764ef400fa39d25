package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager: a plain object, there is no GPU or sound device here.
 */
public class TextureManager {
}
