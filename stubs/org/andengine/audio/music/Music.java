/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.audio.music;

import android.util.Log;

/** A music track's playing state, looping and volume; no speaker exists here, so play and pause log its asset path. */
public class Music {
	public static final String TAG = "Music";
	private final String mAssetPath;
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public Music(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }
	public void setVolume(float pVolume) { mVolume = pVolume; }

	public void play() {
		mPlaying = true;
		Log.i(TAG, "play " + mAssetPath);
	}

	public void pause() {
		mPlaying = false;
		Log.i(TAG, "pause " + mAssetPath);
	}
}
