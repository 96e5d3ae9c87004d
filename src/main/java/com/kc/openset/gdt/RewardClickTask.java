/*
 * Runnable for a reward video click. It reports the click with type 4, the value every reward task
 * here sends, and then calls onClick.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;

public class RewardClickTask implements Runnable {
	private final RewardVideoAdListener reward;

	public RewardClickTask(RewardVideoAdListener reward) {
		this.reward = reward;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/click", reward.activity, reward.adId, reward.pageId, 4, "guangdiantong");
		reward.videoListener.onClick();
	}
}
