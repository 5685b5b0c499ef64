/*
 * Drives the flash-card scene through GameTest's taps and idle time, reading the scene's private
 * fields by reflection to see which card shows, where it sits and which word was spoken last.
 * Before each test, openGame reaches the menu and opens the scene. assertShown is the shared check
 * that a word's card is visible on its face tile, centred in the camera, and has been spoken. One
 * test walks six alternating Next and Prev changes and counts interstitials; the other puts the
 * scene on the last word to check wrapping both ways.
 */
package com.zenrovia.spelling.vocabulary.games.fourth;

import static org.junit.Assert.*;

import com.zenrovia.spelling.vocabulary.games.fourth.entities.FlashCard;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.FlashCardScene;

import org.junit.Before;
import org.junit.Test;

public class FlashCardTest extends GameTest {
	private FlashCardScene game;

	@Before
	public void openGame() {
		toMenu();
		tap(field(scene(), "mBtnFlashCard"));
		game = (FlashCardScene) scene();
	}

	private int wordID() {
		return field(game, "mWordID");
	}

	private FlashCard card(int pWordID) {
		return ((FlashCard[]) field(game, "mCard"))[pWordID];
	}

	private void assertShown(int pWordID) {
		FlashCard card = card(pWordID);
		assertEquals(pWordID, wordID());
		assertFalse(card.isHidden);
		assertEquals(1, card.getCurrentTileIndex());
		// The card must be centred: x = (camera width − card width) / 2, within half a unit.
		assertEquals((SightWords.CAMERA_WIDTH - card.getWidth()) / 2, card.getX(), 0.5);
		assertEquals(wordSound(pWordID), lastSound());
	}

	@Test
	public void nextAndPrevSlideToTheFollowingWordAndEverySixthChangeShowsAnInterstitial() {
		int start = wordID();
		idle(0.5);
		assertShown(start);
		for (int change = 1; change <= 6; change++) {
			assertEquals(0, interstitialsShown());
			int before = wordID();
			// Odd changes tap Next and even ones tap Prev, so the word goes start+1, start,
			// start+1, and so on. The sixth change ends back on start, which the final tap of
			// card(start) relies on.
			boolean next = change % 2 == 1;
			tap(field(game, next ? "mBtnNext" : "mBtnPrev"));
			tap(field(game, "mBtnNext")); // ignored while the cards move
			idle(1.4);
			// Adding the word count before the modulo keeps a Prev from word 0 non-negative: with
			// 10 words, (0 − 1 + 10) % 10 = 9.
			int now = (before + (next ? 1 : -1) + Resources.theWords.length) % Resources.theWords.length;
			assertShown(now);
			assertTrue(card(before).isHidden);
			// The previous card must have slid fully off the left or the right of the camera.
			assertTrue(card(before).getX() <= -card(before).getWidth() || card(before).getX() >= SightWords.CAMERA_WIDTH);
		}
		assertEquals(1, interstitialsShown());

		tap(card(start));
		assertEquals(wordSound(start), lastSound());
	}

	@Test
	public void theWordsWrapAtBothEnds() throws Exception {
		int last = Resources.theWords.length - 1;
		// Writes mWordID by reflection so that the next Next starts from the last word and must
		// wrap to 0.
		setField(FlashCardScene.class, game, "mWordID", last);
		tap(field(game, "mBtnNext"));
		idle(1.4);
		assertShown(0);
		tap(field(game, "mBtnPrev"));
		idle(1.4);
		assertShown(last);
	}
}
