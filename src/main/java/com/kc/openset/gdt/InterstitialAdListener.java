/*
 * Drives an interstitial ad that is shown as soon as it arrives. onADReceive checks that the
 * activity can still host it, attaches a download confirm handler, reports the success and calls
 * show on the loader's interstitial. No-ad, exposure, click and close events are posted to the UI
 * thread as tasks that read this listener's fields. Video, open, render and leave-app callbacks
 * are ignored.
 */
package com.kc.openset.gdt;

import android.app.Activity;
import android.os.Build;

import com.kc.openset.OSETListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.report.EventReporter;
import com.kc.openset.util.DownloadConfirmHandler;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class InterstitialAdListener implements UnifiedInterstitialADListener {
	public final GdtAdLoader ad;
	public final Activity activity;
	public final SDKItemLoadListener loadListener;
	public final String adId;
	public final String pageId;
	public final OSETListener listener;

	public InterstitialAdListener(GdtAdLoader ad, Activity activity, SDKItemLoadListener loadListener, String adId, String pageId, OSETListener listener) {
		this.ad = ad;
		this.activity = activity;
		this.loadListener = loadListener;
		this.adId = adId;
		this.pageId = pageId;
		this.listener = listener;
	}

	@Override
	public void onADReceive() {
		// A null, destroyed or finishing activity ends the attempt as a load error. isDestroyed
		// exists only from API 17, so older devices check finishing alone.
		if (activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
			loadListener.onerror();
			return;
		}
		// Unlike InterstitialVideoAdListener, which posts a show task, this class calls show
		// directly on the callback's thread.
		ad.getInterstitialAd().setDownloadConfirmListener(new DownloadConfirmHandler());
		EventReporter.reportEvent("http://track.reporting.example/track/event/request_success", activity, adId, pageId, 2, "guangdiantong");
		ad.getInterstitialAd().show(); // 展示插屏广告
	}

	@Override
	public void onVideoCached() {
	}

	@Override
	public void onNoAD(AdError error) {
		activity.runOnUiThread(new InterstitialNoAdTask(this, error));
	}

	@Override
	public void onADOpened() {
	}

	@Override
	public void onADExposure() {
		activity.runOnUiThread(new InterstitialExposureTask(this));
	}

	@Override
	public void onADClicked() {
		activity.runOnUiThread(new InterstitialClickTask(this));
	}

	@Override
	public void onADLeftApplication() {
	}

	@Override
	public void onADClosed() {
		activity.runOnUiThread(new InterstitialClosedTask(this));
	}

	@Override
	public void onRenderSuccess() {
	}

	@Override
	public void onRenderFail() {
	}
}
