/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.util.modifier.ease;

/** Starts slowly and speeds up along a quarter sine wave. */
public class EaseSineIn implements IEaseFunction {
	private static EaseSineIn INSTANCE;

	private EaseSineIn() {
	}

	public static EaseSineIn getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseSineIn();
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final double t = pSecondsElapsed / pDuration;
		return (float) (1 - Math.cos(t * Math.PI / 2));
	}
}
