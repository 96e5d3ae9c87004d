/*
 * Shared logger that writes SDK messages to Android's debug log under the caller's tag.
 */
package com.od.core;

import android.util.Log;

public class ODLogger {
    private static final ODLogger INSTANCE = new ODLogger();

    public static ODLogger instance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
