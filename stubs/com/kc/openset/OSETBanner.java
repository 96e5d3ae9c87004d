// Stand-in for the OSET ad SDK's banner front (com.kc.openset.OSETBanner): shows a banner into the caller's container
// through the project's GDT adapter (GdtAdLoader).
package com.kc.openset;

import android.app.Activity;
import android.view.ViewGroup;

import com.kc.openset.gdt.GdtAdLoader;

public class OSETBanner {
    private static OSETBanner instance;
    private final GdtAdLoader loader = new GdtAdLoader();
    private double whScale;

    public static OSETBanner getInstance() {
        if (instance == null) {
            instance = new OSETBanner();
        }
        return instance;
    }

    /** Height over width of the banners shown from now on; 0 lets the banner choose its height. */
    public void setWHScale(double whScale) {
        this.whScale = whScale;
    }

    public void show(Activity activity, String posId, ViewGroup container, OSETListener listener) {
        int height = whScale > 0 ? (int) Math.round(activity.getResources().getDisplayMetrics().widthPixels * whScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrontRequest request = new FrontRequest(listener::onError);
        loader.showBanner(activity, container, height, posId, request.pageId, listener, request);
    }

    public void destory() {
        loader.destroy();
    }
}
