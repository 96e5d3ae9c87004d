/*
 * Screen with one button that opens the dream-reading page from OSETOneiromancy, passing the
 * activity and two IDs. All the OSETVideoListener callbacks are empty, so loading, errors,
 * display, video progress, rewards and closing change nothing on this screen.
 */
package com.selvora.app.content;

import android.view.View;

import com.kc.openset.OSETOneiromancy;
import com.kc.openset.OSETVideoListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

public class OneiromancyActivity extends BaseActivity {

    @Override
    public void initView() {
        initTitle("周公解梦");
        findViewById(R.id.btn_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press calls showOneiromancy again with the activity inherited from
                // BaseActivity and a new listener.
                OSETOneiromancy.getInstance().showOneiromancy(activity, "09A177D681D6FB81241C3DCE963DCB46", "10ADF824B4020A91A9DD66D3A5A3D145", new OSETVideoListener() {
                    @Override
                    public void onLoad() {

                    }

                    // Errors are not shown or logged; the screen stays as it was.
                    @Override
                    public void onError(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onItemError(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoEnd(String msg) {

                    }

                    // The reward message is received but nothing is stored or counted.
                    @Override
                    public void onReward(String msg) {

                    }

                    // Closing the page returns to this screen with no further action.
                    @Override
                    public void onClose(String msg) {

                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oneiromancy;
    }
}
