/*
 * Menu screen of the ad and content demos. initView sets the title and makes this activity the
 * click listener of every button. onClick finds the tapped id in BUTTONS and starts the class at
 * the same index in SCREENS. The two arrays are parallel, so a new screen needs its id and class
 * at the same position in both.
 */
package com.selvora.app;

import android.content.Intent;
import android.view.View;

import com.selvora.app.ad.AdBannerActivity;
import com.selvora.app.ad.AdFullActivity;
import com.selvora.app.ad.AdInsertActivity;
import com.selvora.app.ad.AdRewardActivity;
import com.selvora.app.ad.InformationActivity;
import com.selvora.app.ad.draw.DrawInformationActivity;
import com.selvora.app.content.AlmanacActivity;
import com.selvora.app.content.ConstellationActivity;
import com.selvora.app.content.GameActivity;
import com.selvora.app.content.NewsActivity;
import com.selvora.app.content.NovelActivity;
import com.selvora.app.content.OneiromancyActivity;
import com.selvora.app.content.ReadActivity;
import com.selvora.app.content.StudyActivity;
import com.selvora.app.content.TaskWallActivity;

/**
 * 积分任务界面: one button per ad and content screen, each opening its screen.
 */
public class JsrwActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each id must exist in activity_jsrw; findViewById returns null otherwise and initView would
     * throw.
     */
    private static final int[] BUTTONS = {R.id.btn_banner, R.id.btn_full, R.id.btn_insert, R.id.btn_reward,
            R.id.btn_information, R.id.btn_draw, R.id.btn_almanac, R.id.btn_constellation, R.id.btn_game,
            R.id.btn_news, R.id.btn_novel, R.id.btn_oneiromancy, R.id.btn_read, R.id.btn_study, R.id.btn_taskwall};

    // Same order as BUTTONS.
    private static final Class<?>[] SCREENS = {AdBannerActivity.class, AdFullActivity.class, AdInsertActivity.class,
            AdRewardActivity.class, InformationActivity.class, DrawInformationActivity.class, AlmanacActivity.class,
            ConstellationActivity.class, GameActivity.class, NewsActivity.class, NovelActivity.class,
            OneiromancyActivity.class, ReadActivity.class, StudyActivity.class, TaskWallActivity.class};

    @Override
    public void initView() {
        initTitle("积分任务");
        // Runs from BaseActivity.onCreate after setContentView, so the buttons already exist.
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Linear search by id. Example: tapping btn_game matches index 8 and opens GameActivity.
        for (int i = 0; i < BUTTONS.length; i++) {
            if (BUTTONS[i] == v.getId()) {
                // activity is this screen, set by BaseActivity before initView runs.
                startActivity(new Intent(activity, SCREENS[i]));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jsrw;
    }
}
