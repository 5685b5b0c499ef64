/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.util.modifier.ease;

/** Overshoots the end and settles on it with shrinking swings. */
public class EaseElasticOut implements IEaseFunction {
	private static EaseElasticOut INSTANCE;

	private EaseElasticOut() {
	}

	public static EaseElasticOut getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseElasticOut();
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final double t = pSecondsElapsed / pDuration;
		return (float) (t <= 0 || t >= 1 ? t : Math.pow(2, -10 * t) * Math.sin((t - 0.075) * 2 * Math.PI / 0.3) + 1);
	}
}
