// Stand-in for the OSET ad SDK's reward video front (com.kc.openset.OSETRewardVideo): load, then showRewardAd, through
// the project's GDT adapter (GdtAdLoader).
package com.kc.openset;

import android.app.Activity;

import com.kc.openset.gdt.GdtAdLoader;

public class OSETRewardVideo {
    private static OSETRewardVideo instance;
    private final GdtAdLoader loader = new GdtAdLoader();

    public static OSETRewardVideo getInstance() {
        if (instance == null) {
            instance = new OSETRewardVideo();
        }
        return instance;
    }

    public void setVerify(boolean verify) {
        // No reward-verification server stands in here: a reward is granted when the video says so.
    }

    public void load(Activity activity, String posId, OSETVideoListener listener) {
        FrontRequest request = new FrontRequest(listener::onError);
        loader.loadRewardVideo(activity, posId, request.pageId, listener, request);
    }

    public void showRewardAd(Activity activity) {
        loader.showRewardVideo(activity);
    }

    public void destory() {
        loader.destroy();
    }
}
