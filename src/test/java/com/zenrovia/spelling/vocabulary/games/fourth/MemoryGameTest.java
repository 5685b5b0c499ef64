/*
 * Plays the memory game on its 16-card board, read by reflection as a two-dimensional mCard array
 * and flattened by cards(). partner finds a still-hidden card with the same or a different word,
 * and turn taps a card and then waits 0.5 s. clearBoard matches every pair this way. The tests
 * check level, high score and interstitials over two boards, and how a match, a mismatch, a double
 * tap and a third card are handled.
 */
package com.zenrovia.spelling.vocabulary.games.fourth;

import static org.junit.Assert.*;

import com.zenrovia.spelling.vocabulary.games.fourth.entities.MemoryCard;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Preferences;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.MemoryGameScene;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MemoryGameTest extends GameTest {
	private MemoryGameScene game;

	@Before
	public void openGame() {
		toMenu();
		tap(field(scene(), "mBtnMemoryGame"));
		game = (MemoryGameScene) scene();
		idle(1.6);
	}

	private List<MemoryCard> cards() {
		List<MemoryCard> cards = new ArrayList<MemoryCard>();
		for (MemoryCard[] row : (MemoryCard[][]) field(game, "mCard")) {
			for (MemoryCard card : row) cards.add(card);
		}
		return cards;
	}

	private MemoryCard partner(MemoryCard pCard, boolean pSameWord) {
		for (MemoryCard card : cards()) {
			// Only hidden cards qualify, so cards already matched or turned up are never picked;
			// the method gives null when none is left.
			if (card != pCard && card.isHidden && (card.wordID == pCard.wordID) == pSameWord) return card;
		}
		return null;
	}

	private static boolean faceUp(MemoryCard pCard) {
		// Counts as face up only when the card is visible and shows tile index 1.
		return !pCard.isHidden && pCard.getCurrentTileIndex() == 1;
	}

	/** Turns a card and waits while it flips. */
	private void turn(MemoryCard pCard) {
		tap(pCard);
		idle(0.5);
	}

	private void clearBoard() {
		for (MemoryCard card : cards()) {
			// Cards matched earlier in the loop are no longer hidden and are skipped, so each pair
			// is turned only once.
			if (!card.isHidden) continue;
			MemoryCard partner = partner(card, true);
			turn(card);
			turn(partner);
			// Waits another 0.6 s after each pair, 1.1 s in all since the second turn, before
			// starting the next pair.
			idle(0.6);
		}
	}

	@Test
	public void clearingTheBoardRaisesTheLevelAndEverySecondBoardShowsAnInterstitial() {
		assertEquals(16, cards().size());
		for (MemoryCard card : cards()) {
			assertFalse(faceUp(card));
			// Each word must appear an even number of times, so the whole board can be cleared in
			// pairs.
			assertEquals(0, cards().stream().filter(c -> c.wordID == card.wordID).count() % 2);
		}
		for (int board = 1; board <= 2; board++) {
			assertEquals(board, (int) field(game, "level"));
			clearBoard();
			for (MemoryCard card : cards()) assertTrue(faceUp(card));
			idle(0.6);
			assertTrue(lastSound().startsWith("sound/effects/"));
			assertEquals(board, Preferences.memoryGameHighestLevel);
			idle(3); // the cards turn back and a new board is dealt
			for (MemoryCard card : cards()) assertFalse(faceUp(card));
			// One interstitial every second board: none after board 1 and one after board 2.
			assertEquals(board / 2, interstitialsShown());
		}
	}

	@Test
	public void aPairKeepsItsCardsUpAndAMismatchTurnsBothBackWithTheWrongSound() {
		// match shares first's word and other has a different word; both are picked while every
		// card is still hidden.
		MemoryCard first = cards().get(0), match = partner(first, true), other = partner(first, false);
		tap(first);
		turn(first); // a double tap picks the card once
		assertTrue(faceUp(first));
		assertEquals(wordSound(first.wordID), lastSound());
		turn(other);
		assertEquals(wordSound(other.wordID), lastSound());
		MemoryCard third = partner(first, false);
		turn(third); // no third card while a pair is checked
		assertFalse(faceUp(third));
		idle(1);
		assertEquals("sound/sounds/wrong.mp3", lastSound());
		assertFalse(faceUp(first) || faceUp(other));

		turn(first);
		turn(match);
		idle(1);
		assertTrue(faceUp(first) && faceUp(match));
		// One pair of the 16 cards is matched, which leaves 14.
		assertEquals(14, (int) field(game, "cardLeft"));
	}
}
