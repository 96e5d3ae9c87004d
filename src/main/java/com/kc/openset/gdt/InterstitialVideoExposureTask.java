/*
 * Runnable for a full-screen video impression. It posts to the imp endpoint with type 5 and then
 * calls the video listener's onShow.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;

public class InterstitialVideoExposureTask implements Runnable {
	private final InterstitialVideoAdListener video;

	public InterstitialVideoExposureTask(InterstitialVideoAdListener video) {
		this.video = video;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/imp", video.activity, video.adId, video.pageId, 5, "guangdiantong");
		video.videoListener.onShow();
	}
}
