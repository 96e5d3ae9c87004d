// Stand-in for the GDT SDK's unified native ad data (a video ad): bound to a container it draws a blank creative; once
// on screen it is exposed and its video plays through (or fails when the run says videos fail). A tap on the container
// clicks it. Callbacks come through the main Handler.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandInAds;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;

public class NativeUnifiedADData {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;
    private boolean exposed;

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews, List<View> customClickViews) {
        StandInAds.creative(container, Color.BLACK, () -> handler.post(() -> eventListener.onADClicked()), null);
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed) {
                    exposed = true;
                    handler.post(() -> play());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaListener = listener;
        handler.post(() -> {
            listener.onVideoInit();
            listener.onVideoLoading();
            listener.onVideoReady();
            listener.onVideoLoaded(15000);
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        // The stand-in serves no download ads, so no download is ever confirmed.
    }

    private void play() {
        eventListener.onADExposed();
        if (mediaListener == null) {
            return;
        }
        if (StandInAds.videoFails) {
            mediaListener.onVideoError(StandInAds.videoError());
            return;
        }
        mediaListener.onVideoStart();
        mediaListener.onVideoCompleted();
    }
}
