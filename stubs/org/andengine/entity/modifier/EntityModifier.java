/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Runs from its start to its end values over its duration along its ease curve, then calls onModifierFinished once.
 * The start values are applied on the first update after it is registered.
 */
public abstract class EntityModifier {
	/** Even speed, for the modifiers made without an ease function. */
	protected static final IEaseFunction LINEAR = (pSecondsElapsed, pDuration) -> pSecondsElapsed / pDuration;

	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected EntityModifier(float pDuration, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	public boolean isFinished() { return mFinished; }

	public void onUpdate(float pSecondsElapsed, Entity pEntity) {
		if (mFinished) return;
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		onSetValues(pEntity, mDuration <= 0 ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pEntity);
		}
	}

	/** Sets the entity to the values at the given share (0 start, 1 end) of the way. */
	protected abstract void onSetValues(Entity pEntity, float pPercentage);

	protected void onModifierFinished(IEntity pItem) {
	}

	protected static float between(float pFrom, float pTo, float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
