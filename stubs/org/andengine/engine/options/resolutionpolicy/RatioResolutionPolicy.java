/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the render view at the given width to height ratio inside the space it is offered. */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}

	/** Returns {width, height} of the largest area of this ratio that fits in the given one. */
	public int[] measure(int pWidth, int pHeight) {
		if (pWidth > pHeight * mRatio) return new int[] { Math.round(pHeight * mRatio), pHeight };
		return new int[] { pWidth, Math.round(pWidth / mRatio) };
	}
}
