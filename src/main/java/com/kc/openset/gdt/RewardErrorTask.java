/*
 * Runnable for a failed reward video. It reports the raw code with type 4, logs it under
 * showRewardVideo_onError, and gives the caller the gdt-prefixed code, then tells the OSET loader
 * the channel failed.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;
import com.kc.openset.util.LogUtil;
import com.qq.e.comm.util.AdError;

public class RewardErrorTask implements Runnable {
	private final RewardVideoAdListener reward;
	private final AdError error;

	public RewardErrorTask(RewardVideoAdListener reward, AdError error) {
		this.reward = reward;
		this.error = error;
	}

	@Override
	public void run() {
		EventReporter.reportError("http://track.reporting.example/error/log", reward.activity, reward.adId, reward.pageId, 4, "guangdiantong", error.getErrorCode() + "");
		LogUtil.logError("showRewardVideo_onError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
		// An SDK code of 123 reaches the caller as gdt123.
		reward.videoListener.onItemError("gdt" + error.getErrorCode(), error.getErrorMsg());
		reward.loadListener.onerror();
	}
}
