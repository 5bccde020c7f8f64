/*
 * Drives a whole GameActivity under Robolectric through Player and checks activity-level
 * behaviour. It covers the timing from splash to menu, the back key, the banner and interstitial
 * ads, what pause and resume save and restore, and when the accelerometer listener is registered.
 * Time advances only as far as each test idles the main looper, so the millisecond counts decide
 * when scenes change.
 */
package com.jallalio.activity;

import static com.jallalio.activity.Player.field;
import static com.jallalio.activity.Player.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.galberex.base.BaseScene;
import com.galberex.base.GameData;
import com.galberex.scene.GameScene;
import com.galberex.scene.MainMenuScene;
import com.galberex.scene.SplashScene;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Reads SFXManager's private static mMusic; the other tests use it through a static import.
	 */
	static Music music() {
		return field(com.galberex.manager.SFXManager.class, "mMusic");
	}

	@Test
	public void startShowsTheSplashThenTheMenuWithMusic() {
		final Player player = new Player();
		assertTrue(scene() instanceof SplashScene);
		// At 50 ms the splash is still up; by 120 ms in total the menu has replaced it and the
		// music is playing.
		player.frames(50);
		assertTrue(scene() instanceof SplashScene);
		player.frames(70);
		assertTrue(scene() instanceof MainMenuScene);
		assertTrue(music().isPlaying());
	}

	@Test
	public void backKeyDoesNothingOnTheSplashAndClosesTheMenu() {
		final Player player = new Player();
		player.back();
		assertTrue(scene() instanceof SplashScene);
		assertFalse(player.activity.isFinishing());
		player.frames(120);
		player.back();
		assertTrue(player.activity.isFinishing());
	}

	@Test
	public void bannerSitsOnTopAndHidesAndShows() {
		final Player player = new Player();
		// Child 0 of the layout is the render view that Player taps on, and child 1 is the banner.
		final View banner = player.layout().getChildAt(1);
		assertTrue(banner == GameActivity.adView);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, banner.getVisibility());
		player.activity.hideBannerAds();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		player.activity.showBannerAds();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(((InterstitialAd) field(player.activity, "interstitialAd")).isLoaded());
	}

	@Test
	public void pauseSavesAndPausesMusicAndResumeCarriesTheUpdateTime() {
		final Player player = new Player();
		final GameScene scene = player.play();
		// One right answer makes 1 a new best, which pause must write to the preferences.
		player.answer(scene, true);
		player.controller.pause();
		assertFalse(music().isPlaying());
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, Context.MODE_PRIVATE).getInt("bestscore", 0));
		assertEquals(scene.mUpdateTime, GameData.getInstance().mUpdateTime);
		// Changing the stored time before resume shows that resume copies it into the scene, not
		// the other way.
		GameData.getInstance().mUpdateTime = 42;
		player.controller.resume();
		assertTrue(music().isPlaying());
		assertEquals(42, scene.mUpdateTime);
		assertTrue(scene == player.activity.mScene);
	}

	@Test
	public void gameDataLoadsOncePerProcess() {
		final Player player = new Player();
		// Written after start-up has loaded GameData; pause and resume do not read it again, so
		// the best stays 0.
		RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, Context.MODE_PRIVATE).edit().putInt("bestscore", 9).commit();
		player.controller.pause().resume();
		assertEquals(0, GameData.getInstance().bestscore);
	}

	@Test
	public void resetGoesBackToTheSplashThenTheMenu() throws Exception {
		final Player player = new Player();
		player.frames(120);
		final BaseScene menu = scene();
		// The reset builds a new splash and a new menu rather than reusing the old menu.
		player.activity.reset();
		assertTrue(scene() instanceof SplashScene);
		player.frames(120);
		assertTrue(scene() instanceof MainMenuScene);
		assertNotSame(menu, scene());
	}

	@Test
	public void tiltReadingsReachTheActivityWhileResumed() {
		final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		final ShadowSensorManager shadowSensors = shadowOf(sensors);
		// Added before the activity starts, so the activity finds an accelerometer to listen to.
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowSensors.addSensor(accelerometer);
		final Player player = new Player();
		assertEquals(1, shadowSensors.getListeners().size());
		// x and y go straight through to activity.gravity; z is not checked.
		shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1.5f, -2f, 9.8f }).build());
		assertEquals(1.5f, player.activity.gravity.x, 0);
		assertEquals(-2f, player.activity.gravity.y, 0);
		// Pausing must unregister the listener.
		player.controller.pause();
		assertTrue(shadowSensors.getListeners().isEmpty());
	}
}
