/*
 * Tests the activity rather than a single game. It covers the Back key at each scene, music across
 * pause and resume, a game that does not advance while paused, best scores read back on a fresh
 * start, the sliding More Games tab, the banner and interstitial ads, and the activity's dialogs.
 * Started intents come from Robolectric's shadow activity, dialogs from ShadowAlertDialog, and
 * views from their place in the content frame.
 */
package com.zenrovia.spelling.vocabulary.games.fourth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zenrovia.spelling.vocabulary.games.fourth.entities.GuessBox;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Preferences;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.GuessTheWordScene;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.MenuScene;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SightWordsTest extends GameTest {
	private View banner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is expected as the content frame's second child, after the render view.
		return content.getChildAt(1);
	}

	/** Dialog buttons click through the main Looper. */
	private void click(AlertDialog pDialog, int pWhich) {
		pDialog.getButton(pWhich).performClick();
		// The 10 ms idle runs whatever the click posted.
		idle(0.01);
	}

	private Intent nextStarted() {
		// Robolectric removes the intent it returns, so each call gives the next started intent,
		// and null once none are left.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void backLeavesFromTheSplashAndTheMenuAndReturnsFromEachGame() throws Exception {
		activity.onBackPressed();
		// Back on the splash finishes the activity.
		assertTrue(activity.isFinishing());

		// Rebuilds the game from scratch, because the first activity is finishing.
		start();
		toMenu();
		for (String game : new String[] { "mBtnTapTheBalloon", "mBtnGuessTheWord", "mBtnMemoryGame", "mBtnFlashCard" }) {
			tap(field(scene(), game));
			assertFalse(scene() instanceof MenuScene);
			activity.onBackPressed();
			assertTrue(scene() instanceof MenuScene);
		}
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseStopsTheMusicAndResumePlaysItOnTheMenuAndGamesGoOn() {
		controller.pause();
		assertFalse(Resources.mBGM[0].isPlaying());
		controller.resume();
		assertTrue(Resources.mBGM[0].isPlaying());
		// On the splash only track 0 plays: pause stops it, and resume starts it again without
		// track 1.
		assertFalse(Resources.mBGM[1].isPlaying());

		toMenu();
		controller.pause();
		assertFalse(Resources.mBGM[0].isPlaying() || Resources.mBGM[1].isPlaying());
		controller.resume();
		assertTrue(Resources.mBGM[0].isPlaying() && Resources.mBGM[1].isPlaying());

		tap(field(scene(), "mBtnGuessTheWord"));
		GuessTheWordScene game = (GuessTheWordScene) scene();
		idle(0.2); // the word boxes are sliding in
		controller.pause();
		idle(5); // no frames while paused
		GuessBox firstBox = ((GuessBox[]) field(game, "mBoxWords"))[0];
		// slot is where the first word box ends up when the word's boxes are centred across the
		// camera: with 80-wide boxes and a 5-letter word, (800 − 400) / 2 = 200.
		float slot = (SightWords.CAMERA_WIDTH - firstBox.getWidth() * ((String) field(game, "mTheWord")).length()) / 2;
		// Five seconds after pausing, the box is still more than one unit short of its slot.
		assertTrue(firstBox.getX() < slot - 1);
		controller.resume();
		assertFalse(Resources.mBGM[0].isPlaying() || Resources.mBGM[1].isPlaying());
		assertEquals(slot, firstBox.getX(), 0.5);
		idle(1.6);
		assertEquals(wordSound(field(game, "mTheWordID")), lastSound());
	}

	@Test
	public void bestScoresAreReadBackWhenTheGameStartsAgain() throws Exception {
		Preferences.tapBallonHighestScore = 30;
		Preferences.guessTheWordsHighestLevel = 4;
		Preferences.memoryGameHighestLevel = 2;
		Preferences.savePreferences();
		// The statics are zeroed before the restart, so the values asserted afterwards must have
		// been read back from storage.
		Preferences.tapBallonHighestScore = Preferences.guessTheWordsHighestLevel = Preferences.memoryGameHighestLevel = 0;
		start();
		assertEquals(30, Preferences.tapBallonHighestScore);
		assertEquals(4, Preferences.guessTheWordsHighestLevel);
		assertEquals(2, Preferences.memoryGameHighestLevel);
	}

	@Test
	public void theMoreGamesTabSlidesOutOpensMoreGamesAndSlidesBack() {
		toMenu();
		Sprite tab = field(scene(), "mBtnMoreGames");
		float hidden = tab.getX();
		// Taps at x = 10, at the tab's height. The first tap slides the tab out, and the second,
		// 0.1 s later, is expected to open More Games.
		tap(10, tab.getY() + tab.getHeight() / 2);
		idle(0.1);
		tap(10, tab.getY() + tab.getHeight() / 2);
		// No intent is started at once; one appears after 0.3 s more, and only one.
		assertNull(nextStarted());
		idle(0.3);
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(R.string.more_games), intent.getDataString());
		assertNull(nextStarted());
		idle(0.4);
		// After another 0.4 s the tab is back at its hidden x.
		assertEquals(hidden, tab.getX(), 0.01);
	}

	@Test
	public void theBannerFollowsTheLastRequestAndAnInterstitialShowsWhenLoaded() throws Exception {
		idle(1);
		// The banner stays invisible on the splash even after the ad has had time to load.
		assertEquals(View.INVISIBLE, banner().getVisibility());
		toMenu();
		assertEquals(View.VISIBLE, banner().getVisibility());

		// Requests made before the ad has loaded still hold once it loads.
		start();
		// Hide and then show both come before the ad loader's 0.5 s delay ends, and the later
		// request must win once the ad loads.
		activity.hideAdmobBanner();
		activity.showAdmobBanner();
		idle(1);
		assertEquals(View.VISIBLE, banner().getVisibility());

		activity.showAdmobInterstitial();
		// The interstitial shows only once it has loaded, so nothing is logged until the Looper
		// runs on.
		assertEquals(0, interstitialsShown());
		idle(1);
		assertEquals(1, interstitialsShown());
	}

	@Test
	public void reviewAndShareAndChipsDialogs() {
		activity.showReviewDialog();
		AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
		click(review, DialogInterface.BUTTON_POSITIVE);
		// The first dialog's positive button opens the store page for this package, and its
		// negative button opens the More Games link.
		assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());
		activity.showReviewDialog();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(activity.getString(R.string.more_games), nextStarted().getDataString());

		activity.shareGame();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The share text must name the package, and both the subject and the text must contain the
		// app's name.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
		for (String extra : new String[] { Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT }) {
			assertTrue(share.getStringExtra(extra).contains(activity.getString(R.string.app_name)));
		}

		activity.showGetChipsDialog();
		AlertDialog chips = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(chips.isShowing());
		click(chips, DialogInterface.BUTTON_POSITIVE);
		// Each chips dialog must close on its button.
		assertFalse(chips.isShowing());
		activity.showChipsRunOutDialog();
		AlertDialog runOut = ShadowAlertDialog.getLatestAlertDialog();
		click(runOut, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(runOut.isShowing());
	}
}
