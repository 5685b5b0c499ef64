/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.util.modifier.ease;

/** Starts fast and slows down along a quarter circle. */
public class EaseCircularOut implements IEaseFunction {
	private static EaseCircularOut INSTANCE;

	private EaseCircularOut() {
	}

	public static EaseCircularOut getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseCircularOut();
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final double t = pSecondsElapsed / pDuration;
		return (float) (Math.sqrt(1 - (t - 1) * (t - 1)));
	}
}
