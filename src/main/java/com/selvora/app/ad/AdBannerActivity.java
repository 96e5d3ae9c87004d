/*
 * Demonstrates a banner ad. initView wires one button that clears the container and asks the
 * shared OSETBanner instance to show a banner in it, and each listener callback is reported as a
 * toast. The same singleton handles both showing and release in onDestroy, so the banner's state
 * lives in the SDK instance, not in this activity.
 */
package com.selvora.app.ad;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.kc.openset.OSETBanner;
import com.kc.openset.OSETListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

public class AdBannerActivity extends BaseActivity {
    private FrameLayout flBanner;          //展示广告的容器
    private Button btnShow;                //显示广告按钮

    @Override
    public void initView() {
        initTitle("Banner");
        // 获取广告展示的父容器
        flBanner = findViewById(R.id.fl);
        // 获取点击按钮
        btnShow = findViewById(R.id.btn_show);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first means each tap starts from an empty container, so an earlier
                // banner view is not left next to the new one.
                flBanner.removeAllViews();
                showBanner();
            }
        });
    }

    // 加载并显示banner
    private void showBanner() {
        // The scale is set on the shared instance before every show, so it applies to this request
        // whatever was set before.
        OSETBanner.getInstance().setWHScale(0.15625);
        OSETBanner.getInstance().show(activity, "YOUR_BANNER_POS_ID", flBanner, new OSETListener() {
            @Override
            public void onShow() {
                // 广告展示
                Toast.makeText(activity,"onShow",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String message) {
                // 广告出错
                Toast.makeText(activity,"onError",Toast.LENGTH_SHORT).show();
                // Error details go only to the log; the toast shows just the event name.
                Log.e("openseterror","code:" + code + "----message:" + message);
            }

            @Override
            public void onClick() {
                // 广告被点击
                Toast.makeText(activity,"onClick",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClose() {
                // 广告被关闭
                Toast.makeText(activity,"onClose",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemError(String code, String message) {
// 当少量广告配置出现错误，请检测广告的配置信息
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release goes through the same singleton that showed the banner, and runs after the base
        // class teardown.
        OSETBanner.getInstance().destory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner;
    }
}
