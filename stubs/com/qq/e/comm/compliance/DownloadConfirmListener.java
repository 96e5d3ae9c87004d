// Stand-in for the GDT SDK's download-confirm listener: asked before a download ad starts its download.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, DownloadConfirmCallBack callBack);
}
