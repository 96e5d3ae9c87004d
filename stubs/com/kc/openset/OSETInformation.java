// Stand-in for the OSET ad SDK's native feed front (com.kc.openset.OSETInformation): loads feed views through the
// project's GDT adapter (GdtAdLoader).
package com.kc.openset;

import android.app.Activity;

import com.kc.openset.gdt.GdtAdLoader;

public class OSETInformation {
    private static OSETInformation instance;
    private final GdtAdLoader loader = new GdtAdLoader();

    public static OSETInformation getInstance() {
        if (instance == null) {
            instance = new OSETInformation();
        }
        return instance;
    }

    public void show(Activity activity, int width, int height, String posId, int count, OSETInformationListener listener) {
        FrontRequest request = new FrontRequest(listener::onError);
        loader.loadFeed(activity, width, height, posId, request.pageId, count, listener, request);
    }

    public void destory() {
        loader.destroy();
    }
}
