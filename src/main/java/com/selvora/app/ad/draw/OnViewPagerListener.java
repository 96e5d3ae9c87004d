/*
 * Callbacks a layout manager sends when a page is released or becomes the selected one.
 */
package com.selvora.app.ad.draw;

import android.view.View;

public interface OnViewPagerListener {
    void onPageRelease(boolean isNext, View view);

    void onPageSelected(boolean isNext, View view);
}
