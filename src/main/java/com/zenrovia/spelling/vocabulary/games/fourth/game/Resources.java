/*
 * Holds the game's images, fonts, music and sounds as public static fields that other code reads
 * directly once they are loaded. Loading is split in two: createSplash prepares only the splash
 * background, its play button and the two background music tracks, and create then loads the rest,
 * from the word list and its spoken sounds through backgrounds, buttons, tiled sprite sheets and
 * fonts to the feedback sounds. Both reach the engine's texture, font, music and sound managers
 * and the asset folder through SightWords.self, so that object must already be set up. Each image
 * follows the same pattern: wrap an asset path in a BitmapTexture, load it, then cut a region from
 * it. A failing asset is only logged, and the fields it would have been followed by stay null.
 */
package com.zenrovia.spelling.vocabulary.games.fourth.game;

import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

/**
 * All members are static, so the loaded assets are shared by every caller for as long as the class
 * stays loaded.
 */
public class Resources {
	/**
	 * Null until create runs; each entry is also the file name of its spoken sound, and its index
	 * is the index into mWordsSound.
	 */
	public static String[] theWords;
	/**
	 * Entry i names the file image/char/<name>.png and lines up with index i of mRandomPicTexture
	 * and mRandomPicTextureRegion.
	 */
	public static String[] mRandomPic;

	/**
	 * Each image comes as a pair: the texture holds the bitmap given to the engine, and the region
	 * over its whole area is what sprites are built from. Both stay null until the method that
	 * loads them has run.
	 */
	public static ITexture mBGSplashTexture;
	public static ITextureRegion mBGSplashTextureRegion;
	
	public static ITexture mBtnLetsPlayTexture;
	public static ITextureRegion mBtnLetsPlayTextureRegion;
	
	public static ITexture mBGMainMenuTexture;
	public static ITextureRegion mBGMainMenuTextureRegion;
	
	public static ITexture mBGTapTheBalloonTexture;
	public static ITextureRegion mBGTapTheBalloonTextureRegion;
	
	public static ITexture mBGTapTheBalloonFrontTexture;
	public static ITextureRegion mBGTapTheBalloonFrontTextureRegion;
	
	public static ITexture mBGGuessTheWordTexture;
	public static ITextureRegion mBGGuessTheWordTextureRegion;
	
	public static ITexture mBGMemoryGameTexture;
	public static ITextureRegion mBGMemoryGameTextureRegion;
	
	public static ITexture mBGFlashCardTexture;
	public static ITextureRegion mBGFlashCardTextureRegion;
	
	/**
	 * Filled in create, parallel to mRandomPic, with one texture and one full-size region per
	 * name.
	 */
	public static ITexture[] mRandomPicTexture;
	public static ITextureRegion[] mRandomPicTextureRegion;
	

	
	public static ITexture mBtnMenuTapTheBalloonTexture;
	public static ITextureRegion mBtnMenuTapTheBalloonTextureRegion;
	
	public static ITexture mBtnMenuGuessTheWordTexture;
	public static ITextureRegion mBtnMenuGuessTheWordTextureRegion;
	
	public static ITexture mBtnMenuMemoryGameTexture;
	public static ITextureRegion mBtnMenuMemoryGameTextureRegion;
	
	public static ITexture mBtnMenuFlashCardTexture;
	public static ITextureRegion mBtnMenuFlashCardTextureRegion;
	
	public static ITexture mBtnMenuMoreGamesTexture;
	public static ITextureRegion mBtnMenuMoreGamesTextureRegion;
	
	public static ITexture mBtnMenuTexture;
	public static ITextureRegion mBtnMenuTextureRegion;
	
	public static ITexture mBtnNextTexture;
	public static ITextureRegion mBtnNextTextureRegion;
	
	public static ITexture mBtnPrevTexture;
	public static ITextureRegion mBtnPrevTextureRegion;
	
	public static ITexture mBtnReplayTexture;
	public static ITextureRegion mBtnReplayTextureRegion;
	
	public static ITexture mBalloonTexture;
	/**
	 * Cut into 5 columns by 1 row in create, giving five equal-width balloon frames side by side.
	 */
	public static ITiledTextureRegion mBalloonTiledTextureRegion;
	
