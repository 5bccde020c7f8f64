// Stand-in for AndEngine's LimitedFPSEngine: an Engine whose frames come at most so many times a second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	private final int mFramesPerSecond;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		mFramesPerSecond = pFramesPerSecond;
	}

	@Override
	protected int getFramesPerSecond() {
		return mFramesPerSecond;
	}
}
