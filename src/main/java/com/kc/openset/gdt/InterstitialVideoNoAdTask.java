/*
 * Runnable for a failed full-screen video load. It reports the raw code with type 5, logs it, and
 * gives the caller the code with a gdt prefix, then tells the OSET loader the channel failed.
 */
package com.kc.openset.gdt;

import com.kc.openset.report.EventReporter;
import com.kc.openset.util.LogUtil;
import com.qq.e.comm.util.AdError;

public class InterstitialVideoNoAdTask implements Runnable {
	private final InterstitialVideoAdListener video;
	private final AdError error;

	public InterstitialVideoNoAdTask(InterstitialVideoAdListener video, AdError error) {
		this.video = video;
		this.error = error;
	}

	@Override
	public void run() {
		EventReporter.reportError("http://track.reporting.example/error/log", video.activity, video.adId, video.pageId, 5, "guangdiantong", error.getErrorCode() + "");
		LogUtil.logError("showFullVideo_onError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
		// For example, an SDK code of 123 reaches onItemError as gdt123.
		video.videoListener.onItemError("gdt" + error.getErrorCode(), error.getErrorMsg());
		video.loadListener.onerror();
	}
}
