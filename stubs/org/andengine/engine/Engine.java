// Stand-in for AndEngine's Engine: drives frames on the main looper and hands touches to the HUD and scene; no GL.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine implements View.OnTouchListener {
	private final Camera mCamera;
	/**
	 * Frames run on the main looper here, whereas AndEngine steps its engine on a separate update
	 * thread, so update handlers and touches here share the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	/**
	 * Both audio managers are always made here; AndEngine makes the music and sound managers only
	 * when the audio options ask for them, and their getters throw otherwise.
	 */
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private long mLastFrame;
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastFrame) / 1000f);
			mLastFrame = now;
			mHandler.postDelayed(this, 1000 / getFramesPerSecond());
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	protected int getFramesPerSecond() {
		return 60;
	}

	public void start() {
		stop();
		mLastFrame = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, 1000 / getFramesPerSecond());
	}

	public void stop() {
		mHandler.removeCallbacks(mFrame);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	/** View pixels onto the camera: x left to right, the view's top at the camera's top (y grows upward). */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final float x = pEvent.getX() / pView.getWidth() * mCamera.getWidth();
		final float y = (1 - pEvent.getY() / pView.getHeight()) * mCamera.getHeight();
		final TouchEvent hudEvent = new TouchEvent(pEvent.getActionMasked(), x, y);
		if (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(hudEvent)) {
			return true;
		}
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x + mCamera.getXMin(), y + mCamera.getYMin()));
		}
		return true;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
