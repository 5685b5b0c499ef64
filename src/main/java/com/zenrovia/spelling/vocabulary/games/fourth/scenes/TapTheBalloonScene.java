/*
 * A word-matching balloon game scene: three balloons each show a different word, one word's sound
 * plays, and the player taps the balloon that carries it. The constructor builds the background,
 * buttons, score boxes and three reusable balloons, pauses background music, loads the stored high
 * score and starts the first round. Each round runs gameStart, which rises the balloons; a
 * 4-second timer then calls gameWait to make them bob. A tap calls gameFinish, which scores the
 * tap, flies the balloons off the top and schedules the next gameStart. The isBalloonTapEnabled
 * flag is shared by all these steps and decides which of them may act.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.scenes;

import android.util.Log;

import com.zenrovia.spelling.vocabulary.games.fourth.entities.Balloon;
import com.zenrovia.spelling.vocabulary.games.fourth.entities.Random;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Preferences;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseElasticIn;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class TapTheBalloonScene extends Scene {
	/**
	 * Set to the most recently constructed instance, so other code can reach the live scene.
	 */
	public static TapTheBalloonScene self;

	private Balloon[] mBalloon = new Balloon[3];
	/**
	 * Index 0–2 into mBalloon of the balloon whose word was played; chosen again each round.
	 */
	private int mCorrectBalloonID;
	/**
	 * True from gameStart until a balloon is tapped; while false, balloon taps and the replay
	 * button are ignored, and the round timer does not start hovering.
	 */
	private Boolean isBalloonTapEnabled = true;

	private Sprite mBackground, mBtnMenu, mBtnReplay,
	mScoreBox, mLevelBox, mHighScoreBox;
	private int boxMargin = 4;
	private Text mScoreText, mLevelText, mHighScoreText,
	mScoreNumber, mLevelNumber, mHighScoreNumber;
	private int textMargin = 12;
	
	private Sprite mBackgroundFront;
	
	private int score, level, highScore;
	/**
	 * Counts finished rounds for the interstitial; see gameFinish.
	 */
	private int gameCounter = 0;

	public TapTheBalloonScene() {
		self = this;
		setTouchAreaBindingOnActionDownEnabled(false);
		if (getChildCount() > 0) {
			this.clearTouchAreas();
			this.clearChildScene();
		}

		mBackground = new Sprite(0, 0,
				Resources.mBGTapTheBalloonTextureRegion,
				SightWords.self.getVertexBufferObjectManager());
		attachChild(mBackground);

		// set Menu button
		mBtnMenu = new Sprite(10,
				10,
				Resources.mBtnMenuTextureRegion,
				SightWords.self.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.setMenuScene();
				}
				return true;
			}
		};
		attachChild(mBtnMenu);
		registerTouchArea(mBtnMenu);
		
		// The replay button sits 10 px to the right of the menu button, on the same row.
		mBtnReplay = new Sprite(mBtnMenu.getX() + mBtnMenu.getWidth() + 10,
				10,
				Resources.mBtnReplayTextureRegion,
				SightWords.self.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Replays the current round's target word, but only while the round is still
					// open, not during the fly-off.
					if (isBalloonTapEnabled) Resources.mWordsSound[mBalloon[mCorrectBalloonID].wordID].play();
				}
				return true;
			}
		};
		attachChild(mBtnReplay);
		registerTouchArea(mBtnReplay);

		// initiate score box and its elements
		mScoreBox = new Sprite(0, 0, Resources.mBalloonScoreBoxRegion,
				SightWords.self.getVertexBufferObjectManager());
		mLevelBox = new Sprite(0, 0, Resources.mBalloonScoreBoxRegion,
				SightWords.self.getVertexBufferObjectManager());
		mHighScoreBox = new Sprite(0, 0,
				Resources.mBalloonScoreBoxRegion,
				SightWords.self.getVertexBufferObjectManager());
		attachChild(mScoreBox);
		attachChild(mLevelBox);
		attachChild(mHighScoreBox);

		mScoreText = new Text(0, 0, Resources.mFontBalloonScoreBoxText,
				"Score", 25, SightWords.self.getVertexBufferObjectManager());
		mLevelText = new Text(0, 0, Resources.mFontBalloonScoreBoxText,
				"Level", 25, SightWords.self.getVertexBufferObjectManager());
		mHighScoreText = new Text(0, 0,
				Resources.mFontBalloonScoreBoxText, "High", 25,
				SightWords.self.getVertexBufferObjectManager());
		attachChild(mScoreText);
		attachChild(mLevelText);
		attachChild(mHighScoreText);

		mScoreNumber = new Text(0, 0, Resources.mFontBalloonScoreBoxNumber,
				"0", 25, SightWords.self.getVertexBufferObjectManager());
		mLevelNumber = new Text(0, 0, Resources.mFontBalloonScoreBoxNumber,
				"0", 25, SightWords.self.getVertexBufferObjectManager());
		mHighScoreNumber = new Text(0, 0,
				Resources.mFontBalloonScoreBoxNumber, "0", 25,
				SightWords.self.getVertexBufferObjectManager());
		attachChild(mScoreNumber);
		attachChild(mLevelNumber);
		attachChild(mHighScoreNumber);

		// Boxes are stacked down the top-right corner: Level, then Score, then High, each
		// boxMargin apart. With 50 px tall boxes, their y values are 4, 58 and 112.
		mLevelBox.setPosition(SightWords.CAMERA_WIDTH - mLevelBox.getWidth()
				- boxMargin, boxMargin);
		mScoreBox.setPosition(SightWords.CAMERA_WIDTH - mScoreBox.getWidth()
				- boxMargin, mLevelBox.getY() + mLevelBox.getHeight()
				+ boxMargin);
		mHighScoreBox.setPosition(SightWords.CAMERA_WIDTH
				- mHighScoreBox.getWidth() - boxMargin, mScoreBox.getY()
				+ mScoreBox.getHeight() + boxMargin);

		// Labels are inset textMargin from the box's left edge and centred vertically, then lifted
		// 4 px.
		mLevelText.setPosition(mLevelBox.getX() + textMargin,
				mLevelBox.getY()
				+ (mLevelBox.getHeight() - mLevelText.getHeight()) / 2
				- 4);
		mScoreText.setPosition(mScoreBox.getX() + textMargin,
				mScoreBox.getY()
				+ (mScoreBox.getHeight() - mScoreText.getHeight()) / 2
				- 4);
		mHighScoreText.setPosition(mHighScoreBox.getX() + textMargin,
				mHighScoreBox.getY()
				+ (mHighScoreBox.getHeight() - mHighScoreText
						.getHeight()) / 2 - 4);

		// Numbers are right-aligned: x = box right edge − textMargin − text width.
		mLevelNumber.setPosition(mLevelBox.getX() + mLevelBox.getWidth()
				- textMargin - mLevelNumber.getWidth(), mLevelText.getY());
		mScoreNumber.setPosition(mScoreBox.getX() + mScoreBox.getWidth()
				- textMargin - mScoreNumber.getWidth(), mScoreText.getY());
		mHighScoreNumber.setPosition(mHighScoreBox.getX()
				+ mHighScoreBox.getWidth() - textMargin
				- mHighScoreNumber.getWidth(), mHighScoreText.getY());

		// drawn balloons
		for (int i = 0; i < 3; i++) {
			// The loop index is copied to a final local so each balloon's touch callback reports
			// its own slot.
			final int id = i;
			mBalloon[i] = new Balloon(0, 0,
					Resources.mBalloonTiledTextureRegion,
					SightWords.self.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// Only ACTION_DOWN counts, and only while taps are enabled. Returning true
					// consumes the event either way.
					if (pSceneTouchEvent.isActionDown() && isBalloonTapEnabled) {
						gameFinish(id);
					}
					return true;
				}
			};
			attachChild(mBalloon[i]);
			registerTouchArea(mBalloon[i]);
		}
		
		// Attached after the balloons so it draws over them; its bottom edge is aligned with the
		// bottom of the camera.
		mBackgroundFront = new Sprite(0,
				0,
				Resources.mBGTapTheBalloonFrontTextureRegion,
				SightWords.self.getVertexBufferObjectManager());
		attachChild(mBackgroundFront);
		mBackgroundFront.setY(SightWords.CAMERA_HEIGHT - mBackgroundFront.getHeight());

		setTouchAreaBindingOnActionDownEnabled(true);

		// check if music is playing, if yes pause it
		if (Resources.mBGM[0].isPlaying())
			Resources.mBGM[0].pause();
		if (Resources.mBGM[1].isPlaying())
			Resources.mBGM[1].pause();

		score = 0;
		level = 0;
		// The high score loaded from Preferences; calulateScore writes it back when beaten.
		highScore = Preferences.tapBallonHighestScore;
		gameCounter = 0;
		
		// The first round starts as soon as the scene is built.
		gameStart();
	}

	public void gameStart() {
		isBalloonTapEnabled = true;
		// level counts rounds started and is shown at once through refreshScore.
		level++;
		refreshScore();

		// Three distinct word indices are drawn by rejection: each new draw repeats while it
		// matches a word already on an earlier balloon. This needs at least three words, or the
		// loops cannot end.
		int randID = Random.random.nextInt(Resources.theWords.length);
		mBalloon[0].setText(randID);
		randID = Random.random.nextInt(Resources.theWords.length);
		while (mBalloon[0].wordID == randID) {
			randID = Random.random.nextInt(Resources.theWords.length);
		}
		mBalloon[1].setText(randID);
		randID = Random.random.nextInt(Resources.theWords.length);
		while (mBalloon[0].wordID == randID
				|| mBalloon[1].wordID == randID) {
			randID = Random.random.nextInt(Resources.theWords.length);
		}
		mBalloon[2].setText(randID);

		// Any one of the three balloons can be the target; its word's sound is then played.
		mCorrectBalloonID = Random.random.nextInt(3);

		// play that word's sound
		Resources.mWordsSound[mBalloon[mCorrectBalloonID].wordID].play();
		Log.i("edopablico", "mCorrectBalloonID - " + mCorrectBalloonID);
		Log.i(
				"edopablico",
				"mBalloon[mCorrectBalloonID].wordID - "
						+ mBalloon[mCorrectBalloonID].wordID);

		for (int i = 0; i < 3; i++) {
			final int id = i;
			mBalloon[i].randomizeBallon();
			// The screen width is split into three 266 px lanes. Balloon i starts at a random x in
			// [i·266, i·266 + 266 − width), just at the bottom edge of the camera. For example, a
			// 100 px balloon in lane 1 starts at an x from 266 to 431.
			mBalloon[i].setPosition(
					i * 266
							+ Random.random
									.nextInt(266
											- (int) mBalloon[i].getWidth()),
											SightWords.CAMERA_HEIGHT);
			// Removes the previous round's fly-off or hover modifiers so they do not fight the new
			// rise.
			mBalloon[i].clearEntityModifiers();
			// Rises straight up to y = 140 over 3–4 s with an elastic ease-out.
			mBalloon[i]
					.registerEntityModifier(new MoveModifier(
							Random.random.nextFloat() * 1f + 3f,
							mBalloon[i].getX(), mBalloon[i].getX(),
							mBalloon[i].getY(), 140f, EaseElasticOut
							.getInstance()) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							// Pins the final y to exactly 140 once the rise ends.
							mBalloon[id].setPosition(
									mBalloon[id].getX(),
									140f);
							super.onModifierFinished(pItem);
						}
					});
		}

		// A one-shot timer that removes itself. It fires after 4 s, about when the longest rise
		// ends. If no balloon was tapped by then, hovering begins.
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				if (isBalloonTapEnabled) gameWait();
			}
		}));
	}

	public void gameResume() {

	}

	/**
	 * Moves the balloon by pYChange, then calls itself with the sign flipped, so the balloon bobs
	 * forever until its modifiers are cleared by gameStart or gameFinish. With pYChange 15, it
	 * moves down 15, up 15, down 15, and so on.
	 */
	private void balloonHovering(final int pBalloonID,
			final float pDuration, final float pYChange) {
		mBalloon[pBalloonID].registerEntityModifier(new MoveModifier(
				pDuration, mBalloon[pBalloonID].getX(),
				mBalloon[pBalloonID].getX(),
				mBalloon[pBalloonID].getY(),
				mBalloon[pBalloonID].getY() + pYChange) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				balloonHovering(pBalloonID, pDuration,
						-pYChange);
			}
		});
	}

	private void gameWait() {
		isBalloonTapEnabled = true;
		// Each balloon is reset to y = 140 and given its own bob: 0.5–1.5 s per leg and 10–29 px,
		// starting either down or up.
		for (int i = 0; i < 3; i++) {
			mBalloon[i].setPosition(mBalloon[i].getX(), 140f);
			if (Random.random.nextBoolean()) {
				balloonHovering(i, Random.random.nextFloat()
						+ 0.5f,
						Random.random.nextInt(20) + 10);
			} else {
				balloonHovering(i, Random.random.nextFloat()
						+ 0.5f,
						-(Random.random.nextInt(20) + 10));
			}
		}
	}

	private void gameFinish(int pBalloonClickedID) {
		// Disabled first, so further taps during the fly-off cannot score again or trigger another
		// finish.
		isBalloonTapEnabled = false;
		calulateScore(pBalloonClickedID);
		for (int i = 0; i < 3; i++) {

			mBalloon[i].clearEntityModifiers();
			// Every balloon, tapped or not, flies up to 50 px above the top edge over 3–4 s with
			// an elastic ease-in.
			mBalloon[i]
					.registerEntityModifier(new MoveModifier(
							Random.random.nextFloat() * 1f + 3f,
							mBalloon[i].getX(), mBalloon[i].getX(),
							mBalloon[i].getY(), -mBalloon[i].getHeight()
							- 50f, EaseElasticIn
							.getInstance()));
		}
		// The next round starts 4 s after the tap, about when the slowest fly-off ends.
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				gameStart();
			}
		}));

		// gameCounter goes 1, 2, 3, 4; at 4 it resets and an interstitial is shown. That makes one
		// interstitial every fourth finished round.
		gameCounter++;
		if (gameCounter > 3) {
			gameCounter = 0;
			// The interstitial is shown on the Android UI thread, not on the engine thread that
			// runs this callback.
			SightWords.self.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SightWords.self.showAdmobInterstitial();
				}
			});
		}
	}

	private void calulateScore(int pBalloonClickedID) {
		// A correct tap adds 10 points and plays a random praise sound. A wrong tap changes
		// nothing but plays a random try-again sound.
		if (pBalloonClickedID == mCorrectBalloonID) {
			score += 10;
			// A new best is saved right away, so it is kept even if the scene is left mid-game.
			if (score > highScore) {
				highScore = score;
				Preferences.tapBallonHighestScore = highScore;
				Preferences.savePreferences();
			}
			refreshScore();
			Resources.mSoundPraise[Random.random
					.nextInt(Resources.mSoundPraise.length)]
					.play();
		} else {
			Resources.mSoundTryAgain[Random.random
					.nextInt(Resources.mSoundTryAgain.length)]
					.play();
		}
	}

	/**
	 * The numbers are re-aligned after each update because their width changes with the number of
	 * digits. For example, going from 90 to 100 shifts the score left by one digit's width.
	 */
	private void refreshScore() {
		mLevelNumber.setText("" + level);
		mScoreNumber.setText("" + score);
		mHighScoreNumber.setText("" + highScore);

		mLevelNumber.setPosition(mLevelBox.getX()
				+ mLevelBox.getWidth() - textMargin
				- mLevelNumber.getWidth(), mLevelText.getY());
		mScoreNumber.setPosition(mScoreBox.getX()
				+ mScoreBox.getWidth() - textMargin
				- mScoreNumber.getWidth(), mScoreText.getY());
		mHighScoreNumber.setPosition(mHighScoreBox.getX()
				+ mHighScoreBox.getWidth() - textMargin
				- mHighScoreNumber.getWidth(), mHighScoreText.getY());
	}
}
