/*
 * Exercises ODUtils for a plan whose app is not installed: asking for storage permission,
 * downloading through the system download manager, installing the finished file and reusing it
 * later. It also tests the stored-string and directory helpers. A Download listener records
 * whether a download began and which intent ODUtils handed back instead.
 */
package com.od.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.od.util.ODData;
import com.od.util.ODDownloadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ODUtilsTest {

    /**
     * starIntent keeps the intent handed over in place of a download; startDownload only sets a
     * flag.
     */
    static class Download implements ODDownloadListener {
        Intent started;
        boolean downloading;

        @Override
        public void starIntent(Intent intent) {
            started = intent;
        }

        @Override
        public void startDownload() {
            downloading = true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Plan whose link names a package never installed here, so starting it must fall back to the
     * download link.
     */
    private final ODData.Data plan = new Gson().fromJson("{\"id\":\"p1\",\"link\":{\"packageName\":\"com.example.absent\","
            + "\"download\":\"http://dsp.promo-network.example/apk/absent.apk\",\"appName\":\"absent\"}}", ODData.Data.class);

    @Test
    public void missingAppIsDownloadedWithStoragePermissionAndInstalled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Expected data of the install intent, served through the app's file provider.
        String apkUri = "content://com.selvora.app.odfileprovider/od/absent.apk";
        Download denied = new Download();
        // With the permission denied, ODUtils asks in a dialog; its positive button opens this
        // app's details settings page and no download starts.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ODUtils.startAppOrDownload(activity, plan, denied);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.selvora.app", settings.getDataString());
        assertFalse(denied.downloading);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Download granted = new Download();
        // Once the permission is granted, one request goes to the download manager and a toast
        // says the download started.
        ODUtils.startAppOrDownload(activity, plan, granted);
        assertTrue(granted.downloading);
        DownloadManager manager = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("已开始下载", ShadowToast.getTextOfLatestToast());
        // The download id is stored as a preferences key whose value is the target path. The test
        // takes the first key and writes one byte to that path so the file exists.
        String id = app.getSharedPreferences("openadx", 0).getAll().keySet().iterator().next();
        File apk = new File(ODUtils.getStoredString(app, id));
        Files.write(apk.toPath(), new byte[]{1});
        // Broadcasting completion with that id makes ODUtils start an install activity for the
        // file with the package archive type.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, Long.parseLong(id)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(apkUri, install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // A later start for the same plan finds the stored file and hands back the install intent,
        // so the request count stays at one.
        Download again = new Download();
        ODUtils.startAppOrDownload(activity, plan, again);
        assertEquals(apkUri, again.started.getDataString());
        assertEquals(1, shadowOf(manager).getRequestCount());

        // A plan without a package name is downloaded at once, making a second request.
        Download noPackage = new Download();
        ODUtils.startAppOrDownload(activity, new Gson().fromJson("{\"id\":\"p2\",\"link\":{"
                + "\"download\":\"http://dsp.promo-network.example/apk/other.apk\",\"appName\":\"other\"}}", ODData.Data.class), noPackage);
        assertTrue(noPackage.downloading);
        assertEquals(2, shadowOf(manager).getRequestCount());
    }

    @Test
    public void storesStringsAndEnsuresDirectories() throws Exception {
        // An unknown key reads back as a default rather than failing, and a stored value reads
        // back unchanged.
        assertEquals("", ODUtils.getStoredString(app, "key"));
        ODUtils.storeString(app, "key", "value");
        assertEquals("value", ODUtils.getStoredString(app, "key"));

        File dir = new File(app.getFilesDir(), "od/new");
        // The nested folder is created, so a whole missing path becomes a directory.
        ODUtils.ensureDirectory(dir);
        assertTrue(dir.isDirectory());
        File file = new File(dir, "plain");
        assertTrue(file.createNewFile());
        // A path held by an ordinary file is not replaced; the call must throw instead.
        try {
            ODUtils.ensureDirectory(file);
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage().endsWith("is not directory!"));
        }
    }
}
