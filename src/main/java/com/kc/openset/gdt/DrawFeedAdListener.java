/*
 * Turns a batch of unified native ads into draw-feed views for the app. onADLoaded inflates one
 * layout per ad and nests a media view inside a native container inside it. It binds the ad data
 * to both and attaches a DrawMediaListener and a DrawEventListener, which read this object's
 * public fields. The finished views reach the app in one loadSuccess call, and onNoAD reports,
 * logs and forwards a failure to both listeners.
 */
package com.kc.openset.gdt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.kc.openset.OSETDrawInformationListener;
import com.kc.openset.R;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.report.EventReporter;
import com.kc.openset.util.DownloadConfirmHandler;
import com.kc.openset.util.LogUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedAdListener implements NativeADUnifiedListener {
	public final String adId;
	public final String pageId;
	public final OSETDrawInformationListener drawListener;
	public final SDKItemLoadListener loadListener;
	public final Activity activity;

	public DrawFeedAdListener(GdtAdLoader ad, Activity activity, String adId, String pageId, OSETDrawInformationListener drawListener, SDKItemLoadListener loadListener) {
		this.activity = activity;
		this.adId = adId;
		this.pageId = pageId;
		this.drawListener = drawListener;
		this.loadListener = loadListener;
	}

	@Override
	public void onADLoaded(List<NativeUnifiedADData> list) {
		// One success report covers the whole batch and is sent before any view is built.
		EventReporter.reportEvent("http://track.reporting.example/track/event/request_success", activity, adId, pageId, 6, "guangdiantong");
		List<View> viewList = new ArrayList<>();
		// Views are added in the SDK's order, so index i of the list passed to loadSuccess matches
		// list.get(i). An empty list still produces a loadSuccess call with an empty list.
		for (int i = 0; i < list.size(); i++) {
			NativeUnifiedADData data = list.get(i);
			MediaView media = new MediaView(activity);
			NativeAdContainer mContainer = new NativeAdContainer(activity);
			mContainer.addView(media);
			// Inflated with a null parent, so the root has no parent layout params until the app
			// attaches it.
			View view = LayoutInflater.from(activity).inflate(R.layout.oset_gdt_item_draw, null);
			RelativeLayout rlDraw = view.findViewById(R.id.oset_rl_draw);
			rlDraw.addView(mContainer);
			// addView on the RelativeLayout gives the container RelativeLayout params, which makes
			// this cast hold.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
			mContainer.setLayoutParams(params);

			// The cast relies on NativeAdContainer giving its children FrameLayout params when
			// media was added above.
			FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) media.getLayoutParams();
			params2.width = FrameLayout.LayoutParams.MATCH_PARENT;
			params2.height = FrameLayout.LayoutParams.MATCH_PARENT;
			media.setLayoutParams(params2);
			viewList.add(view);
			// The video plays with sound, with no progress bar and no detail page.
			VideoOption option = new VideoOption.Builder()
					.setAutoPlayMuted(false)
					.setDetailPageMuted(false)
					.setEnableDetailPage(false)
					.setNeedProgressBar(false)
					.build();

			List<View> clList = new ArrayList<>();
			clList.add(media);
			// The container is bound first, then the media view. The event listener is given the
			// outer inflated view, so exposures and clicks are reported against the view the app
			// displays.
			data.bindAdToView(activity, mContainer, null, null, null);
			data.setDownloadConfirmListener(new DownloadConfirmHandler());
			data.bindMediaView(media, option, new DrawMediaListener(this));
			data.setNativeAdEventListener(new DrawEventListener(this, view));
		}
		drawListener.loadSuccess(viewList);
	}


	@Override
	public void onNoAD(AdError error) {
		// The numeric code is sent as text. For example, error code 5004 becomes "5004" here,
		// "code:A5004" in the log and "gdt5004" for the app.
		EventReporter.reportError("http://track.reporting.example/error/log", activity, adId, pageId, 6, "guangdiantong", error.getErrorCode() + "");
		LogUtil.logError("showDrawFeed_onError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
		drawListener.onItemError("gdt" + error.getErrorCode(), error.getErrorMsg());
		// The load listener is told last, after the app's item listener.
		loadListener.onerror();
	}
}
