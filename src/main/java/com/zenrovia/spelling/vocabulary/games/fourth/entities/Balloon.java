/*
 * Balloon sprite with a randomly chosen tile from its tiled region and an attached uppercase word
 * label. The label is filled through a word index into the shared word list, and the sprite is
 * resized around it.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.entities;

import android.util.Log;

import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Balloon extends TiledSprite {

	public Text mText;
	public int wordID = 0;
	
	public Balloon(float pX, float pY, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		// The starting look is a random tile, so balloons built from the same region vary.
		setCurrentTileIndex(Random.random.nextInt(pTextureRegion.getTileCount()));
		
		mText = new Text(0, 0, Resources.mFontBalloon, "", 25, SightWords.self.getVertexBufferObjectManager());
		attachChild(mText);
	}
	
	public void setText(int pWordID)
	{
		wordID = pWordID;
		
		// The index must be valid for Resources.theWords; the same lookup feeds both the log line
		// and the label.
		Log.i("WordGame", "Word = " + Resources.theWords[pWordID]);
		mText.setText(Resources.theWords[pWordID].toUpperCase());
		// Widen the balloon to fit long words
		if (mText.getWidth() > 110)
		{
			setWidth(mText.getWidth() + 50);
		}
		else
		{
			setWidth(140);
		}
		// Centered using the width just set; the label's height is fixed at 155 whatever the
		// sprite size.
		mText.setPosition((getWidth() - mText.getWidth()) / 2, 155);
	}
	
	public void randomizeBallon()
	{
		setCurrentTileIndex(Random.random.nextInt(getTiledTextureRegion().getTileCount()));
	}
}
