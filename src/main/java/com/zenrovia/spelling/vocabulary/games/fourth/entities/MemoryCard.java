/*
 * Memory card showing one word from the shared word list. It starts face down on tile 0 with its
 * word and shadow labels hidden. show and hide flip it vertically, squeezing the height to zero
 * and back. The tile and labels swap at the midpoint, and show plays the word's sound at that
 * point.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.entities;

import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class MemoryCard extends TiledSprite {
	
	private Text text;
	private Text textShadow;
	public boolean isHidden = true;
	public int wordID;

	public MemoryCard(float pX, float pY, float pWidth, float pHeight, int pWordID,
			ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		
		// Also indexes Resources.mWordsSound in show, so it must be valid for both arrays.
		wordID = pWordID;
		
		String word = Resources.theWords[wordID];
		
		// Unlike the flash card, the word keeps its original case.
		textShadow = new Text(0, 0, Resources.mFontCardText, word, 20, SightWords.self.getVertexBufferObjectManager());
		attachChild(textShadow);
		
		text = new Text(0, 0, Resources.mFontCardText, word, 20, SightWords.self.getVertexBufferObjectManager());
		attachChild(text);
		text.setVisible(false);
		// The word sits 14 pixels above the bottom edge.
		text.setPosition((getWidth() - text.getWidth())/2, getHeight() - text.getHeight() - 14);
		if (text.getWidthScaled() > 0.9f * getWidth())
		{
			// Narrows an overlong word to 90% of the card width.
			text.setScaleX(0.9f * getWidth() / text.getWidthScaled());
		}
		
		textShadow.setVisible(false);
		if (textShadow.getWidth() > 0.9f * getWidth())
		{
			textShadow.setScaleX(0.9f * getWidth() / textShadow.getWidth());
		}
		textShadow.setColor(0.2f, 0.2f, 0.2f, 0.5f);
		textShadow.setPosition(text.getX() + 2, text.getY() + 2);					
		
		setCurrentTileIndex(0);
		isHidden = true;
	}


	/**
	 * Applies the 90% width cap to the new text, then re-centers horizontally by unscaled width.
	 * The shadow gets the same cap, and its x is set 2 pixels right of the word.
	 */
	public void setText(String pText)
	{
		text.setText(pText);
		if (text.getWidthScaled() > 0.9f * getWidth())
		{
			text.setScaleX(0.9f * getWidth() / text.getWidth());
		}
		text.setX((getWidth() - text.getWidth())/2);
		
		textShadow.setText(pText);
		if (textShadow.getWidthScaled() > 0.9f * getWidth())
		{
			textShadow.setScaleX(0.9f * getWidth() / textShadow.getWidth());
		}
		textShadow.setX(text.getX() + 2);				
	}
	
	public void hide()
	{
		// Scale Y only, from 0 back to 1, about the card's center. It is registered by the first
		// phase's callback.
		ScaleAtModifier end = new ScaleAtModifier(0.4f, 1f, 1f, 0f, 1f, getWidth() / 2, getHeight() / 2, EaseCircularOut.getInstance());
		final ScaleAtModifier start = new ScaleAtModifier(0.4f, 1f, 1f, 1f, 0f, getWidth() / 2, getHeight() / 2, EaseCircularOut.getInstance()){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				setCurrentTileIndex(0);
				text.setVisible(false);
				textShadow.setVisible(false);
				isHidden = true;
				registerEntityModifier(end);				
			}
			
		};
		registerEntityModifier(start);
	}
	
	
	public void show()
	{
		// Set at once, not at the midpoint as in hide, so the card counts as face up while it is
		// still turning.
		isHidden = false;
		// The elastic ease makes the opening rebound overshoot and settle.
		ScaleAtModifier end = new ScaleAtModifier(0.4f, 1f, 1f, 0f, 1f, getWidth() / 2, getHeight() / 2, EaseElasticOut.getInstance());
		final ScaleAtModifier start = new ScaleAtModifier(0.4f, 1f, 1f, 1f, 0f, getWidth() / 2, getHeight() / 2, EaseCircularOut.getInstance()){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				setCurrentTileIndex(1);
				text.setVisible(true);
				textShadow.setVisible(true);
				registerEntityModifier(end);						
				// The sound plays when the face appears, 0.4 s after show.
				Resources.mWordsSound[wordID].play();
			}
			
		};
		registerEntityModifier(start);
	}
}
