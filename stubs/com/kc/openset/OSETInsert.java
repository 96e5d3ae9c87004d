// Stand-in for the OSET ad SDK's interstitial front (com.kc.openset.OSETInsert): loads and shows an interstitial
// through the project's GDT adapter (GdtAdLoader).
package com.kc.openset;

import android.app.Activity;

import com.kc.openset.gdt.GdtAdLoader;

public class OSETInsert {
    private static OSETInsert instance;
    private final GdtAdLoader loader = new GdtAdLoader();

    public static OSETInsert getInstance() {
        if (instance == null) {
            instance = new OSETInsert();
        }
        return instance;
    }

    public void show(Activity activity, String posId, OSETListener listener) {
        FrontRequest request = new FrontRequest(listener::onError);
        loader.showInterstitial(activity, posId, request.pageId, listener, request);
    }

    public void destory() {
        loader.destroy();
    }
}
