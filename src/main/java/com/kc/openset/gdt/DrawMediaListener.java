/*
 * Receives video playback events for draw-feed ads, one instance per ad. Start, pause, resume and
 * completion are each posted to the parent activity's UI thread as a task holding this listener.
 * Errors are logged and forwarded at once to the parent's draw listener and load listener, and the
 * other stages are ignored.
 */
package com.kc.openset.gdt;

import com.kc.openset.util.LogUtil;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public class DrawMediaListener implements NativeADMediaListener {
	public final DrawFeedAdListener ad;

	public DrawMediaListener(DrawFeedAdListener ad) {
		this.ad = ad;
	}

	@Override
	public void onVideoInit() {
	}

	@Override
	public void onVideoLoading() {
	}

	@Override
	public void onVideoReady() {
	}

	@Override
	public void onVideoLoaded(int i) {
	}

	@Override
	public void onVideoStart() {
		ad.activity.runOnUiThread(new DrawMediaStartTask(this));
	}

	@Override
	public void onVideoPause() {
		ad.activity.runOnUiThread(new DrawMediaPauseTask(this));
	}

	@Override
	public void onVideoResume() {
		ad.activity.runOnUiThread(new DrawMediaResumeTask(this));
	}

	@Override
	public void onVideoCompleted() {
		ad.activity.runOnUiThread(new DrawMediaCompleteTask(this));
	}

	@Override
	public void onVideoStop() {
	}

	@Override
	public void onVideoClicked() {
	}

	@Override
	public void onVideoError(AdError adError) {
		// Uses the same error format as a load failure, so code 3001 reaches the app as "gdt3001".
		LogUtil.logError("showDrawFeed_onVideoError", "code:A" + adError.getErrorCode() + "--message:" + adError.getErrorMsg());
		ad.drawListener.onItemError("gdt" + adError.getErrorCode(), adError.getErrorMsg());
		ad.loadListener.onerror();
	}
}
