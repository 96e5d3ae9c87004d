/*
 * Turns an OkHttp plan-search result into a message on the banner's messageHandler, so the banner
 * acts on it on that handler's thread instead of OkHttp's.
 */
package com.od.render;

import com.google.gson.Gson;
import com.od.banner.ODBannerView;
import com.od.util.ODData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** 推广计划的查询结果交给 banner：有计划 -> 消息 1，没有或失败 -> 消息 2 */
public class PlanSearchCallback implements Callback {
    private final ODBannerView bannerView;

    public PlanSearchCallback(ODBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures and parse failures both report code -1.
        sendNo(-1, "请求广告失败：" + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        ODData result;
        try {
            result = new Gson().fromJson(response.body().string(), ODData.class);
        } catch (Exception e) {
            sendNo(-1, "广告数据解析失败：" + e.getMessage());
            return;
        }
        // Success needs code 0 and a non-null data. Example: code 0 without a data object goes to
        // message 2 with code 0 and the server's message.
        if (result.getCode() == 0 && result.getData() != null) {
            bannerView.messageHandler.obtainMessage(1, result.getData()).sendToTarget();
        } else {
            sendNo(result.getCode(), result.getMessage());
        }
    }

    /**
     * Builds the map that message 2 carries, with keys "code" and "message".
     */
    private void sendNo(int code, String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("message", message);
        bannerView.messageHandler.obtainMessage(2, map).sendToTarget();
    }
}
