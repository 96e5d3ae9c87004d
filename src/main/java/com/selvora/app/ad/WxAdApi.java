/*
 * Exposes ad actions to JavaScript in a DWebView. Each @JavascriptInterface method is called from
 * the page with a message and a completion handler, and posts its work to the activity's UI thread
 * with runOnUiThread before calling the ad SDK. The interstitial, constellation and video-content
 * requests do not call the handler. The rewarded video path loads the ad, shows it as soon as it
 * has loaded, and passes onReward, onVideoEnd and onError to getMsg along with the page's handler.
 * The ad objects are SDK singletons obtained through getInstance, so their state is shared with
 * any other user of those instances.
 */
package com.selvora.app.ad;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.kc.openset.OSETConstellatory;
import com.kc.openset.OSETConstellatoryListener;
import com.kc.openset.OSETInsert;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETRewardVideo;
import com.kc.openset.OSETVideoContent;
import com.kc.openset.OSETVideoContentListener;
import com.kc.openset.OSETVideoListener;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class WxAdApi extends BaseApi {
    private DWebView mWebView;
    private Activity activity;
    private String TAG = "TAG123";

    public WxAdApi(DWebView mWebView, Activity activity) {
        super(activity);
        this.mWebView = mWebView;
        this.activity = activity;
    }

    /**
     * JavaScript interface methods are not called on the UI thread, so the work is posted there;
     * the handler is passed on, but the interstitial path never calls it, so the page gets no
     * result.
     */
    @JavascriptInterface
    public void showInterstitialAd(final Object msg, final CompletionHandler<String> handler) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _showAdSetInterstitialAd(msg, handler);
            }
        });
    }

    /**
     * Both msg and handler are ignored; the page only triggers the video-content screen.
     */
    @JavascriptInterface
    public void showVideoPageAd(final Object msg, final CompletionHandler<String> handler) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _showVideoPage();
            }
        });
    }

    /**
     * This handler is the one later passed to getMsg for onReward, onVideoEnd and onError, so one
     * call can lead to several getMsg calls with the same handler.
     */
    @JavascriptInterface
    public void showRewardVideoAd(final Object msg, final CompletionHandler<String> handler) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("showRewardVideoAd", "showRewardVideoAd---");
                _showAdSetVideoAd(msg, handler);
            }
        });
    }

    @JavascriptInterface
    public void showConstellationAd(final Object msg, final CompletionHandler<String> handler) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Three placement IDs are passed together in one show call; only onReward is
                // overridden, and it does nothing.
                OSETConstellatory
                        .getInstance()
                        .show(activity,
                                "YOUR_BANNER_POS_ID",
                                "YOUR_INSERT_POS_ID",
                                "YOUR_REWARD_VIDEO_POS_ID"
                                , new OSETConstellatoryListener() {
                                    @Override
                                    public void onReward(String key) {
                                        //激励回调
                                    }
                                });
            }
        });
    }

    //视频激励页
    private void _showVideoPage() {
        // The settings are stored on the shared instance before each show, so every call applies
        // its own values again: verification on, a count of 2, a time of 30 and a description
        // string.
        OSETVideoContent.getInstance()
                .setVerify(true)    //下发激励
                .setRewardCount(2)
                .setDownTime(30)
                .setDesc("+0.1金币");
        OSETVideoContent.getInstance()
                .showVideoContentForActivity(activity, "YOUR_VIDEO_CONTENT_POS_ID", new OSETVideoContentListener() {
                    // Each callback first runs the listener's base implementation; start, pause,
                    // resume and end also log the channel id.
                    @Override
                    public void onTimeOver(String msg) {
                        //到达设置的激励时长后回调
                        super.onTimeOver(msg);
                    }

                    @Override
                    public void onError(String code, String message) {
                        //广告加载失败
                    }

                    @Override
                    public void onClose() {
                        //广告关闭回调
                        super.onClose();
                    }

                    @Override
                    public void startVideo(int channelId, boolean auto) {
                        //视频播放开始回调
                        super.startVideo(channelId, auto);
                        Log.e("opensetVideoContent", "视频开始播放:" + channelId);
                    }

                    @Override
                    public void pauseVideo(int channelId, boolean auto) {
                        //视频播放时的暂停回调
                        super.pauseVideo(channelId, auto);
                        Log.e("opensetVideoContent", "视频暂停播放:" + channelId);
                    }

                    @Override
                    public void resumeVideo(int channelId, boolean auto) {
                        //视频重新播放回调
                        super.resumeVideo(channelId, auto);
                        Log.e("opensetVideoContent", "视频重新播放:" + channelId);
                    }

                    @Override
                    public void endVideo(int channelId, boolean auto) {
                        //视频播放完成回调
                        super.endVideo(channelId, auto);
                        Log.e("opensetVideoContent", "视频结束播放:" + channelId);
                    }
                });
    }

    //加载插屏广告
    private void _showAdSetInterstitialAd(Object msg, final CompletionHandler<String> handler) {
        // A msg that is not a JSONObject (or none) counts as an empty one. A missing channel_id is
        // only printed, and the ad is still shown.
        JSONObject jsonObj = msg instanceof JSONObject ? (JSONObject) msg : new JSONObject();
        try {
            jsonObj.getString("channel_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // None of the callbacks below uses the handler; only errors are logged.
        OSETInsert.getInstance().show(activity, "YOUR_INSERT_POS_ID", new OSETListener() {
            @Override
            public void onShow() {
                // 广告展示
            }

            @Override
            public void onError(String code, String message) {
                // 广告出错
                Log.e("openseterror", "code:" + code + "----message:" + message);
            }

            @Override
            public void onClick() {
                // 广告被点击
            }

            @Override
            public void onClose() {
                // 广告被关闭
            }

            @Override
            public void onItemError(String code, String message) {
                // 当少量广告配置出现错误，请检测广告的配置信息

            }
        });
    }

    //    加载激励视频
    private void _showAdSetVideoAd(Object msg, final CompletionHandler<String> handler) {
        // Verification is set on the shared instance before load, so it applies to this request.
        OSETRewardVideo.getInstance().setVerify(true);
        // Loading and showing are chained, because onLoad shows the ad at once, so each call from
        // the page yields one ad with no separate show step.
        OSETRewardVideo.getInstance().load(activity, "YOUR_REWARD_VIDEO_POS_ID", new OSETVideoListener() {
            @Override
            public void onLoad() {
                //视频缓存成功回调
                OSETRewardVideo.getInstance().showRewardAd(activity);
            }

            @Override
            public void onReward(String key) {
                //激励回调
                Log.e("RewardVideo", "onReward---key:" + key);
                // Reports the event name through the inherited getMsg, using the handler from the
                // original JavaScript call.
                getMsg("event", "onReward", handler);
            }

            @Override
            public void onItemError(String code, String message) {
                //当少量广告配置出现错误，请检测广告的配置信息
            }

            @Override
            public void onShow() {
                // 广告展示
                Log.e("RewardVideo", "onShow---");
            }

            @Override
            public void onClick() {
                //广告被点击
                Log.e("RewardVideo", "onClick---");
            }

            @Override
            public void onVideoStart() {
                //视频开始播放回调
                Log.e("RewardVideo", "onVideoStart---");
            }

            @Override
            public void onVideoEnd(String key) {
                //视频播放结束回调
                Log.e("RewardVideo", "onVideoEnd---key:" + key);
                // Video end is reported separately from the reward, so one ad can produce both
                // onReward and onVideoEnd on the page side.
                getMsg("event", "onVideoEnd", handler);
            }

            @Override
            public void onError(String code, String message) {
                // 广告出错
                Log.e("openseterror", "code:" + code + "----message:" + message);
                // Errors reach the page as well, while onShow and onClose are only logged, so the
                // page is not told when the ad closes.
                getMsg("event", "onError", handler);
            }

            @Override
            public void onClose(String key) {
                //广告被关闭
                Log.e("RewardVideo", "onClose---key:" + key);
            }
        });
    }
}
