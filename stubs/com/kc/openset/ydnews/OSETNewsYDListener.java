// Stand-in for the OSET ad SDK's categorised news listener (com.kc.openset.ydnews.OSETNewsYDListener); the default
// share does nothing.
package com.kc.openset.ydnews;

import android.app.Activity;
import android.support.v4.app.Fragment;

public abstract class OSETNewsYDListener {

    public abstract void onClose();

    public abstract void onTimeOver(String time);

    public abstract void loadSuccess(Fragment fragment);

    public abstract void onError(String code, String msg);

    public void onShare(Activity activity, String title, String content, String image) {
    }
}
