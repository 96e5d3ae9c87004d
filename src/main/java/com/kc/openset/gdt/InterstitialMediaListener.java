/*
 * Listens to an interstitial ad's video playback and acts only on completion, which it posts to
 * the activity's UI thread as a task holding this listener. Every other playback and page
 * callback, including errors, is ignored.
 */
package com.kc.openset.gdt;

import android.app.Activity;

import com.kc.openset.OSETVideoListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class InterstitialMediaListener implements UnifiedInterstitialMediaListener {
	public final GdtAdLoader ad;
	public final Activity activity;
	public final OSETVideoListener videoListener;

	public InterstitialMediaListener(GdtAdLoader ad, Activity activity, OSETVideoListener videoListener) {
		this.ad = ad;
		this.activity = activity;
		this.videoListener = videoListener;
	}

	@Override
	public void onVideoInit() {
	}

	@Override
	public void onVideoLoading() {
	}

	@Override
	public void onVideoReady(long l) {
	}

	@Override
	public void onVideoStart() {
	}

	@Override
	public void onVideoPause() {
	}

	@Override
	public void onVideoComplete() {
		activity.runOnUiThread(new InterstitialMediaCompleteTask(this));
	}

	@Override
	public void onVideoError(AdError error) {
	}

	@Override
	public void onVideoPageOpen() {
	}

	@Override
	public void onVideoPageClose() {
	}
}
