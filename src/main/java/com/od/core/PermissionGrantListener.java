/*
 * Dialog button handler that opens the system details screen for the stored context's package,
 * built as a "package:" URI.
 */
package com.od.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** 打开本应用的设置页，由用户授予存储权限 */
public class PermissionGrantListener implements DialogInterface.OnClickListener {
    private final Context context;

    public PermissionGrantListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the screen start even when the stored context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
