/*
 * Runnable for a click on a full-screen video. It reports the click with type 5, the value every
 * full-video task here sends, and then calls onClick.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;

public class InterstitialVideoClickTask implements Runnable {
	private final InterstitialVideoAdListener video;

	public InterstitialVideoClickTask(InterstitialVideoAdListener video) {
		this.video = video;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/click", video.activity, video.adId, video.pageId, 5, "guangdiantong");
		video.videoListener.onClick();
	}
}
