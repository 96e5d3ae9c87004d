/*
 * Runnable for a failed interstitial load. It reports the raw code with type 2, logs it under
 * showInsert_onError, and tells the caller, and only then tells the OSET loader the channel
 * failed.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;
import com.kc.openset.util.LogUtil;
import com.qq.e.comm.util.AdError;

public class InterstitialNoAdTask implements Runnable {
	private final InterstitialAdListener interstitial;
	private final AdError error;

	public InterstitialNoAdTask(InterstitialAdListener interstitial, AdError error) {
		this.interstitial = interstitial;
		this.error = error;
	}

	@Override
	public void run() {
		EventReporter.reportError("http://track.reporting.example/error/log", interstitial.activity, interstitial.adId, interstitial.pageId, 2, "guangdiantong", error.getErrorCode() + "");
		LogUtil.logError("showInsert_onError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
		// The prefix turns an SDK code of 123 into gdt123 for the caller.
		interstitial.listener.onItemError("gdt" + error.getErrorCode(), error.getErrorMsg());
		interstitial.loadListener.onerror();
	}
}
