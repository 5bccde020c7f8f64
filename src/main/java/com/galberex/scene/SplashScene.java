/*
 * Shows one centred splash sprite; disposeScene detaches and frees that sprite before disposing of
 * the scene.
 */
package com.galberex.scene;

import com.galberex.base.BaseScene;
import com.galberex.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(240, 400, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
		// The splash stays up until the menu is ready.
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// Detached first, so the scene stops drawing the sprite it is about to free.
		splash.detachSelf();
		splash.dispose();
		this.dispose();
	}
}
