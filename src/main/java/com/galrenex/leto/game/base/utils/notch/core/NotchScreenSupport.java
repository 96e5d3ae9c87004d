/*
 * Abstract per-window queries about a display notch: whether one exists, its height, and whether
 * it is enabled.
 */
package com.galrenex.leto.game.base.utils.notch.core;

import android.view.Window;

public abstract class NotchScreenSupport {
    public abstract boolean hasNotch(Window window);

    public abstract int getNotchHeight(Window window);

    public abstract boolean isNotchEnabled(Window window);
}
