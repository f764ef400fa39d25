package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's VertexBufferObjectManager: a plain object, there is no GPU or sound device here.
 */
public class VertexBufferObjectManager {
}
