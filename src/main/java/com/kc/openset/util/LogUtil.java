/*
 * Writes the message to Android's error-level log under the given tag.
 */
package com.kc.openset.util;

import android.util.Log;

public class LogUtil {

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
