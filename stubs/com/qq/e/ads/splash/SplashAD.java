// Stand-in for the GDT SDK's splash ad: fetchAndShowIn puts a blank creative into the container and runs its countdown
// through to dismissal (loaded, present, exposure, ticks, dismissed), or answers no ad. Callbacks come through the
// main Handler.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.StandInAds;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class SplashAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        // The stand-in serves no download ads, so no download is ever confirmed.
    }

    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            if (!StandInAds.fill) {
                listener.onNoAD(StandInAds.noAd());
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            FrameLayout ad = new FrameLayout(activity);
            StandInAds.creative(ad, Color.rgb(67, 160, 71), () -> handler.post(listener::onADClicked), null);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            handler.post(listener::onADPresent);
            handler.post(listener::onADExposure);
            for (long left = 5000; left > 0; left -= 1000) {
                final long tick = left;
                handler.post(() -> listener.onADTick(tick));
            }
            handler.post(listener::onADDismissed);
        });
    }
}
