/*
 * Relays banner ad callbacks from the com.qq.e SDK to the app's listeners. Click, exposure, close
 * and no-ad events are each posted to the activity's UI thread as a task object built from this
 * listener, so those tasks read its public final fields. Receipt is handled inline by attaching a
 * download confirm handler to the loader's banner and reporting a request-success event. Leave-app
 * and overlay callbacks are ignored.
 */
package com.kc.openset.gdt;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.report.EventReporter;
import com.kc.openset.util.DownloadConfirmHandler;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public class BannerAdListener implements UnifiedBannerADListener {
	/**
	 * onADReceive calls getBannerAd() on this loader, which must return the live banner by the
	 * time the SDK delivers it.
	 */
	public final GdtAdLoader ad;
	public final Activity activity;
	public final String adId;
	public final String pageId;
	public final OSETListener listener;
	public final SDKItemLoadListener loadListener;

	public BannerAdListener(GdtAdLoader ad, Activity activity, String adId, String pageId, OSETListener listener, SDKItemLoadListener loadListener) {
		this.ad = ad;
		this.activity = activity;
		this.adId = adId;
		this.pageId = pageId;
		this.listener = listener;
		this.loadListener = loadListener;
	}

	@Override
	public void onADClicked() {
		// runOnUiThread runs the task on the UI thread, at once if the callback is already there.
		activity.runOnUiThread(new BannerClickTask(this));
	}

	@Override
	public void onADReceive() {
		ad.getBannerAd().setDownloadConfirmListener(new DownloadConfirmHandler());
		// Reported on the callback's own thread with code 1 and the "guangdiantong" label, not
		// posted as a task like the other events.
		EventReporter.reportEvent("http://track.reporting.example/track/event/request_success", activity, adId, pageId, 1, "guangdiantong");
	}

	@Override
	public void onADExposure() {
		activity.runOnUiThread(new BannerExposureTask(this));
	}

	@Override
	public void onADClosed() {
		activity.runOnUiThread(new BannerClosedTask(this));
	}

	@Override
	public void onADLeftApplication() {
	}

	@Override
	public void onNoAD(AdError error) {
		activity.runOnUiThread(new BannerNoAdTask(this, error));
	}

	@Override
	public void onADOpenOverlay() {
	}

	@Override
	public void onADCloseOverlay() {
	}
}
