/*
 * Builds the main menu: a background and buttons for play, sound, exit and, when GameData allows
 * it, share. The scene registers all of them as its own touch areas. A press enlarges the touched
 * button and plays a click; the release restores its size and runs its action. Play goes to
 * SceneManager, exit and share go to the activity, and the mute state goes to SFXManager, with the
 * sound button's tile mirroring it.
 */
package com.galberex.scene;

import android.content.Intent;

import com.galberex.base.BaseScene;
import com.galberex.base.GameData;
import com.galberex.manager.SFXManager;
import com.galberex.manager.SceneManager;
import com.galberex.manager.SceneManager.SceneType;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnAreaTouchListener {
	private Sprite mPlayButton, mExitButton, mShareButton;
	private AnimatedSprite mSoundButton;

	@Override
	public void createScene() {
		attachChild(new Sprite(240, 400, resourcesManager.menu_background_region, vbom));
		mPlayButton = addButton(new Sprite(240, 480, resourcesManager.mPlayButtonRegion, vbom));
		// Tile 0 shows the sound on, tile 1 muted, as stored.
		mSoundButton = addButton(new AnimatedSprite(240, 370, resourcesManager.soundMenuRegion, vbom));
		mSoundButton.setCurrentTileIndex(SFXManager.isMusicMuted() ? 1 : 0);
		// The music starts with the game; a stored mute stops it here.
		if (SFXManager.isMusicMuted())
			SFXManager.pauseMusic();
		mExitButton = addButton(new Sprite(240, 260, resourcesManager.mExitButtonRegion, vbom));
		// Without the flag, mShareButton stays null, so no touched area can ever match it in
		// onAreaTouched.
		if (GameData.getInstance().canshowsharebutton)
			mShareButton = addButton(new Sprite(240, 150, resourcesManager.mShareButtonRegion, vbom));
		setOnAreaTouchListener(this);
	}

	/**
	 * Generic, so an AnimatedSprite comes back typed as one and can still change tiles.
	 */
	private <T extends Sprite> T addButton(T button) {
		attachChild(button);
		registerTouchArea(button);
		return button;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Every area registered here is a Sprite, so the cast holds.
		final Sprite button = (Sprite) pTouchArea;
		if (pSceneTouchEvent.isActionDown()) {
			SFXManager.playClick(1, 1);
			button.setScale(1.1f);
		}
		if (pSceneTouchEvent.isActionUp()) {
			button.setScale(1);
			// The action runs only on release, after the size has been restored.
			if (button == mPlayButton)
				SceneManager.getInstance().loadGameScene(engine);
			else if (button == mSoundButton)
				toggleSound();
			else if (button == mExitButton)
				activity.finish();
			else if (button == mShareButton)
				share();
		}
		// Returns true for every touch, so each one counts as handled.
		return true;
	}

	// Music and sound effects are muted and unmuted together.
	private void toggleSound() {
		// toggleMusicMuted returns the new state, and sound effects are set to match it, so the
		// two stay in step; tile 1 again means muted.
		final boolean muted = SFXManager.toggleMusicMuted();
		SFXManager.setSoundMuted(muted);
		mSoundButton.setCurrentTileIndex(muted ? 1 : 0);
	}

	private void share() {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "My best score: " + GameData.getInstance().bestscore);
		activity.startActivity(Intent.createChooser(intent, null));
	}

	@Override
	public void onBackKeyPressed() {
		activity.finish();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		this.detachChildren();
		this.clearTouchAreas();
		this.dispose();
	}
}
