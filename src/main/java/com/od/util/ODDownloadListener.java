/*
 * Callbacks for starting an app's intent or signalling that a download has begun.
 */
package com.od.util;

import android.content.Intent;

public interface ODDownloadListener {
    void starIntent(Intent intent);

    void startDownload();
}
