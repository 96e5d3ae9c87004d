/*
 * Exercises WxAdApi, the ad calls that a page in the main screen's DWebView reaches over DSBridge,
 * both through the bridge's "_dsbridge" JavaScript interface and by calling WxAdApi directly. Each
 * test starts StandInServer with its recorded events cleared and opens a fresh MainActivity, whose
 * first fragment holds the web view. The page handler records every value sent back, final or
 * progress, into events. Results are awaited with Wait.until, which keeps draining the main looper
 * until a server request or a recorded event shows up.
 */
package com.selvora.app.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.request;

import com.kc.openset.OSETConstellatory;
import com.kc.openset.OSETVideoContent;
import com.qq.e.comm.StandInAds;
import com.selvora.app.MainActivity;
import com.selvora.app.fragment.WxWebFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import testsupport.Wait;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WxAdApiTest {

    private MainActivity activity;
    private DWebView web;
    private final List<String> events = new ArrayList<>();
    /**
     * Stands in for the page's JavaScript callback. A completion that carries no value is not
     * recorded.
     */
    private final CompletionHandler<String> page = new CompletionHandler<String>() {
        @Override
        public void complete(String value) {
            events.add(value);
        }

        @Override
        public void complete() {
        }

        @Override
        public void setProgressData(String value) {
            events.add(value);
        }
    };

    @Before
    public void setUp() throws Exception {
        StandInServer.start().clearEvents();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = ((WxWebFragment) activity.getSupportFragmentManager().getFragments().get(0)).mWebView;
    }

    @After
    public void fillOn() {
        StandInAds.fill = true;
    }

    @Test
    public void pageCallsTheInterstitialThroughItsAdNamespace() throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        // The bridge object's class is found by reflection, and setAccessible lets the call go
        // through even when that class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The method name carries the "ad." namespace, and the JSON has the shape the bridge's
        // script sends: the arguments under "data" and a callback id under "_dscbstub".
        call.invoke(bridge, "ad.showInterstitialAd", "{\"data\":{\"channel_id\":\"c1\"},\"_dscbstub\":\"cb1\"}");
        // An impression event reaching the server shows that the interstitial was actually
        // displayed.
        Wait.until(() -> request("/track/event/imp") != null);

        // Clears the recorded events so that the next wait matches only the impression from this
        // call.
        StandInServer.get().clearEvents();
        new WxAdApi(web, activity).showInterstitialAd(new JSONObject(), page);
        Wait.until(() -> request("/track/event/imp") != null);

        StandInServer.get().clearEvents();
        // A null argument object must still show the ad.
        new WxAdApi(web, activity).showInterstitialAd(null, page);
        Wait.until(() -> request("/track/event/imp") != null);
    }

    @Test
    public void rewardVideoSendsItsEventsToThePage() throws Exception {
        new WxAdApi(web, activity).showRewardVideoAd(new JSONObject(), page);
        Wait.until(() -> events.contains("{\"event\":\"onVideoEnd\"}"));
        // onReward must be sent exactly once for a single video.
        assertEquals(1, events.stream().filter("{\"event\":\"onReward\"}"::equals).count());

        events.clear();
        // With no ad served, the page receives an onError event in place of the video events.
        StandInAds.fill = false;
        new WxAdApi(web, activity).showRewardVideoAd(new JSONObject(), page);
        Wait.until(() -> events.contains("{\"event\":\"onError\"}"));
    }

    @Test
    public void videoPageAndConstellationOpenTheirFeatures() {
        WxAdApi api = new WxAdApi(web, activity);
        api.showVideoPageAd(new JSONObject(), page);
        api.showConstellationAd(new JSONObject(), page);
        shadowOf(activity.getMainLooper()).idle();
        // The video page gets the activity and a listener, and the constellation feature gets
        // three ids in banner, insert, reward order.
        assertSame(activity, OSETVideoContent.getInstance().activity);
        assertNotNull(OSETVideoContent.getInstance().listener);
        assertArrayEquals(new String[]{"YOUR_BANNER_POS_ID", "YOUR_INSERT_POS_ID", "YOUR_REWARD_VIDEO_POS_ID"},
                OSETConstellatory.getInstance().ids);
    }
}
