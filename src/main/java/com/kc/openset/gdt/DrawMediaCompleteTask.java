/*
 * Runnable that calls onVideoAdComplete on the draw listener reached through media.ad; nothing is
 * reported.
 */
package com.kc.openset.gdt;

public class DrawMediaCompleteTask implements Runnable {
	private final DrawMediaListener media;

	public DrawMediaCompleteTask(DrawMediaListener media) {
		this.media = media;
	}

	@Override
	public void run() {
		media.ad.drawListener.onVideoAdComplete();
	}
}
