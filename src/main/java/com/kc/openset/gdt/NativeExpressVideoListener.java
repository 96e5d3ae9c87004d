/*
 * One instance is set on each feed view by GdtAdLoader.addFeedVideo. It holds the caller's feed
 * listener and the activity whose UI thread the error task runs on.
 */
package com.kc.openset.gdt;

import android.app.Activity;

import com.kc.openset.OSETInformationListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * Video events for native express views. Only errors are forwarded, posted to the UI thread
 * together with the view that failed, so the caller can tell which item broke.
 */
public class NativeExpressVideoListener implements NativeExpressMediaListener {
	/**
	 * Used only to reach the UI thread in onVideoError.
	 */
	public final Activity activity;
	/**
	 * Read by NativeExpressMediaErrorTask, which calls its onVideoPlayError with the failing view.
	 */
	public final OSETInformationListener listener;

	public NativeExpressVideoListener(GdtAdLoader ad, Activity activity, OSETInformationListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onVideoInit(NativeExpressADView nativeExpressADView) {
	}

	@Override
	public void onVideoLoading(NativeExpressADView nativeExpressADView) {
	}

	@Override
	public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

	}

	@Override
	public void onVideoCached(NativeExpressADView nativeExpressADView) {
	}

	@Override
	public void onVideoStart(NativeExpressADView nativeExpressADView) {
	}

	@Override
	public void onVideoPause(NativeExpressADView nativeExpressADView) {
	}

	@Override
	public void onVideoComplete(NativeExpressADView nativeExpressADView) {
	}

	@Override
	public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
		// runOnUiThread runs the task at once when the call is already on the UI thread, and
		// otherwise posts it to that thread. Either way, onVideoPlayError reaches the caller on
		// the UI thread.
		activity.runOnUiThread(new NativeExpressMediaErrorTask(this, adError, nativeExpressADView));
	}

	@Override
	public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
	}

	@Override
	public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
	}
}
