/*
 * Keeps the one scene shown on the engine and walks the app from splash to menu to game and back.
 * Each step loads the next scene's resources, builds that scene and sets it. It then disposes of
 * the scene it left and unloads what only that scene used. currentScene mirrors what the engine
 * shows. A null gameScene tells loadGameScene that the menu, not a running game, is being left.
 */
package com.galberex.manager;

import com.galberex.base.BaseScene;
import com.galberex.scene.GameScene;
import com.galberex.scene.MainMenuScene;
import com.galberex.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Singleton that builds the scenes, makes one current on the engine and disposes of those left
 * behind. ResourcesManager.prepareManager must have run first.
 */
public class SceneManager {

    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static final SceneManager INSTANCE = new SceneManager();

    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
    }

    private BaseScene splashScene;
    private BaseScene menuScene;
    private GameScene gameScene;
    private BaseScene currentScene;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    /**
     * Every switch after the splash goes through here, so currentScene stays in step with the
     * engine.
     */
    private void setScene(Engine engine, BaseScene scene) {
        engine.setScene(scene);
        currentScene = scene;
    }

    // The callback sets the splash scene on the engine and goes on to populate it.
    public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        // The menu goes on the engine before the splash is disposed of and its texture unloaded,
        // so the engine is not left showing the freed splash.
        setScene(ResourcesManager.getInstance().engine, menuScene);
        splashScene.disposeScene();
        splashScene = null;
        ResourcesManager.getInstance().unloadSplashScreen();
    }

    // From the menu's Play or the game's Restart: a running game scene is disposed of first,
    // while coming from the menu frees the menu background instead.
    public void loadGameScene(final Engine mEngine) {
        if (gameScene != null) {
            gameScene.disposeScene();
        } else {
            ResourcesManager.getInstance().unloadMenuTextures();
        }
        ResourcesManager.getInstance().loadGameResources();
        gameScene = new GameScene();
        // The activity keeps its own reference to the running game scene, separate from
        // currentScene.
        ResourcesManager.getInstance().activity.mScene = gameScene;
        setScene(mEngine, gameScene);
    }

    public void createMenuFromGameScene(final Engine mEngine) {
        gameScene.disposeScene();
        // Cleared so that the next Play takes the menu branch of loadGameScene and unloads the
        // menu textures again. The menu scene object itself is kept; only its textures are
        // reloaded here.
        gameScene = null;
        ResourcesManager.getInstance().unloadGameTextures();
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(mEngine, menuScene);
    }
}
