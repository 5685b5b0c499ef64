/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * The render surface: draws the engine's scene with Canvas, scaled from the camera to this view, and hands touches,
 * scaled from this view to the camera, to the scene.
 */
public class RenderSurfaceView extends View {
	private final Engine mEngine;

	public RenderSurfaceView(Context pContext, Engine pEngine) {
		super(pContext);
		mEngine = pEngine;
		pEngine.setRenderView(this);
	}

	private Camera getCamera() { return mEngine.getEngineOptions().getCamera(); }

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		int[] size = mEngine.getEngineOptions().getResolutionPolicy().measure(MeasureSpec.getSize(pWidthMeasureSpec), MeasureSpec.getSize(pHeightMeasureSpec));
		setMeasuredDimension(size[0], size[1]);
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		Scene scene = mEngine.getScene();
		if (scene == null || getWidth() == 0 || getHeight() == 0) return;
		int saved = pCanvas.save();
		pCanvas.scale(getWidth() / getCamera().getWidth(), getHeight() / getCamera().getHeight());
		pCanvas.translate(-getCamera().getXMin(), -getCamera().getYMin());
		scene.draw(pCanvas);
		pCanvas.restoreToCount(saved);
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		Scene scene = mEngine.getScene();
		if (scene == null || getWidth() == 0 || getHeight() == 0) return false;
		float x = getCamera().getXMin() + pEvent.getX() * getCamera().getWidth() / getWidth();
		float y = getCamera().getYMin() + pEvent.getY() * getCamera().getHeight() / getHeight();
		scene.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
		return true;
	}
}
