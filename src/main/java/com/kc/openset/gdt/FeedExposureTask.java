/*
 * Runnable for the impression of one native express view. It posts to the imp endpoint with type 3
 * and then passes that view to the caller's onShow.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;
import com.qq.e.ads.nativ.NativeExpressADView;

public class FeedExposureTask implements Runnable {
	private final NativeExpressAdListener feed;
	private final NativeExpressADView view;

	public FeedExposureTask(NativeExpressAdListener feed, NativeExpressADView view) {
		this.feed = feed;
		this.view = view;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/imp", feed.activity, feed.adId, feed.pageId, 3, "guangdiantong");
		feed.listener.onShow(view);
	}
}
