/*
 * Sends the click to the plan's own tracking URL through TrackUtils. If the plan has none, it
 * posts to the DSP's click endpoint and logs the event locally instead. It then opens the link URL
 * if one is set and notifies the listener.
 */
package com.od.render;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.od.core.ODConfig;
import com.od.core.ODEventTracker;
import com.od.core.ODHttpClient;
import com.od.track.TrackUtils;
import com.od.util.ODData;
import com.od.util.ODListener;

/** 点击图片：上报点击，打开落地页，通知监听 */
public class ImageClickListener implements View.OnClickListener {
    private final Context context;
    private final ODListener listener;
    private final ODData.Data data;

    public ImageClickListener(BannerViewHolder holder, Context context, ODListener listener, ODData.Data data) {
        this.context = context;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // TrackUtils returns null only when the plan has no click tracking URL, so exactly one of
        // the two reports is sent.
        if (TrackUtils.track(data, new StringBuilder(), "click", ODConfig.trackParams) == null) {
            ODHttpClient.instance().reportEvent("http://dsp.promo-network.example/event/click", data);
            ODEventTracker.instance().track(data, "点击");
        }
        String url = data.getLink().getUrl();
        // A null or empty URL skips navigation, but the listener is still told about the click.
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK allows starting from a context that may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        listener.onClick();
    }
}
