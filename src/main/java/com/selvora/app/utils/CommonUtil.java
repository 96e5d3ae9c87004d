package com.selvora.app.utils;

import android.app.Activity;
import android.content.Context;

public class CommonUtil {

    /**
     * False for no context and for an activity that is finishing or destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
