package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.Map;
import java.util.concurrent.Callable;

import server.StandInServer;

/** Waits for work that comes back from a background thread through the main looper. */
public final class Wait {

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Taps a view as a user would: not within the app's 500 ms fast-click window of the last tap. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The server stand-in's first recorded request to that path or shop API call (r), or null. */
    public static Map<String, String> request(String name) {
        for (Map<String, String> event : StandInServer.get().events()) {
            if (name.equals(event.get("path")) || name.equals(event.get("r"))) {
                return event;
            }
        }
        return null;
    }
}
