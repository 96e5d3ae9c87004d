// Stand-in for the OSET ad SDK's novel feature (com.kc.openset.OSETNovel): keeps the user id and what show was given.
package com.kc.openset;

import android.app.Activity;

public class OSETNovel {

    private static final OSETNovel INSTANCE = new OSETNovel();

    public String userId;
    public Activity activity;
    public String posId;

    public static OSETNovel getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void show(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }
}
