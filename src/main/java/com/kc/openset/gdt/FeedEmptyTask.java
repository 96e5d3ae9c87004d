/*
 * Runnable for a feed answer whose list is empty. It takes the same four steps as FeedNoAdTask,
 * but with a fixed code of 0 and its own message.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;
import com.kc.openset.util.LogUtil;

/**
 * An answer with no ads is a failed load.
 */
public class FeedEmptyTask implements Runnable {
	private final NativeExpressAdListener feed;

	public FeedEmptyTask(NativeExpressAdListener feed) {
		this.feed = feed;
	}

	@Override
	public void run() {
		EventReporter.reportError("http://track.reporting.example/error/log", feed.activity, feed.adId, feed.pageId, 3, "guangdiantong", "0");
		LogUtil.logError("showInformation_onError", "code:A0---message:no ad in the list");
		// The caller sees gdt0, which matches the A0 in the log line above.
		feed.listener.onItemError("gdt0", "no ad in the list");
		feed.loadListener.onerror();
	}
}
