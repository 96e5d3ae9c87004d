// Stand-in for the OSET ad SDK's almanac feature (com.kc.openset.OSETAlmanac): keeps what showAlmanac was given and the
// caller's listener.
package com.kc.openset;

import android.app.Activity;

public class OSETAlmanac {

    private static final OSETAlmanac INSTANCE = new OSETAlmanac();

    public Activity activity;
    public String[] ids;
    public OSETVideoListener listener;

    public static OSETAlmanac getInstance() {
        return INSTANCE;
    }

    public void showAlmanac(Activity activity, String rewardId, String bannerId, OSETVideoListener listener) {
        this.activity = activity;
        this.ids = new String[]{rewardId, bannerId};
        this.listener = listener;
    }
}
