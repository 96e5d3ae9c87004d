/*
 * Runnable that passes the native express view that failed to render to the caller's onRenderFail;
 * no report is sent and the loader is not told.
 */
package com.kc.openset.gdt;

import com.qq.e.ads.nativ.NativeExpressADView;

public class FeedRenderFailTask implements Runnable {
	private final NativeExpressAdListener feed;
	private final NativeExpressADView view;

	public FeedRenderFailTask(NativeExpressAdListener feed, NativeExpressADView view) {
		this.feed = feed;
		this.view = view;
	}

	@Override
	public void run() {
		feed.listener.onRenderFail(view);
	}
}
