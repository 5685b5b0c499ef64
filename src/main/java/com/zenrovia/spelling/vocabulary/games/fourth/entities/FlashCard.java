/*
 * Flip card that shows a word, or a word under a random picture, on its face tile. Both kinds
 * begin face down on tile 0 with the labels hidden. The labels are a dark half-transparent shadow
 * and, above it, the word. show and hide run a horizontal squeeze to zero and back, and the tile,
 * the visibility and isHidden change at the narrowest point.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.entities;

import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseCircularOut;

public class FlashCard extends TiledSprite {

	/**
	 * Attached after the shadow, so it draws on top of it.
	 */
	private Text text;
	private Text textShadow;
	public boolean isHidden = true;
	/**
	 * Stays -1 for text-only cards; hide and show test it before touching the picture.
	 */
	public int wordID;
	/**
	 * Only the word constructor creates it; it stays null on text-only cards.
	 */
	private Sprite picture;
	
	/**
	 * Text-only card with an explicit size. The word is centered on both axes, and there is no
	 * picture.
	 */
	public FlashCard(float pX, float pY, float pWidth, float pHeight, String pText,
			ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		
		// -1 marks a card with no picture. The picture guards in hide and show rely on this value.
		wordID = -1;
		
		textShadow = new Text(0, 0, Resources.mFontCardText, pText.toUpperCase(), 20, SightWords.self.getVertexBufferObjectManager());
		attachChild(textShadow);
		
		text = new Text(0, 0, Resources.mFontCardText, pText.toUpperCase(), 20, SightWords.self.getVertexBufferObjectManager());
		attachChild(text);
		text.setVisible(false);
		text.setPosition((getWidth() - text.getWidthScaled())/2, (getHeight() - text.getHeightScaled()) / 2);
		// Narrows an overlong word to 80% of the card width. For example, 200 wide on a 150 card
		// gives scaleX 0.6.
		if (text.getWidth() > 0.8f * getWidth())
		{
			text.setScaleX(0.8f * getWidth() / text.getWidth());
		}
		
		textShadow.setVisible(false);
		if (textShadow.getWidth() > 0.78f * getWidth())
		{
			textShadow.setScaleX(0.78f * getWidth() / textShadow.getWidth());
		}
		textShadow.setColor(0.2f, 0.2f, 0.2f, 0.5f);
		// The shadow sits 2 pixels right and 2 down from the word.
		textShadow.setPosition(text.getX() + 2, text.getY() + 2);					
		
		setCurrentTileIndex(0);
		isHidden = true;
		
		
	}
	
	/**
	 * Word card sized by its texture. A negative index is clamped to 0, so this card always has a
	 * picture and the guards always pass.
	 */
	public FlashCard(float pX, float pY, int pWordID,
			ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		wordID = pWordID;
		if (wordID < 0) wordID = 0;
		
		String word = Resources.theWords[wordID];
		
		// The picture is picked at random, independent of the word.
		picture = new Sprite(0, 0, Resources.mRandomPicTextureRegion[Random.random.nextInt(Resources.mRandomPic.length)],
				SightWords.self.getVertexBufferObjectManager());
		attachChild(picture);
		// The picture is a square 60% of the card width, set 15% of the width down from the top.
		picture.setSize(getWidth() * 0.6f, getWidth() * 0.6f);
		picture.setPosition((getWidth() - picture.getWidth()) / 2, getWidth() * 0.15f);
		picture.setVisible(false);
		
		textShadow = new Text(0, 0, Resources.mFontCardText, word.toUpperCase(), 20, SightWords.self.getVertexBufferObjectManager());
		attachChild(textShadow);
		
		
		text = new Text(0, 0, Resources.mFontCardText, word.toUpperCase(), 20, SightWords.self.getVertexBufferObjectManager());
		attachChild(text);
		text.setVisible(false);
		// The word sits 44 above the card's bottom edge, below the picture.
		text.setPosition((getWidth() - text.getWidthScaled()) / 2, getHeight() - text.getHeightScaled() - 44);
		if (text.getWidth() > 0.78f * getWidth())
		{
			text.setScaleX(0.78f * getWidth() / text.getWidth());
		}
		
		textShadow.setVisible(false);
		if (textShadow.getWidth() > 0.78f * getWidth())
		{
			textShadow.setScaleX(0.78f * getWidth() / textShadow.getWidth());
		}
		textShadow.setColor(0.2f, 0.2f, 0.2f, 0.5f);
		textShadow.setPosition(text.getX() + 2, text.getY() + 2);					
		
		setCurrentTileIndex(0);
		isHidden = true;
	}
	
	/**
	 * Scales only horizontally, from pFromScaleX to pToScaleX, about the card's horizontal middle.
	 * The vertical scale stays at 1.
	 */
	public void flipHorizontal(float pFromScaleX, float pToScaleX, float pTime)
	{
		registerEntityModifier(new ScaleAtModifier(pTime, pFromScaleX, pToScaleX, 1f, 1f, getWidth() / 2, getY(), EaseCircularOut.getInstance()));
	}
	
	/**
	 * Re-centers by the scaled width and keeps the current scale and height. The shadow follows at
	 * the usual 2-pixel offset.
	 */
	public void setText(String pText)
	{
		text.setText(pText);
		text.setX((getWidth() - text.getWidthScaled())/2);
		
		textShadow.setText(pText);
		textShadow.setPosition(text.getX() + 2, text.getY() + 2);				
	}
	
	public void hide()
	{
		// Registered only after the squeeze finishes, so the two 0.4 s phases run one after the
		// other, 0.8 s in all.
		ScaleAtModifier end = new ScaleAtModifier(0.4f, 0f, 1f, 1f, 1f, getWidth() / 2, getHeight() / 2, EaseCircularOut.getInstance());
		final ScaleAtModifier start = new ScaleAtModifier(0.4f, 1f, 0f, 1f, 1f, getWidth() / 2, getHeight() / 2, EaseCircularOut.getInstance()){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				setCurrentTileIndex(0);
				if (wordID > -1)
					picture.setVisible(false);
				text.setVisible(false);
				textShadow.setVisible(false);
				// isHidden becomes true only at the midpoint, about 0.4 s after hide is called.
				isHidden = true;
				registerEntityModifier(end);								
			}
			
		};
		registerEntityModifier(start);

	}
	
	
	public void show()
	{
		ScaleAtModifier end = new ScaleAtModifier(0.4f, 0f, 1f, 1f, 1f, getWidth() / 2, getHeight() / 2, EaseCircularOut.getInstance());
		final ScaleAtModifier start = new ScaleAtModifier(0.4f, 1f, 0f, 1f, 1f, getWidth() / 2, getHeight() / 2, EaseCircularOut.getInstance()){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Tile 1 is the face side; the labels are shown while the card is edge-on, so no
				// jump is visible.
				setCurrentTileIndex(1);
				if (wordID > -1)
					picture.setVisible(true);
				text.setVisible(true);
				textShadow.setVisible(true);
				isHidden = false;
				registerEntityModifier(end);
								
			}
			
		};
		registerEntityModifier(start);
	}
}
