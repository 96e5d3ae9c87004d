/*
 * Delivers template-rendered native feed ads to an information listener. onADLoaded checks the
 * activity and sends an empty batch to an empty-result task. Otherwise it registers, renders, tags
 * and prepares every view before posting one loaded task with the list. Render failure, exposure,
 * click, close and no-ad events are posted to the UI thread as tasks holding this listener and the
 * view or error, while render success goes to the app directly.
 */
package com.kc.openset.gdt;

import android.app.Activity;
import android.os.Build;

import com.kc.openset.OSETInformationListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.util.DownloadConfirmHandler;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {
	public final GdtAdLoader ad;
	public final Activity activity;
	public final SDKItemLoadListener loadListener;
	public final OSETInformationListener listener;
	public final String adId;
	public final String pageId;

	public NativeExpressAdListener(GdtAdLoader ad, Activity activity, SDKItemLoadListener loadListener, OSETInformationListener listener, String adId, String pageId) {
		this.ad = ad;
		this.activity = activity;
		this.loadListener = loadListener;
		this.listener = listener;
		this.adId = adId;
		this.pageId = pageId;
	}

	@Override
	public void onADLoaded(List<NativeExpressADView> adList) {
		if (activity == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
			loadListener.onerror();
			return;
		}
		// A null or empty list is not a load error here; it goes to the empty task instead of
		// loadListener.onerror.
		if (adList == null || adList.size() == 0) {
			activity.runOnUiThread(new FeedEmptyTask(this));
			return;
		}
		List<NativeExpressADView> list = new ArrayList<>();
		for (int i = 0; i < adList.size(); i++) {
			NativeExpressADView nativeExpressADView = adList.get(i);
			// A view whose bound data has pattern type 2 is also handed to addFeedVideo together
			// with the app listener.
			if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
				ad.addFeedVideo(activity, nativeExpressADView, listener);
			}
			// Every view, video or not, is kept in the loader's feed list.
			ad.getFeedViews().add(nativeExpressADView);
			nativeExpressADView.render();
			// The tag is the view's index as text, so the third ad gets "2". It is set after
			// render has been called.
			nativeExpressADView.setTag(i + "");
			list.add(nativeExpressADView);
			nativeExpressADView.setDownloadConfirmListener(new DownloadConfirmHandler());
		}
		activity.runOnUiThread(new FeedLoadedTask(this, list));
	}

	@Override
	public void onRenderFail(NativeExpressADView view) {
		activity.runOnUiThread(new FeedRenderFailTask(this, view));
	}

	@Override
	public void onRenderSuccess(NativeExpressADView view) {
		// Not posted to the UI thread, unlike the other per-view events.
		listener.onRenderSuess(view);
	}

	@Override
	public void onADExposure(NativeExpressADView view) {
		activity.runOnUiThread(new FeedExposureTask(this, view));
	}

	@Override
	public void onADClicked(NativeExpressADView view) {
		activity.runOnUiThread(new FeedClickTask(this, view));
	}

	@Override
	public void onADClosed(NativeExpressADView view) {
		activity.runOnUiThread(new FeedClosedTask(this, view));
	}

	@Override
	public void onADLeftApplication(NativeExpressADView arg0) {
	}

	@Override
	public void onNoAD(AdError error) {
		activity.runOnUiThread(new FeedNoAdTask(this, error));
	}

	@Override
	public void onADOpenOverlay(NativeExpressADView arg0) {
	}

	@Override
	public void onADCloseOverlay(NativeExpressADView arg0) {
	}
}
