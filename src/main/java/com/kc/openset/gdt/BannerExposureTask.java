/*
 * Runnable for a banner impression. It posts to the tracking server's imp endpoint with type 1 and
 * then calls the caller's onShow.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;

public class BannerExposureTask implements Runnable {
	private final BannerAdListener banner;

	public BannerExposureTask(BannerAdListener banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/imp", banner.activity, banner.adId, banner.pageId, 1, "guangdiantong");
		banner.listener.onShow();
	}
}
