/*
 * Handles exposure and click events for one draw-feed view built by DrawFeedAdListener. Each event
 * is reported with the parent's activity, ids and code 6 before the app's draw listener is called
 * with the same view. Errors and status changes are ignored.
 */
package com.kc.openset.gdt;

import android.view.View;

import com.kc.openset.report.EventReporter;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class DrawEventListener implements NativeADEventListener {
	public final DrawFeedAdListener ad;
	public final View view;

	public DrawEventListener(DrawFeedAdListener ad, View view) {
		this.ad = ad;
		this.view = view;
	}

	@Override
	public void onADExposed() {
		EventReporter.reportEvent("http://track.reporting.example/track/event/imp", ad.activity, ad.adId, ad.pageId, 6, "guangdiantong");
		ad.drawListener.onAdShow(view);
	}

	@Override
	public void onADClicked() {
		// A tag on the view marks that the click has already been reported
		if (view.getTag() == null) {
			EventReporter.reportEvent("http://track.reporting.example/track/event/click", ad.activity, ad.adId, ad.pageId, 6, "guangdiantong");
			view.setTag("asda");
		}
		// The app is told of every click, even when the report above was skipped.
		ad.drawListener.onAdClicked(view);
	}

	@Override
	public void onADError(AdError adError) {
	}

	@Override
	public void onADStatusChanged() {
	}
}
