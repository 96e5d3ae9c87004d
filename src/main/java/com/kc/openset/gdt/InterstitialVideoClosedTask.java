/*
 * Runnable that calls the video listener's onClose, passing this request's pageId as the key.
 */
package com.kc.openset.gdt;

public class InterstitialVideoClosedTask implements Runnable {
	private final InterstitialVideoAdListener video;

	public InterstitialVideoClosedTask(InterstitialVideoAdListener video) {
		this.video = video;
	}

	@Override
	public void run() {
		video.videoListener.onClose(video.pageId);
	}
}
