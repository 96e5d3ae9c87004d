package com.selvora.app.ad;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Base of the page's JS APIs: answers a call with {key: value}, keeping the call open so that
 * every event of one call reaches the page.
 */
public class BaseApi {
    protected Activity activity;

    public BaseApi(Activity activity) {
        this.activity = activity;
    }

    public void getMsg(String key, String value, CompletionHandler<String> handler) {
        try {
            JSONObject msg = new JSONObject();
            msg.put(key, value);
            handler.setProgressData(msg.toString());
        } catch (JSONException e) {
            Log.e("BaseApi", "getMsg: " + e.getMessage());
        }
    }
}
