/*
 * Opens each content screen, taps its show button and checks what the screen handed to the
 * matching OSET or Leto singleton: the activity, position ids, user ids, keys and listeners. The
 * singletons keep the last values they were given, so each check reads them right after that
 * screen is opened. MainActivity.m_userid is a static that the task wall reads, and it is cleared
 * after every test. open() builds a screen and taps R.id.btn_show, and click() drains the main
 * looper after each tap so posted work is done before the asserts.
 */
package com.selvora.app.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kc.openset.OSETAlmanac;
import com.kc.openset.OSETConstellatory;
import com.kc.openset.OSETIntegralWall;
import com.kc.openset.OSETNews;
import com.kc.openset.OSETNovel;
import com.kc.openset.OSETOneiromancy;
import com.kc.openset.OSETStudy;
import com.ledong.lib.leto.Leto;
import com.selvora.app.MainActivity;
import com.selvora.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * Three position ids that several screens share, each screen passing them in its own order.
     */
    private static final String REWARD = "09A177D681D6FB81241C3DCE963DCB46";
    private static final String BANNER = "10F4BD5DD26471FA2A27F2AC025AD859";
    private static final String INSERT = "1D273967F51868AF2C4E080D496D06D0";

    @After
    public void forgetUser() {
        MainActivity.m_userid = null;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        click(activity, R.id.btn_show);
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesGetTheirValues() {
        Activity screen = open(NovelActivity.class);
        assertSame(screen, OSETNovel.getInstance().activity);
        assertEquals("123456", OSETNovel.getInstance().userId);
        assertEquals("6EBF6503C9379A85DC95C0AE8D787C35", OSETNovel.getInstance().posId);

        screen = open(AlmanacActivity.class);
        assertSame(screen, OSETAlmanac.getInstance().activity);
        assertArrayEquals(new String[]{REWARD, BANNER}, OSETAlmanac.getInstance().ids);

        screen = open(OneiromancyActivity.class);
        assertSame(screen, OSETOneiromancy.getInstance().activity);
        assertArrayEquals(new String[]{REWARD, BANNER}, OSETOneiromancy.getInstance().ids);

        screen = open(ConstellationActivity.class);
        assertSame(screen, OSETConstellatory.getInstance().activity);
        // Constellation passes the same ids in a different order from almanac and oneiromancy:
        // banner, insert, reward.
        assertArrayEquals(new String[]{BANNER, INSERT, REWARD}, OSETConstellatory.getInstance().ids);

        // The task wall takes its app user id from this static, so it has to be set before the
        // screen opens.
        MainActivity.m_userid = "1001";
        screen = open(TaskWallActivity.class);
        OSETIntegralWall wall = OSETIntegralWall.getInstance();
        assertSame(screen, wall.activity);
        assertEquals("1001", wall.appUserId);
        assertArrayEquals(new String[]{"YOUR_IBX_APP_KEY", "YOUR_IBX_APP_SECRET", "YOUR_YP_APP_KEY"},
                new String[]{wall.ibxAppKey, wall.ibxAppSecret, wall.ypAppKey});
        // Only the first id slot is filled. The other two are empty strings.
        assertArrayEquals(new String[]{BANNER, "", ""}, wall.ids);

        // Leto.startedFrom holds the activity the game library was started from.
        assertSame(open(GameActivity.class), Leto.startedFrom);
    }

    @Test
    public void studyCountsAnswersDownPerReward() {
        Activity screen = open(StudyActivity.class);
        // The study screen starts with an answer count of 5. Two rewards followed by another show
        // leave 3, one fewer for each reward.
        assertEquals(5, OSETStudy.last.answerCount);
        assertArrayEquals(new String[]{REWARD, INSERT, BANNER}, OSETStudy.last.ids);
        OSETStudy.last.listener.onReward("");
        OSETStudy.last.listener.onReward("");
        click(screen, R.id.btn_show);
        assertEquals(3, OSETStudy.last.answerCount);
    }

    @Test
    public void newsShowsAllFourVariants() {
        // Built without open(), because this screen has four show buttons and no R.id.btn_show.
        Activity screen = Robolectric.buildActivity(NewsActivity.class).setup().get();
        OSETNews news = OSETNews.getInstance();

        click(screen, R.id.btn_show_activity);
        assertTrue(news.verify);
        assertEquals("4EC4251D616C69030A161A930A938596", news.posId);
        // The activity variant turns on verify and passes two extra arguments along with a banner
        // id and a news listener.
        assertArrayEquals(new String[]{"60", "6"}, news.args);
        assertEquals(BANNER, news.bannerId);
        assertNotNull(news.newsListener);

        click(screen, R.id.btn_show_activity_yd);
        assertEquals("EBE266AAE65F52C37A28BF2D586132EB", news.posId);
        // The second activity variant clears the banner id and supplies 15 titles.
        assertEquals("", news.bannerId);
        assertEquals(15, news.titleArray.size());

        click(screen, R.id.btn_show_fragment);
        assertEquals(INSERT, news.insertId);
        assertNotNull(news.clickListener);
        // The fragment variant puts its fragment into the R.id.fl container.
        assertSame(news.fragment, fragmentInFl(screen));
        Object first = news.fragment;

        click(screen, R.id.btn_show_fragment_yd);
        assertTrue(news.share);
        assertEquals(7, news.titleArray.size());
        // Each fragment variant creates a new fragment, which replaces the previous one in
        // R.id.fl.
        assertNotSame(first, news.fragment);
        assertSame(news.fragment, fragmentInFl(screen));
        // Calls the share callback as the news library would and checks the toast the screen shows
        // in response.
        news.ydListener.onShare(screen, "t", "c", "i");
        assertEquals("分享", ShadowToast.getTextOfLatestToast());
    }

    private static Object fragmentInFl(Activity screen) {
        return ((NewsActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fl);
    }

    @Test
    public void readSignsTheSortedJoinAndHandsTheFirstEntryToWeChat() throws Exception {
        // The parts are passed out of order and checked against a fixed digest, so any change in
        // how getMD5 orders or joins them fails here.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ReadActivity.getMD5("b", "c", "a"));
        StandInServer.start().clearEvents();
        open(ReadActivity.class);
        // The hand-off to WeChat fails under Robolectric and is logged. Waiting for that log line
        // ensures the accounts request to the server has already been made.
        Wait.until(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // securityStr must equal getMD5 over the channel id, "123123" and the secret key.
        assertEquals(ReadActivity.getMD5("YOUR_CHANNEL_ID", "123123", "YOUR_SECRET_KEY"),
                Wait.request("/api/task/accountsv2").get("securityStr"));
        // No toast was shown, so the failed hand-off stays silent on screen.
        assertNull(ShadowToast.getLatestToast());
    }
}
