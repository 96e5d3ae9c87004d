// Stand-in for the GDT SDK's unified banner view: loadAD fills it with a blank creative (receive, then exposure) or
// answers no ad; a tap clicks it, its "×" hides it and closes it. Callbacks come through the main Handler.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.StandInAds;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class UnifiedBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (!StandInAds.fill) {
                listener.onNoAD(StandInAds.noAd());
                return;
            }
            StandInAds.creative(this, Color.rgb(255, 160, 0), () -> handler.post(listener::onADClicked), () -> {
                setVisibility(GONE);
                handler.post(listener::onADClosed);
            });
            listener.onADReceive();
            handler.post(listener::onADExposure);
        });
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        // The stand-in serves no download ads, so no download is ever confirmed.
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
