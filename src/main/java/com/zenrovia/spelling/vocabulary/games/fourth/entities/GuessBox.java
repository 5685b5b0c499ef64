/*
 * Letter tile whose tile index encodes one character: blank, a dash or A to Z. Callers set and
 * read it through setChar and getChar. enable and disable toggle a flag and grey the box out, and
 * emphasis plays a short horizontal squeeze and rebound.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.entities;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseCircularOut;

public class GuessBox extends TiledSprite {

	public boolean isEnabled = true;

	public GuessBox(float pX, float pY,
			ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
	}

	/**
	 * Briefly squeezes the box horizontally and scales it back, with a random duration.
	 */
	public void emphasis()
	{		
		// The squeeze and the rebound each take their own random duration between 0.2 and 0.6 s.
		final ScaleAtModifier end = new ScaleAtModifier(0.2f + Random.random.nextFloat() * 0.4f, 0f, 1f, 1f, 1f, getWidth() / 2, getY(), EaseCircularOut.getInstance());
		ScaleAtModifier start = new ScaleAtModifier(0.2f + Random.random.nextFloat() * 0.4f, 1f, 0f, 1f, 1f, getWidth() / 2, getY(), EaseCircularOut.getInstance())
		{

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				registerEntityModifier(end);
			}
			
			
		};
		registerEntityModifier(start);
		
	}
	
	// Tile 0 is blank, tile 1 is '-', tiles 2.. are 'A'..'Z'
	public void setChar(char pChar)
	{
		// For example, 'C' maps to 2 + 2 = 4. Lowercase letters and other characters leave the
		// current tile unchanged.
		if ('A' <= pChar && pChar <= 'Z')	setCurrentTileIndex(pChar - 'A' + 2);
		else
		if (pChar == ' ')	setCurrentTileIndex(0);
		else 
		if (pChar == '-')	setCurrentTileIndex(1);		
	}
	
	public char getChar()
	{
		// The inverse of setChar, so tile 4 reads back as 'C'.
		return getCurrentTileIndex() == 0? ' ':getCurrentTileIndex() == 1? '-':(char)(getCurrentTileIndex() - 2 + 'A');
	}
	
	public void enable()
	{
		isEnabled = true;
		setColor(1,1,1,1);		
	}
	
	public void disable()
	{
		isEnabled = false;
		// 70% grey at half alpha; enable restores full white.
		setColor(0.7f, 0.7f, 0.7f, 0.5f);
	}
	
	
}
