package com.zenrovia.spelling.vocabulary.games.fourth;

import static org.junit.Assert.*;

import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.MenuScene;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.SplashScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class LaunchTest extends GameTest {
	@Test
	public void splashLoadsEverythingThenLetsPlayOpensTheMenu() {
		assertTrue(scene() instanceof SplashScene);
		assertTrue(Resources.mBGM[0].isPlaying());
		Sprite letsPlay = field(scene(), "splashLetsPlayBtn");
		assertFalse(letsPlay.isVisible());
		idle(1.1);
		assertTrue(letsPlay.isVisible());
		assertTrue(logs("AndEngine").isEmpty());
		assertEquals(328, Resources.mWordsSound.length);
		tap(letsPlay);
		assertTrue(scene() instanceof MenuScene);
		assertEquals("MenuScene", SightWords.activeScene);
		assertTrue(Resources.mBGM[0].isPlaying() && Resources.mBGM[1].isPlaying());
	}
}
