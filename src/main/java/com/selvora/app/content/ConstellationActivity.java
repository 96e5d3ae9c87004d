/*
 * Screen whose button opens the horoscope page from OSETConstellatory with three IDs; the only
 * listener callback, onReward, is empty, so rewards have no effect here.
 */
package com.selvora.app.content;

import android.view.View;
import android.widget.Button;

import com.kc.openset.OSETConstellatory;
import com.kc.openset.OSETConstellatoryListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

/**
 * 星座
 */
public class ConstellationActivity extends BaseActivity {

    private Button btnShow;

    @Override
    public void initView() {
        initTitle("星座运势");
        btnShow = findViewById(R.id.btn_show);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConstellation();
            }
        });
    }

    /**
     * Runs on every button press, and each press asks the shared instance to show the page again
     * with a new listener.
     */
    private void showConstellation() {
        OSETConstellatory.getInstance().show(activity, "10F4BD5DD26471FA2A27F2AC025AD859", "1D273967F51868AF2C4E080D496D06D0", "09A177D681D6FB81241C3DCE963DCB46",
                new OSETConstellatoryListener() {
                    @Override
                    public void onReward(String msg) {

                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_constellation;
    }
}
