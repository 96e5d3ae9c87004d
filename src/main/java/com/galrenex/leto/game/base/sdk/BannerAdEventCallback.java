/*
 * Relays each LetoAdApi event to the banner's listener as a show callback, converting the JSON
 * first; events are dropped while no listener is set.
 */
package com.galrenex.leto.game.base.sdk;

import com.galrenex.leto.game.base.LetoAdApi;

import org.json.JSONObject;

final class BannerAdEventCallback implements LetoAdApi.ILetoAdApiCallback {
    final LetoBannerAd bannerAd;

    BannerAdEventCallback(LetoBannerAd letoBannerAd) {
        bannerAd = letoBannerAd;
    }

    @Override
    public final void onApiEvent(JSONObject event) {
        if (bannerAd._listener != null) {
            bannerAd._listener.onBannerAdShow(BannerAdConverter.convert(event));
        }
    }
}
