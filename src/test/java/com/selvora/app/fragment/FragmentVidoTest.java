/*
 * Checks the video tab. setUp opens MainActivity as user 1001, taps the video tab button, waits
 * for a second fragment and keeps that fragment's view. A watched video is reported to the server
 * in two calls: a submit (tijiaovideo) carrying the user id, a sign and a task token, then an end
 * call (endvideo) with the same token. assertVideoReported waits for the end call and then checks
 * both. Taps go through Wait.tap so each one falls outside the app's fast-click window.
 */
package com.selvora.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Wait.request;
import static testsupport.Wait.tap;

import android.view.View;
import android.webkit.WebView;

import com.kc.openset.OSETVideoContent;
import com.selvora.app.JsrwActivity;
import com.selvora.app.MainActivity;
import com.selvora.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.StandInServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class FragmentVidoTest {
    /**
     * Expected sign for user id 1001.
     */
    private static final String SIGN_1001 = "220e9ab3f33a32d6fe5c570345794f2a";

    private MainActivity activity;
    private View video;

    @Before
    public void setUp() throws Exception {
        StandInServer.start().clearEvents();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.m_userid = "1001";
        tap(activity.findViewById(R.id.btnVide));
        Wait.until(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        video = activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private void assertVideoReported() throws Exception {
        // Waits for the end call, which comes after the submit, so both calls are recorded once it
        // appears.
        Wait.until(() -> request("xypg.renwuapi.endvideo") != null);
        Map<String, String> report = request("xypg.renwuapi.tijiaovideo");
        assertEquals("1001", report.get("user_id"));
        assertEquals(SIGN_1001, report.get("sign"));
        assertTrue(report.get("renwu_token").startsWith("1001_"));
        // The token begins with the user id and an underscore, and the same token links the submit
        // to its end call.
        assertEquals(report.get("renwu_token"), request("xypg.renwuapi.endvideo").get("renwu_token"));
    }

    @Test
    public void rewardVideoTaskReportsTheWatchedVideo() throws Exception {
        tap(video.findViewById(R.id.btn_jnvideo));
        assertVideoReported();
    }

    @Test
    public void shortVideoTaskReportsAFinishedVideo() throws Exception {
        tap(video.findViewById(R.id.layout_shortvideo));
        // Calls the content library's listener directly, as if it had reported a finished video.
        OSETVideoContent.getInstance().listener.endVideo(0, true);
        assertVideoReported();
    }

    @Test
    public void withoutAUserNothingIsReported() throws Exception {
        MainActivity.m_userid = null;
        tap(video.findViewById(R.id.btn_shortvideo));
        OSETVideoContent.getInstance().listener.endVideo(0, true);
        // There is no event to wait for here, so the test sleeps briefly and drains the looper
        // before checking that no submit was sent.
        Thread.sleep(300);
        shadowOf(activity.getMainLooper()).idle();
        assertNull(request("xypg.renwuapi.tijiaovideo"));
    }

    @Test
    public void pointsTaskTestButtonAndThePagesTabCalls() throws Exception {
        tap(video.findViewById(R.id.btn_jsrw));
        assertEquals(JsrwActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        WebView page = video.findViewById(R.id.webview);
        tap(video.findViewById(R.id.btn_test_js));
        // The test button runs the page's test() function.
        assertEquals("javascript:test()", shadowOf(page).getLastLoadedUrl());

        FragmentVido bridge = (FragmentVido) shadowOf(page).getJavascriptInterface("android");
        // showtab "0" hides the main tab bar and "1" shows it again. The change is posted to the
        // main thread, so the looper is drained before each check.
        bridge.showtab("0");
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tabMain).getVisibility());
        bridge.showtab("1");
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabMain).getVisibility());
    }
}
