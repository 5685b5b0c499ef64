/*
 * Plays the guess-the-word scene by tapping letter boxes. Through reflection it reads the word,
 * the letter choices (mBoxGuesses) and the answer slots (mBoxWords). openGame opens the scene and
 * waits 1.6 s before each test. The helpers spell out what the slots hold and pick boxes by letter
 * or by being wrong. The tests cover spelling several words (with level, high score and
 * interstitial counts), the greying and re-rolling of a wrong letter, and the two hints.
 */
package com.zenrovia.spelling.vocabulary.games.fourth;

import static org.junit.Assert.*;

import com.zenrovia.spelling.vocabulary.games.fourth.entities.GuessBox;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Preferences;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.GuessTheWordScene;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GuessTheWordTest extends GameTest {
	private GuessTheWordScene game;

	@Before
	public void openGame() {
		toMenu();
		tap(field(scene(), "mBtnGuessTheWord"));
		game = (GuessTheWordScene) scene();
		idle(1.6);
	}

	private String word() {
		return field(game, "mTheWord");
	}

	private GuessBox[] letters() {
		return field(game, "mBoxGuesses");
	}

	private String filled() {
		StringBuilder filled = new StringBuilder();
		GuessBox[] boxes = field(game, "mBoxWords");
		// Reads only as many slots as the word has letters. The tests expect a space from an
		// unfilled slot.
		for (int i = 0; i < word().length(); i++) filled.append(boxes[i].getChar());
		return filled.toString();
	}

	private GuessBox box(char pLetter) {
		for (GuessBox box : letters()) {
			if (box.getChar() == pLetter) return box;
		}
		// Gives null when no box carries the letter, and tapping null then throws a
		// NullPointerException inside GameTest.tap.
		return null;
	}

	private GuessBox wrongBox() {
		for (GuessBox box : letters()) {
			// Needs an enabled box whose letter the word lacks, and throws an AssertionError when
			// there is none.
			if (box.isEnabled && word().indexOf(box.getChar()) < 0) return box;
		}
		throw new AssertionError();
	}

	private int level() {
		return field(game, "level");
	}

	/** Each letter of the word stands in one box, and no letter in two. */
	private void assertLettersDealt() {
		HashSet<Character> shown = new HashSet<Character>();
		// HashSet.add returns false for a repeat, so the assertion fails and names the duplicated
		// letter.
		for (GuessBox box : letters()) assertTrue("twice: " + box.getChar(), shown.add(box.getChar()));
		for (char letter : word().toCharArray()) assertTrue("missing: " + letter, shown.contains(letter));
	}

	@Test
	public void spellingWordsRaisesTheLevelAndEveryFourthWordShowsAnInterstitial() {
		boolean repeatedLetterSeen = false;
		// Plays at least four words, then keeps going, up to 40, until a word with a repeated
		// letter has been spelled; the final assertion requires that this happened.
		for (int words = 1; words <= 40 && (words <= 4 || !repeatedLetterSeen); words++) {
			assertEquals(words, level());
			String word = word();
			assertTrue(word.length() >= 4 && word.length() <= 10);
			assertEquals(wordSound(field(game, "mTheWordID")), lastSound());
			assertLettersDealt();
			for (char letter : word.toCharArray()) {
				// A letter already in place, such as the second copy of a repeated letter, is
				// skipped, because one tap is expected to fill every slot that holds it.
				if (filled().indexOf(letter) >= 0) continue;
				tap(box(letter));
				for (int i = 0; i < word.length(); i++) {
					// Each slot must hold the tapped letter exactly where the word has it: tapping
					// 'e' in "tree" fills slots 2 and 3 only.
					assertEquals(word.charAt(i) == letter, filled().charAt(i) == letter);
				}
				repeatedLetterSeen |= word.indexOf(letter) != word.lastIndexOf(letter);
			}
			assertEquals(word, filled());
			assertTrue(lastSound().startsWith("sound/effects/"));
			assertEquals(words, Preferences.guessTheWordsHighestLevel);
			idle(3.1); // the next word, then its sound
			// Integer division: words 1 to 3 expect no interstitial, word 4 expects one, word 8
			// expects two.
			assertEquals(words / 4, interstitialsShown());
		}
		assertTrue(repeatedLetterSeen);
	}

	@Test
	public void aWrongLetterIsGreyedThenRerolledToALetterNotShown() {
		GuessBox wrong = wrongBox();
		tap(wrong);
		assertEquals("sound/sounds/wrong.mp3", lastSound());
		assertFalse(wrong.isEnabled);
		assertEquals(0.5f, wrong.getAlpha(), 0);
		assertEquals(word().replaceAll(".", " "), filled());
		idle(0.5);
		assertTrue(wrong.isEnabled);
		assertLettersDealt();
	}

	@Test
	public void hint1DisablesOnlyTheWrongLettersThatAreStillEnabled() {
		// Tapped wrong letters wait 0.4 s to be re-rolled; only two wrong letters stay enabled.
		List<GuessBox> wrong = new ArrayList<GuessBox>();
		for (GuessBox box : letters()) {
			if (word().indexOf(box.getChar()) < 0) wrong.add(box);
		}
		// Taps every wrong box after the first two. The tapped ones are disabled and still waiting
		// for their re-roll when the hint is used.
		for (GuessBox box : wrong.subList(2, wrong.size())) tap(box);
		tap(field(game, "mHint1Box"));
		// After Hint 1, every wrong box must be disabled, whether the tap or the hint disabled it,
		// and no slot may be filled.
		for (GuessBox box : wrong) assertFalse(box.isEnabled);
		assertEquals(word().replaceAll(".", " "), filled());
	}

	@Test
	public void eachHintWorksOncePerWord() {
		tap(field(game, "mHint1Box"));
		int disabled = 0;
		for (GuessBox box : letters()) {
			if (!box.isEnabled) {
				disabled++;
				assertTrue(word().indexOf(box.getChar()) < 0);
			}
		}
		// On a fresh word, the first hint greys exactly three wrong letters.
		assertEquals(3, disabled);
		tap(field(game, "mHint1Box"));
		// Subtracts each box that is disabled now. Reaching zero means exactly three are still
		// disabled, so the second tap changed nothing.
		for (GuessBox box : letters()) disabled -= box.isEnabled ? 0 : 1;
		assertEquals(0, disabled);

		String word = word();
		tap(field(game, "mHint2Box"));
		assertEquals(word.charAt(0), filled().charAt(0));
		String once = filled();
		tap(field(game, "mHint2Box"));
		assertEquals(once, filled());

		for (int words = 1; words <= 2; words++) {
			for (char letter : word().toCharArray()) {
				if (filled().indexOf(letter) < 0) tap(box(letter));
			}
			// Hint 2 on a finished word must change nothing. After 1.6 s the level is 2 after the
			// first pass and 3 after the second.
			tap(field(game, "mHint2Box")); // a spelled word takes no more letters
			idle(1.6);
			assertEquals(words + 1, level());
		}
	}
}
