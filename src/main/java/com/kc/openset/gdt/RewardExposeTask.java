package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;

/**
 * The caller already had onShow from onADShow, so the exposure is only reported.
 */
public class RewardExposeTask implements Runnable {
	private final RewardVideoAdListener reward;

	public RewardExposeTask(RewardVideoAdListener reward) {
		this.reward = reward;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/imp", reward.activity, reward.adId, reward.pageId, 4, "guangdiantong");
	}
}
