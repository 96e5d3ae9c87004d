// Stand-in for the OSET ad SDK's task wall (com.kc.openset.OSETIntegralWall): keeps the user id, the keys and what
// showActivity was given.
package com.kc.openset;

import android.app.Activity;

/**
 * One shared instance; its setters return it for chaining, and showActivity stores its arguments
 * without opening any screen.
 */
public class OSETIntegralWall {

    private static final OSETIntegralWall INSTANCE = new OSETIntegralWall();

    public String appUserId;
    public String ibxAppKey;
    public String ibxAppSecret;
    public String ypAppKey;
    public Activity activity;
    public String[] ids;

    public static OSETIntegralWall getInstance() {
        return INSTANCE;
    }

    public OSETIntegralWall setAppUserId(String appUserId) {
        this.appUserId = appUserId;
        return this;
    }

    public OSETIntegralWall setIbxAppKey(String ibxAppKey) {
        this.ibxAppKey = ibxAppKey;
        return this;
    }

    public OSETIntegralWall setIbxAppSecret(String ibxAppSecret) {
        this.ibxAppSecret = ibxAppSecret;
        return this;
    }

    public OSETIntegralWall setYPAppKey(String ypAppKey) {
        this.ypAppKey = ypAppKey;
        return this;
    }

    public void showActivity(Activity activity, String... ids) {
        this.activity = activity;
        this.ids = ids;
    }
}
