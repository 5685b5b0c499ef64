/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Scales about the given centre, in the entity's own coordinates. */
public class ScaleAtModifier extends EntityModifier {
	private final float mFromScaleX, mToScaleX, mFromScaleY, mToScaleY, mScaleCenterX, mScaleCenterY;

	public ScaleAtModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY,
			float pScaleCenterX, float pScaleCenterY, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromScaleX = pFromScaleX;
		mToScaleX = pToScaleX;
		mFromScaleY = pFromScaleY;
		mToScaleY = pToScaleY;
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	protected void onSetValues(Entity pEntity, float pPercentage) {
		pEntity.setScaleCenter(mScaleCenterX, mScaleCenterY);
		pEntity.setScale(between(mFromScaleX, mToScaleX, pPercentage), between(mFromScaleY, mToScaleY, pPercentage));
	}
}
