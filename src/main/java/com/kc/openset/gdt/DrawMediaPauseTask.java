/*
 * Runnable that calls onVideoAdPaused on the draw listener reached through media.ad; nothing is
 * reported.
 */
package com.kc.openset.gdt;

public class DrawMediaPauseTask implements Runnable {
	private final DrawMediaListener media;

	public DrawMediaPauseTask(DrawMediaListener media) {
		this.media = media;
	}

	@Override
	public void run() {
		media.ad.drawListener.onVideoAdPaused();
	}
}
