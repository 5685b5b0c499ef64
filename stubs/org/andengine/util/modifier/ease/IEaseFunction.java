/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** The share of the way (0 at the start, 1 at the end) after pSecondsElapsed of pDuration. */
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
