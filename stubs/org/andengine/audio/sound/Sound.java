// Stand-in for AndEngine's Sound: counts its plays and keeps rate and volume; no audio output.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;
	private float mRate = 1, mVolume = 1;

	public void play() {
		mPlayCount++;
	}

	public void setRate(final float pRate) {
		mRate = pRate;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
