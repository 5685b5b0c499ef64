/*
 * Flash-card browser that builds one FlashCard per word in Resources.theWords, parks them
 * off-screen on the left, and centres and voices one card chosen at random. The previous and next
 * buttons slide the current card out and its neighbour in, wrapping at both ends. Engine timers
 * order the steps: the new card starts sliding in at 0.5 s, and at 1.3 s its word sound plays and
 * isMoving is cleared. Touching a card replays its word, and the menu button returns to the menu.
 * Every sixth card change asks the activity for an interstitial ad.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.scenes;

import com.zenrovia.spelling.vocabulary.games.fourth.entities.FlashCard;
import com.zenrovia.spelling.vocabulary.games.fourth.entities.Random;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseSineOut;

public class FlashCardScene extends Scene {
	private Sprite mBackground;
	private Sprite mBtnMenu;
	
	private Sprite mBtnPrev;
	private Sprite mBtnNext;
	
	/**
	 * Index of the card on screen; the wrap-around in next and prev keeps it within 0 to length-1.
	 */
	private int mWordID=0;	
	/**
	 * Sized when the field is initialised, so Resources.theWords must already be loaded when the
	 * scene is built.
	 */
	private FlashCard[] mCard= new FlashCard[Resources.theWords.length];
	
	private int gameCounter = 0; //Shows Interstitial every 6 card changes
	/**
	 * Set from a button press until the 1.3 s timer fires; while it is set the buttons ignore
	 * presses, so mWordID cannot change while timers are still pending.
	 */
	private boolean isMoving = false;
	public static FlashCardScene self;
	
	public FlashCardScene(){
		self=this;
		//Clearing your previous scene (Splash)
		setTouchAreaBindingOnActionDownEnabled(false);
		if(getChildCount()>0){
			clearTouchAreas();
			clearChildScene();
		}
		
		//Adding Background
		mBackground = new Sprite(0, 0, Resources.mBGFlashCardTextureRegion, SightWords.self.getVertexBufferObjectManager());
		attachChild(mBackground);
		
		//Adding cards
		for(int i=0; i<mCard.length;i++){
			// A final copy for the anonymous class; card i plays mWordsSound[i], so the sound and
			// word arrays must line up.
			final int id = i;
			mCard[id] = new FlashCard(0, 0, i, 
					Resources.mFlashCardTiledTextureRegion,
					SightWords.self.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown()){
						Resources.mWordsSound[id].play();
					}
					return true;
				} 
			};
			attachChild(mCard[id]);
			registerTouchArea(mCard[id]);
			
			// The first call centres the card only to get its Y; the next call moves X to minus
			// its width, e.g. a 400x300 card goes to (200,90) and then (-400,90), just off the
			// left edge.
			mCard[id].setPosition((SightWords.CAMERA_WIDTH-mCard[id].getWidth())/2f, (SightWords.CAMERA_HEIGHT-mCard[id].getHeight())/2f);
			mCard[id].setPosition(-mCard[id].getWidth(), mCard[id].getY());
		}
		
		
		//Adding Button Menu
		mBtnMenu = new Sprite(10, 10, Resources.mBtnMenuTextureRegion, SightWords.self.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pScenetouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if(pScenetouchEvent.isActionDown()) {
					SceneManager.setMenuScene(); 
				}
				return true;
			}
		};
		attachChild(mBtnMenu);
		registerTouchArea(mBtnMenu);
		
		
		//Adding Buttons Left and Right
		mBtnPrev = new Sprite(170, (SightWords.CAMERA_HEIGHT-Resources.mBtnPrevTextureRegion.getHeight())/2f, 
				Resources.mBtnPrevTextureRegion, 
				SightWords.self.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pScenetouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if(pScenetouchEvent.isActionDown() && isMoving==false) {
					prev(); 
				}
				return true;
			}
		};
		attachChild(mBtnPrev);
		registerTouchArea(mBtnPrev);
		
		// Mirrors mBtnPrev's margin on the right: for a 100-wide texture, x = 800 - 170 - 100 =
		// 530.
		mBtnNext = new Sprite(SightWords.CAMERA_WIDTH-mBtnPrev.getX()-Resources.mBtnNextTextureRegion.getWidth(), 
				(SightWords.CAMERA_HEIGHT-Resources.mBtnNextTextureRegion.getHeight())/2f, 
				Resources.mBtnNextTextureRegion, 
				SightWords.self.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pScenetouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if(pScenetouchEvent.isActionDown() && isMoving==false) {
					next(); 
				}
				return true;
			}
		};
		attachChild(mBtnNext);
		registerTouchArea(mBtnNext);
		
		//You GOT to add this after everything is added. in order for this to work on games
		setTouchAreaBindingOnActionDownEnabled(true);
		
		
		//Sounds
		if(Resources.mBGM[0].isPlaying())  { Resources.mBGM[0].pause(); }
		if(Resources.mBGM[1].isPlaying())  { Resources.mBGM[1].pause(); }
		
		
		//Starting first Word
		mWordID= Random.random.nextInt(Resources.theWords.length);
		// The starting card is placed at the centre directly, with no slide, then shown and
		// voiced.
		mCard[mWordID].setPosition((SightWords.CAMERA_WIDTH-mCard[0].getWidth())/2f, (SightWords.CAMERA_HEIGHT-mCard[0].getHeight())/2f);
		mCard[mWordID].show();
		Resources.mWordsSound[mWordID].play();
		
		
		//Reseting GameCounter
		gameCounter = 0;
	}
	
	public void next(){
		//Sprite Animation
		isMoving = true;
		mCard[mWordID].hide();
		// The outgoing card slides from where it is to x = CAMERA_WIDTH, off the right edge, over
		// 0.8 s.
		mCard[mWordID].registerEntityModifier(new MoveXModifier(0.8f, mCard[mWordID].getX(), SightWords.CAMERA_WIDTH, EaseSineOut.getInstance()));
		
		mWordID++;
		// Wraps the last word to the first, e.g. with 10 words index 9 becomes 10 and then 0.
		if(mWordID==Resources.theWords.length) {mWordID=0;}
		
		//Showing next Word
		SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Each timer unregisters itself, so it fires only once.
				SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);

				mCard[mWordID].show();
				mCard[mWordID].registerEntityModifier(new MoveXModifier(0.8f, -mCard[mWordID].getWidth(), (SightWords.CAMERA_WIDTH-mCard[mWordID].getWidth())/2f, EaseSineOut.getInstance()));
			}
		}));

		// 1.3 s = 0.5 s delay + 0.8 s slide, so the word is voiced and input unlocks as the card
		// settles.
		SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(1.3f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);

				Resources.mWordsSound[mWordID].play();
				isMoving = false;
			}
		}));
		
		//Admob Interstitial
		gameCounter++;
		// The sixth change raises the counter to 6, which is above 5, so it resets and requests an
		// ad on the UI thread, since the ad code creates Android views.
		if(gameCounter>5){ //Admob Interstitial turn
			gameCounter=0;
			
			SightWords.self.runOnUiThread(new Runnable() { 
				public void run() { 
					SightWords.self.showAdmobInterstitial();
				} 
			}); 
		}
	}
	
	/**
	 * Mirrors next with the directions reversed: the old card leaves to the left and the new one
	 * enters from the right.
	 */
	private void prev() {
		//Sprite Animation
		isMoving = true;
		mCard[mWordID].hide();
		mCard[mWordID].registerEntityModifier(new MoveXModifier(0.8f, mCard[mWordID].getX(), -mCard[mWordID].getWidth(), EaseSineOut.getInstance()));
		
		mWordID--;
		// Wraps the first word to the last, e.g. with 10 words index 0 becomes -1 and then 9.
		if(mWordID==-1) {mWordID=Resources.theWords.length-1;}
		
		//Showing previous Word
		SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);

				mCard[mWordID].show();
				// The incoming card slides from x = CAMERA_WIDTH, off the right edge, to the
				// centre.
				mCard[mWordID].registerEntityModifier(new MoveXModifier(0.8f, SightWords.CAMERA_WIDTH, (SightWords.CAMERA_WIDTH-mCard[0].getWidth())/2f, EaseSineOut.getInstance()));
			}
		}));

		SightWords.self.getEngine().registerUpdateHandler(new TimerHandler(1.3f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				SightWords.self.getEngine().unregisterUpdateHandler(pTimerHandler);

				Resources.mWordsSound[mWordID].play();
				isMoving = false;
			}
		}));
		
		//Admob Interstitial
		gameCounter++;
		if(gameCounter>5){ //Admob Interstitial turn
			gameCounter=0;
			
			SightWords.self.runOnUiThread(new Runnable() { 
				public void run() { 
					SightWords.self.showAdmobInterstitial();
				} 
			}); 
		}
	}
	
}
