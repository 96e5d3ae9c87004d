/*
 * Runnable that calls the video listener's onReward, passing the request's pageId as the key.
 */
package com.kc.openset.gdt;

public class RewardRewardTask implements Runnable {
	private final RewardVideoAdListener reward;

	public RewardRewardTask(RewardVideoAdListener reward) {
		this.reward = reward;
	}

	@Override
	public void run() {
		reward.videoListener.onReward(reward.pageId);
	}
}