	/**
	 * Texture of image/buttons/box_score.png for the balloon game; the guess game loads the same
	 * file into its own separate texture, mGuessScoreBoxTexture.
	 */
	public static ITexture mBalloonScoreBox;
	public static ITextureRegion mBalloonScoreBoxRegion;
	
	
	/**
	 * The three balloon fonts share one typeface and color, at size 30 for mFontBalloon and 20 for
	 * the two score box fonts.
	 */
	public static Font mFontBalloon;
	public static Font mFontBalloonScoreBoxText;
	public static Font mFontBalloonScoreBoxNumber;
	
	public static ITexture mGuessBoxTexture;
	/**
	 * Split into 7 columns by 4 rows, giving 28 tiles of equal size.
	 */
	public static ITiledTextureRegion mGuessBoxTiledTextureRegion;
	
	public static ITexture mGuessScoreBoxTexture;
	public static ITextureRegion mGuessScoreBoxTextureRegion;
	
	public static ITexture mGuessHintBoxTexture;
	/**
	 * Two side-by-side frames, 2 columns by 1 row.
	 */
	public static ITiledTextureRegion mGuessHintBoxTiledTextureRegion;
	
	public static Font mFontGuessHintBoxText;
	public static Font mFontGuessHintBoxNumber;
	
	public static ITexture mMemoryCardTexture;
	/**
	 * Two frames side by side, split 2 by 1 like the hint box and flash card sheets.
	 */
	public static ITiledTextureRegion mMemoryCardTiledTextureRegion;
	
	public static ITexture mFlashCardTexture;
	public static ITiledTextureRegion mFlashCardTiledTextureRegion;
	
	/**
	 * Both card fonts use a 2048 by 2048 glyph texture, twice the side of the other fonts, in a
	 * partly transparent green.
	 */
	public static Font mFontFlashCardText;
	public static Font mFontCardText;

	
	public static Font mFontWords;
	public static Font mFontLetter;
	public static Font mFontLevel;
	
	/**
	 * Two background tracks, both set to loop in createSplash: index 0 at default volume, index 1
	 * at 0.6.
	 */
	public static Music[] mBGM = new Music[2];

	/**
	 * The fixed sizes match the number of files each array gets in create: 8 praise clips, 1
	 * try-again, 2 correct and 1 wrong. A caller picking a random clip must keep its index below
	 * the array length, for example 0 to 7 for praise.
	 */
	public static Sound[] mSoundPraise = new Sound[8];
	public static Sound[] mSoundTryAgain = new Sound[1];
	public static Sound[] mSoundCorrect = new Sound[2];
	public static Sound[] mSoundWrong = new Sound[1];
	
