/*
 * Checks that a show event raised through the LetoAdApi banner callback reaches the LetoBannerAd
 * listener as one LetoAdInfo carrying the event's platform, appId and posId. It also checks that a
 * later banner with a null listener takes a further event without adding anything to the list.
 */
package com.galrenex.leto.game.base.sdk;

import static org.junit.Assert.assertEquals;

import com.galrenex.leto.game.base.LetoAdApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LetoBannerAdTest {

    @Test
    public void showEventReachesTheListenerConverted() throws Exception {
        LetoAdApi api = new LetoAdApi();
        List<LetoAdInfo> shown = new ArrayList<>();
        new LetoBannerAd(api, shown::add).show();
        api.bannerCallback.onApiEvent(new JSONObject("{\"platform\":\"gdt\",\"appId\":\"1110\",\"posId\":\"8020\"}"));
        assertEquals(1, shown.size());
        assertEquals("gdt", shown.get(0).platform);
        assertEquals("1110", shown.get(0).appId);
        assertEquals("8020", shown.get(0).posId);

        // The list staying at one shows the second event reached neither list and that the null
        // listener did not fail.
        new LetoBannerAd(api, null).show();
        api.bannerCallback.onApiEvent(new JSONObject("{\"platform\":\"gdt\"}"));
        assertEquals(1, shown.size());
    }
}
