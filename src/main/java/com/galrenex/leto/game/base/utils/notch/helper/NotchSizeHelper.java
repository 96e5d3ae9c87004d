package com.galrenex.leto.game.base.utils.notch.helper;

import android.content.Context;

public class NotchSizeHelper {
    // The notch sits in the status bar, so its height is the status bar's.
    public static int getHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