	/**
	 * Same length and order as theWords, so mWordsSound[i] is the spoken form of theWords[i].
	 */
	public static Sound[] mWordsSound;
	/**
	 * Loads only what the splash screen needs plus the music, so the splash can show before create
	 * has run. It dereferences SightWords.self throughout, so a null there ends in a
	 * NullPointerException that the catch below does not handle.
	 */
	public static void createSplash(){
		try{
			// The anonymous opener lets the texture open the asset stream itself whenever it needs
			// to read the bitmap, instead of being handed one stream.
			mBGSplashTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/bg/bg_splash.png");
				}
			});
			
			mBtnLetsPlayTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_lets_play.png");
				}
			});
			
			// load hands each texture to the engine's texture manager so it is uploaded for
			// drawing.
			mBGSplashTexture.load();
			mBtnLetsPlayTexture.load();
			
			// extractFromTexture makes a region spanning the whole texture, so a 480 by 800 image
			// gives a 480 by 800 region at offset 0,0.
			mBGSplashTextureRegion = TextureRegionFactory.extractFromTexture(mBGSplashTexture);
			mBtnLetsPlayTextureRegion = TextureRegionFactory.extractFromTexture(mBtnLetsPlayTexture);
			
			// createMusicFromAsset can throw IOException; if this first track fails, the second is
			// never created and mBGM[1] stays null.
			mBGM[0] = MusicFactory.createMusicFromAsset(SightWords.self.getMusicManager(), SightWords.self, "sound/sounds/twinkle_twinkle.mp3");
			mBGM[0].setLooping(true);
			
			mBGM[1] = MusicFactory.createMusicFromAsset(SightWords.self.getMusicManager(), SightWords.self, "sound/sounds/forest_birds.mp3");
			mBGM[1].setLooping(true);
			// 0.6f is 60 percent of full volume; track 0 keeps the default.
			mBGM[1].setVolume(0.6f);
			
		}catch(IOException e){
			// The error is only logged and not rethrown, so callers cannot tell that some fields
			// stayed null.
			Debug.e(e);
		}
	}
	
	/**
	 * Loads everything beyond the splash: words and their sounds, character pictures, backgrounds,
	 * buttons, the sprite sheets and fonts of the four games, and the feedback sounds. All steps
	 * share one try block, so the first IOException stops the rest; the word sounds come first, so
	 * one missing word file leaves all later art and sounds null.
	 */
	public static void create(){
		try{		
			// Each word must match the name of an mp3 under sound/words exactly, since the sound
			// path below is built from it, and asset paths are case sensitive.
			theWords = new String[]{
				"abide", "absent", "absolute", "accuse", "acrid", "adage", "admit", "alike", 
				"alive", "altitude", "ambulance", "ample", "amputate", "angel", "antic", "apple", 
				"arise", "assist", "assume", "baffle", "balcony", "ballast", "band", "bank", 
				"basis", "bath", "battle", "beast", "beetle", "bicker", "bigot", "billet", 		
				"blanket", "bleat", "blister", "blossom", "blunder", "bluster", "bomb", "booth", 
				"bottle", "bound", "brand", "brawn", "brick", "brow", "bubble", "bundle", 
				"cable", "cater", "cattle", "cavity", "charge", "cheat", "cheek", "chess", 
				"chest", "chide", "cinder", "circle", "classic", "clean", "clip", "clock", 
				"cloud", "clown", "club", "clung", "cobble", "comb", "comic", "commit", 
				"commute", "compute", "conclude", "consist", "contend", "cotton", "cow", "cradle",
				"craggy", "crank", "crawl", "cricket", "critic", "crow", "crown", "crumb", 
				"crumble", "custom", "cutler", "cutter", "damsel", "dandy", "dead", "death", 
				"debt", "debtor", "decide", "defile", "define", "delicate", "depict", "deride", 
				"desire", "detect", "detest", "devastate", "digit", "dimple", "dispute", "dissect",
				"distill", "divide", "divine", "dock", "door", "doubt", "doubtful", "dread", 
				"drown", "dumb", "emit", "empty", "emulate", "endure", "enlist", "enrich", 
				"fable", "fabric", "faculty", "famish", "feast", "feeble", "fell", "fickle", 
				"fiddle", "fifty", "fillet", "finch", "flagrant", "flail", "flake", "flange", 
				"flank", "flash", "flaw", "flax", "flesh", "flimsy", "flippant", "flung", 
				"fondle", "forbid", "found", "fragrant", "frantic", "free", "frenzy", "frigid", 
				"fringe", "frizz", "frock", "frolic", "frown", "full", "gable", "glass", 
				"gloss", "gold", "goose", "gospel", "gossip", "grace", "grain", "grape",
				"gravity", "green", "ground", "growl", "hasty", "hate", "hatred", "head", 
				"hesitate", "hilt", "horrid", "hound", "how", "impure", "indicate", "infant", 
				"ingress", "inmate", "insect", "inspect", "intend", "intent", "irritate", "join", 
				"jolly", "kindle", "kite", "label", "ladle", "lamb", "lasso", "last", 
				"lather", "lavish", "liberate", "limp", "limpid", "litigate", "little", "loaf", 
				"loft", "lurk", "maggot", "malady", "maple", "marsh", "meditate", "mental", 
				"merit", "mire", "mound", "muzzle", "nectar", "needle", "noble", "numb", 
				"pack", "paid", "patent", "petrify", "pilfer", "pillar", "pink", "pipe", 
				"pose", "pound", "preach", "prime", "printer", "psalm", "puddle", "pulp", 
				"purple", "quail", "quench", "quest", "rabble", "race", "rail", "rascal", 
				"resolute", "respect", "rifle", "rocket", "round", "ruffle", "sable", "sacred", 
				"saddle", "sadness", "sample", "sandy", "scale", "screw", "shark", "shelf", 
				"sheriff", "shine", "shop", "shudder", "simple", "slice", "snail", "snore", 
				"soon", "sound", "space", "speak", "spin", "spray", "stable", "staid", 
				"staple", "statement", "stead", "still", "straw", "streak", "subtle", "summer", 
				"sweat", "swine", "tape", "temple", "tendril", "think", "thread", "thrift", 
				"throb", "thumb", "thunder", "tinge", "title", "tomb", "town", "tread", 
				"treat", "trim", "troop", "tumble", "tumbler", "twelve", "twist", "ulcer", 
				"under", "vacate", "vanity", "velvet", "wealth", "wince", "wore", "zest"
			};
			
			// Sized from theWords so the two arrays line up by index.
			mWordsSound = new Sound[theWords.length];
			for(int i=0; i<theWords.length; i++){
				// For example, the word apple becomes sound/words/apple.mp3.
				mWordsSound[i] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/words/"+ theWords[i] +".mp3");
			}
			
			
			// Sixteen names, char001 to char016, one per picture in image/char.
			mRandomPic = new String[]{
					"char001",
					"char002",
					"char003",
					"char004",
					"char005",
					"char006",
					"char007",
					"char008",
					"char009",
					"char010",
					"char011",
					"char012",
					"char013",
					"char014",
					"char015",
					"char016"
					};
			
			// Both arrays take their length from mRandomPic, so adding a name to that list is
			// enough to load one more picture.
			mRandomPicTexture = new ITexture[mRandomPic.length];
			mRandomPicTextureRegion = new ITextureRegion[mRandomPic.length];
			
			for(int i=0; i<mRandomPic.length; i++){
				// The anonymous opener can only capture a final local, so the loop index is
				// copied; each opener keeps its own id and reads mRandomPic[id] whenever it is
				// called.
				final int id = i;
				mRandomPicTexture[id] = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
					@Override
					public InputStream open() throws IOException {
						return SightWords.self.getAssets().open("image/char/"+mRandomPic[id]+".png");
					}
				});
				
				// Each picture is loaded and cut right away inside the loop, while the other
				// images below are handled in groups.
				mRandomPicTexture[id].load();
				mRandomPicTextureRegion[id] = TextureRegionFactory.extractFromTexture(mRandomPicTexture[id]);
			}
			
			mBGMainMenuTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/bg/bg_mainmenu.png");
				}
			});
			mBGTapTheBalloonTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/bg/bg_tapballoon.png");
				}
			});
			mBGTapTheBalloonFrontTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/bg/bg_tapballoon_front.png");
				}
			});
			
			mBGGuessTheWordTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/bg/bg_guesstheword.png");
				}
			});
			
			
			mBGMemoryGameTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/bg/bg_memorygame.png");
				}
			});
			
			mBGFlashCardTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/bg/bg_flashcard.png");
				}
			});
			
			// Backgrounds go through three passes: create all six textures, load all six, then
			// extract one full region from each. Every later group in this method keeps the same
			// create, load, extract order.
			mBGMainMenuTexture.load();
			mBGTapTheBalloonTexture.load();
			mBGTapTheBalloonFrontTexture.load();
			mBGGuessTheWordTexture.load();
			mBGMemoryGameTexture.load();
			mBGFlashCardTexture.load();
			
			mBGMainMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBGMainMenuTexture);
			mBGTapTheBalloonTextureRegion = TextureRegionFactory.extractFromTexture(mBGTapTheBalloonTexture);
			mBGTapTheBalloonFrontTextureRegion = TextureRegionFactory.extractFromTexture(mBGTapTheBalloonFrontTexture);
			mBGGuessTheWordTextureRegion = TextureRegionFactory.extractFromTexture(mBGGuessTheWordTexture);
			mBGMemoryGameTextureRegion = TextureRegionFactory.extractFromTexture(mBGMemoryGameTexture);
			mBGFlashCardTextureRegion = TextureRegionFactory.extractFromTexture(mBGFlashCardTexture);
			
			mBtnMenuTapTheBalloonTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_menu_taptheballoon.png");
				}
			});
			
			mBtnMenuGuessTheWordTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_menu_guesstheword.png");
				}
			});
			
			mBtnMenuMemoryGameTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_menu_memorygame.png");
				}
			});
			
			mBtnMenuFlashCardTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_menu_flashcard.png");
				}
			});
			
			mBtnMenuMoreGamesTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_menu_moregames.png");
				}
			});
			
			// The five main menu buttons, loaded and cut in the order they were created.
			mBtnMenuTapTheBalloonTexture.load();
			mBtnMenuGuessTheWordTexture.load();
			mBtnMenuMemoryGameTexture.load();
			mBtnMenuFlashCardTexture.load();
			mBtnMenuMoreGamesTexture.load();
			
			mBtnMenuTapTheBalloonTextureRegion = TextureRegionFactory.extractFromTexture(mBtnMenuTapTheBalloonTexture);
			mBtnMenuGuessTheWordTextureRegion = TextureRegionFactory.extractFromTexture(mBtnMenuGuessTheWordTexture);
			mBtnMenuMemoryGameTextureRegion = TextureRegionFactory.extractFromTexture(mBtnMenuMemoryGameTexture);
			mBtnMenuFlashCardTextureRegion = TextureRegionFactory.extractFromTexture(mBtnMenuFlashCardTexture);
			mBtnMenuMoreGamesTextureRegion = TextureRegionFactory.extractFromTexture(mBtnMenuMoreGamesTexture);
			
			

			mBtnMenuTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_menu.png");
				}
			});
			
			mBtnNextTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_next.png");
				}
			});
			
			mBtnPrevTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_prev.png");
				}
			});
			
			mBtnReplayTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_replay.png");
				}
			});
			
			// The navigation buttons menu, next, previous and replay, in the same three passes.
			mBtnMenuTexture.load();
			mBtnNextTexture.load();
			mBtnPrevTexture.load();
			mBtnReplayTexture.load();
			
			mBtnMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBtnMenuTexture);
			mBtnNextTextureRegion = TextureRegionFactory.extractFromTexture(mBtnNextTexture);
			mBtnPrevTextureRegion = TextureRegionFactory.extractFromTexture(mBtnPrevTexture);
			mBtnReplayTextureRegion = TextureRegionFactory.extractFromTexture(mBtnReplayTexture);
			/** Tap the Balloons */
			
			mBalloonTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/balloons.png");
				}
			});
			
			mBalloonTexture.load();
			// 5 columns by 1 row: a 500 by 100 image, for instance, would yield five 100 by 100
			// balloon tiles.
			mBalloonTiledTextureRegion = TextureRegionFactory.extractTiledFromTexture(mBalloonTexture, 5, 1);
			
			// Reads the same box_score.png that the guess game reads again later, giving two
			// independent textures of one image.
			mBalloonScoreBox = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/box_score.png");
				}
			});
			
			mBalloonScoreBox.load();
			mBalloonScoreBoxRegion = TextureRegionFactory.extractFromTexture(mBalloonScoreBox);
			
			// Arguments: a 1024 by 1024 glyph texture, the merkin.ttf typeface, size 30,
			// antialiasing on and a cream color whose alpha of 255 makes it fully opaque.
			mFontBalloon = FontFactory.createFromAsset(SightWords.self.getFontManager(), SightWords.self.getTextureManager(), 1024, 1024, SightWords.self.getAssets(), "font/merkin.ttf", 30, true, Color.argb(255, 253, 250, 215));
			mFontBalloon.load();
			
			// Same settings as above except size 20; the score box number font below is built the
			// same way but as a separate object.
			mFontBalloonScoreBoxText = FontFactory.createFromAsset(SightWords.self.getFontManager(), SightWords.self.getTextureManager(), 1024, 1024, SightWords.self.getAssets(), "font/merkin.ttf", 20, true, Color.argb(255, 253, 250, 215));
			mFontBalloonScoreBoxText.load();
			
			mFontBalloonScoreBoxNumber = FontFactory.createFromAsset(SightWords.self.getFontManager(), SightWords.self.getTextureManager(), 1024, 1024, SightWords.self.getAssets(), "font/merkin.ttf", 20, true, Color.argb(255, 253, 250, 215));
			mFontBalloonScoreBoxNumber.load();
			
			/** Guess The Word */
			
			mGuessBoxTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/guess_box.png");
				}
			});
			
			mGuessBoxTexture.load();
			// 7 columns by 4 rows gives 28 tiles, each a seventh of the image width and a quarter
			// of its height; a 700 by 400 image, for example, would yield 100 by 100 tiles.
			mGuessBoxTiledTextureRegion = TextureRegionFactory.extractTiledFromTexture(mGuessBoxTexture, 7, 4);
			
			mGuessScoreBoxTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/box_score.png");
				}
			});
			
			mGuessScoreBoxTexture.load();
			mGuessScoreBoxTextureRegion = TextureRegionFactory.extractFromTexture(mGuessScoreBoxTexture);
			
			
			
			mGuessHintBoxTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/btn_hint.png");
				}
			});
			
			mGuessHintBoxTexture.load();
			// 2 by 1 gives two frames, each half the image width.
			mGuessHintBoxTiledTextureRegion = TextureRegionFactory.extractTiledFromTexture(mGuessHintBoxTexture, 2, 1);
			
			// Both hint box fonts repeat the size 20 cream settings of the score box fonts.
			mFontGuessHintBoxText = FontFactory.createFromAsset(SightWords.self.getFontManager(), SightWords.self.getTextureManager(), 1024, 1024, SightWords.self.getAssets(), "font/merkin.ttf", 20, true, Color.argb(255, 253, 250, 215));
			mFontGuessHintBoxText.load();
			
			mFontGuessHintBoxNumber = FontFactory.createFromAsset(SightWords.self.getFontManager(), SightWords.self.getTextureManager(), 1024, 1024, SightWords.self.getAssets(), "font/merkin.ttf", 20, true, Color.argb(255, 253, 250, 215));
			mFontGuessHintBoxNumber.load();
			

			/** Memory Game */
			
			mMemoryCardTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/memory_card.png");
				}
			});
			
			mMemoryCardTexture.load();
			// Two frames, each half the width of memory_card.png.
			mMemoryCardTiledTextureRegion = TextureRegionFactory.extractTiledFromTexture(mMemoryCardTexture, 2, 1);
			
			
			
			/** Flash Card */
			
			mFlashCardTexture = new BitmapTexture(SightWords.self.getTextureManager(), new IInputStreamOpener(){
				@Override
				public InputStream open() throws IOException {
					return SightWords.self.getAssets().open("image/buttons/flash_card.png");
				}
			});
			
			mFlashCardTexture.load();
			// Two frames, each half the width of flash_card.png.
			mFlashCardTiledTextureRegion = TextureRegionFactory.extractTiledFromTexture(mFlashCardTexture, 2, 1);
			
			// Alpha 215 out of 255 makes this green about 84 percent opaque; the glyph texture is
			// 2048 by 2048 and the size is 35.
			mFontFlashCardText = FontFactory.createFromAsset(SightWords.self.getFontManager(), SightWords.self.getTextureManager(), 2048, 2048, SightWords.self.getAssets(), "font/merkin.ttf", 35, true, Color.argb(215, 45, 220, 45));
			mFontFlashCardText.load();
			
			// Same green and glyph texture as the flash card font, at size 30.
			mFontCardText = FontFactory.createFromAsset(SightWords.self.getFontManager(), SightWords.self.getTextureManager(), 2048, 2048, SightWords.self.getAssets(), "font/merkin.ttf", 30, true, Color.argb(215, 45, 220, 45));
			mFontCardText.load();
			
			// Praise clips mix ogg and mp3 files; every index here must fit the 8 slots the field
			// declares, since only IOException is caught and an out-of-range index would escape.
			mSoundPraise[0] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/effects/alright.ogg");
			mSoundPraise[1] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/effects/excellent.mp3");
			mSoundPraise[2] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/effects/good_job.mp3");
			mSoundPraise[3] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/effects/good_thinking.ogg");
			mSoundPraise[4] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/effects/great.mp3");
			mSoundPraise[5] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/effects/nice.ogg");
			mSoundPraise[6] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/effects/perfect.ogg");
			mSoundPraise[7] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/effects/thats_correct.mp3");

			// The single try-again clip fills slot 0 of its one-element array.
			mSoundTryAgain[0] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/effects/try_again.mp3");

			// Two correct-answer sounds from sound/sounds, filling both slots.
			mSoundCorrect[0] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/sounds/magic_bell.ogg");
			mSoundCorrect[1] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/sounds/yuppie.mp3");
			
			// Last asset loaded, so it is also left null when anything earlier in the block
			// throws.
			mSoundWrong[0] = SoundFactory.createSoundFromAsset(SightWords.self.getSoundManager(), SightWords.self, "sound/sounds/wrong.mp3");
			
			
		} catch (IOException e) {
			// Same handling as in createSplash: log and carry on, leaving every field not yet
			// reached null.
			Debug.e(e);
		}
	}

}
