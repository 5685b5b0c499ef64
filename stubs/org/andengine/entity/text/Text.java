/* Stand-in for AndEngine (not served by any registry here): written from this project's calls, see README. */
package org.andengine.entity.text;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** One line of text in a Font; its size is the measured size of its string. */
public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		setText(pText);
	}

	public void setText(CharSequence pText) {
		mText = pText;
		setSize(mFont.measureText(pText), mFont.getLineHeight());
	}

	@Override
	protected void drawSelf(Canvas pCanvas) {
		Paint paint = tint(new Paint(mFont.getPaint()));
		pCanvas.drawText(mText, 0, mText.length(), 0, -paint.getFontMetrics().ascent, paint);
	}
}
