/*
 * Demonstrates a rewarded video in a load-then-show cycle, with button clickability enforcing the
 * order. Load disables itself and starts loading a new OSETRewardVideo with verification on.
 * onLoad enables Show, and Show disables itself and plays the video. onError and onClose give Load
 * back. The rewardVideo field holds the current ad object, which is released when the ad closes
 * and, if one was ever created, in onDestroy. errorStr collects the per-item error reports across
 * loads.
 */
package com.selvora.app.ad;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.kc.openset.OSETRewardVideo;
import com.kc.openset.OSETVideoListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

public class AdRewardActivity extends BaseActivity {
    private Button btnLoad;    //加载广告按钮
    private Button btnShow;    //显示广告按钮

    private OSETRewardVideo rewardVideo;
    /**
     * Starts with a fixed prefix and only grows: each onItemError appends one line, and nothing
     * here resets it between loads.
     */
    private String errorStr = "shenshierror:";

    @Override
    public void initView() {
        initTitle("激励视频");
        btnLoad = findViewById(R.id.btn_load);
        btnShow = findViewById(R.id.btn_show);
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadReward();
                btnLoad.setClickable(false);
                btnLoad.setBackgroundResource(R.drawable.bg_btn_gray);
            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnShow.setClickable(false);
                btnShow.setBackgroundResource(R.drawable.bg_btn_gray);
                showReward();
            }
        });
        // After setOnClickListener, which makes the button clickable again.
        btnShow.setClickable(false);
    }

    //加载激励视频
    private void loadReward() {
        // Each load creates a new object and overwrites the field, so showReward and onDestroy act
        // on the latest one.
        rewardVideo = new OSETRewardVideo();
        rewardVideo.setVerify(true);       //下发激励
        rewardVideo.load(activity, "YOUR_REWARD_VIDEO_POS_ID", new OSETVideoListener() {
            @Override
            public void onLoad() {
                //视频缓存成功回调
                Toast.makeText(activity, "加载成功，可以开始调用showRewardAd方法显示广告", Toast.LENGTH_SHORT).show();
                // Show becomes usable only after the video is cached, which keeps showReward from
                // being called before a successful load.
                btnShow.setClickable(true);
                btnShow.setBackgroundResource(R.drawable.bg_main_reward);
            }

            @Override
            public void onReward(String key) {
                //激励回调
                Log.e("RewardVideo", "onReward---key:" + key);
            }

            // Example: code "1" and message "x" append "code:1--message:x" plus a newline, so two
            // item errors leave two lines after the prefix.
            @Override
            public void onItemError(String code, String message) {
                //当少量广告配置出现错误，请检测广告的配置信息
                errorStr += "code:" + code + "--message:" + message + "\n";
            }

            @Override
            public void onShow() {
                // 广告展示
                Log.e("RewardVideo", "onShow---");
                Toast.makeText(activity, "onShow", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick() {
                //广告被点击
                Toast.makeText(activity, "onClick", Toast.LENGTH_SHORT).show();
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
                Toast.makeText(activity, "onVideoEnd", Toast.LENGTH_SHORT).show();
                Log.e("RewardVideo", "onVideoEnd---key:" + key);
            }

            // A failed load gives Load back so the user can retry; Show stays disabled because
            // onLoad never fired.
            @Override
            public void onError(String code, String message) {
                // 广告出错
                btnLoad.setClickable(true);
                btnLoad.setBackgroundResource(R.drawable.bg_main_reward);
                Toast.makeText(activity, "onError", Toast.LENGTH_SHORT).show();
                Log.e("openseterror", "code:" + code + "----message:" + message);
            }

            @Override
            public void onClose(String key) {
                //广告被关闭
                Log.e("RewardVideo", "onClose---key:" + key);
                btnLoad.setClickable(true);
                btnLoad.setBackgroundResource(R.drawable.bg_main_reward);
                // The ad is released as soon as it closes; the next tap on Load creates a new one.
                rewardVideo.destory();
            }
        });
    }

    //显示广告
    private void showReward() {
        // Reachable only after onLoad enabled the Show button, so rewardVideo is already set.
        rewardVideo.showRewardAd(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未加载过广告时无需释放
        if (rewardVideo != null) {
            rewardVideo.destory();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward;
    }
}
