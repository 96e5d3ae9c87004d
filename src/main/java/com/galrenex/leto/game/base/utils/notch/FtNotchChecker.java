/*
 * Notch support that asks a platform class, loaded by reflection, about a feature flag and reports
 * a notch height only when that check passes. Any other outcome gives 0.
 */
package com.galrenex.leto.game.base.utils.notch;

import android.view.Window;

import com.galrenex.leto.game.base.utils.notch.core.NotchScreenSupport;
import com.galrenex.leto.game.base.utils.notch.helper.NotchSizeHelper;

import java.lang.reflect.Method;

public class FtNotchChecker extends NotchScreenSupport {
    private static final String TAG = FtNotchChecker.class.getSimpleName();
    private Class featureClass;
    private Method featureMethod;

    // Asks android.util.FtFeature via reflection whether feature 32 is supported
    @Override
    public final boolean hasNotch(Window window) {
        if (window == null) {
            return false;
        }
        ClassLoader classLoader = window.getContext().getClassLoader();
        // Failing to load the class, find the method or invoke it is caught below and reported as
        // no notch. A null or non-Boolean result fails the cast or unboxing and is reported the
        // same way.
        try {
            this.featureClass = classLoader.loadClass("android.util.FtFeature");
            this.featureMethod = this.featureClass.getMethod("isFeatureSupport", Integer.TYPE);
            return (Boolean) this.featureMethod.invoke(this.featureClass, 32);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public final int getNotchHeight(Window window) {
        if (hasNotch(window)) {
            return NotchSizeHelper.getHeight(window.getContext());
        }
        return 0;
    }

    @Override
    public final boolean isNotchEnabled(Window window) {
        // Always enabled, whatever the window and whatever hasNotch returns.
        return true;
    }
}
