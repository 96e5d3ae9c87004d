package com.kc.openset.gdt;

/**
 * Hands the received video to the caller, who shows it when it chooses (OSETFullVideo.showAd).
 */
public class InterstitialVideoShowTask implements Runnable {
	private final InterstitialVideoAdListener video;

	public InterstitialVideoShowTask(InterstitialVideoAdListener video) {
		this.video = video;
	}

	@Override
	public void run() {
		video.loadListener.onLoad("guangdiantong");
		video.videoListener.onLoad();
	}
}
