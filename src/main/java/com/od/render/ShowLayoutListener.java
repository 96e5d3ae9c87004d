/*
 * Waits for the banner's first global layout, then unhooks itself and sends message 3 with the
 * plan to the banner's handler.
 */
package com.od.render;

import android.view.ViewTreeObserver;

import com.od.banner.ODBannerView;
import com.od.util.ODData;

/** banner 布局完成后发出曝光（消息 3），只发一次 */
public class ShowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ODBannerView bannerView;
    private final ODData.Data data;

    public ShowLayoutListener(ODBannerView bannerView, ODData.Data data) {
        this.bannerView = bannerView;
        this.data = data;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layouts, which fire often, from repeating the
        // show event.
        bannerView.bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        bannerView.messageHandler.obtainMessage(3, data).sendToTarget();
    }
}
