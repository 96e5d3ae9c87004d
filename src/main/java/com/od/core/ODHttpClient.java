/*
 * Builds and enqueues the SDK's requests on one shared client. Plan searches and slot lookups pass
 * the response to the caller's callback to parse. Event reports post the plan id and handle their
 * own response, logging only failures.
 */
package com.od.core;

import com.od.render.BannerBindCallback;
import com.od.render.PlanSearchCallback;
import com.od.util.ODData;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** 与 DSP 通信，请求都在 OkHttp 的线程上执行 */
public class ODHttpClient {
    private static final ODHttpClient INSTANCE = new ODHttpClient();
    /**
     * A single client for every call, so connections and threads are pooled.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static ODHttpClient instance() {
        return INSTANCE;
    }

    public void request(String url, String slotId, int type, PlanSearchCallback callback) {
        // Example: url "…/plan", slotId "s1", type 2 gives "…/plan?slotId=s1&type=2". HttpUrl.get
        // throws IllegalArgumentException on a malformed url, on the caller's thread.
        HttpUrl httpUrl = HttpUrl.get(url).newBuilder().addQueryParameter("slotId", slotId)
                .addQueryParameter("type", String.valueOf(type)).build();
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(callback);
    }

    public void requestSlot(String slotId, BannerBindCallback callback) {
        HttpUrl httpUrl = HttpUrl.get("http://dsp.promo-network.example/adplan/slot").newBuilder()
                .addQueryParameter("slotId", slotId).build();
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(callback);
    }

    public void reportEvent(final String url, ODData.Data data) {
        // The plan id is sent as the planId form field; String.valueOf turns a null id into
        // "null".
        FormBody body = new FormBody.Builder().add("planId", String.valueOf(data.getId())).build();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ODLogger.instance().log("opendsp", "上报失败 " + url + "：" + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is ignored, but the response must still be closed to free its
                // connection.
                response.close();
            }
        });
    }
}
