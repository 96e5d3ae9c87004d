/*
 * Screen whose button opens the OSETStudy quiz with three IDs and the current answerCount, while
 * each reward callback lowers answerCount by one. Each press builds a new OSETStudy and passes the
 * count's value at that moment, so a decrement during one session only changes what later presses
 * pass. For example, starting at 5, two rewards make the next press pass 3.
 */
package com.selvora.app.content;

import android.util.Log;
import android.view.View;

import com.kc.openset.OSETStudy;
import com.kc.openset.OSETVideoListener;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

public class StudyActivity extends BaseActivity {

    /**
     * Starts at 5 and goes down by one on each reward; it is read only when the button is pressed.
     */
    private int answerCount = 5;

    @Override
    public void initView() {
        initTitle("学习天地");
        findViewById(R.id.btn_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new OSETStudy object is created on every press rather than using a shared
                // instance.
                new OSETStudy().showStudy(activity, "09A177D681D6FB81241C3DCE963DCB46", "1D273967F51868AF2C4E080D496D06D0", "10F4BD5DD26471FA2A27F2AC025AD859", answerCount, new OSETVideoListener() {
                    @Override
                    public void onLoad() {

                    }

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

                    @Override
                    public void onReward(String msg) {
                        // 答题一次
                        Log.e("aaaaaaaaaaaaaa", "答题一次");
                        // Each reward lowers the count passed on the next press, not the one
                        // already shown.
                        answerCount--;
                    }

                    @Override
                    public void onClose(String msg) {

                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study;
    }
}
