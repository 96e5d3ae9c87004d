/*
 * Copies the platform, appId and posId fields of an event's JSON object into a new LetoAdInfo;
 * keys that are absent come back as empty strings.
 */
package com.galrenex.leto.game.base.sdk;

import org.json.JSONObject;

final class BannerAdConverter {

    static LetoAdInfo convert(JSONObject event) {
        LetoAdInfo info = new LetoAdInfo();
        info.platform = event.optString("platform");
        info.appId = event.optString("appId");
        info.posId = event.optString("posId");
        return info;
    }
}
