/*
 * Checks that switches already stored off when the game starts keep music and effects muted and
 * leave the menu's sound button on its muted tile.
 */
package com.jallalio.activity;

import static com.jallalio.activity.GameActivityTest.music;
import static com.jallalio.activity.Player.field;
import static com.jallalio.activity.Player.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galberex.base.GameData;
import com.galberex.manager.SFXManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start of its process: the sound manager reads the switches stored by an earlier run. */
@RunWith(RobolectricTestRunner.class)
public class StoredSwitchesTest {

	@Test
	public void storedSwitchesAreReadAtTheNextStart() {
		// Both switches are stored off before the Player starts the activity.
		RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, Context.MODE_PRIVATE).edit()
				.putBoolean("soundswitch", false).putBoolean("musicswitch", false).commit();
		final Player player = new Player();
		player.frames(120);
		assertTrue(SFXManager.isMusicMuted() && SFXManager.isSoundMuted());
		assertEquals(1, ((AnimatedSprite) field(scene(), "mSoundButton")).getCurrentTileIndex());
		// The menu paused the music that was started with the game, as MainMenuScene does when a
		// mute is stored.
		assertFalse(music().isPlaying());
	}
}
