/*
 * Reports whether the app holds a permission by comparing ContextCompat's check result with
 * PERMISSION_GRANTED.
 */
package com.od;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class OpenDsp {
    public static boolean permissionHave(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
