/*
 * Wraps an ad API and a banner listener. show asks the API for a banner and passes a
 * BannerAdEventCallback built on this object.
 */
package com.galrenex.leto.game.base.sdk;

import com.galrenex.leto.game.base.LetoAdApi;

public class LetoBannerAd {
    final LetoBannerListener _listener;
    private final LetoAdApi adApi;

    public LetoBannerAd(LetoAdApi adApi, LetoBannerListener listener) {
        this.adApi = adApi;
        this._listener = listener;
    }

    public void show() {
        adApi.showBannerAd(new BannerAdEventCallback(this));
    }
}
