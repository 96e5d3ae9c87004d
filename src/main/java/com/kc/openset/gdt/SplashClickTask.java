/*
 * Runnable for a splash click. It reports the click with type 0, the value every splash task here
 * sends, and then calls the caller's onClick.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;

public class SplashClickTask implements Runnable {
	private final SplashAdListener splash;

	public SplashClickTask(SplashAdListener splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/click", splash.activity, splash.adId, splash.pageId, 0, "guangdiantong");
		splash.listener.onClick();
	}
}
