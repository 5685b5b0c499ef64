/*
 * Checks how the app starts. The splash plays the first music track and ignores its hidden Lets
 * Play button until loading ends. Tapping Lets Play then opens the menu, where both tracks play.
 * The second test opens each game from the menu in turn: it checks the scene class, the
 * activeScene name and that the music has stopped, then returns through that game's Menu button.
 */
package com.zenrovia.spelling.vocabulary.games.fourth;

import static org.junit.Assert.*;

import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.FlashCardScene;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.GuessTheWordScene;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.MemoryGameScene;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.MenuScene;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.SplashScene;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.TapTheBalloonScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class LaunchTest extends GameTest {
	@Test
	public void splashLoadsEverythingThenLetsPlayOpensTheMenu() {
		assertTrue(scene() instanceof SplashScene);
		assertTrue(Resources.mBGM[0].isPlaying());
		Sprite letsPlay = field(scene(), "splashLetsPlayBtn");
		assertFalse(letsPlay.isVisible());
		// A tap while loading is still under way must leave the splash in place.
		tap(letsPlay); // no tap is taken before the assets are loaded
		assertTrue(scene() instanceof SplashScene);
		idle(1.1);
		assertTrue(letsPlay.isVisible());
		// Loading must have logged nothing under the AndEngine tag.
		assertTrue(logs("AndEngine").isEmpty());
		assertEquals(328, Resources.mWordsSound.length);
		tap(letsPlay);
		assertTrue(scene() instanceof MenuScene);
		assertEquals("MenuScene", SightWords.activeScene);
		assertTrue(Resources.mBGM[0].isPlaying() && Resources.mBGM[1].isPlaying());
	}

	@Test
	public void eachMenuButtonOpensItsGameAndItsMenuButtonComesBack() {
		toMenu();
		String[] buttons = { "mBtnTapTheBalloon", "mBtnGuessTheWord", "mBtnMemoryGame", "mBtnFlashCard" };
		Class<?>[] games = { TapTheBalloonScene.class, GuessTheWordScene.class, MemoryGameScene.class, FlashCardScene.class };
		for (int i = 0; i < buttons.length; i++) {
			tap(field(scene(), buttons[i]));
			assertEquals(games[i], scene().getClass());
			// activeScene holds the game scene's simple class name, for example
			// "GuessTheWordScene".
			assertEquals(games[i].getSimpleName(), SightWords.activeScene);
			assertFalse(Resources.mBGM[0].isPlaying() || Resources.mBGM[1].isPlaying());
			idle(4.5); // the balloons rise past the Menu button before they settle
			// Reads mBtnMenu from whichever game scene is current, so every game scene needs a
			// field by that name.
			tap(field(scene(), "mBtnMenu"));
			assertTrue(scene() instanceof MenuScene);
			assertTrue(Resources.mBGM[0].isPlaying() && Resources.mBGM[1].isPlaying());
		}
	}
}
