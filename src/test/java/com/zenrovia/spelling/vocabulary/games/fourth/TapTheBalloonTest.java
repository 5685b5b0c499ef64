/*
 * Plays a round of the balloon game, in which three balloons carry different words and one of the
 * words is spoken. The helpers read the balloons, score and level by reflection, and find the
 * spoken balloon by matching each balloon's word sound against the last sound played. The tests
 * cover a correct tap with its score and stored high score, the silence while the balloons fly
 * away, the next round four seconds later, a wrong tap, and an interstitial every fourth round.
 */
package com.zenrovia.spelling.vocabulary.games.fourth;

import static org.junit.Assert.*;

import com.zenrovia.spelling.vocabulary.games.fourth.entities.Balloon;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Preferences;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.TapTheBalloonScene;

import android.content.Context;

import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

public class TapTheBalloonTest extends GameTest {
	private TapTheBalloonScene game;

	@Before
	public void openGame() {
		toMenu();
		tap(field(scene(), "mBtnTapTheBalloon"));
		game = (TapTheBalloonScene) scene();
	}

	private Balloon[] balloons() {
		return field(game, "mBalloon");
	}

	/** The balloon whose word was spoken last. */
	private Balloon spoken() {
		for (Balloon balloon : balloons()) {
			// The last sound must be a word; after an effect sound no balloon matches and the
			// method throws.
			if (wordSound(balloon.wordID).equals(lastSound())) return balloon;
		}
		throw new AssertionError("no balloon carries " + lastSound());
	}

	private Balloon wrong() {
		for (Balloon balloon : balloons()) {
			// Calls spoken() on each pass, so it only works while the last sound is still the
			// spoken word.
			if (balloon != spoken()) return balloon;
		}
		throw new AssertionError();
	}

	private int score() {
		return field(game, "score");
	}

	private int level() {
		return field(game, "level");
	}

	@Test
	public void tappingTheSpokenWordScoresAndTheNextRoundRisesFourSecondsLater() {
		HashSet<Integer> words = new HashSet<Integer>();
		for (Balloon balloon : balloons()) words.add(balloon.wordID);
		assertEquals(3, words.size());
		assertEquals(1, level());

		idle(2);
		Balloon spoken = spoken();
		// Keeps the sound count so that the first sound after the tap is checked, not the last
		// one, which later sounds could replace.
		int before = sounds().size();
		tap(spoken);
		assertEquals(10, score());
		assertTrue(sounds().get(before).startsWith("sound/effects/"));
		assertEquals(10, Preferences.tapBallonHighestScore);
		// The score must also be in the "sight_words" preferences under this key; 0 is read back
		// if it is missing.
		assertEquals(10, activity.getSharedPreferences("sight_words", Context.MODE_PRIVATE).getInt("tapBallonHighestScore", 0));

		// The balloons fly away; taps then score nothing and Replay stays silent.
		idle(1);
		before = sounds().size();
		tap(spoken);
		tap(field(game, "mBtnReplay"));
		assertEquals(10, score());
		assertEquals(before, sounds().size());

		// 4.1 s after the tap, the next round has started and spoken a word.
		idle(3.1);
		assertEquals(2, level());
		String word = lastSound();
		assertTrue(word.startsWith("sound/words/"));
		tap(field(game, "mBtnReplay"));
		assertEquals(word, lastSound());
	}

	@Test
	public void aWrongBalloonPlaysTryAgainAndScoresNothing() {
		idle(4.5); // the balloons hover now
		tap(wrong());
		assertEquals(0, score());
		assertEquals("sound/effects/try_again.mp3", lastSound());
		assertEquals(0, Preferences.tapBallonHighestScore);
	}

	@Test
	public void everyFourthFinishedRoundShowsAnInterstitial() {
		for (int round = 1; round <= 4; round++) {
			idle(1);
			assertEquals(0, interstitialsShown());
			tap(spoken());
			// Each round waits 1 s, taps, then waits 4.1 s for the next round. At 10 points a
			// round, four rounds give 40 points, level 5 and one interstitial.
			idle(4.1);
		}
		assertEquals(1, interstitialsShown());
		assertEquals(40, score());
		assertEquals(5, level());
	}
}
