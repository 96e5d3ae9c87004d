/*
 * Implements the SDK's DownloadConfirmListener with a plain AlertDialog shown on the activity the
 * SDK passes in. Each call builds and shows a new dialog, and no reference to it is kept.
 */
package com.kc.openset.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before a download ad starts its download, and answers the SDK with the choice.
 * Dismissing the dialog counts as cancel.
 */
public class DownloadConfirmHandler implements DownloadConfirmListener {

    @Override
    public void onDownloadConfirm(Activity activity, final DownloadConfirmCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("下载提示")
                .setMessage("是否下载该应用？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming lets the SDK go ahead with the download; the button click
                        // also dismisses the dialog.
                        callBack.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing either button dismisses the dialog without firing the cancel
                        // listener, so each path answers the SDK exactly once.
                        callBack.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Reached when the dialog is cancelled, for example with the back key,
                        // rather than through a button, so the SDK still gets an answer.
                        callBack.onCancel();
                    }
                })
                .show();
    }
}
