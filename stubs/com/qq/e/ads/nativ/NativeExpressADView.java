// Stand-in for the GDT SDK's native express ad view and its bound data: render() draws a blank creative; once on
// screen it is exposed and, for a video ad, plays through (or fails when the run says videos fail). A tap clicks it,
// its "×" closes it. Callbacks come through the main Handler.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.StandInAds;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class NativeExpressADView extends FrameLayout {
    static final int PATTERN_IMAGE = 1;
    static final int PATTERN_VIDEO = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeExpressAD.NativeExpressADListener listener;
    private final BoundData boundData;
    private NativeExpressMediaListener mediaListener;
    private boolean exposed;

    NativeExpressADView(Context context, ADSize size, int patternType, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        this.boundData = new BoundData(patternType);
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
        setMinimumHeight(300);
    }

    public BoundData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        // The stand-in serves no download ads, so no download is ever confirmed.
    }

    public void render() {
        StandInAds.creative(this, boundData.patternType == PATTERN_VIDEO ? Color.DKGRAY : Color.rgb(142, 36, 170),
                () -> handler.post(() -> listener.onADClicked(this)),
                () -> handler.post(() -> listener.onADClosed(this)));
        handler.post(() -> listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (exposed) {
            return;
        }
        exposed = true;
        handler.post(() -> listener.onADExposure(this));
        if (boundData.patternType == PATTERN_VIDEO && mediaListener != null) {
            handler.post(() -> {
                mediaListener.onVideoInit(this);
                mediaListener.onVideoLoading(this);
                if (StandInAds.videoFails) {
                    mediaListener.onVideoError(this, StandInAds.videoError());
                    return;
                }
                mediaListener.onVideoReady(this, 15000);
                mediaListener.onVideoCached(this);
                mediaListener.onVideoStart(this);
                mediaListener.onVideoComplete(this);
            });
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The ad data bound to the view. */
    public static class BoundData {
        private final int patternType;

        BoundData(int patternType) {
            this.patternType = patternType;
        }

        public int getAdPatternType() {
            return patternType;
        }
    }
}
