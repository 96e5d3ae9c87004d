// Stand-in for the OSET ad SDK's video content page (com.kc.openset.OSETVideoContent): keeps the settings, the
// position id and the caller's listener, so a run can play the videos through that listener.
package com.kc.openset;

import android.app.Activity;

public class OSETVideoContent {

    private static final OSETVideoContent INSTANCE = new OSETVideoContent();

    public boolean verify;
    public int rewardCount;
    public int downTime;
    public String desc;
    public Activity activity;
    public String posId;
    public OSETVideoContentListener listener;

    public static OSETVideoContent getInstance() {
        return INSTANCE;
    }

    public OSETVideoContent setVerify(boolean verify) {
        this.verify = verify;
        return this;
    }

    public OSETVideoContent setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    public OSETVideoContent setDownTime(int downTime) {
        this.downTime = downTime;
        return this;
    }

    public OSETVideoContent setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public void showVideoContentForActivity(Activity activity, String posId, OSETVideoContentListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }
}
