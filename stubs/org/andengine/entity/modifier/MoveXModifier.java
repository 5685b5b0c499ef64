/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends EntityModifier {
	private final float mFromX, mToX;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		this(pDuration, pFromX, pToX, LINEAR);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromX = pFromX;
		mToX = pToX;
	}

	@Override
	protected void onSetValues(Entity pEntity, float pPercentage) {
		pEntity.setX(between(mFromX, mToX, pPercentage));
	}
}
