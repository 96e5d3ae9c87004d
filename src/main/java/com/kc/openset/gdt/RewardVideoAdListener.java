/*
 * Handles a rewarded video ad's lifecycle. onADLoad checks the activity, attaches a download
 * confirm handler to the loader's reward ad, reports the success and tells both the load listener
 * and the app that the ad is ready. The show callback goes to the app directly. Exposure, reward,
 * click, completion, close and error events are posted to the UI thread as tasks holding this
 * listener.
 */
package com.kc.openset.gdt;

import android.app.Activity;
import android.os.Build;

import com.kc.openset.OSETVideoListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.report.EventReporter;
import com.kc.openset.util.DownloadConfirmHandler;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoAdListener implements RewardVideoADListener {
	public final GdtAdLoader ad;
	public final Activity activity;
	public final SDKItemLoadListener loadListener;
	public final String adId;
	public final String pageId;
	public final OSETVideoListener videoListener;
	public final boolean autoShow;

	public RewardVideoAdListener(GdtAdLoader ad, Activity activity, SDKItemLoadListener loadListener, String adId, String pageId, OSETVideoListener videoListener, boolean autoShow) {
		this.ad = ad;
		this.activity = activity;
		this.loadListener = loadListener;
		this.adId = adId;
		this.pageId = pageId;
		this.videoListener = videoListener;
		this.autoShow = autoShow;
	}

	@Override
	public void onADLoad() {
		// A null, destroyed or finishing activity ends the load as an error before anything is
		// reported.
		if (activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
			loadListener.onerror();
			return;
		}
		ad.getRewardVideoAd().setDownloadConfirmListener(new DownloadConfirmHandler());
		EventReporter.reportEvent("http://track.reporting.example/track/event/request_success", activity, adId, pageId, 4, "guangdiantong");
		// The load listener hears of the success, with the "guangdiantong" label, before the app's
		// video listener does.
		loadListener.onLoad("guangdiantong");
		videoListener.onLoad();
	}

	@Override
	public void onVideoCached() {
	}

	@Override
	public void onADShow() {
		videoListener.onShow();
	}

	@Override
	public void onADExpose() {
		activity.runOnUiThread(new RewardExposeTask(this));
	}

	@Override
	public void onReward(Map<String, Object> map) {
		// The reward map from the SDK is not passed on.
		activity.runOnUiThread(new RewardRewardTask(this));
	}

	@Override
	public void onADClick() {
		activity.runOnUiThread(new RewardClickTask(this));
	}

	@Override
	public void onVideoComplete() {
		activity.runOnUiThread(new RewardCompleteTask(this));
	}

	@Override
	public void onADClose() {
		activity.runOnUiThread(new RewardCloseTask(this));
	}

	@Override
	public void onError(AdError error) {
		activity.runOnUiThread(new RewardErrorTask(this, error));
	}
}
