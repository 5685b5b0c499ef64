/*
 * The single game activity: it builds an AndEngine landscape setup with an 800x480 camera, loads
 * saved records and an ad banner when created, and opens on the splash scene from SceneManager.
 * The static self lets Preferences and scenes reach the activity, its engine and its helper
 * methods. activeScene is a public static name that the back button, pause and resume logic
 * compare against to pick music and navigation. Helper methods called by scenes open store pages,
 * share the game, show dialogs, and load, show or hide AdMob ads. onDestroy saves preferences and
 * then ends the whole process.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenrovia.spelling.vocabulary.games.fourth.R;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.GuessTheWordScene;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.SceneManager;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.TapTheBalloonScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class SightWords extends SimpleBaseGameActivity {
	/**
	 * Assigned first thing in onCreate; Preferences and the scenes reach the activity through it.
	 */
	public static SightWords self;
	//Resolution Information
	public static int CAMERA_WIDTH=800;
	public static int CAMERA_HEIGHT= 480;
	
	/**
	 * Starts as the splash scene; onBackPressed and onResume choose their behaviour by comparing
	 * it with literal scene names.
	 */
	public static String activeScene="SplashScene";
	
	//Admob
	private AdView adView; 
	private InterstitialAd interstitialAd;
	/**
	 * Records the requested banner state so onAdLoaded can apply it when the ad arrives after
	 * showAdmobBanner or hideAdmobBanner was called.
	 */
	public boolean admobBannerVisible = false;
	public int admobInterstitialTurn = 0;
    
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		self=this;
		// Runs after self is set, because Preferences reaches the activity through
		// SightWords.self.
		Preferences.loadPreferences();
		// The banner is layered over the engine's view with addContentView.
		loadAdmobBanner();
	}
	
	public EngineOptions onCreateEngineOptions() {
		
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// true requests fullscreen; LANDSCAPE_SENSOR allows either landscape direction.
		EngineOptions eOption=new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, 
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		
		// AndEngine only lets music and sound objects be created when these audio options are
		// enabled.
		eOption.getAudioOptions().setNeedsMusic(true);
		eOption.getAudioOptions().setNeedsSound(true);
		
		return eOption;
	}

	@Override
	protected void onCreateResources() {
		// Only splash assets are created here, matching the splash scene returned by
		// onCreateScene.
		Resources.createSplash();
	}

	@Override
	protected Scene onCreateScene() {
		return SceneManager.getInstance().getSplashScene();
	}
	
	@Override
	public void onBackPressed() {
        // On splash or menu the default back action runs; each game scene returns to the menu; any
        // other name makes back do nothing.
        if(activeScene=="SplashScene"){
        	super.onBackPressed();
        }
        else if(activeScene=="MenuScene"){
        	super.onBackPressed();
        }
        
        else if(activeScene=="TapTheBalloonScene"){
        	SceneManager.setMenuScene();
        }
        else if(activeScene=="GuessTheWordScene"){
        	SceneManager.setMenuScene();
        }
        else if(activeScene=="MemoryGameScene"){
        	SceneManager.setMenuScene();
        }
        else if(activeScene=="FlashCardScene"){
        	SceneManager.setMenuScene();
        }
	}
	
	
	@Override
	protected void onDestroy() {
		// Saved before super.onDestroy and the exit; System.exit ends the process, so static
		// fields start fresh on the next launch.
		Preferences.savePreferences();	
		super.onDestroy();
		System.exit(0); //Close the App completely.
	}

	

	@Override
	protected void onPause() {
		super.onPause();
		// Both background tracks are paused when the activity goes to the background; the null
		// checks cover tracks not yet created.
		if(Resources.mBGM[0]!=null){ Resources.mBGM[0].pause(); }
		if(Resources.mBGM[1]!=null){ Resources.mBGM[1].pause(); }
	}

	@Override
	protected void onResume() {
		// Track 0 resumes on splash or menu, track 1 only on menu; in the balloon or word-guess
		// scene that scene's gameResume runs instead, and the memory and flash-card scenes get no
		// resume call.
		if(Resources.mBGM[0]!=null && (activeScene=="SplashScene" || activeScene=="MenuScene")){
			Resources.mBGM[0].play();
		}
		if(Resources.mBGM[1]!=null && activeScene=="MenuScene"){
			Resources.mBGM[1].play();
		}
		
		if(activeScene!="SplashScene" && activeScene!="MenuScene" ){
			if(activeScene=="TapTheBalloonScene"){
				TapTheBalloonScene.self.gameResume(); 
			}else if(activeScene=="GuessTheWordScene"){
				GuessTheWordScene.self.gameResume(); 
			}else if(activeScene=="MemoryGameScene"){
			}
		}
		
		// super.onResume runs last, after the scene-specific resume work.
		super.onResume();
	}
	
	
	/* ################################################################ */
	/* ********************* USED BY SCENES OR CLASS ****************** */
	/* ################################################################ */
	public void showMoreGames() {
		// Opens the address stored in the more_games string resource in whatever app handles
		// ACTION_VIEW.
		self.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(self.getString(R.string.more_games))));
	}
	
	public void shareGame(){
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The store link in the text is built from this app's package name.
        String shareBody = "\nPlay Sight Words for Free! Learn to read and spell with four word games!\n\n (https://play.google.com/store/apps/details?id=" + self.getPackageName() + ")";
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, " I recommend 'Sight Words - Learn to read and spell'");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // createChooser lets the user pick which app receives the text.
        self.startActivity(Intent.createChooser(sharingIntent, "Share App"));
	}
	
	public void reviewGame() {
		// The market scheme opens the store app on this package's page.
		self.startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + self.getPackageName()))));
	}

	/**
	 * Shows a dialog offering to write a review or see more games.
	 * */
	public void showReviewDialog() {
		// Each button runs its action and then closes the dialog; cancelable, so back also
		// dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(
				"Write us a review or try our other great games!")
				.setCancelable(true)
				.setPositiveButton("Give review",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								reviewGame();
								dialog.cancel();
							}
						}).setNegativeButton("More games", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int id) {
		      			showMoreGames();
		               dialog.cancel();
		            }
		        });

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	public void showGetChipsDialog(){
		String msg1 = "Get Free Coins now";
		String msg2 = "Get 250 Chips!";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("Do you want to get more chips?\n\nBuy 10000 coins only for $0.99 or " + msg1)
	           .setCancelable(true)
	           .setNegativeButton("Buy chips", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   dialog.cancel();
	               }
	           })
	           .setPositiveButton(msg2, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   dialog.cancel();
	               }
	           });
	    AlertDialog alert = builder.create();
	    alert.show();

	}
	
	public void showChipsRunOutDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    // Not cancelable, so the dialog closes only through one of its two buttons.
	    builder.setMessage("You've run out of chips!")
	           .setCancelable(false)
	           .setPositiveButton("Get free 50 chips", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           })
	           .setNegativeButton("Buy more chips", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                   dialog.cancel();
	               }
	           });
	    AlertDialog alert = builder.create();
	    alert.show();
	}	
	
	
	/* ############################## Admob ############################### */
	public void hideAdmobBanner(){
		// The flag is updated even while adView is null, so a banner that loads later still
		// follows the request.
		admobBannerVisible = false;
		
		if(adView!=null) {
			adView.setVisibility(View.INVISIBLE);
		}
	}
	
	public void showAdmobBanner(){
		admobBannerVisible = true;
		
		if(adView!=null) {
			adView.setVisibility(View.VISIBLE);
		}
	}
	
	public void loadAdmobBanner(){
		// Wrap-content size anchored at the bottom centre of the screen.
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		
		//Load main AdView
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.admob_banner));
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() { 
			@Override 
			public void onAdLoaded() { 
				super.onAdLoaded(); 
				
				// A new banner starts hidden, since admobBannerVisible starts false, until
				// showAdmobBanner is called.
				if(admobBannerVisible)
					showAdmobBanner();
				else
					hideAdmobBanner();
			} 
		});
		addContentView(adView, adViewLayoutParams);
	}
	
	public void showAdmobInterstitial() {
		// Each call creates and requests a new interstitial that shows itself once loaded;
		// FlashCardScene calls it through runOnUiThread.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
		
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() { 
			@Override 
			public void onAdLoaded() { 
				super.onAdLoaded(); 
				
				interstitialAd.show();
			} 
		});
	}	
}
