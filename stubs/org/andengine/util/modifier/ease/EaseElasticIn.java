/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.util.modifier.ease;

/** Winds up with growing swings before it reaches the end. */
public class EaseElasticIn implements IEaseFunction {
	private static EaseElasticIn INSTANCE;

	private EaseElasticIn() {
	}

	public static EaseElasticIn getInstance() {
		if (INSTANCE == null) INSTANCE = new EaseElasticIn();
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final double t = pSecondsElapsed / pDuration;
		return (float) (t <= 0 || t >= 1 ? t : -Math.pow(2, 10 * (t - 1)) * Math.sin(((t - 1) - 0.075) * 2 * Math.PI / 0.3));
	}
}
