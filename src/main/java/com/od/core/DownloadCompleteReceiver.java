/*
 * Installs an APK once its download finishes. The broadcast's download id is looked up in the
 * "openadx" preferences, which map ids to file paths. If a path is found and that file exists, the
 * entry is removed, the receiver unregisters itself and an installer view intent is started.
 */
package com.od.core;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/** 下载完成后安装 startAppOrDownload 以下载 id 存下的 APK */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * Application context, used for the preferences, for unregistering and for starting the
     * installer, so no activity is held.
     */
    private final Context appCtx;

    public DownloadCompleteReceiver(Context context) {
        this.appCtx = context.getApplicationContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The id becomes a string key; a broadcast without the extra gives the key "-1".
        String downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) + "";
        SharedPreferences saved = appCtx.getSharedPreferences("openadx", Context.MODE_PRIVATE);
        String path = saved.getString(downloadId, "");
        // An unknown id or a deleted file returns early and leaves the receiver registered, so it
        // can still catch a later completion.
        if (path.isEmpty() || !new File(path).exists()) {
            return;
        }
        saved.edit().remove(downloadId).commit();
        appCtx.unregisterReceiver(this);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N a file URI can't be handed to another app, so the file goes through the
        // FileProvider with the package-name authority and read permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(appCtx, appCtx.getPackageName() + ".odfileprovider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        appCtx.startActivity(installIntent);
    }
}
