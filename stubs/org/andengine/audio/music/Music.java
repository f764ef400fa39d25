package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: keeps whether it is playing; there is no sound device
 * here.
 */
public class Music {

	private boolean mPlaying;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
	}
}
