/*
 * Receives the slot lookup's response on an OkHttp thread and parses its data object. It then
 * posts a runnable to the main looper that sets the title and, when present, the action text.
 * Failures, bad bodies and a missing data object leave the views unchanged; only the first two are
 * logged.
 */
package com.od.render;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.od.core.ODLogger;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** 广告位的设置（标题、按钮文字）在主线程上设到 banner 上 */
public class BannerBindCallback implements Callback {
    private final BannerViewHolder holder;

    public BannerBindCallback(BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ODLogger.instance().log("opendsp", "广告位请求失败：" + e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        final JSONObject slot;
        try {
            // string() reads and closes the body. Any reading or parsing exception is caught. A
            // data field that is absent or not an object gives null.
            slot = new JSONObject(response.body().string()).optJSONObject("data");
        } catch (Exception e) {
            ODLogger.instance().log("opendsp", "广告位数据解析失败：" + e);
            return;
        }
        if (slot == null) {
            return;
        }
        // Views may only be changed on the main thread, hence the post.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String title = slot.optString("title");
                holder.titleView.setText(title);
                // optString gives "" for a missing title, so an empty or absent title hides the
                // view instead of leaving a blank line.
                holder.titleView.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
                // Without an action key the button keeps whatever text it already has.
                if (slot.has("action")) {
                    holder.actionView.setText(slot.optString("action"));
                }
            }
        });
    }
}
