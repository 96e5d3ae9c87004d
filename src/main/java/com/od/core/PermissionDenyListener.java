/*
 * Dialog button handler that only dismisses the dialog; nothing is granted.
 */
package com.od.core;

import android.content.DialogInterface;

public class PermissionDenyListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
