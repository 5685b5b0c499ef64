/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.entity;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * Position (top-left), size, scale about a centre, colour with alpha, visibility and children. Update handlers,
 * modifiers and children are updated each frame; any of them may register or unregister others while they run.
 */
public class Entity implements IEntity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
	private Entity mParent;
	private float mX, mY;
	protected float mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1;
	private float mScaleCenterX = Float.NaN, mScaleCenterY = Float.NaN;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }
	public void setWidth(float pWidth) { mWidth = pWidth; }

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setScaleX(float pScaleX) { mScaleX = pScaleX; }

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	/** Until it is set, an entity scales about its middle. */
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	private float getScaleCenterX() { return Float.isNaN(mScaleCenterX) ? mWidth / 2 : mScaleCenterX; }
	private float getScaleCenterY() { return Float.isNaN(mScaleCenterY) ? mHeight / 2 : mScaleCenterY; }

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
	public float getAlpha() { return mAlpha; }

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public int getChildCount() { return mChildren.size(); }

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }

	public void registerEntityModifier(EntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			// Skips one that an earlier modifier's callback cleared away in this frame.
			if (!mEntityModifiers.contains(modifier)) continue;
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) mEntityModifiers.remove(modifier);
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Turns a point of the scene into this entity's own unscaled coordinates. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] point = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		float centerX = getScaleCenterX(), centerY = getScaleCenterY();
		point[0] = (point[0] - mX - centerX) / mScaleX + centerX;
		point[1] = (point[1] - mY - centerY) / mScaleY + centerY;
		return point;
	}

	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] < mWidth && local[1] >= 0 && local[1] < mHeight;
	}

	/** Touch areas override this; true takes the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public void draw(Canvas pCanvas) {
		if (!mVisible) return;
		int saved = pCanvas.save();
		pCanvas.translate(mX, mY);
		pCanvas.scale(mScaleX, mScaleY, getScaleCenterX(), getScaleCenterY());
		drawSelf(pCanvas);
		for (Entity child : mChildren) {
			child.draw(pCanvas);
		}
		pCanvas.restoreToCount(saved);
	}

	/** Draws this entity alone at its own origin; plain entities draw nothing. */
	protected void drawSelf(Canvas pCanvas) {
	}

	/** Multiplies a colour by this entity's colour and alpha. */
	protected Paint tint(Paint pPaint) {
		int color = pPaint.getColor();
		pPaint.setARGB(Math.round(((color >>> 24) & 0xFF) * mAlpha), Math.round(((color >> 16) & 0xFF) * mRed),
				Math.round(((color >> 8) & 0xFF) * mGreen), Math.round((color & 0xFF) * mBlue));
		return pPaint;
	}
}
