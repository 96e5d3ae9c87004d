// Stand-in for the OSET ad SDK's full-screen video front (com.kc.openset.OSETFullVideo): load, then showAd, through the
// project's GDT adapter (GdtAdLoader).
package com.kc.openset;

import android.app.Activity;

import com.kc.openset.gdt.GdtAdLoader;

public class OSETFullVideo {
    private final GdtAdLoader loader = new GdtAdLoader();

    public void load(Activity activity, String posId, OSETVideoListener listener) {
        FrontRequest request = new FrontRequest(listener::onError);
        loader.loadFullVideo(activity, posId, request.pageId, listener, request);
    }

    public void showAd(Activity activity) {
        loader.showFullVideo(activity);
    }

    public void destory() {
        loader.destroy();
    }
}
