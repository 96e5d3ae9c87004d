// Stand-in for the GDT SDK's unified interstitial: loadAD / loadFullScreenAD receive a blank creative or answer no ad;
// show / showFullScreenAD put it full screen and play it through as a user who watches and closes it (opened,
// exposure, the video's start and completion, closed). Callbacks come through the main Handler.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.StandInAds;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class UnifiedInterstitialAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        // The stand-in serves no download ads, so no download is ever confirmed.
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(boolean video) {
        handler.post(() -> {
            if (!StandInAds.fill) {
                listener.onNoAD(StandInAds.noAd());
                return;
            }
            listener.onADReceive();
            if (video) {
                handler.post(listener::onVideoCached);
            }
        });
    }

    public void show() {
        showIn(activity);
    }

    public void showFullScreenAD(Activity activity) {
        showIn(activity);
    }

    private void showIn(Activity activity) {
        dialog = StandInAds.fullScreen(activity, Color.rgb(30, 136, 229), () -> handler.post(listener::onADClicked));
        handler.post(listener::onADOpened);
        handler.post(listener::onADExposure);
        if (mediaListener != null) {
            handler.post(() -> {
                mediaListener.onVideoInit();
                mediaListener.onVideoLoading();
                mediaListener.onVideoReady(15000);
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            });
        }
        handler.post(() -> {
            dialog.dismiss();
            listener.onADClosed();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
