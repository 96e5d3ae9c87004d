/*
 * Runnable for an interstitial impression. It posts to the imp endpoint with type 2 and then calls
 * the caller's onShow.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;

public class InterstitialExposureTask implements Runnable {
	private final InterstitialAdListener interstitial;

	public InterstitialExposureTask(InterstitialAdListener interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/imp", interstitial.activity, interstitial.adId, interstitial.pageId, 2, "guangdiantong");
		interstitial.listener.onShow();
	}
}
