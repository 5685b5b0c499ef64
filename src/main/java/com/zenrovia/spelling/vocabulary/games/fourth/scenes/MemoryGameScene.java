/*
 * Runs a 4x4 word-pair matching game. Each round places eight word pairs face up, hides them, and
 * lets the player reveal two cards at a time. Card taps record the first and second grid cells and
 * schedule checkWords one second later, which keeps matched pairs and hides mismatched ones with a
 * wrong sound. Once every pair is found, gameFinish updates the saved best level, hides the grid
 * and calls gameStart again after 1.5 seconds, so rounds loop with a rising level. The isAnimating
 * flag is shared by all these timers and the tap handler, and it blocks taps while cards are
 * dealt, compared or cleared.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.scenes;

import com.zenrovia.spelling.vocabulary.games.fourth.entities.MemoryCard;
import com.zenrovia.spelling.vocabulary.games.fourth.entities.Random;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Preferences;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class MemoryGameScene extends Scene {

    /**
     * Static handle that the constructor sets to the newest instance; each visit through
     * SceneManager builds a new scene and replaces it.
     */
    public static MemoryGameScene self;
    /**
     * Grid size; mCard is sized from these when the field is initialised, and a round places
     * tRow*tCol/2 pairs.
     */
    private int tRow = 4;
    private int tCol = 4;

    /**
     * Grid cells of the first and second revealed card in the current try; -1 in both first fields
     * means no card is waiting for a partner.
     */
    private int firstWordRow;
    private int secondWordRow;

    private int firstWordCol;
    private int secondWordCol;

    private MemoryCard mCard[][] = new MemoryCard[tRow][tCol];

    /**
     * True while cards are being dealt, compared or cleared, and the card tap handler ignores
     * touches while it is set.
     */
    private boolean isAnimating = false;

    /**
     * Unmatched cards this round: it starts at 16, drops by 2 for each match, and the round ends
     * once it falls below 2.
     */
    private int cardLeft;
    private int boxMargin = 4;
    private int textMargin = 12;

    /**
     * Counts finished rounds so that an interstitial ad is shown after every second one.
     */
    private int gameCounter = 0;

    private Sprite mBackground;
    private Sprite mBtnMenu;

    private Sprite mLevelBox;
    private Sprite mHighScoreBox;

    private Text mLevelText;
    private Text mHighScoreText;

    private Text mLevelNumber;
    private Text mHighScoreNumber;

    private float cardWidth;
    private float cardHeight;

    /**
     * highScore mirrors Preferences.memoryGameHighestLevel and is written back there only when a
     * round beats it.
     */
    private int level;
    private int highScore;

    public MemoryGameScene() {

        self = this;

        setTouchAreaBindingOnActionDownEnabled(false);

        if (getChildCount() > 0) {

            clearTouchAreas();
            clearChildScene();

        }

        mBackground = new Sprite(0, 0, Resources.mBGMemoryGameTextureRegion, SightWords.self.getVertexBufferObjectManager());
        attachChild(mBackground);

        mBtnMenu = new Sprite(10, 10, Resources.mBtnMenuTextureRegion, SightWords.self.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {

                if (pSceneTouchEvent.isActionDown()) {
                    SceneManager.setMenuScene();
                }
                return true;

            }

        };
        attachChild(mBtnMenu);
        registerTouchArea(mBtnMenu);

        mLevelBox = new Sprite(0, 0, Resources.mGuessScoreBoxTextureRegion, SightWords.self.getVertexBufferObjectManager());
        mHighScoreBox = new Sprite(0, 0, Resources.mGuessScoreBoxTextureRegion, SightWords.self.getVertexBufferObjectManager());
        attachChild(mLevelBox);
        attachChild(mHighScoreBox);

        mLevelText = new Text(0, 0, Resources.mFontBalloonScoreBoxText, "Level", 25, SightWords.self.getVertexBufferObjectManager());
        mHighScoreText = new Text(0, 0, Resources.mFontBalloonScoreBoxText, "High", 25, SightWords.self.getVertexBufferObjectManager());
        attachChild(mLevelText);
        attachChild(mHighScoreText);

        mLevelNumber = new Text(0, 0, Resources.mFontBalloonScoreBoxNumber, "0", 25, SightWords.self.getVertexBufferObjectManager());
        mHighScoreNumber = new Text(0, 0, Resources.mFontBalloonScoreBoxNumber, "0", 25, SightWords.self.getVertexBufferObjectManager());
        attachChild(mLevelNumber);
        attachChild(mHighScoreNumber);

        // Score boxes sit boxMargin in from the right edge, with the high score box stacked under
        // the level box and the same gap between them.
        mLevelBox.setPosition(SightWords.CAMERA_WIDTH - mLevelBox.getWidth() - boxMargin, boxMargin);
        mHighScoreBox.setPosition(SightWords.CAMERA_WIDTH - mHighScoreBox.getWidth() - boxMargin, mLevelBox.getY() + mLevelBox.getHeight() + boxMargin);

        // Labels sit textMargin in from the box's left edge, centred vertically and then raised 4
        // pixels.
        mLevelText.setPosition(mLevelBox.getX() + textMargin, mLevelBox.getY() + (mLevelBox.getHeight() - mLevelText.getHeight()) / 2 - 4);
        mHighScoreText.setPosition(mHighScoreBox.getX() + textMargin, mHighScoreBox.getY() + (mHighScoreBox.getHeight() - mHighScoreText.getHeight()) / 2 - 4);

        // Numbers are right-aligned textMargin from the box's right edge; refreshScore repeats
        // this because the width changes with the number of digits.
        mLevelNumber.setPosition(mLevelBox.getX() + mLevelBox.getWidth() - textMargin - mLevelNumber.getWidth(), mLevelText.getY());
        mHighScoreNumber.setPosition(mHighScoreBox.getX() + mHighScoreBox.getWidth() - textMargin - mHighScoreNumber.getWidth(), mHighScoreText.getY());

        // The grid covers 80% of the width and 50% of the height. For example, a camera width of
        // 800 gives 200-pixel cards starting at x=80 and ending at 880, so the grid reaches past
        // the right edge.
        this.cardWidth = (SightWords.CAMERA_WIDTH * 0.8f) / tCol;
        this.cardHeight = (SightWords.CAMERA_HEIGHT * 0.5f) / tRow;

        float leftMargin = SightWords.CAMERA_WIDTH * 0.1f;
        // The grid starts 23% down, so four rows of cardHeight end at 73% of the height.
        float topMargin = SightWords.CAMERA_HEIGHT * 0.23f;

        for (int i = 0; i < tRow; i++) {
            for (int j = 0; j < tCol; j++) {

                // Final copies of the loop indices let each card's anonymous handler know its own
                // grid cell.
                final int ii = i;
                final int jj = j;
                mCard[i][j] = new MemoryCard(leftMargin + (j * cardWidth), topMargin + (i * cardHeight), cardWidth, cardHeight, 0, Resources.mMemoryCardTiledTextureRegion, SightWords.self.getVertexBufferObjectManager()) {

                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                        // Only a down touch on a card whose isHidden is set counts, and only while
                        // isAnimating is false.
                        if (pSceneTouchEvent.isActionDown() && this.isHidden && !isAnimating) {

                            this.show();

                            // With no first card pending, this tap becomes the first; otherwise it
                            // is the second and a comparison is scheduled.
                            if (firstWordRow == -1 && firstWordCol == -1) {

                                firstWordRow = ii;
                                firstWordCol = jj;

                            } else {

                                secondWordRow = ii;
                                secondWordCol = jj;

                                // Set before the timer so that no third card can be revealed while
                                // two are showing.
                                isAnimating = true;

                                // The handler unregisters itself so it fires once, calling
                                // checkWords after one second with both words still visible.
                                SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
                                    @Override
                                    public void onTimePassed(TimerHandler pTimerHandler) {
                                        SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);
                                        checkWords();
                                    }
                                }));

                            }

                        }

                        return true;
                    }

                };
                attachChild(mCard[i][j]);
                registerTouchArea(mCard[i][j]);

            }
        }

        // From here on, later events of a gesture go to the touch area that received its down
        // event.
        setTouchAreaBindingOnActionDownEnabled(true);

        // Pauses both background tracks, which MenuScene restarts when the player returns.
        if (Resources.mBGM[0].isPlaying()) {
            Resources.mBGM[0].pause();
        }

        if (Resources.mBGM[1].isPlaying()) {
            Resources.mBGM[1].pause();
        }

        // level starts at 0 because gameStart adds 1 before each round, so the first round shows
        // level 1.
        level = 0;
        highScore = Preferences.memoryGameHighestLevel;
        gameCounter = 0;
        gameStart();

    }

    /**
     * Deals a new round: it sets 16 cards left, blocks taps, raises the level and places eight
     * random word pairs face up. It then hides every card after a random delay under 0.4 s and
     * unblocks taps at 1.5 s. It resets the recorded cells to -1, so it must run before any card
     * can be tapped.
     */
    public void gameStart() {

        this.cardLeft = tCol * tRow;
        isAnimating = true;
        level += 1;
        refreshScore();

        // Each pass places one pair. The word index is drawn independently each time, so two pairs
        // can show the same word, and checkWords then accepts any two cards with that id because
        // it compares ids.
        for (int i = 0; i < cardLeft / 2; i++) {

            final int rWordID = Random.random.nextInt(Resources.theWords.length);
            int rRow = Random.random.nextInt(tRow);
            int rCol = Random.random.nextInt(tCol);

            // Redraws until a cell with isHidden set is found; that cell is then marked false so
            // it never gets a second word. This needs at least cardLeft such cells when the round
            // begins, or the loop does not end.
            while (!mCard[rRow][rCol].isHidden) {

                rRow = Random.random.nextInt(tRow);
                rCol = Random.random.nextInt(tCol);

            }

            mCard[rRow][rCol].setText(Resources.theWords[rWordID]);
            mCard[rRow][rCol].wordID = rWordID;
            mCard[rRow][rCol].isHidden = false;

            rRow = Random.random.nextInt(tRow);
            rCol = Random.random.nextInt(tCol);

            while (!mCard[rRow][rCol].isHidden) {

                rRow = Random.random.nextInt(tRow);
                rCol = Random.random.nextInt(tCol);

            }

            mCard[rRow][rCol].setText(Resources.theWords[rWordID]);
            mCard[rRow][rCol].wordID = rWordID;
            mCard[rRow][rCol].isHidden = false;

        }

        for (int i = 0; i < tRow; i++) {
            for (int j = 0; j < tCol; j++) {

                final int ii = i;
                final int jj = j;

                // Each card hides after its own random delay from 0 to 0.4 s, so the cards flip
                // down at scattered moments.
                SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(Random.random.nextFloat() * 0.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);
                        mCard[ii][jj].hide();
                    }
                }));

            }
        }

        // 1.5 s is later than any hide delay, so taps open only after every hide timer has fired.
        SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);
                isAnimating = false;
            }
        }));

        firstWordRow = -1;
        firstWordCol = -1;
        secondWordRow = -1;
        secondWordCol = -1;

    }

    /**
     * Runs one second after the second tap and compares the word ids stored on the two recorded
     * cards.
     */
    public void checkWords() {

        // On a match both cards stay shown and count as found; on a mismatch both are hidden again
        // and a random wrong sound plays.
        if (mCard[firstWordRow][firstWordCol].wordID == mCard[secondWordRow][secondWordCol].wordID) {

            cardLeft -= 2;

        } else {

            mCard[firstWordRow][firstWordCol].hide();
            mCard[secondWordRow][secondWordCol].hide();

            // Play wrong sound
            Resources.mSoundWrong[Random.random.nextInt(Resources.mSoundWrong.length)].play();

        }

        // Clearing the recorded cells and isAnimating opens the board for the next pair.
        firstWordRow = -1;
        firstWordCol = -1;
        secondWordRow = -1;
        secondWordCol = -1;

        isAnimating = false;

        // With 16 cards this happens after the eighth match, when cardLeft reaches 0, and
        // gameFinish runs half a second later.
        if (cardLeft < 2) {

            SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);
                    gameFinish();
                }
            }));

        }

    }

    public void gameFinish() {

        // The best level is saved only when beaten: finishing level 3 with a best of 2 saves 3,
        // while finishing level 2 with a best of 2 saves nothing.
        if (level > highScore) {

            highScore = level;
            Preferences.memoryGameHighestLevel = highScore;
            Preferences.savePreferences();

        }
        refreshScore();

        // Play praise sound
        Resources.mSoundPraise[Random.random.nextInt(Resources.mSoundPraise.length)].play();

        // Blocks taps while the grid clears; gameStart sets it again and its own 1.5 s timer
        // releases it.
        isAnimating = true;

        for (int i = 0; i < tRow; i++) {
            for (int j = 0; j < tCol; j++) {

                final int ii = i;
                final int jj = j;

                SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(Random.random.nextFloat() * 0.4f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);
                        mCard[ii][jj].hide();
                    }
                }));

            }
        }

        // The next round starts after 1.5 s, by which time every hide timer, with delays of at
        // most 0.4 s, has fired.
        SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);
                gameStart();
            }
        }));

        // gameCounter goes to 1, then to 2, which shows the ad and resets it to 0, so an
        // interstitial follows every second finished round; runOnUiThread is used because Android
        // views must be handled on the UI thread.
        this.gameCounter++;

        if (this.gameCounter > 1) {

            this.gameCounter = 0;

            SightWords.self.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SightWords.self.showAdmobInterstitial();
                }
            });

        }

    }

    /**
     * Rewrites both numbers and right-aligns them again, since a number gets wider as it gains
     * digits, as when 9 becomes 10.
     */
    private void refreshScore() {

        this.mLevelNumber.setText("" + level);
        this.mHighScoreNumber.setText("" + highScore);

        this.mLevelNumber.setPosition(mLevelBox.getX() + mLevelBox.getWidth() - textMargin - mLevelNumber.getWidth(), mLevelText.getY());
        this.mHighScoreNumber.setPosition(mHighScoreBox.getX() + mHighScoreBox.getWidth() - textMargin - mHighScoreNumber.getWidth(), mHighScoreText.getY());

    }

}
