/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.audio.sound;

import android.util.Log;

/** A short clip; no speaker exists here, so playing it logs its asset path. */
public class Sound {
	public static final String TAG = "Sound";
	private final String mAssetPath;

	public Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		Log.i(TAG, "play " + mAssetPath);
	}
}
