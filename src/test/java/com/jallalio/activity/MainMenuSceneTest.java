/*
 * Taps the main menu's buttons at their camera positions and checks each action. Exit finishes the
 * activity, and share starts a chooser that carries the best score. The sound button mutes and
 * unmutes music and effects together and saves both switches.
 */
package com.jallalio.activity;

import static com.jallalio.activity.GameActivityTest.music;
import static com.jallalio.activity.Player.field;
import static com.jallalio.activity.Player.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galberex.base.GameData;
import com.galberex.manager.SFXManager;
import com.galberex.scene.GameScene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSceneTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, Context.MODE_PRIVATE);
	}

	@Test
	public void exitFinishesTheActivity() {
		final Player player = new Player();
		player.frames(120);
		// Waits 120 ms for the menu, then taps Exit.
		player.tap(240, 260);
		assertTrue(player.activity.isFinishing());
	}

	@Test
	public void shareSendsTheBestScore() {
		prefs().edit().putInt("bestscore", 4).commit();
		final Player player = new Player();
		player.frames(120);
		player.tap(240, 150);
		// Intent.createChooser wraps the share intent in EXTRA_INTENT.
		final Intent chooser = shadowOf(player.activity).getNextStartedActivity();
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("4"));
	}

	@Test
	public void soundButtonMutesAndUnmutesMusicAndEffectsTogether() {
		final Player player = new Player();
		player.frames(120);
		final AnimatedSprite button = field(scene(), "mSoundButton");
		// 240, 370 is the sound button.
		player.tap(240, 370);
		assertTrue(SFXManager.isMusicMuted() && SFXManager.isSoundMuted());
		assertEquals(1, button.getCurrentTileIndex());
		assertFalse(prefs().getBoolean("soundswitch", true) || prefs().getBoolean("musicswitch", true));
		assertFalse(music().isPlaying());
		// A pause and resume must not restart muted music.
		player.controller.pause().resume();
		assertFalse(music().isPlaying());

		final Sound yes = field(SFXManager.class, "mYes");
		// The play count of the answer sound shows whether effects stay silent while muted.
		final int plays = field(yes, "mPlayCount");
		final GameScene game = player.play();
		player.answer(game, true);
		assertEquals(plays, (int) field(yes, "mPlayCount"));

		player.back();
		player.frames(1100);
		// Leaves through the pause board for the menu, where the sound button is tapped again.
		player.tap(160, 245);
		player.tap(240, 370);
		assertFalse(SFXManager.isMusicMuted() || SFXManager.isSoundMuted());
		assertEquals(0, button.getCurrentTileIndex());
		assertTrue(prefs().getBoolean("soundswitch", false) && prefs().getBoolean("musicswitch", false));
		assertTrue(music().isPlaying());
		// Once unmuted, one right answer plays the sound exactly once more.
		player.answer((GameScene) player.play(), true);
		assertEquals(plays + 1, (int) field(yes, "mPlayCount"));
	}
}
