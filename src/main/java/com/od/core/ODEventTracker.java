/*
 * One shared tracker that records an ad event only as a debug log line naming the event and the
 * plan id.
 */
package com.od.core;

import com.od.util.ODData;

public class ODEventTracker {
    private static final ODEventTracker INSTANCE = new ODEventTracker();

    public static ODEventTracker instance() {
        return INSTANCE;
    }

    public void track(ODData.Data data, String event) {
        ODLogger.instance().log("odEvent", event + "：计划 " + data.getId());
    }
}
