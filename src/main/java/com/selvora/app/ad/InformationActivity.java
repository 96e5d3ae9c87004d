/*
 * Demonstrates native feed ads. Load requests up to five views sized to the container's width,
 * Show moves every stored view into the container, and listener callbacks drop views that fail or
 * close. The informations list is shared by the load callback, the Show handler and the removal
 * callbacks, so it holds the accumulated set of live views. Buttons gate the order: loadSuccess
 * enables Show, while Load is enabled again by Show, onShow or onError.
 */
package com.selvora.app.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kc.openset.OSETInformation;
import com.kc.openset.OSETInformationListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends BaseActivity {

    private Button btnLoad;    //加载广告按钮
    private Button btnShow;    //显示广告按钮
    private LinearLayout ll_information;
    /**
     * Views from every successful load are kept here until they close or fail, so Show adds all
     * of them, not only the latest batch.
     */
    private List<View> informations = new ArrayList<>();
    /**
     * Taken once when the activity is constructed and used both for loading and for the release in
     * onDestroy.
     */
    private OSETInformation osetInformation = OSETInformation.getInstance();

    /**
     * Reset to 0 at each load and then set to the size of the latest batch, for example 5 if every
     * requested view arrives; it counts only that batch, not the accumulated list.
     */
    private int loadSize;

    @Override
    public void initView() {
        initTitle("原生信息流");
        ll_information = findViewById(R.id.ll_information);
        btnLoad = findViewById(R.id.btn_load);
        btnShow = findViewById(R.id.btn_show);
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The width is read at tap time, after layout, so it is the container's measured
                // width; height 0 is passed with it, and 5 is the number of views requested.
                loadInformation(ll_information.getWidth(), 0, 5);
                btnLoad.setClickable(false);
                btnLoad.setBackgroundResource(R.drawable.bg_btn_gray);
            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnShow.setClickable(false);
                btnShow.setBackgroundResource(R.drawable.bg_btn_gray);
                // The container is emptied first so that views already on screen are not added
                // twice.
                ll_information.removeAllViews();
                for (View information : informations) {
                    // A view still attached to a parent must be detached before addView, which
                    // throws otherwise; the whole parent is cleared, not just this view.
                    if (information.getParent() != null) {
                        ((ViewGroup) information.getParent()).removeAllViews();
                    }
                    ll_information.addView(information);
                }
                // Load is given back once the views are placed, so another batch can be appended
                // to the list.
                btnLoad.setClickable(true);
                btnLoad.setBackgroundResource(R.drawable.bg_main_information);
            }
        });
        // After setOnClickListener, which makes the button clickable again.
        btnShow.setClickable(false);
    }

    // 加载情报流
    private void loadInformation(int adWidth, int adHeight, int count) {
        loadSize = 0;
        osetInformation.show(activity, adWidth, adHeight, "YOUR_INFORMATION_POS_ID", count, new OSETInformationListener() {
            // New views are appended, not substituted, so after two loads of 5 the list holds up
            // to 10 views and Show displays them all.
            @Override
            public void loadSuccess(List<View> views) {
                //广告加载成功回调
                informations.addAll(views);
                loadSize = views.size();
                btnShow.setClickable(true);
                btnShow.setBackgroundResource(R.drawable.bg_main_information);
            }

            @Override
            public void onRenderSuess(View view) {
                //广告渲染成功回调
            }

            // Displaying a view also enables Load again.
            @Override
            public void onShow(View view) {
                //广告展示回调
                btnLoad.setClickable(true);
                btnLoad.setBackgroundResource(R.drawable.bg_main_information);
            }

            @Override
            public void onClick(View view) {
                //广告被点击回调
            }

            @Override
            public void onError(String code, String message) {
                //广告加载失败回调
                btnLoad.setClickable(true);
                btnLoad.setBackgroundResource(R.drawable.bg_main_information);
            }

            // Removing the view from both the container and the list keeps a failed view from
            // being added again on the next Show; play errors and closes use the same pairing.
            @Override
            public void onRenderFail(View view) {
                //广告渲染失败回调，移除该广告
                ll_information.removeView(view);
                informations.remove(view);
            }

            @Override
            public void onVideoPlayError(View view, String code, String message) {
                //广告播放失败回调，移除该广告
                ll_information.removeView(view);
                informations.remove(view);
            }

            @Override
            public void onClose(View view) {
                //广告关闭时的回调
                ll_information.removeView(view);
                informations.remove(view);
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
        osetInformation.destory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }
}
