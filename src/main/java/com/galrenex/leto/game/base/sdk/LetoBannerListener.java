/*
 * Callback for a banner being shown, given that ad's details as a LetoAdInfo.
 */
package com.galrenex.leto.game.base.sdk;

public interface LetoBannerListener {
    void onBannerAdShow(LetoAdInfo info);
}
