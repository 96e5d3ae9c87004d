/*
 * Runnable for a failed splash. It reports the raw code with type 0, logs it, gives the caller the
 * gdt-prefixed code, and then tells the OSET loader the channel failed.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;
import com.kc.openset.util.LogUtil;
import com.qq.e.comm.util.AdError;

public class SplashNoAdTask implements Runnable {
	private final SplashAdListener splash;
	private final AdError error;

	public SplashNoAdTask(SplashAdListener splash, AdError error) {
		this.splash = splash;
		this.error = error;
	}

	@Override
	public void run() {
		EventReporter.reportError("http://track.reporting.example/error/log", splash.activity, splash.adId, splash.pageId, 0, "guangdiantong", error.getErrorCode() + "");
		LogUtil.logError("showSplash_onError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
		// An SDK code of 123 reaches the caller as gdt123.
		splash.listener.onItemError("gdt" + error.getErrorCode(), error.getErrorMsg());
		splash.loadListener.onerror();
	}
}
