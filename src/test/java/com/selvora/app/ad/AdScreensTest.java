/*
 * Drives each ad screen against the StandInAds network by clicking its Load and Show buttons, then
 * draining the main looper so the ad callbacks land before the toasts, button states and container
 * children are checked. StandInAds.fill and StandInAds.videoFails are static switches shared by
 * every test, and restoreNetwork puts them back after each one so a no-fill or failing-video case
 * does not carry over. The helpers open a screen through its full lifecycle, click by view id, and
 * read whether a button is on from both its clickability and its background colour.
 */
package com.selvora.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.StandInAds;
import com.selvora.app.R;
import com.selvora.app.ad.draw.DrawInformationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    /**
     * Background colour of a button that is off. gray() compares against it exactly, so any other
     * shade reads as on.
     */
    private static final int GRAY = 0xFF757575;

    @After
    public void restoreNetwork() {
        StandInAds.fill = true;
        StandInAds.videoFails = false;
    }

    private static void idle() {
        // Ad callbacks are posted to the main looper, and idle() runs everything queued there so
        // the assertions that follow can see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and click listeners exist before the first click.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static boolean gray(Activity screen, int id) {
        // Casts the background to GradientDrawable, so a button with any other kind of background
        // fails here with a ClassCastException.
        return ((GradientDrawable) screen.findViewById(id).getBackground()).getColor().getDefaultColor() == GRAY;
    }

    /** Whether the button is on, told by both its clickability and its colour. */
    private static boolean enabled(Activity screen, int id) {
        // Fails the test when the two signals disagree, for example a button that is clickable but
        // still gray.
        assertEquals(screen.findViewById(id).isClickable(), !gray(screen, id));
        return screen.findViewById(id).isClickable();
    }

    @Test
    public void bannerShowsInItsContainer() {
        AdBannerActivity screen = open(AdBannerActivity.class);
        click(screen, R.id.btn_show);
        // A second Show followed by a check for exactly one child means a repeated show must
        // replace the banner rather than stack another one.
        click(screen, R.id.btn_show);
        idle();
        ViewGroup fl = screen.findViewById(R.id.fl);
        assertEquals(1, fl.getChildCount());
        // The banner's height is 0.15625 of the screen width, rounded: a width of 320 px gives 320
        // × 0.15625 = 50 px.
        assertEquals(Math.round(screen.getResources().getDisplayMetrics().widthPixels * 0.15625), fl.getChildAt(0).getLayoutParams().height);
        assertEquals("onShow", ShadowToast.getTextOfLatestToast());
        fl.getChildAt(0).performClick();
        idle();
        assertEquals("onClick", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoScreensLoadThenShow() {
        AdFullActivity full = open(AdFullActivity.class);
        assertFalse(enabled(full, R.id.btn_show));
        click(full, R.id.btn_load);
        // Load turns itself off while the request is pending, which is checked before idle() lets
        // the result arrive.
        assertFalse(enabled(full, R.id.btn_load));
        idle();
        assertEquals("加载成功，可以开始调用showAd方法显示广告", ShadowToast.getTextOfLatestToast());
        assertTrue(enabled(full, R.id.btn_show));
        click(full, R.id.btn_show);
        // Show turns off and a dialog stays up until the ad's show callback arrives. After idle()
        // the dialog is gone and Load is on again.
        assertFalse(enabled(full, R.id.btn_show));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertEquals("onShow", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(enabled(full, R.id.btn_load));

        AdRewardActivity reward = open(AdRewardActivity.class);
        assertFalse(enabled(reward, R.id.btn_show));
        click(reward, R.id.btn_load);
        idle();
        assertEquals("加载成功，可以开始调用showRewardAd方法显示广告", ShadowToast.getTextOfLatestToast());
        click(reward, R.id.btn_show);
        idle();
        assertEquals("onVideoEnd", ShadowToast.getTextOfLatestToast());
        assertTrue(enabled(reward, R.id.btn_load));
        // After the video ends Show is off again, so each loaded ad can be shown only once.
        assertFalse(enabled(reward, R.id.btn_show));
    }

    @Test
    public void interstitialShowsAndCloses() {
        click(open(AdInsertActivity.class), R.id.btn_show);
        idle();
        // showedToast searches the whole toast history, because onClose follows onShow and becomes
        // the latest toast.
        assertTrue(ShadowToast.showedToast("onShow"));
        assertEquals("onClose", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedShowsEveryLoadedView() {
        InformationActivity screen = open(InformationActivity.class);
        assertFalse(enabled(screen, R.id.btn_show));
        click(screen, R.id.btn_load);
        assertFalse(enabled(screen, R.id.btn_load));
        idle();
        assertTrue(enabled(screen, R.id.btn_show));
        click(screen, R.id.btn_show);
        idle();
        ViewGroup shown = screen.findViewById(R.id.ll_information);
        // One load yields five ad views, and Show adds all of them to the container.
        assertEquals(5, shown.getChildCount());
        assertTrue(enabled(screen, R.id.btn_load));

        // Its "×" closes the first ad, which a later Show does not bring back.
        ((ViewGroup) shown.getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertEquals(4, shown.getChildCount());
        click(screen, R.id.btn_load);
        idle();
        click(screen, R.id.btn_show);
        idle();
        // The four that remain plus five new views make 9, so Show appends to the container and
        // does not clear it.
        assertEquals(9, shown.getChildCount());
    }

    @Test
    public void feedVideosThatFailToPlayAreTakenOut() {
        // With failing videos, 5 loaded views minus the 2 that fail to play leaves the 3 counted
        // below.
        StandInAds.videoFails = true;
        InformationActivity screen = open(InformationActivity.class);
        click(screen, R.id.btn_load);
        idle();
        click(screen, R.id.btn_show);
        idle();
        // Every second ad of the stand-in is a video.
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.ll_information)).getChildCount());
    }

    /**
     * A text page yields its content text. An ad page hides that text and yields "ad:" plus the
     * number of views in its ad container, so a page holding one ad gives "ad:1".
     */
    private static String page(RecyclerView pager) {
        View child = pager.getChildAt(0);
        TextView content = child.findViewById(R.id.content);
        return content.getVisibility() == View.VISIBLE ? content.getText().toString()
                : "ad:" + ((ViewGroup) child.findViewById(R.id.fl)).getChildCount();
    }

    private static void swipe(RecyclerView pager) {
        // A positive vertical velocity moves the list toward the next item. idleFor advances the
        // looper's clock by 2 s so the fling and the snap to the next page both finish.
        pager.fling(0, 8000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void drawPagerAlternatesTextAndAdPages() {
        RecyclerView pager = open(DrawInformationActivity.class).findViewById(R.id.recyclerView);
        idle();
        assertEquals("第0页", page(pager));
        // The adapter holds 2 items on the first page and 4 once page 2 is reached, so it grows as
        // the pager advances through alternating text and ad pages.
        assertEquals(2, pager.getAdapter().getItemCount());
        swipe(pager);
        assertEquals("ad:1", page(pager));
        swipe(pager);
        assertEquals("第2页", page(pager));
        assertEquals(4, pager.getAdapter().getItemCount());
    }

    @Test
    public void everyScreenSaysSoWhenNoAdIsServed() {
        StandInAds.fill = false;
        for (Class<? extends Activity> screen : Arrays.asList(AdBannerActivity.class, AdInsertActivity.class)) {
            // Clears the toast history so the latest toast can only have come from the screen
            // opened in this pass.
            ShadowToast.reset();
            click(open(screen), R.id.btn_show);
            idle();
            assertEquals("onError", ShadowToast.getTextOfLatestToast());
        }
        for (Class<? extends Activity> screen : Arrays.asList(AdFullActivity.class, AdRewardActivity.class, InformationActivity.class)) {
            Activity a = open(screen);
            click(a, R.id.btn_load);
            idle();
            // After a failed load, the screens that load first turn Load back on and keep Show
            // off.
            assertTrue(enabled(a, R.id.btn_load));
            assertFalse(enabled(a, R.id.btn_show));
        }
        RecyclerView pager = open(DrawInformationActivity.class).findViewById(R.id.recyclerView);
        idle();
        // With no fill the draw pager holds only its first text page.
        assertEquals(1, pager.getAdapter().getItemCount());
    }
}
