/*
 * Runnable for a feed load that succeeded. It reports request_success with type 3, tells the OSET
 * loader that the guangdiantong channel loaded, and then hands the views to the caller.
 */
package com.kc.openset.gdt;

import android.view.View;

import com.kc.openset.report.EventReporter;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

public class FeedLoadedTask implements Runnable {
	private final NativeExpressAdListener feed;
	private final List<NativeExpressADView> list;

	public FeedLoadedTask(NativeExpressAdListener feed, List<NativeExpressADView> list) {
		this.feed = feed;
		this.list = list;
	}

	@Override
	public void run() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/request_success", feed.activity, feed.adId, feed.pageId, 3, "guangdiantong");
		feed.loadListener.onLoad("guangdiantong");
		// A new List<View> is built because a List<NativeExpressADView> is not a List<View> in
		// Java generics.
		feed.listener.loadSuccess(new ArrayList<View>(list));
	}
}
