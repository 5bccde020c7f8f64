// Stand-in for AndEngine's EngineOptions and its audio, render and touch options: plain holders.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		// Fullscreen, orientation and resolution policy are dropped here; AndEngine keeps them for
		// its activity to set up the window and surface.
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
		mWakeLockOptions = pWakeLockOptions;
		return this;
	}

	public static class AudioOptions {
		private boolean mNeedsMusic, mNeedsSound;

		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
			mNeedsMusic = pNeedsMusic;
			return this;
		}

		public AudioOptions setNeedsSound(final boolean pNeedsSound) {
			mNeedsSound = pNeedsSound;
			return this;
		}
	}

	public static class RenderOptions {
		private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();

		public ConfigChooserOptions getConfigChooserOptions() {
			return mConfigChooserOptions;
		}
	}

	public static class ConfigChooserOptions {
		private boolean mRequestedMultiSampling;

		public ConfigChooserOptions setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
			mRequestedMultiSampling = pRequestedMultiSampling;
			return this;
		}
	}

	public static class TouchOptions {
		private boolean mNeedsMultiTouch;

		public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
			mNeedsMultiTouch = pNeedsMultiTouch;
			return this;
		}
	}
}
