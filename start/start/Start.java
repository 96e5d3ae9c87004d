/*
 * Starts StandInServer, builds the chosen screen, plays each tap or typing step and then dumps the
 * visible texts and a PNG of the screen. After the screen opens and after every step, settle
 * drains the main looper for the full wait time by the wall clock and prints a toast only if one
 * was raised during that step. print walks the view tree depth first, skipping any view that is
 * not visible along with everything under it.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/**
 * The start: runs the server stand-in, then opens a screen of the app under Robolectric (the
 * host): MainActivity, or -Dscreen=<class>. -Dtap=id,id=text,... taps those views in turn, or types
 * the text into them; -Dwait=ms is how long each step is given. Prints the toast of each step and
 * the texts shown (after the app's log), and saves the screen as target/start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The app's log lines go to standard output, interleaved with the step output below.
        ShadowLog.stream = System.out;
        StandInServer.start();
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(System.getProperty("screen", "com.selvora.app.MainActivity"))
                .asSubclass(Activity.class);
        // Takes the toast count before the step, so settle reports only a toast shown during that
        // step.
        int toasts = ShadowToast.shownToastCount();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        settle(toasts);
        for (String step : System.getProperty("tap", "").split(",")) {
            // An empty property splits into a single empty string, which this check skips.
            if (step.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps any later "=" in the text, so "name=a=b" types "a=b".
            String[] parts = step.split("=", 2);
            // Resolves the id name within the app's own package.
            int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
            View view = activity.findViewById(id);
            System.out.println("> " + (parts.length > 1 ? "type into " : "tap ") + step);
            toasts = ShadowToast.shownToastCount();
            if (parts.length > 1) {
                ((TextView) view).setText(parts[1]);
            } else {
                view.performClick();
            }
            settle(toasts);
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // printed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("  started: " + next.getComponent());
            }
        }
        System.out.println("Screen " + screen.getName() + " (" + activity.getTitle() + "):");
        print(activity.getWindow().getDecorView(), "  ");
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes draw()
        // render real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void settle(int toasts) throws InterruptedException {
        // Keeps draining for the whole wait, 1500 ms unless -Dwait says otherwise, even when the
        // queue empties early, so work posted from background threads has time to arrive.
        long end = System.currentTimeMillis() + Long.getLong("wait", 1500);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Only the latest toast is printed, even when a step raised several.
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Prefixes the resource entry name when the view has an id, for example "title: ".
            String id = view.getId() == View.NO_ID ? "" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println(indent + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
