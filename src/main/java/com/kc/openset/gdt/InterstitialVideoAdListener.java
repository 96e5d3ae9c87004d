/*
 * Drives an interstitial video ad for an app video listener. After the same activity check as the
 * plain interstitial, onADReceive attaches a download confirm handler and posts a show task to the
 * UI thread instead of showing inline. This class makes no request-success report. onVideoCached
 * calls the app directly, while no-ad, exposure, click and close events go through UI-thread tasks
 * holding this listener.
 */
package com.kc.openset.gdt;

import android.app.Activity;
import android.os.Build;

import com.kc.openset.OSETVideoListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.util.DownloadConfirmHandler;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class InterstitialVideoAdListener implements UnifiedInterstitialADListener {
	public final GdtAdLoader ad;
	public final Activity activity;
	public final SDKItemLoadListener loadListener;
	public final String adId;
	public final String pageId;
	public final OSETVideoListener videoListener;

	public InterstitialVideoAdListener(GdtAdLoader ad, Activity activity, SDKItemLoadListener loadListener, String adId, String pageId, OSETVideoListener videoListener) {
		this.ad = ad;
		this.activity = activity;
		this.loadListener = loadListener;
		this.adId = adId;
		this.pageId = pageId;
		this.videoListener = videoListener;
	}

	@Override
	public void onADReceive() {
		// A null, destroyed or finishing activity turns the received ad into a load error, and
		// nothing is shown.
		if (activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
			loadListener.onerror();
			return;
		}
		ad.getInterstitialAd().setDownloadConfirmListener(new DownloadConfirmHandler());
		activity.runOnUiThread(new InterstitialVideoShowTask(this));
	}

	@Override
	public void onVideoCached() {
		// Called on the SDK's callback thread rather than posted to the UI thread; the app sees
		// caching as the start of the video.
		videoListener.onVideoStart();
	}

	@Override
	public void onNoAD(AdError error) {
		activity.runOnUiThread(new InterstitialVideoNoAdTask(this, error));
	}

	@Override
	public void onADOpened() {
	}

	@Override
	public void onADExposure() {
		activity.runOnUiThread(new InterstitialVideoExposureTask(this));
	}

	@Override
	public void onADClicked() {
		activity.runOnUiThread(new InterstitialVideoClickTask(this));
	}

	@Override
	public void onADLeftApplication() {
	}

	@Override
	public void onADClosed() {
		activity.runOnUiThread(new InterstitialVideoClosedTask(this));
	}

	@Override
	public void onRenderSuccess() {
	}

	@Override
	public void onRenderFail() {
	}
}
