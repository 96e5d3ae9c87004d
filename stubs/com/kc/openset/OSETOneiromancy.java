// Stand-in for the OSET ad SDK's dream interpretation feature (com.kc.openset.OSETOneiromancy): keeps what showOneiromancy was given and the
// caller's listener.
package com.kc.openset;

import android.app.Activity;

public class OSETOneiromancy {

    private static final OSETOneiromancy INSTANCE = new OSETOneiromancy();

    public Activity activity;
    public String[] ids;
    public OSETVideoListener listener;

    public static OSETOneiromancy getInstance() {
        return INSTANCE;
    }

    public void showOneiromancy(Activity activity, String rewardId, String bannerId, OSETVideoListener listener) {
        this.activity = activity;
        this.ids = new String[]{rewardId, bannerId};
        this.listener = listener;
    }
}
