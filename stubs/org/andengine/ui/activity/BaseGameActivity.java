// Stand-in for AndEngine's BaseGameActivity: builds the engine, creates the game on the first resume, runs frames while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

import java.io.IOException;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated, mGameLoaded;
	private IAccelerationListener mAccelerationListener;
	private final SensorEventListener mSensorEventListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(final SensorEvent pEvent) {
			mAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
		}

		// Accuracy changes are not passed on; AndEngine calls onAccelerationAccuracyChanged on the
		// listener.
		@Override
		public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
		}
	};

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException;

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;

	protected abstract void onSetContentView();

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		onSetContentView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The game is built on the first resume, on the UI thread; AndEngine builds it when its GL
		// surface is created, on the render thread.
		if (!mGameCreated) {
			mGameCreated = true;
			step(() -> onCreateResources(() -> step(() -> onCreateScene(pScene -> {
				mEngine.setScene(pScene);
				step(() -> onPopulateScene(pScene, () -> mGameLoaded = true));
			}))));
		}
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	public void onResumeGame() {
		mEngine.start();
	}

	public void onPauseGame() {
		mEngine.stop();
	}

	public boolean isGameLoaded() {
		return mGameLoaded;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		mAccelerationListener = pAccelerationListener;
		final SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		return sensorManager.registerListener(mSensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor() {
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mSensorEventListener);
		return true;
	}

	private interface Step {
		void run() throws IOException;
	}

	/**
	 * Only an IOException is caught and logged; any other exception reaches the caller, whereas
	 * AndEngine logs any Throwable from these steps.
	 */
	private static void step(final Step pStep) {
		try {
			pStep.run();
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
}
