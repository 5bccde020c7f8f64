/*
 * Wraps one Robolectric-hosted GameActivity as a test driver. It feeds taps and back presses
 * through the real views, advances the engine by idling the main looper, and reads private state
 * by reflection. Each test builds its own Player. play and answer are built on tap and frames, and
 * answer asks wordNamesTint which side to press.
 */
package com.jallalio.activity;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galberex.base.BaseScene;
import com.galberex.base.GameData;
import com.galberex.manager.SceneManager;
import com.galberex.scene.GameScene;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Plays GameActivity as a player does: taps on the render view, the back key, frames of the engine. */
public class Player {
	/**
	 * Ordered by colour index: wordNamesTint looks up mCurrentColor in this list, so the list must
	 * follow GameScene's colour order.
	 */
	static final List<String> WORDS = Arrays.asList("GREY", "RED", "GREEN", "BLUE", "PURPLE", "YELLOW", "PINK");

	final ActivityController<GameActivity> controller;
	final GameActivity activity;

	/** Launches the game as a new process would: GameData and the scores load afresh. */
	Player() {
		GameData.gamePreferences = null;
		GameScene.mScore = 0;
		GameScene.mBestScore = 0;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	static BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	void frames(long milliseconds) {
		// Idling advances Robolectric's paused clock by that many milliseconds and runs whatever
		// falls due.
		ShadowLooper.idleMainLooper(milliseconds, TimeUnit.MILLISECONDS);
	}

	/** GameScene's countdown ticks only when real time passed between frames. */
	void realFrames(int count) throws InterruptedException {
		for (int i = 0; i < count; i++) {
			// Sleeps before each frame so the wall clock moves as well.
			Thread.sleep(2);
			frames(17);
		}
	}

	ViewGroup layout() {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** x, y on the 480x800 camera, y upward. */
	void touch(int action, float x, float y) {
		final View view = layout().getChildAt(0);
		// Camera x scales to the view's width, and y is flipped because views grow downward:
		// camera y 800 is the top of the view and 0 the bottom. On a 960-wide view, x 240 becomes
		// 480.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x / 480 * view.getWidth(), (1 - y / 800) * view.getHeight(), 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	GameScene play() {
		// 120 ms brings the menu up; 240, 480 is Play.
		frames(120);
		tap(240, 480);
		return (GameScene) scene();
	}

	/** Whether the word shown names the colour of the bar it stands on. */
	static boolean wordNamesTint(GameScene scene) {
		final int tint = field(scene, "mCurrentColor");
		return WORDS.get(tint).equals(text(scene, "mColorText"));
	}

	void answer(GameScene scene, boolean right) {
		// The right-hand button at 374.4 claims the word matches the bar, and the left-hand one
		// claims it does not; a right answer presses whichever claim is true.
		if (wordNamesTint(scene) == right)
			tap(374.4f, 96);
		else
			tap(105.6f, 96);
	}

	static String text(Object owner, String name) {
		return String.valueOf(((Text) field(owner, name)).getText());
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		// A Class owner means a static field, read with a null instance. Otherwise the search
		// starts at the object's class and climbs the superclasses until one declares the name,
		// and the test fails if none does.
		final boolean isStatic = owner instanceof Class;
		for (Class<?> c = isStatic ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				final Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(isStatic ? null : owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
