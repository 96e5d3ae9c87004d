/*
 * Demonstrates a full-screen video ad in two steps driven by two buttons. Load creates a new
 * OSETFullVideo and starts loading it, and Show plays it. Button clickability guards the call
 * order: Show stays disabled until the listener's onLoad arrives, and Load stays disabled from its
 * own tap until onError or onClose hands it back. The fullVideo field holds the one ad object;
 * each load replaces it and onDestroy releases whatever is there.
 */
package com.selvora.app.ad;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.kc.openset.OSETFullVideo;
import com.kc.openset.OSETVideoListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

public class AdFullActivity extends BaseActivity {
    private Button btnLoad;    //加载广告按钮
    private Button btnShow;    //显示广告按钮

    private OSETFullVideo fullVideo;

    @Override
    public void initView() {
        initTitle("全屏视频");
        btnLoad = findViewById(R.id.btn_load);
        btnShow = findViewById(R.id.btn_show);
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFull();
                // Load greys itself out and becomes unclickable, so a second load can't start
                // while one is pending; only onError or onClose enable it again.
                btnLoad.setClickable(false);
                btnLoad.setBackgroundResource(R.drawable.bg_btn_gray);
            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show disables itself before playing, so one loaded ad is played once per tap; it
                // becomes clickable again only after the next onLoad.
                btnShow.setClickable(false);
                btnShow.setBackgroundResource(R.drawable.bg_btn_gray);
                showFull();
            }
        });
        // After setOnClickListener, which makes the button clickable again.
        btnShow.setClickable(false);
    }

    //加载全屏
    private void loadFull() {
        Toast.makeText(activity, "开始加载广告", Toast.LENGTH_SHORT).show();
        // Each load releases the previous object and creates a fresh one.
        if (fullVideo != null) {
            fullVideo.destory();
        }
        fullVideo = new OSETFullVideo();
        fullVideo.load(activity, "YOUR_FULL_VIDEO_POS_ID", new OSETVideoListener() {
            @Override
            public void onLoad() {
                //视频缓存成功回调
                Toast.makeText(activity, "加载成功，可以开始调用showAd方法显示广告", Toast.LENGTH_SHORT).show();
                // Enabling Show only here enforces load-before-show, so showFull runs only after a
                // successful cache callback.
                btnShow.setClickable(true);
                btnShow.setBackgroundResource(R.drawable.bg_main_full);
            }

            @Override
            public void onReward(String key) {
                //激励回调
                Log.e("FullVideo", "onReward---key:"+key);
            }

            @Override
            public void onItemError(String code, String message) {
                //当少量广告配置出现错误，请检测广告的配置信息
            }

            @Override
            public void onShow() {
                // 广告展示
                Toast.makeText(activity, "onShow", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick() {
                //广告被点击
                Log.e("FullVideo","onClick---");
            }

            @Override
            public void onVideoStart() {
                //视频开始播放回调
                Log.e("FullVideo", "onVideoStart---");
            }

            @Override
            public void onVideoEnd(String key) {
                //视频播放结束回调
                Log.e("FullVideo","onVideoEnd---key:"+key);
            }

            // A failed load gives the Load button back so the user can retry; Show stays disabled
            // because onLoad never fired.
            @Override
            public void onError(String code, String message) {
                // 广告出错
                btnLoad.setClickable(true);
                btnLoad.setBackgroundResource(R.drawable.bg_main_full);
                Toast.makeText(activity, "onError", Toast.LENGTH_SHORT).show();
                Log.e("openseterror", "code:" + code + "----message:" + message);
            }

            // Closing the ad re-enables Load for the next cycle; the ad object itself is released
            // on the next load or in onDestroy.
            @Override
            public void onClose(String key) {
                //广告被关闭
                btnLoad.setClickable(true);
                btnLoad.setBackgroundResource(R.drawable.bg_main_full);
                Log.e("FullVideo", "onClose---key:"+key);
            }
        });
    }

    //显示广告
    private void showFull() {
        // Reachable only through the Show button, which is enabled after onLoad, so fullVideo is
        // already set here.
        fullVideo.showAd(activity);
    }

    @Override
    protected void onDestroy() {
        // 未加载过广告时无需释放
        if (fullVideo != null) {
            fullVideo.destory();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full;
    }
}
