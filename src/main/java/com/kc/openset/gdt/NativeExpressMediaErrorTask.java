/*
 * Runnable for a video that failed to play in a feed view. It logs the error and passes the
 * failing view to onVideoPlayError, with the code prefixed by gdt.
 */
package com.kc.openset.gdt;

import com.kc.openset.util.LogUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

public class NativeExpressMediaErrorTask implements Runnable {
	private final NativeExpressVideoListener media;
	private final AdError error;
	private final NativeExpressADView view;

	public NativeExpressMediaErrorTask(NativeExpressVideoListener media, AdError error, NativeExpressADView view) {
		this.media = media;
		this.error = error;
		this.view = view;
	}

	@Override
	public void run() {
		LogUtil.logError("showInformation_onVideoError", "code:A" + error.getErrorCode() + "--message:" + error.getErrorMsg());
		// Unlike a load failure, nothing is posted to the tracking server and the OSET loader is
		// not told, because the load itself already succeeded.
		media.listener.onVideoPlayError(view, "gdt" + error.getErrorCode(), error.getErrorMsg());
	}
}
