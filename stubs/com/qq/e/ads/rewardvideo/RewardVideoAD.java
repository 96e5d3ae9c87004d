// Stand-in for the GDT SDK's reward video: loadAD loads a blank video or answers no ad; showAD plays it full screen
// through as a user who watches and closes it (show, exposure, reward, completion, close). Callbacks come through the
// main Handler.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.StandInAds;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private Dialog dialog;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        // The stand-in serves no download ads, so no download is ever confirmed.
    }

    public void loadAD() {
        handler.post(() -> {
            if (!StandInAds.fill) {
                listener.onError(StandInAds.noAd());
                return;
            }
            listener.onADLoad();
            handler.post(listener::onVideoCached);
        });
    }

    public void showAD(Activity activity) {
        dialog = StandInAds.fullScreen(activity, Color.rgb(229, 57, 53), () -> handler.post(listener::onADClick));
        handler.post(listener::onADShow);
        handler.post(listener::onADExpose);
        handler.post(() -> {
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString());
            listener.onReward(reward);
        });
        handler.post(listener::onVideoComplete);
        handler.post(() -> {
            dialog.dismiss();
            listener.onADClose();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
