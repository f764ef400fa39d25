package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager: a plain object, there is no GPU or sound device here.
 */
public class MusicManager {
}
