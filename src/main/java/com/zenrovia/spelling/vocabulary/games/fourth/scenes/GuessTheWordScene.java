/*
 * Runs a spelling game as one round after another on an AndEngine scene. The constructor lays out
 * a score panel, two hint buttons, fourteen letter tiles in two rows and ten answer slots, then
 * calls gameStart. gameStart raises the level, draws a 4 to 10 letter word, plays its sound after
 * a delay, hides its letters among random filler tiles and slides the answer slots in. Tile taps
 * go to checkLetter, which fills the matching slots; when none are left, gameFinish saves a new
 * best level, slides the slots out and schedules gameStart again. removeDoubleLetter runs after
 * every reshuffle so that no two enabled tiles show the same letter.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.scenes;

import android.util.Log;

import com.zenrovia.spelling.vocabulary.games.fourth.entities.GuessBox;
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
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseSineOut;

public class GuessTheWordScene extends Scene {
	
	private int mTheWordID;
	private String mTheWord;
	/**
	 * Count of unrevealed slots; checkLetter subtracts one per matching position, so a letter that
	 * occurs twice in the word lowers it by two at once.
	 */
	private int mLettersLeft;
	/**
	 * Words shorter than mMinLetters or longer than mMaxLetters are redrawn in gameStart; the
	 * upper bound also sizes mBoxWords, so every drawn word has a slot per letter.
	 */
	private int mMinLetters = 4;
	private int mMaxLetters = 10;
	private GuessBox[] mBoxWords = new GuessBox[mMaxLetters];
	/**
	 * Fourteen tiles in two rows of seven; since a word has at most mMaxLetters letters, there is
	 * always a free tile for each letter plus at least four fillers.
	 */
	private GuessBox[] mBoxGuesses = new GuessBox[14];
	
	// Scene Object
	private Sprite mBackground, mLevelBox, mHighScoreBox;
	private Sprite mBtnMenu, mBtnReplay;
	private TiledSprite mHint1Box, mHint2Box;
	private Text mLevelText, mHighScoreText;
	private Text mHint1Text, mHint2Text;
	private Text mLevelNumber, mHighScoreNumber;
	private int boxMargin = 4;
	private int textMargin = 12;
	
	// Scene Data
	private int level, highScore;
	/**
	 * Words finished since the last interstitial ad; gameFinish resets it once it passes 3.
	 */
	private int gameCounter = 0;
	
	// Hint 1
	private boolean isHint1Clicked;
	
	// Hint 2
	private boolean isHint2Clicked;

	public static GuessTheWordScene self;

	public GuessTheWordScene() {
		self = this;
		
		// Binding is off while the touch areas are registered and is switched on at the end of the
		// constructor, so a touch that starts on an area keeps being delivered to that area.
		setTouchAreaBindingOnActionDownEnabled(false);
		
		if (this.getChildCount() > 0) {
			clearTouchAreas();
			clearChildScene();
		}
		
		// Add background
		mBackground = new Sprite(0, 0,
				Resources.mBGGuessTheWordTextureRegion,
				SightWords.self.getVertexBufferObjectManager());
		attachChild(mBackground);
		
		// Add Menu button
		mBtnMenu = new Sprite(10, 10,
				Resources.mBtnMenuTextureRegion,
				SightWords.self.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					SceneManager.setMenuScene();
				}
				return true;
			}
		};
		attachChild(mBtnMenu);
		registerTouchArea(mBtnMenu);
		
		// Add Replay button
		mBtnReplay = new Sprite(mBtnMenu.getX()+mBtnMenu.getWidth()+10, 10,
				Resources.mBtnReplayTextureRegion,
				SightWords.self.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Replays the current word's sound, using the same mTheWordID that picked the
					// word from Resources.theWords.
					Resources.mWordsSound[mTheWordID].play();
				}
				return true;
			}
		};
		attachChild(mBtnReplay);
		registerTouchArea(mBtnReplay);
		
		// Add score boxes
		mLevelBox = new Sprite(0, 0, Resources.mGuessScoreBoxTextureRegion, SightWords.self.getVertexBufferObjectManager());
		mHighScoreBox = new Sprite(0, 0, Resources.mGuessScoreBoxTextureRegion, SightWords.self.getVertexBufferObjectManager());

		
		// Add hint boxes
		mHint1Box = new TiledSprite(0, 0, Resources.mGuessHintBoxTiledTextureRegion, SightWords.self.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Reacts to any touch action, not only down; each hint method returns at once
				// after its first use in a round, so later events do nothing.
				hint1Clicked();
				return true;
			}
		};
		mHint2Box = new TiledSprite(0, 0, Resources.mGuessHintBoxTiledTextureRegion, SightWords.self.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				hint2Clicked();
				return true;
			}
		};
		
		attachChild(mLevelBox);
		attachChild(mHighScoreBox);
		attachChild(mHint1Box);
		registerTouchArea(mHint1Box);
		attachChild(mHint2Box);
		registerTouchArea(mHint2Box);
		
		// Add score texts
		mLevelText = new Text(0, 0, Resources.mFontBalloonScoreBoxText, "Level", 25, SightWords.self.getVertexBufferObjectManager());
		mHighScoreText = new Text(0, 0, Resources.mFontBalloonScoreBoxText, "High", 25, SightWords.self.getVertexBufferObjectManager());
		
		// Add Hint texts
		mHint1Text = new Text(0, 0, Resources.mFontGuessHintBoxText, "Hint 1", 25, SightWords.self.getVertexBufferObjectManager());
		mHint2Text = new Text(0, 0, Resources.mFontGuessHintBoxText, "Hint 2", 25, SightWords.self.getVertexBufferObjectManager());
		
		attachChild(mLevelText);
		attachChild(mHighScoreText);
		
		attachChild(mHint1Text);
		attachChild(mHint2Text);
		
		// Add score texts
		mLevelNumber = new Text(0, 0, Resources.mFontBalloonScoreBoxNumber, "0", 25, SightWords.self.getVertexBufferObjectManager());
		mHighScoreNumber = new Text(0, 0, Resources.mFontBalloonScoreBoxNumber, "0", 25, SightWords.self.getVertexBufferObjectManager());
		
		attachChild(mLevelNumber);
		attachChild(mHighScoreNumber);
		
		// Position Score
		mLevelBox.setPosition(SightWords.CAMERA_WIDTH - mLevelBox.getWidth()- boxMargin, boxMargin);
		// Score boxes stack down the top-right corner, each boxMargin in from the right edge and
		// boxMargin below the box above it.
		mHighScoreBox.setPosition(SightWords.CAMERA_WIDTH - mHighScoreBox.getWidth()- boxMargin, mLevelBox.getY()+mLevelBox.getHeight()+boxMargin);
		
		mLevelText.setPosition(mLevelBox.getX() + textMargin,
				mLevelBox.getY() + (mLevelBox.getHeight()-mLevelText.getHeight())/2 - 4);
		mHighScoreText.setPosition(mHighScoreBox.getX() + textMargin,
				mHighScoreBox.getY() + (mHighScoreBox.getHeight()-mHighScoreText.getHeight())/2 - 4);
		
		// Numbers are right-aligned textMargin inside their box; refreshScore repeats this because
		// the text width grows with more digits.
		mLevelNumber.setPosition(mLevelBox.getX() + mLevelBox.getWidth() - textMargin - mLevelNumber.getWidth(),
				mLevelText.getY());
		mHighScoreNumber.setPosition(mHighScoreBox.getX() + mHighScoreBox.getWidth() - textMargin - mHighScoreNumber.getWidth(),
				mHighScoreText.getY());
		
		// Position Hint
		mHint1Box.setWidth((mLevelBox.getWidth() - boxMargin) / 2);		// Two hint boxes share the score box width
		mHint2Box.setWidth(mHint1Box.getWidth());						// Make hint boxes equal width
		
		mHint1Box.setPosition(mLevelBox.getX(),
				mHighScoreBox.getY() + mHighScoreBox.getHeight() + boxMargin);
		// If the level box is w wide, each hint box is (w − boxMargin)/2; hint 1 starts at the
		// level box's left edge and hint 2 ends boxMargin from the screen edge, which leaves
		// exactly boxMargin between them: w = 200 gives two 98-pixel boxes with a 4-pixel gap.
		mHint2Box.setPosition(SightWords.CAMERA_WIDTH - mHint2Box.getWidth() - boxMargin,
			mHighScoreBox.getY() + mHighScoreBox.getHeight() + boxMargin);
		
		mHint1Text.setPosition(mHint1Box.getX() + (mHint1Box.getWidth()-mHint1Text.getWidth())/2,
				mHint1Box.getY() + (mHint1Box.getHeight()-mHint1Text.getHeight())/2 - 4);
		mHint2Text.setPosition(mHint2Box.getX() + (mHint2Box.getWidth()-mHint2Text.getWidth())/2,
				mHint2Box.getY() + (mHint2Box.getHeight()-mHint2Text.getHeight())/2 - 4);
		
		
		// Add guess boxes
		for(int i=0; i<mBoxGuesses.length; i++){		
			final int id = i;
			// Each callback captures its own index, so checkLetter receives the tile's position in
			// mBoxGuesses.
			mBoxGuesses[id] = new GuessBox(0, 0,
					Resources.mGuessBoxTiledTextureRegion,
					SightWords.self.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Only enabled tiles respond; tapped, placed or hint-removed tiles are
					// disabled.
					if (pSceneTouchEvent.isActionDown() && isEnabled){
						checkLetter(id);
					}
					return true;
				}
			};
			
			attachChild(mBoxGuesses[id]);
			registerTouchArea(mBoxGuesses[id]);
			mBoxGuesses[id].setCurrentTileIndex(1);
		}
		
		// Position guess boxes
		final float boxGuessesLeftMargin = (SightWords.CAMERA_WIDTH - mBoxGuesses[0].getWidth()*mBoxGuesses.length/2)/2;
		for(int i=0; i<mBoxGuesses.length/2; i++){				
			mBoxGuesses[i].setPosition(mBoxGuesses[i].getWidth()*i + boxGuessesLeftMargin, 230);
			mBoxGuesses[i+mBoxGuesses.length/2].setPosition(mBoxGuesses[i+mBoxGuesses.length/2].getWidth()*i +boxGuessesLeftMargin, 230 + mBoxGuesses[0].getHeight());
		}

		// Add the word boxes
		for(int i=0; i<mBoxWords.length; i++){
			// Answer slots have no touch handler; gameStart and gameResume position them.
			mBoxWords[i] = new GuessBox(0, 0,
					Resources.mGuessBoxTiledTextureRegion,
					SightWords.self.getVertexBufferObjectManager());
			attachChild(mBoxWords[i]);
		}
		
		
		// Done
		setTouchAreaBindingOnActionDownEnabled(true);
		
		if(Resources.mBGM[0].isPlaying()) Resources.mBGM[0].pause();
		if(Resources.mBGM[1].isPlaying()) Resources.mBGM[1].pause();
		
		
		// Reset data
		level = 0;
		// level starts at 0 because gameStart increments it before it is shown, so the first word
		// is level 1.
		highScore = Preferences.guessTheWordsHighestLevel;
		
		gameCounter = 0;
		
		// Start the game
		gameStart();
	}
	
	/**
	 * Starts a round; called by the constructor and, 1.5 s after each solved word, by the timer
	 * that gameFinish registers.
	 */
	public void gameStart(){
		level++;
		refreshScore();
		
		// Reset hint
		isHint1Clicked = false;
		mHint1Text.setColor(1f, 1f, 1f, 1.0f);
		mHint1Box.setCurrentTileIndex(0);
		
		isHint2Clicked = false;
		mHint2Text.setColor(1f, 1f, 1f, 1.0f);
		mHint2Box.setCurrentTileIndex(0);
		
		// Select a random word
		while (true) {
			// Redraws until the word has 4 to 10 letters.
			mTheWordID = Random.random.nextInt(Resources.theWords.length);
			if (Resources.theWords[mTheWordID].length() < mMinLetters
					|| Resources.theWords[mTheWordID].length() > mMaxLetters) {
				continue;
			} else break;
		}
		
		// checkLetter and both hints compare this string's characters directly with the tiles'
		// getChar values.
		mTheWord = Resources.theWords[mTheWordID].toUpperCase();
		mLettersLeft = mTheWord.length();
		
		// The sound plays 1.5 s later, and the handler unregisters itself so it fires only once.
		SightWords.self.getEngine().registerUpdateHandler(
				new TimerHandler(1.5f, new ITimerCallback() {	
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						SightWords.self.getEngine()
								.unregisterUpdateHandler(pTimerHandler);
						// Play the audio
						Resources.mWordsSound[mTheWordID].play();
					}
				}));
		
		// Process boxes
		for(int i=0; i<mBoxGuesses.length; i++){
			// Enable guess box
			mBoxGuesses[i].enable();
			// Every tile first gets a filler from tile indices 2 to 27, the 26 letters.
			mBoxGuesses[i].setCurrentTileIndex(Random.random.nextInt(26)+2); // Get a random A-Z character
		}
		
		for(int i=0; i<mTheWord.length(); i++){			
			// Get a random guess box ID
			int ID = Random.random.nextInt(mBoxGuesses.length);
			// Pick another box if this one already holds a letter of the word
			while(!mBoxGuesses[ID].isEnabled){
				// Only enabled tiles qualify and each chosen tile is then disabled, so each letter
				// of the word lands on a different tile.
				ID = Random.random.nextInt(mBoxGuesses.length); // Change ID if disabled
			}
			
			Log.i("GuessTheWord", "setChar - " + mTheWord.charAt(i));
			mBoxGuesses[ID].setChar(mTheWord.charAt(i));			
			mBoxGuesses[ID].disable(); // Disable the guess box
		}
		
		// Pop up guessbox - green
		for(int j=0; j<mBoxGuesses.length; j++){
			// The disabling above only marked tiles as taken during placement; all fourteen are
			// playable again.
			mBoxGuesses[j].enable();
			mBoxGuesses[j].emphasis();		// Juice
		}
		
		// With every tile enabled, the first occurrence of each letter keeps it and later repeats
		// are redrawn. A repeated word letter such as the two O's of LOOK survives on one tile,
		// which is enough because one tap fills both slots.
		removeDoubleLetter();	// To remove double letters appended to guess boxes
		
		// Pop up word boxes
		final float boxWordsLeftMargin = (SightWords.CAMERA_WIDTH - mBoxWords[0].getWidth()*mTheWord.length())/2;
		// All ten slots are first parked one width past the left edge, so slots beyond the word's
		// length stay hidden.
		for(int i=0; i<mBoxWords.length; i++){
			mBoxWords[i].setPosition(-mBoxWords[i].getWidth(), 130);				
		}

		// The row is centred: a 5-letter word with 60-pixel slots on an 800-pixel screen starts at
		// (800 − 300)/2 = 250.
		for(int i=0; i<mTheWord.length(); i++){
			final int id = i;
			final int margin = (int) boxWordsLeftMargin;
			mBoxWords[i].setPosition(mBoxWords[i].getWidth()*i + boxWordsLeftMargin, 130);				
			// Slot i slides in from off-screen over 1.3 − 0.1·i seconds, so slot 0 takes 1.3 s and
			// slot 9 takes 0.4 s; the setPosition just before supplies the target that getX reads.
			mBoxWords[i].registerEntityModifier(new MoveModifier(1.3f-i*0.1f, -mBoxWords[i].getWidth(), mBoxWords[i].getX(), mBoxWords[i].getY(), mBoxWords[i].getY(), EaseSineOut.getInstance()){
				@Override
				protected void onModifierFinished(
						final IEntity pItem) {
					// Re-placed using the int-truncated margin, so the slot can end up less than a
					// pixel left of where the animation stopped.
					mBoxWords[id].setPosition(margin + id*mBoxWords[id].getWidth(), 130);
				}
			});
			mBoxWords[i].setCurrentTileIndex(0);	// Juice
		}
	}
	
	/**
	 * Puts the current word's slots straight into their centred places without animation and hides
	 * the rest off-screen; mTheWord must already be set by gameStart.
	 */
	public void gameResume(){
		// Put the word object in their place
		final float boxWordsLeftMargin = (SightWords.CAMERA_WIDTH - mBoxWords[0].getWidth()*mTheWord.length())/2;
		for(int i=0; i<mBoxWords.length; i++){
			mBoxWords[i].setPosition(-mBoxWords[i].getWidth(), 130);				
		}
		for(int i=0; i<mTheWord.length(); i++){
			mBoxWords[i].setPosition(mBoxWords[i].getWidth()*i + boxWordsLeftMargin, 130);				
		}
	}
	
	private void gameFinish(){
		// Save score
		if(level>highScore) {
			// A level above the stored best is copied to Preferences and saved at once.
			highScore = level;
			Preferences.guessTheWordsHighestLevel = highScore;
			Preferences.savePreferences();
		}
		refreshScore();
		
		// Play congratulations sound
		Resources.mSoundPraise[Random.random.nextInt(Resources.mSoundPraise.length)].play();
		
		// Move word boxes out to the right
		for(int i=mTheWord.length()-1; i>=0; i--){
			// Slides each slot from where it is to the right screen edge, using the same durations
			// as the entry slide.
			mBoxWords[i].registerEntityModifier(new MoveModifier(1.3f-i*0.1f, mBoxWords[i].getX(), SightWords.CAMERA_WIDTH, mBoxWords[i].getY(), mBoxWords[i].getY(), EaseSineIn.getInstance()));			
		}
		SightWords.self.getEngine().registerUpdateHandler(
				new TimerHandler(1.5f, new ITimerCallback() {	
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						SightWords.self.getEngine()
								.unregisterUpdateHandler(pTimerHandler);
						gameStart();
					}
				}));
		
		
		gameCounter++;
		// The count is raised first, so finishes 1 to 3 show nothing and the fourth shows the ad
		// and resets the count to 0.
		if(gameCounter>3) {
			gameCounter = 0;
			// The ad call is posted to the Android UI thread because this code runs inside engine
			// touch or timer callbacks.
			SightWords.self.runOnUiThread(new Runnable() {
				  @Override
				  public void run()
				  {
					  // Interstitial Ad
					  SightWords.self.showAdmobInterstitial();
				  }
			});
		}
	}
	
	// Check if user inserted a correct letter
	private void checkLetter(final int pID){		
		// The tapped letter is checked against every position, so one tap reveals all slots that
		// hold it and lowers mLettersLeft once for each.
		boolean isCorrect = false;
		
		// Process boxes
		for(int i=0; i<mTheWord.length(); i++){
			// Correct letter
			if(mBoxGuesses[pID].getChar() == mTheWord.charAt(i)){
				mBoxWords[i].setChar(mTheWord.charAt(i));
				isCorrect = true;
				
				// Decrease number of letters left
				mLettersLeft--;
			}
		}
		
		// Done
		mBoxGuesses[pID].disable(); // Disable the guess box
		
		// If the letter is correct 
		if(isCorrect){
			// Finish the game
			if(mLettersLeft <= 0)
				gameFinish();
			// Play correct sound
			else
				Resources.mSoundCorrect[Random.random.nextInt(Resources.mSoundCorrect.length)].play();
		}
		// If letter is incorrect
		else {
			// Play incorrect sound
			Resources.mSoundWrong[Random.random.nextInt(Resources.mSoundWrong.length)].play();
			// Juice
			SightWords.self.getEngine().registerUpdateHandler(
					new TimerHandler(0.4f, new ITimerCallback() {	
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							// A wrong tile stays disabled for 0.4 s, then comes back with a new
							// random letter, and removeDoubleLetter removes any repeat this
							// creates among the enabled tiles.
							SightWords.self.getEngine()
									.unregisterUpdateHandler(pTimerHandler);
							// Juice
							mBoxGuesses[pID].enable();
							mBoxGuesses[pID].setCurrentTileIndex(Random.random.nextInt(26)+2);
							removeDoubleLetter();
						}
					}));
		}
	}
	
	private void removeDoubleLetter(){
		// One flag per tile index 0 to 27, which covers the letter tiles 2 to 27.
		boolean[] usedLetterTile = new boolean[28];	
		
		// Initialize
		for(int i=0; i<usedLetterTile.length; i++){
			usedLetterTile[i] = false;
		}
		// Get all characters used by disabled guess boxes
		for(int i=0; i<mBoxGuesses.length; i++){
			// Letters on disabled tiles are reserved first, so an enabled tile holding one of them
			// is always redrawn.
			if(!mBoxGuesses[i].isEnabled)
				usedLetterTile[mBoxGuesses[i].getCurrentTileIndex()] = true;
		}
		// Mark first occurrences and give duplicates a new character
		for(int i=0; i<mBoxGuesses.length; i++){
			// A letter not yet marked is kept and marked; a repeat is redrawn only on an enabled
			// tile, and disabled tiles keep their letters.
			if(!usedLetterTile[mBoxGuesses[i].getCurrentTileIndex()]){
				usedLetterTile[mBoxGuesses[i].getCurrentTileIndex()] = true;
			} else {
				// Remove double letters on currently enabled boxes
				if(mBoxGuesses[i].isEnabled){
					int newCharacterID = Random.random.nextInt(26)+2;
					// At most fourteen letters can be marked, one per tile, so at least twelve of
					// the 26 stay free and this loop ends.
					while(usedLetterTile[newCharacterID]){
						newCharacterID = Random.random.nextInt(26)+2;
					}
					mBoxGuesses[i].setCurrentTileIndex(newCharacterID);
					usedLetterTile[newCharacterID] = true;
				}
			}
		}
	}
	
	/**
	 * Greys out hint 1 and disables up to three enabled tiles whose letter is not in the word; it
	 * works once per round.
	 */
	private void hint1Clicked(){
		Log.i("GuessTheWord", "Hint 1 clicked");
		
		if(isHint1Clicked) return;
		
		isHint1Clicked = true;
		
		mHint1Box.setCurrentTileIndex(1);
		mHint1Text.setColor(0.7f, 0.7f, 0.7f, 0.5f);
		
		boolean[] isCorrectLetter = new boolean[mBoxGuesses.length];
		int wrongEnabled = 0;
		
		// Get all correct letters in the guess boxes, and count the incorrect ones still enabled
		for(int i=0; i<isCorrectLetter.length; i++){
			if(mTheWord.contains("" + mBoxGuesses[i].getChar())){
				isCorrectLetter[i] = true;
			} else isCorrectLetter[i] = false;
			// wrongEnabled caps the loop below, so the random search always has an eligible tile
			// left; if fewer than three exist, all of them are disabled.
			if(!isCorrectLetter[i] && mBoxGuesses[i].isEnabled) wrongEnabled++;
		}		
		
		// Disable 3 incorrect letters, or as many as are still enabled (tapped ones wait to be rerolled)
		for(int i=0; i<3 && i<wrongEnabled; i++){
			// Get a random guess box ID
			int ID = Random.random.nextInt(mBoxGuesses.length);
			// Pick another box if it holds a correct letter or is disabled
			while(isCorrectLetter[ID] || !mBoxGuesses[ID].isEnabled){
				ID = Random.random.nextInt(mBoxGuesses.length); // Change ID if disabled
			}
			
			mBoxGuesses[ID].disable(); // Disable the guess box
		}
	}

	/**
	 * Reveals the first unrevealed letter by passing the enabled tile that holds it to
	 * checkLetter, which can also finish the round.
	 */
	private void hint2Clicked(){
		Log.i("GuessTheWord", "Hint 2 clicked");
		
		if(isHint2Clicked) return;
		
		isHint2Clicked = true;
		
		mHint2Box.setCurrentTileIndex(1);
		mHint2Text.setColor(0.7f, 0.7f, 0.7f, 0.5f);
		
		// Reveal next letter
		
		// Get next letter needed
		int nextLetter = 0;
		// Treats a slot whose getChar is a space as unrevealed, and stops at the last letter so
		// the index never leaves the word.
		while(mBoxWords[nextLetter].getChar() != ' ' && nextLetter < mTheWord.length()-1){
			nextLetter++;
		}
		
		// Check the guessbox
		for(int i=0; i<mBoxGuesses.length; i++){
			// Correct letter
			if(mBoxGuesses[i].isEnabled && mBoxGuesses[i].getChar() == mTheWord.charAt(nextLetter)){
				// If no enabled tile holds the letter, nothing is revealed, but the hint is still
				// used up.
				checkLetter(i);
			}
		}
	}
	
	/**
	 * Rewrites both numbers and right-aligns them again, because their width depends on how many
	 * digits they have.
	 */
	private void refreshScore(){
		mLevelNumber.setText("" + level);
		mHighScoreNumber.setText("" + highScore);
		
		mLevelNumber.setPosition(mLevelBox.getX() + mLevelBox.getWidth() - textMargin - mLevelNumber.getWidth(),
				mLevelText.getY());
		mHighScoreNumber.setPosition(mHighScoreBox.getX() + mHighScoreBox.getWidth() - textMargin - mHighScoreNumber.getWidth(),
				mHighScoreText.getY());
	}
}
