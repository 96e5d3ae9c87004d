/*
 * Runnable that calls the video listener's onVideoEnd with the pageId the loader stored in
 * loadFullVideo. It reads that pageId when it runs, so a later loadFullVideo call changes the key.
 */
package com.kc.openset.gdt;

public class InterstitialMediaCompleteTask implements Runnable {
	private final InterstitialMediaListener media;

	public InterstitialMediaCompleteTask(InterstitialMediaListener media) {
		this.media = media;
	}

	@Override
	public void run() {
		media.videoListener.onVideoEnd(media.ad.getFullVideoPageId());
	}
}
