/*
 * reportEvent and reportError build the same five-field form and pass it to send; reportError adds
 * a sixth field, code. Callers can use either method from the UI thread, because neither one
 * blocks.
 */
package com.kc.openset.report;

import android.app.Activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts ad events and errors to the tracking server as form fields. Requests run on OkHttp's own
 * threads; a failed report is dropped.
 */
public class EventReporter {
    /**
     * A single client shared by all reports, so its connection pool and dispatcher threads are
     * reused rather than created per event.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void reportEvent(String url, Activity activity, String adId, String pageId, int type, String channel) {
        send(url, form(activity, adId, pageId, type, channel));
    }

    public static void reportError(String url, Activity activity, String adId, String pageId, int type, String channel, String code) {
        send(url, form(activity, adId, pageId, type, channel).add("code", code));
    }

    /**
     * The activity is used only for its package name. The type is sent as its decimal string, so
     * type 3 becomes "3".
     */
    private static FormBody.Builder form(Activity activity, String adId, String pageId, int type, String channel) {
        return new FormBody.Builder()
                .add("packageName", activity.getPackageName())
                .add("adId", adId)
                .add("pageId", pageId)
                .add("type", String.valueOf(type))
                .add("channel", channel);
    }

    private static void send(String url, FormBody.Builder body) {
        // enqueue returns at once, and OkHttp calls the callback later on one of its own threads.
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response returns its connection to the pool; if it were left open,
                // the response body would hold that connection.
                response.close();
            }
        });
    }
}
