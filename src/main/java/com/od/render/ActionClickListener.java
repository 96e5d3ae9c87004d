/*
 * Handles a tap on the banner's action button by delegating to ODUtils.startAppOrDownload with a
 * listener. If that call asks to start an intent, it runs from the item view's context. If it
 * reports a download starting, the button switches to a downloading label. The ad listener's
 * onClick runs after the call returns, on every path.
 */
package com.od.render;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.od.core.ODUtils;
import com.od.util.ODData;
import com.od.util.ODDownloadListener;
import com.od.util.ODListener;

/** 点击按钮：已安装则打开应用，否则下载，通知监听 */
public class ActionClickListener implements View.OnClickListener {
    private final BannerViewHolder holder;
    private final Context context;
    private final ODListener listener;
    private final ODData.Data data;
    private final View itemView;

    public ActionClickListener(BannerViewHolder holder, Context context, ODListener listener, ODData.Data data, View itemView) {
        this.holder = holder;
        this.context = context;
        this.listener = listener;
        this.data = data;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        ODUtils.startAppOrDownload(context, data, new ODDownloadListener() {
            @Override
            public void starIntent(Intent intent) {
                // Starts from the item view's context rather than the stored one.
                itemView.getContext().startActivity(intent);
            }

            @Override
            public void startDownload() {
                holder.actionView.setText("下载中");
            }
        });
        listener.onClick();
    }
}
