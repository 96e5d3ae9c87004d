/*
 * Checks that each of the fifteen buttons on JsrwActivity, from the ad screens to the content
 * pages, starts the activity paired with it. The table pairs a view id with the expected class.
 * The loop clicks each button and compares class names with the next started activity.
 */
package com.selvora.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsrwActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        JsrwActivity jsrw = Robolectric.buildActivity(JsrwActivity.class).setup().get();
        // Rows are view id then class; a button added to the screen goes untested until a row is
        // added here.
        Object[][] buttons = {{R.id.btn_banner, AdBannerActivity.class}, {R.id.btn_full, AdFullActivity.class},
                {R.id.btn_insert, AdInsertActivity.class}, {R.id.btn_reward, AdRewardActivity.class},
                {R.id.btn_information, InformationActivity.class}, {R.id.btn_draw, DrawInformationActivity.class},
                {R.id.btn_almanac, AlmanacActivity.class}, {R.id.btn_constellation, ConstellationActivity.class},
                {R.id.btn_game, GameActivity.class}, {R.id.btn_news, NewsActivity.class},
                {R.id.btn_novel, NovelActivity.class}, {R.id.btn_oneiromancy, OneiromancyActivity.class},
                {R.id.btn_read, ReadActivity.class}, {R.id.btn_study, StudyActivity.class},
                {R.id.btn_taskwall, TaskWallActivity.class}};
        for (Object[] button : buttons) {
            // getNextStartedActivity consumes the intent it returns, so each check sees only the
            // intent from the click just made.
            jsrw.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(),
                    shadowOf(jsrw).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
