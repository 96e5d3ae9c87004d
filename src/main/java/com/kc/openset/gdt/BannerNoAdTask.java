/*
 * Runnable for a failed banner load. It reports and logs the SDK error, tells the caller, and
 * lastly tells the OSET loader that this channel failed.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;
import com.kc.openset.util.LogUtil;
import com.qq.e.comm.util.AdError;

public class BannerNoAdTask implements Runnable {
	private final BannerAdListener banner;
	private final AdError error;

	public BannerNoAdTask(BannerAdListener banner, AdError error) {
		this.banner = banner;
		this.error = error;
	}

	@Override
	public void run() {
		// The error log gets the raw code as text, without a prefix.
		EventReporter.reportError("http://track.reporting.example/error/log", banner.activity, banner.adId, banner.pageId, 1, "guangdiantong", error.getErrorCode() + "");
		LogUtil.logError("showBanner_onError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
		// The code is prefixed with gdt, so an SDK code of 123 reaches the caller as gdt123.
		banner.listener.onItemError("gdt" + error.getErrorCode(), error.getErrorMsg());
		banner.loadListener.onerror();
	}
}
