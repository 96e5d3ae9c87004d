/*
 * Demonstrates an interstitial ad. Each tap on the single button asks the shared OSETInsert
 * instance to load and show in one call, with no separate load step and no button gating, and the
 * listener callbacks appear as toasts. The singleton is released in onDestroy before the base
 * class teardown.
 */
package com.selvora.app.ad;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.kc.openset.OSETInsert;
import com.kc.openset.OSETListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

public class AdInsertActivity extends BaseActivity {
    private Button btnShow;

    @Override
    public void initView() {
        initTitle("插屏");
        btnShow = findViewById(R.id.btn_show);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap issues a new show request; nothing here blocks a second request while
                // one is still in progress.
                showInsert();
            }
        });
    }

    // 加载并显示插屏
    private void showInsert() {
        OSETInsert.getInstance().show(activity, "YOUR_INSERT_POS_ID", new OSETListener() {
            @Override
            public void onShow() {
                // 广告展示
                Toast.makeText(activity,"onShow",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String message) {
                // 广告出错
                Toast.makeText(activity,"onError",Toast.LENGTH_SHORT).show();
                // Only the error path logs the code and message passed in by the SDK.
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
        // The same shared instance that show used is released here.
        OSETInsert.getInstance().destory();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insert;
    }
}
