// Stand-in for the OSET ad SDK's constellation feature (com.kc.openset.OSETConstellatory): keeps what show was given
// and the caller's listener.
package com.kc.openset;

import android.app.Activity;

public class OSETConstellatory {

    private static final OSETConstellatory INSTANCE = new OSETConstellatory();

    public Activity activity;
    public String[] ids;
    public OSETConstellatoryListener listener;

    public static OSETConstellatory getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String bannerId, String insertId, String rewardId,
                     OSETConstellatoryListener listener) {
        this.activity = activity;
        this.ids = new String[]{bannerId, insertId, rewardId};
        this.listener = listener;
    }
}
