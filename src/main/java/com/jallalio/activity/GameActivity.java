/*
 * Hosts the game as an AndEngine activity: it builds a 60 fps limited engine in fixed portrait
 * with a shaking camera, stacks the render surface under a top-aligned banner ad in one frame
 * layout, and hands resource loading and scene changes to the resource and scene managers. Startup
 * follows the engine's order: options and engine, then resources, then a splash scene plus
 * interstitial setup, then a short timer that switches to the menu scene. Pause and resume save or
 * reload preferences, pause or resume music, toggle the accelerometer and carry the scene's update
 * time through the shared game data.
 */
package com.jallalio.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.galberex.base.GameData;
import com.galberex.manager.ResourcesManager;
import com.galberex.manager.SFXManager;
import com.galberex.manager.SceneManager;
import com.galberex.scene.GameScene;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IAccelerationListener {
	
	/**
	 * Static, and set only in onSetContentView, which the show and hide methods rely on having
	 * run.
	 */
	public static AdView adView;	

	public boolean DEBUG = false;
	public boolean mMotionStreaking = false;
	public static final String MYPREFS = "GAME";
	public Vector2 gravity;
	
	public int LastTwo = 0;
	public int LastOne = 0;
	
	/**
	 * Read on resume and written on pause to move the update time through GameData; while null,
	 * both steps are skipped.
	 */
	public GameScene mScene;
	
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String FULLAD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	
	/**
	 * Kept from onCreateScene so reset can rerun scene creation with the same callback.
	 */
	private OnCreateSceneCallback mOnCreateSceneCallback;
	
	/**
	 * Built in onCreateEngineOptions and later passed to the resources manager, so the engine and
	 * the managers share one camera.
	 */
	private ShakeCamera camera;
	
	/**
	 * Each ad method posts its work with runOnUiThread, so views and ad objects are touched on the
	 * UI thread rather than on the caller's thread.
	 */
	public void showBannerAds() {
		runOnUiThread(new Runnable() {
			public void run() {			
				adView.setVisibility(View.VISIBLE);
			}
		});
	}
	
	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			public void run() {			
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {
			public void run() {	
				// Nothing is shown while no ad has finished loading; the listener set in
				// onCreateScene requests a new one after each close.
				if(interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		});
		
	}
	
	public void loadInterstitialAds() {
		runOnUiThread(new Runnable() {
			public void run() {	
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	
	/**
	 * Replaces the default content view so the banner can sit over the render surface, with both
	 * children in one full-screen frame layout.
	 */
	@Override
	protected void onSetContentView() {
		// Create FrameLayout
		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.CENTER);  

		// Create AdView
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		adView.loadAd(adBuilder.build());		
		adView.setBackgroundColor(Color.TRANSPARENT);
		FrameLayout.LayoutParams admobLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP);

		// Create AndEngine SurfaceView
		mRenderSurfaceView = new RenderSurfaceView(this);
		// Binds the engine as the surface's renderer so AndEngine draws into this view.
		mRenderSurfaceView.setRenderer(mEngine, this);
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				BaseGameActivity.createSurfaceViewLayoutParams());

		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		// Added after the surface view, so it is drawn on top; WRAP_CONTENT height with TOP
		// gravity pins it to the top edge.
		frameLayout.addView(adView, admobLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);		
	}
	
	@Override
	public void onConfigurationChanged(final Configuration pNewConfig) {
		super.onConfigurationChanged(pNewConfig);
	}
	
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		
		// The camera spans the manager's fixed width and height; FillResolutionPolicy stretches it
		// over the whole screen whatever its aspect ratio.
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		
		EngineOptions mEngineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, 
				new FillResolutionPolicy(), camera);

		mEngineOptions.getAudioOptions().setNeedsMusic(true).
		setNeedsSound(true);
		mEngineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
		mEngineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		
		mEngineOptions.getTouchOptions().setNeedsMultiTouch(true);
		if (MultiTouch.isSupported(this)) {
			if (MultiTouch.isSupportedDistinct(this)) {
			}
		}

		return mEngineOptions;
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// On Back the best score is saved first, then the current scene decides what Back does;
		// the method returns false, reporting the key as not handled.
		if(pKeyCode == KeyEvent.KEYCODE_BACK) {
			savePreferences();
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}
	
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		// The resources manager must be prepared before the engine is told resources are ready,
		// since scene creation follows that signal.
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		
		SFXManager.playMusic();
		
		mOnCreateSceneCallback = pOnCreateSceneCallback;
		
		//Interstitial Ads
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId(FULLAD_UNIT_ID);

		  // After each close the listener requests a fresh ad, so a later show can find one
		  // loaded.
		  interstitialAd.setAdListener(new AdListener() {
		    public void onAdClosed() {
		    	//Load another ads when the ads closed
				interstitialAd.loadAd(new AdRequest.Builder().build());
		    }
		  });
		loadInterstitialAds();
	}
	
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// One-shot 0.1 s timer: it unregisters itself on its first tick and then builds the menu
		// scene, so the splash stays up briefly while populate finishes at once.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Saving and exiting happen only when the game has finished loading.
		if (isGameLoaded()) {
			savePreferences();
			System.exit(0);
		}
	}
	
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Preferences are reloaded first, and the scene then gets back the update time stored on
		// pause.
		this.loadPreferences();
		if(isGameLoaded()) {
			SFXManager.resumeMusic();
		}
		this.enableAccelerationSensor(this);
		if(mScene != null) {
			mScene.mUpdateTime = GameData.getInstance().mUpdateTime;
		}
	}
	
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// Saves before pausing music and the sensor; the scene's update time is copied into
		// GameData so onResumeGame can restore it.
		savePreferences();
		
		if(isGameLoaded()) {
			SFXManager.pauseMusic();
		}
		this.disableAccelerationSensor();
		if(mScene != null) {
			GameData.getInstance().mUpdateTime = mScene.mUpdateTime;
		}
	}
	
	public void savePreferences() {
		// Writes only when the current score beats the stored best, so equal or lower scores leave
		// it alone; for example score 120 against best 100 saves 120.
		if(GameScene.mScore > GameScene.mBestScore) {
			GameData.getInstance().bestscore = GameScene.mScore;
			GameData.getInstance().saveBestScore();
		}
	}
	
	public void loadPreferences() {
		// Re-initialises GameData from this context on every resume.
		GameData.getInstance().init(this);
	}
	
	public void reset() throws IOException {
		// Reruns scene creation with the startup callback, which builds a new splash scene,
		// restarts music and recreates the interstitial ad.
		this.onCreateScene(mOnCreateSceneCallback);
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
		Vector2Pool.recycle(gravity);
	}
}
