/*
 * Checks the banner ODBannerView puts in a container. A slot with a plan shows its image and texts
 * and reports one show event with the plan id. The image opens the landing link, and the action
 * button launches an installed app. Refused requests reach the listener as code and message. The
 * static ODConfig flags that the refusal test sets are cleared after each test.
 */
package com.od.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.od.R;
import com.od.core.ODConfig;
import com.od.util.ODListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ODBannerViewTest {

    /**
     * Records each callback as a string, refusals as code, a space and message, so a whole
     * sequence compares in one assert.
     */
    static class Calls implements ODListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onNo(int code, String message) {
            calls.add(code + " " + message);
        }

        @Override
        public void onShow() {
            calls.add("show");
        }

        @Override
        public void onClick() {
            calls.add("click");
        }
    }

    private Activity activity;
    private FrameLayout container;
    private final Calls listener = new Calls();

    @Before
    public void setUp() throws Exception {
        // Each test starts with a running server, an empty event list and a fresh activity whose
        // only content is the banner container.
        StandInServer.start().clearEvents();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * These ODConfig flags are static, so they are cleared even when an assert fails midway;
     * otherwise later banners would be refused.
     */
    @After
    public void tearDown() {
        ODConfig.emulatorBlocked = false;
        ODConfig.initFailed = false;
    }

    private long count(String path) {
        return StandInServer.get().events().stream().filter(e -> path.equals(e.get("path"))).count();
    }

    @Test
    public void planIsShownTrackedOnceAndClicked() throws Exception {
        ODBannerView.getInstance().showBanner(activity, container, "od_banner_1", listener);
        // Loading and the show report run off the main thread, so the test waits for the server to
        // record the show before reading views.
        Wait.until(() -> count("/event/show") == 1);
        View image = container.findViewById(R.id.iv_one);
        TextView title = container.findViewById(R.id.tv_title);
        TextView action = container.findViewById(R.id.tv_action);
        assertTrue(image.isShown());
        // For this plan the scroll view stays gone while the single image is shown.
        assertEquals(View.GONE, container.findViewById(R.id.sv_scroll).getVisibility());
        // The title is polled because it can appear after the image does.
        Wait.until(title::isShown);
        assertEquals("星空农场 新版上线", title.getText().toString());
        assertEquals("打开", action.getText().toString());
        assertEquals("p3001", StandInServer.get().events().stream()
                .filter(e -> "/event/show".equals(e.get("path"))).findFirst().get().get("planId"));

        // Clicking the image starts an activity on the plan's landing link, and a click event
        // follows on the server.
        image.performClick();
        assertEquals("http://dsp.promo-network.example/landing/p3001",
                shadowOf(activity).getNextStartedActivity().getDataString());
        Wait.until(() -> count("/event/click") == 1);

        // Registers a package with a launcher activity, so the action button finds the app
        // installed and starts its main activity.
        String pkg = "com.example.starfarm";
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        action.performClick();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());

        // Both clicks reach the listener, and neither click sends a second show report.
        assertEquals(Arrays.asList("show", "click", "click"), listener.calls);
        assertEquals(1, count("/event/show"));
    }

    @Test
    public void refusalsTellTheListener() throws Exception {
        // A slot with no plan is refused asynchronously, hence the wait. The two flag refusals
        // below are answered before showBanner returns, since no wait follows them.
        ODBannerView.getInstance().showBanner(activity, container, "od_banner_none", listener);
        Wait.until(() -> !listener.calls.isEmpty());
        ODConfig.emulatorBlocked = true;
        ODBannerView.getInstance().showBanner(activity, container, "od_banner_1", listener);
        ODConfig.emulatorBlocked = false;
        ODConfig.initFailed = true;
        ODBannerView.getInstance().showBanner(activity, container, "od_banner_1", listener);
        assertEquals(Arrays.asList("40004 no plan for this slot", "70009 od模拟器不能展示广告",
                "70010 od初始化失败了，不能调用广告"), listener.calls);
        // None of the three refusals adds a view to the container.
        assertEquals(0, container.getChildCount());
    }
}
