// Stand-in for the OSET ad SDK's study quiz feature (com.kc.openset.OSETStudy): keeps what showStudy was given and the
// caller's listener; the last one shown is kept in `last`, so a run can answer the quiz through that listener.
package com.kc.openset;

import android.app.Activity;

public class OSETStudy {

    public static OSETStudy last;

    public Activity activity;
    public String[] ids;
    public int answerCount;
    public OSETVideoListener listener;

    public void showStudy(Activity activity, String rewardId, String insertId, String bannerId, int answerCount,
                          OSETVideoListener listener) {
        this.activity = activity;
        this.ids = new String[]{rewardId, insertId, bannerId};
        this.answerCount = answerCount;
        this.listener = listener;
        last = this;
    }
}
