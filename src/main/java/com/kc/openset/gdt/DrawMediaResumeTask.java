/*
 * Runnable that calls onVideoAdContinuePlay on the draw listener reached through media.ad; nothing
 * is reported.
 */
package com.kc.openset.gdt;

public class DrawMediaResumeTask implements Runnable {
	private final DrawMediaListener media;

	public DrawMediaResumeTask(DrawMediaListener media) {
		this.media = media;
	}

	@Override
	public void run() {
		media.ad.drawListener.onVideoAdContinuePlay();
	}
}
