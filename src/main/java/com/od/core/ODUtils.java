/*
 * Static helpers for the ad SDK: argument checks, string storage in one private preferences file,
 * image loading with Glide, and the click-through action. startAppOrDownload launches the app if
 * its package is installed. Otherwise it asks for storage permission or opens an APK already on
 * disk, or it enqueues a DownloadManager request. A new download's id-to-path mapping goes into
 * the same preferences file, and a receiver is registered for download completion.
 */
package com.od.core;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.od.OpenDsp;
import com.od.track.TrackUtils;
import com.od.util.ODData;
import com.od.util.ODDownloadListener;

import java.io.File;
import java.io.IOException;

public class ODUtils {
    /**
     * Returns the reference unchanged so it can be used inline in an assignment; only null throws.
     */
    public static <T> T requireNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * An absent key gives an empty string. storeString and the download bookkeeping in
     * startAppOrDownload write to the same preferences file.
     */
    public static String getStoredString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("openadx", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (context == null) {
            return;
        }
        // FIT_XY stretches the image to the view bounds without keeping its aspect ratio, so the
        // view's own size decides the shape.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(url).into(imageView);
    }

    public static void storeString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("openadx", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks the calling thread until the preferences are
        // stored.
        editor.commit();
    }

    public static void startAppOrDownload(Context context, ODData.Data data, ODDownloadListener odDownloadListener) {
        if (context == null) {
            ODLogger.instance().log("opendsp", "context为空！");
            return;
        }
        boolean inst = false;

        // Trimmed so that surrounding spaces do not make the lookup miss. A null or blank name
        // counts as not installed and leads to the download path.
        String packageName = data.getLink().getPackageName() == null ? null : data.getLink().getPackageName().trim();

        if (packageName == null || packageName.isEmpty()) {
            inst = false;
        } else {
            PackageInfo packageInfo = null;
            try {
                // A missing package throws NameNotFoundException, which is logged and leaves
                // packageInfo null, meaning not installed.
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            inst = packageInfo != null;
        }

        if (inst) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(data.getLink().getPackageName().trim());
            // An installed app with no launch intent ends here with neither a launch nor a
            // download.
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                odDownloadListener.starIntent(intent);
            }
        } else {
            Context appCtx = context.getApplicationContext();
            // From API 23 the storage permission is checked at run time. Without it the user is
            // asked in a dialog and the method returns without downloading, so a later call is
            // needed after the permission is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!OpenDsp.permissionHave(appCtx, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(context).setMessage("是否给应用设置存储权限？")
                            .setPositiveButton("是", new PermissionGrantListener(context))
                            .setNegativeButton("否", new PermissionDenyListener()).create().show();
                    return;
                }
            }
            // The listener hears startDownload even when an existing APK is opened below instead.
            odDownloadListener.startDownload();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getLink().getDownload()));
            String path = context.getExternalFilesDir("OD") + "/";
            // Keeps only the last path segment of the app name and appends .apk: a/b gives b.apk,
            // and a null name becomes null.apk through String.valueOf.
            String apkName = apkFileName(data.getLink().getAppName());
            File file = new File(path);
            // An APK already at the target path is opened for install instead of being downloaded
            // again; the folder is created only when it is missing.
            if (file.exists()) {
                File downloadFile = new File(TrackUtils.pathBuilder(path).append(apkName).toString());
                if (downloadFile.exists()) {
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = null;
                    // From API 24 a file URI cannot be handed to another app, so the APK goes
                    // through a FileProvider whose authority is the package name plus
                    // .odfileprovider, with read permission granted. Older versions use a plain
                    // file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        uri = FileProvider.getUriForFile(appCtx, appCtx.getPackageName() + ".odfileprovider", downloadFile);
                    } else {
                        uri = Uri.parse(TrackUtils.pathBuilder("file://").append(downloadFile.getPath()).toString());
                    }
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    odDownloadListener.starIntent(installIntent);
                    return;
                }
            } else {
                file.mkdirs();
            }

            request.setDestinationInExternalFilesDir(appCtx, "/OD/", apkName);
            //获取DownloadManager
            DownloadManager downloadManager = (DownloadManager) appCtx.getSystemService(Context.DOWNLOAD_SERVICE);
            // The numeric id from enqueue becomes a string preferences key, mapping each download
            // to the path where its file lands.
            String downloadId = downloadManager.enqueue(request) + "";
            String downloadPath = TrackUtils.pathBuilder(path).append(apkName).toString();
            SharedPreferences saved = appCtx.getSharedPreferences("openadx", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = saved.edit();
            editor.putString(downloadId, downloadPath);
            editor.commit();
            Toast.makeText(context, "已开始下载", Toast.LENGTH_SHORT).show();
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(appCtx);
            // Each call that starts a download registers a new receiver on the application
            // context.
            appCtx.registerReceiver(receiver, filter);
        }
    }

    private static String apkFileName(String appName) {
        return new File(String.valueOf(appName)).getName() + ".apk";
    }

    /**
     * Succeeds when the path is already a directory or can be created with its parents; an
     * existing plain file or a failed mkdirs throws IOException.
     */
    public static void ensureDirectory(File file) throws IOException {
        if (file.exists()) {
            if (!file.isDirectory()) {
                throw new IOException("File " + file + " is not directory!");
            }
        } else {
            if (!file.mkdirs()) {
                throw new IOException(String.format("Directory %s can't be created", file.getAbsolutePath()));
            }
        }
    }
}
