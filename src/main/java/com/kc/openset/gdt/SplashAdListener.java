/*
 * Relays splash ad callbacks to the app. Dismiss, present, click and no-ad events are each posted
 * to the activity's UI thread as a task holding this listener. onADLoaded attaches a download
 * confirm handler to the loader's splash ad and reports the request success with code 0 inline.
 * Tick and exposure callbacks are ignored.
 */
package com.kc.openset.gdt;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.report.EventReporter;
import com.kc.openset.util.DownloadConfirmHandler;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdListener implements SplashADListener {
	public final GdtAdLoader ad;
	public final Activity activity;
	public final String adId;
	public final String pageId;
	public final OSETListener listener;
	public final SDKItemLoadListener loadListener;

	public SplashAdListener(GdtAdLoader ad, Activity activity, String adId, String pageId, OSETListener listener, SDKItemLoadListener loadListener) {
		this.ad = ad;
		this.activity = activity;
		this.adId = adId;
		this.pageId = pageId;
		this.listener = listener;
		this.loadListener = loadListener;
	}

	@Override
	public void onADDismissed() {
		activity.runOnUiThread(new SplashDismissTask(this));
	}

	@Override
	public void onADPresent() {
		activity.runOnUiThread(new SplashPresentTask(this));
	}

	@Override
	public void onADClicked() {
		activity.runOnUiThread(new SplashClickTask(this));
	}

	@Override
	public void onADTick(long l) {
	}

	@Override
	public void onADExposure() {
	}

	@Override
	public void onNoAD(AdError error) {
		activity.runOnUiThread(new SplashNoAdTask(this, error));
	}

	@Override
	public void onADLoaded(long l) {
		// Runs on the callback's thread with no activity check, unlike the interstitial and reward
		// listeners.
		ad.getSplashAd().setDownloadConfirmListener(new DownloadConfirmHandler());
		EventReporter.reportEvent("http://track.reporting.example/track/event/request_success", activity, adId, pageId, 0, "guangdiantong");
	}
}
