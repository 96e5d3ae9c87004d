/*
 * Runnable that calls the video listener's onVideoEnd, keyed by the request's pageId; no report is
 * sent.
 */
package com.kc.openset.gdt;

public class RewardCompleteTask implements Runnable {
	private final RewardVideoAdListener reward;

	public RewardCompleteTask(RewardVideoAdListener reward) {
		this.reward = reward;
	}

	@Override
	public void run() {
		reward.videoListener.onVideoEnd(reward.pageId);
	}
}
