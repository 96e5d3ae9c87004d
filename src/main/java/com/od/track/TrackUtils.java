/*
 * Builds tracking URLs from a plan's per-event URL map and sends them through ODHttpClient's event
 * report.
 */
package com.od.track;

import android.net.Uri;

import com.od.core.ODHttpClient;
import com.od.util.ODData;

import java.util.Map;

public class TrackUtils {
    /**
     * Only wraps the start text in a new StringBuilder.
     */
    public static StringBuilder pathBuilder(String start) {
        return new StringBuilder(start);
    }

    /** 上报到推广计划自带的监测地址；计划没有该事件的地址时返回 null */
    public static String track(ODData.Data data, StringBuilder sb, String event, Map<String, Object> params) {
        return trackWithCode(data, sb, event, params, null);
    }

    /**
     * Appends to the caller's builder, so anything already in sb becomes a prefix of the sent URL.
     */
    public static String trackWithCode(ODData.Data data, StringBuilder sb, String event, Map<String, Object> params, String code) {
        String url = data.getTrack() == null ? null : data.getTrack().get(event);
        if (url == null || url.isEmpty()) {
            return null;
        }
        // Example: URL "t?a=1", event "click", params {k=v}, code "7" gives
        // "t?a=1&event=click&k=v&code=7". Without a "?" the first separator is "?".
        sb.append(url).append(url.contains("?") ? '&' : '?').append("event=").append(Uri.encode(event));
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Keys and values are URI-encoded; a null value becomes the text "null".
            sb.append('&').append(Uri.encode(e.getKey())).append('=').append(Uri.encode(String.valueOf(e.getValue())));
        }
        if (code != null) {
            sb.append("&code=").append(Uri.encode(code));
        }
        ODHttpClient.instance().reportEvent(sb.toString(), data);
        return sb.toString();
    }
}
