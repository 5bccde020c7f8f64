// Stand-in for Google Mobile Ads' InterstitialAd: loading makes it loaded; showing counts, and closes at once as no ad screen exists.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;
	private int mShowCount;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(final AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	/**
	 * Loaded at once here; the real SDK loads in the background and reports later.
	 */
	public void loadAd(final AdRequest pAdRequest) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mShowCount++;
		mLoaded = false;
		if (mAdListener != null) {
			mAdListener.onAdClosed();
		}
	}
}
