/*
 * Runnable for an interstitial click. It reports the click with type 2, the value every
 * interstitial task here sends, and then calls the caller's onClick.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;

public class InterstitialClickTask implements Runnable {
	private final InterstitialAdListener interstitial;

	public InterstitialClickTask(InterstitialAdListener interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/click", interstitial.activity, interstitial.adId, interstitial.pageId, 2, "guangdiantong");
		interstitial.listener.onClick();
	}
}
