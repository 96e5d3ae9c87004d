// Stand-in for the GDT ad network behind the SDK (com.qq.e): the run's switches (fill, video playback) and the blank
// creatives it serves. Not an SDK API; the other com.qq.e stand-ins use it.
package com.qq.e.comm;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public final class StandInAds {
    /** Whether the network has ads; a run sets it false to get "no ad" answers. */
    public static boolean fill = true;
    /** Whether video creatives fail to play. */
    public static boolean videoFails = false;

    public static AdError noAd() {
        return new AdError(6000, "no ad fill");
    }

    public static AdError videoError() {
        return new AdError(6001, "video play failed");
    }

    /** Makes the ad view a blank creative of one colour: a tap clicks it, its "×" (when given) closes it. */
    public static void creative(FrameLayout ad, int color, Runnable onClick, Runnable onClose) {
        ad.setBackgroundColor(color);
        ad.setOnClickListener(v -> onClick.run());
        if (onClose != null) {
            TextView close = new TextView(ad.getContext());
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setPadding(24, 8, 24, 8);
            close.setOnClickListener(v -> onClose.run());
            ad.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    /** Shows a full-screen creative over the activity; dismissing the dialog takes it away. */
    public static Dialog fullScreen(Activity activity, int color, Runnable onClick) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout ad = new FrameLayout(activity);
        creative(ad, color, onClick, null);
        dialog.setContentView(ad);
        dialog.show();
        return dialog;
    }
}
