/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Keeps touch areas: a touch goes to the last registered area whose bounds hold it and that takes it. With binding on,
 * the area that took an ACTION_DOWN also gets the moves and the ACTION_UP that follow it.
 */
public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Entity mBoundTouchArea;

	public Scene() {
		super(0, 0);
	}

	public void registerTouchArea(Entity pTouchArea) { mTouchAreas.add(pTouchArea); }

	public void clearTouchAreas() {
		mTouchAreas.clear();
		mBoundTouchArea = null;
	}

	/** This stand-in has no child scenes, so there is none to clear. */
	public void clearChildScene() {
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
		if (!pEnabled) mBoundTouchArea = null;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			Entity bound = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) mBoundTouchArea = null;
			return touch(bound, pSceneTouchEvent, x, y);
		}
		ArrayList<Entity> touchAreas = new ArrayList<Entity>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Entity area = touchAreas.get(i);
			if (area.contains(x, y) && touch(area, pSceneTouchEvent, x, y)) {
				if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) mBoundTouchArea = area;
				return true;
			}
		}
		return false;
	}

	private static boolean touch(Entity pArea, TouchEvent pSceneTouchEvent, float pX, float pY) {
		float[] local = pArea.convertSceneToLocalCoordinates(pX, pY);
		return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
