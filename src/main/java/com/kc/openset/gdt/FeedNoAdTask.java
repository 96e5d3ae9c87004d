/*
 * Runnable for a failed feed load. It reports the raw error code with type 3, logs it, gives the
 * caller the code with a gdt prefix, and then tells the OSET loader the channel failed.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;
import com.kc.openset.util.LogUtil;
import com.qq.e.comm.util.AdError;

public class FeedNoAdTask implements Runnable {
	private final NativeExpressAdListener feed;
	private final AdError error;

	public FeedNoAdTask(NativeExpressAdListener feed, AdError error) {
		this.feed = feed;
		this.error = error;
	}

	@Override
	public void run() {
		EventReporter.reportError("http://track.reporting.example/error/log", feed.activity, feed.adId, feed.pageId, 3, "guangdiantong", error.getErrorCode() + "");
		LogUtil.logError("showInformation_onError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
		// An SDK code of 123 reaches the caller as gdt123.
		feed.listener.onItemError("gdt" + error.getErrorCode(), error.getErrorMsg());
		feed.loadListener.onerror();
	}
}
