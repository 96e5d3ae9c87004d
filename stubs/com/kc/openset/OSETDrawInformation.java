// Stand-in for the OSET ad SDK's draw feed front (com.kc.openset.OSETDrawInformation): loads full-page video ads
// through the project's GDT adapter (GdtAdLoader). The adapter's draw views fill the page they are put in, so the
// page size asked for needs no handling here.
package com.kc.openset;

import android.app.Activity;

import com.kc.openset.gdt.GdtAdLoader;

public class OSETDrawInformation {
    private static OSETDrawInformation instance;
    private final GdtAdLoader loader = new GdtAdLoader();

    public static OSETDrawInformation getInstance() {
        if (instance == null) {
            instance = new OSETDrawInformation();
        }
        return instance;
    }

    public void show(Activity activity, String posId, int count, int width, int height, OSETDrawInformationListener listener) {
        FrontRequest request = new FrontRequest(listener::onError);
        loader.loadDrawFeed(activity, posId, request.pageId, count, listener, request);
    }
}
