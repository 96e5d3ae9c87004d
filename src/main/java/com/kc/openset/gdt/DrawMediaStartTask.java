/*
 * Runnable that calls onVideoAdStartPlay on the draw listener reached through media.ad; nothing is
 * reported.
 */
package com.kc.openset.gdt;

public class DrawMediaStartTask implements Runnable {
	private final DrawMediaListener media;

	public DrawMediaStartTask(DrawMediaListener media) {
		this.media = media;
	}

	@Override
	public void run() {
		media.ad.drawListener.onVideoAdStartPlay();
	}
}
