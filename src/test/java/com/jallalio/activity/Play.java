/*
 * Serves as a manual entry point rather than a check. It starts the activity, lets the main looper
 * run two seconds of clock so the splash can give way to the menu, and prints which scene is
 * current.
 */
package com.jallalio.activity;

import com.galberex.manager.SceneManager;

import java.util.concurrent.TimeUnit;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Android launches GameActivity; here Robolectric hosts it. Its name keeps it out of
 * the test run. Run: mvn -B test -Dtest=Play -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void start() {
		Robolectric.setupActivity(GameActivity.class);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		System.out.println("Current scene: " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
	}
}
