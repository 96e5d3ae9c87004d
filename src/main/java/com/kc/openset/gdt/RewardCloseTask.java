/*
 * Runnable that calls the video listener's onClose, passing the request's pageId as the key.
 */
package com.kc.openset.gdt;

public class RewardCloseTask implements Runnable {
	private final RewardVideoAdListener reward;

	public RewardCloseTask(RewardVideoAdListener reward) {
		this.reward = reward;
	}

	@Override
	public void run() {
		reward.videoListener.onClose(reward.pageId);
	}
}
