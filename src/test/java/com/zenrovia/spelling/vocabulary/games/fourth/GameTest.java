/*
 * Base class for the game's Robolectric tests. Before each test it builds a fresh SightWords
 * activity, then plays it by turning camera coordinates into touch events on the render view and
 * advancing the main Looper's clock. Results are read from ShadowLog, where sound plays and
 * interstitial shows are logged under their tags. Private fields are read or written by reflection
 * through find, which also searches superclasses. JUnit 4 runs superclass @Before methods first,
 * so each subclass's own @Before can rely on startGame having built the activity.
 */
package com.zenrovia.spelling.vocabulary.games.fourth;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.zenrovia.spelling.vocabulary.games.fourth.game.Resources;
import com.zenrovia.spelling.vocabulary.games.fourth.game.SightWords;
import com.zenrovia.spelling.vocabulary.games.fourth.scenes.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts SightWords as a fresh process would and plays it through taps on the render view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<SightWords> controller;
	protected SightWords activity;

	@Before
	public void startGame() throws Exception {
		start();
	}

	/** The app keeps its state in statics, which a new process starts without. */
	protected void start() throws Exception {
		// Clearing SceneManager's static instance and resetting activeScene makes every test start
		// from the splash, because the JVM keeps statics from one test to the next. The null
		// object works because the field is static.
		setField(SceneManager.class, null, "instance", null);
		SightWords.activeScene = "SplashScene";
		controller = Robolectric.buildActivity(SightWords.class).setup();
		activity = controller.get();
	}

	protected void toMenu() {
		// Waits past the splash's loading time; LaunchTest checks that Lets Play takes taps at 1.1
		// s.
		idle(1.1);
		tap(field(scene(), "splashLetsPlayBtn"));
	}

	protected void idle(double pSeconds) {
		// Advances the main Looper's clock by the given seconds, truncated to whole milliseconds,
		// and runs every task that falls due meanwhile; for example, idle(0.5) moves 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected View renderView() {
		// The render view is expected as the first child of the content frame; SightWordsTest
		// reads the banner as the second child.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps the middle of an entity of the current scene. */
	protected void tap(Entity pEntity) {
		// Treats the entity's x and y as its top-left corner in camera coordinates and taps half
		// its size further in.
		tap(pEntity.getX() + pEntity.getWidth() / 2, pEntity.getY() + pEntity.getHeight() / 2);
	}

	/** Taps a point of the 800x480 camera, down then up. */
	protected void tap(float pX, float pY) {
		View view = renderView();
		// Scales camera units to view pixels: with the 800-wide camera on a 1600-pixel-wide view,
		// x = 400 becomes 800.
		float x = pX * view.getWidth() / SightWords.CAMERA_WIDTH, y = pY * view.getHeight() / SightWords.CAMERA_HEIGHT;
		// Both events share one timestamp, so each tap has no duration.
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			// Recycling returns the event to MotionEvent's pool once it has been dispatched.
			event.recycle();
		}
	}

	/** Messages logged under a tag since the test began, such as the sounds played. */
	protected static List<String> logs(String pTag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag)) messages.add(item.msg);
		return messages;
	}

	/** Sound clips played since the test began, by asset path. */
	protected static List<String> sounds() {
		List<String> paths = new ArrayList<String>();
		// Cuts the five-character "play " prefix that each Sound log message is expected to start
		// with, leaving the asset path.
		for (String message : logs(Sound.TAG)) paths.add(message.substring("play ".length()));
		return paths;
	}

	protected static String lastSound() {
		List<String> paths = sounds();
		// Gives null when no sound has played, so a comparison with an expected path fails instead
		// of throwing.
		return paths.isEmpty() ? null : paths.get(paths.size() - 1);
	}

	protected static String wordSound(int pWordID) {
		return "sound/words/" + Resources.theWords[pWordID] + ".mp3";
	}

	protected static int interstitialsShown() {
		// Each InterstitialAd.show() logs one line under this tag, so the count equals the number
		// of shows.
		return logs(InterstitialAd.TAG).size();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object pObject, String pName) {
		try {
			return (T) find(pObject.getClass(), pName).get(pObject);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Takes the class explicitly, so a static field can be set with a null object, as start() does
	 * for SceneManager.instance.
	 */
	protected static void setField(Class<?> pClass, Object pObject, String pName, Object pValue) throws ReflectiveOperationException {
		find(pClass, pName).set(pObject, pValue);
	}

	private static Field find(Class<?> pClass, String pName) throws NoSuchFieldException {
		// Climbs from the class towards Object, and the first declaration found wins, so a
		// subclass field hides a superclass field of the same name.
		for (Class<?> c = pClass; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(pName);
				// setAccessible lets private fields be read and written.
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(pName);
	}
}
