/*
 * Drives this package's ad loaders end to end under Robolectric: draw, splash, reward and
 * full-screen video, interstitial and feed ads. Two Calls proxies record what reaches the ad
 * listener and the item load listener. The tests also read what was reported to the local server.
 * The main looper is idled after each load and show so posted callbacks have run before the
 * asserts.
 */
package com.kc.openset.gdt;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kc.openset.OSETDrawInformation;
import com.kc.openset.OSETInformation;
import com.kc.openset.OSETInformationListener;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETDrawInformationListener;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.R;
import com.kc.openset.listener.SDKItemLoadListener;
import com.qq.e.comm.StandInAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.StandInServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls caller = new Calls();
    private final Calls loads = new Calls();

    /**
     * StandInAds.fill is static and shared by every test, so it goes back to true after each one;
     * otherwise the no-fill case would leave later loads empty.
     */
    @After
    public void restoreNetwork() {
        StandInAds.fill = true;
    }

    /**
     * Runs the tasks queued on the main looper, so callbacks the loaders post have happened before
     * the next assert.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SDKItemLoadListener load() {
        return loads.as(SDKItemLoadListener.class);
    }

    /**
     * Each server event is a map of request fields; only those whose path matches are kept.
     */
    private static List<Map<String, String>> events(String path) {
        return StandInServer.get().events().stream().filter(e -> e.get("path").equals(path)).collect(Collectors.toList());
    }

    @Test
    public void drawAdClickedTwiceIsReportedOnceAndToldTwice() throws Exception {
        // Clearing the event list first means the counts below see only this test's reports.
        StandInServer.start().clearEvents();
        OSETDrawInformation.getInstance().show(activity, "draw-pos", 1, 0, 0, caller.as(OSETDrawInformationListener.class));
        idle();
        // The first argument of loadSuccess is the list of draw pages; the first page is set as
        // content so it can show and play.
        View page = ((List<View>) caller.arg("loadSuccess")).get(0);
        activity.setContentView(page);
        idle();
        View ad = ((ViewGroup) page.findViewById(R.id.oset_rl_draw)).getChildAt(0);
        // Two clicks on one ad: the listener hears onAdClicked twice, but the server must get only
        // one click report.
        ad.performClick();
        ad.performClick();
        idle();
        assertEquals(asList("loadSuccess", "onAdShow", "onVideoAdStartPlay", "onVideoAdComplete", "onAdClicked", "onAdClicked"), caller.names);
        // Reports are sent off the main thread, so the test polls until one click and one
        // impression arrive. It then waits 300 ms more so a late duplicate click would be counted.
        Wait.until(() -> events("/track/event/click").size() == 1 && events("/track/event/imp").size() == 1);
        Thread.sleep(300);
        List<Map<String, String>> clicks = events("/track/event/click");
        assertEquals(1, clicks.size());
        assertEquals("guangdiantong", clicks.get(0).get("channel"));
        assertEquals("guangdiantong", events("/track/event/imp").get(0).get("channel"));
        assertEquals("6", clicks.get(0).get("type"));
        // The click carries the same pageId as the load's request_success event, tying it to that
        // request.
        assertEquals(events("/track/event/request_success").get(0).get("pageId"), clicks.get(0).get("pageId"));
    }

    @Test
    public void splashShowsInItsContainerFromItsPublicCall() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // showSplash loads and shows in one call; after idling, the ad sits in the container and
        // the listener gets onShow then onClose.
        new GdtAdLoader().showSplash(activity, container, "splash-pos", "page-s", caller.as(OSETListener.class), load());
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(asList("onShow", "onClose"), caller.names);
        // A shown splash calls nothing on the load listener, unlike the video loads, which report
        // onLoad there.
        assertTrue(loads.names.isEmpty());
    }

    @Test
    public void noFillIsReportedToTheErrorLogAndEndsTheRequest() throws Exception {
        StandInServer.start().clearEvents();
        // With fill off, the listener gets onItemError with the prefixed code string and the load
        // listener gets onerror. The error log entry holds the request's page id and the bare
        // code.
        StandInAds.fill = false;
        new GdtAdLoader().showSplash(activity, new FrameLayout(activity), "splash-pos", "page-s", caller.as(OSETListener.class), load());
        idle();
        assertEquals(asList("onItemError"), caller.names);
        assertEquals("gdt6000", caller.arg("onItemError"));
        assertEquals(asList("onerror"), loads.names);
        Wait.until(() -> events("/error/log").size() == 1);
        Map<String, String> error = events("/error/log").get(0);
        assertEquals(asList("page-s", "6000", "0"), asList(error.get("pageId"), error.get("code"), error.get("type")));
    }

    @Test
    public void videoEventsCarryTheRequestsPageId() {
        GdtAdLoader loader = new GdtAdLoader();
        loader.loadRewardVideo(activity, "reward-pos", "page-r", caller.as(OSETVideoListener.class), load());
        idle();
        // Showing is a separate call after the load, made on the same loader that loaded the ad.
        loader.showRewardVideo(activity);
        idle();
        assertEquals(asList("onLoad", "onShow", "onReward", "onVideoEnd", "onClose"), caller.names);
        Calls full = new Calls();
        loader.loadFullVideo(activity, "full-pos", "page-f", full.as(OSETVideoListener.class), load());
        idle();
        loader.showFullVideo(activity);
        idle();
        // The full-screen flow reports onVideoStart before onShow, while the reward flow reports
        // onReward before onVideoEnd.
        assertEquals(asList("onLoad", "onVideoStart", "onShow", "onVideoEnd", "onClose"), full.names);
        // Each of these callbacks gets as its first argument the page id of the load that produced
        // it, so two loads on one loader keep their own ids.
        assertEquals(asList("page-r", "page-r", "page-r", "page-f", "page-f"),
                asList(caller.arg("onReward"), caller.arg("onVideoEnd"), caller.arg("onClose"), full.arg("onVideoEnd"), full.arg("onClose")));
        assertEquals(asList("onLoad", "onLoad"), loads.names);
    }

    @Test
    public void aFinishingActivityTurnsEveryLoadIntoALoadError() {
        new GdtAdLoader().loadRewardVideo(activity, "reward-pos", "p1", caller.as(OSETVideoListener.class), load());
        new GdtAdLoader().loadFullVideo(activity, "full-pos", "p2", caller.as(OSETVideoListener.class), load());
        new GdtAdLoader().showInterstitial(activity, "insert-pos", "p3", caller.as(OSETListener.class), load());
        GdtAdLoader feed = new GdtAdLoader();
        feed.loadFeed(activity, 0, 0, "feed-pos", "p4", 2, caller.as(OSETInformationListener.class), load());
        // Finishing before idling means every queued load meets a finishing activity. All four
        // report onerror, and none reaches the ad listener.
        activity.finish();
        idle();
        assertEquals(4, loads.count("onerror"));
        assertFalse(caller.names.contains("onLoad") || caller.names.contains("onShow") || caller.names.contains("loadSuccess"));
        // A feed that failed this way keeps no views.
        assertTrue(feed.getFeedViews().isEmpty());
    }

    @Test
    public void anEmptyFeedIsAFailedRequest() {
        // An empty feed counts as a failed request: the listener hears onItemError and then
        // onError.
        OSETInformation.getInstance().show(activity, 0, 0, "feed-pos", 0, caller.as(OSETInformationListener.class));
        idle();
        assertEquals(asList("onItemError", "onError"), caller.names);
    }
}
