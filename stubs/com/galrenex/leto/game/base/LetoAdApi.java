// Stand-in for the Leto game runtime's ad API (com.galrenex.leto.game.base.LetoAdApi): keeps the callback a banner hands
// it, so a run can raise the banner's show event as a game would.
package com.galrenex.leto.game.base;

import org.json.JSONObject;

public class LetoAdApi {

    public interface ILetoAdApiCallback {
        void onApiEvent(JSONObject event);
    }

    public ILetoAdApiCallback bannerCallback;

    public void showBannerAd(ILetoAdApiCallback callback) {
        bannerCallback = callback;
    }
}
