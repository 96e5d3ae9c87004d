/*
 * Shows one banner ad inside a caller-supplied container. showBanner checks the global SDK flags,
 * stores the activity, container, slot and listener, clears the container and requests an ad plan
 * with a callback bound to this view. messageHandler handles three message kinds: what 1 carries
 * ad data to render, what 2 a failure map, and what 3 data for show tracking. Its cases read the
 * fields that showBanner sets, so showBanner must run before any message arrives.
 */
package com.od.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.od.R;
import com.od.track.TrackUtils;
import com.od.render.ActionClickListener;
import com.od.render.BannerBindCallback;
import com.od.render.BannerViewHolder;
import com.od.render.ImageClickListener;
import com.od.render.PlanSearchCallback;
import com.od.render.ShowLayoutListener;
import com.od.core.ODConfig;
import com.od.core.ODEventTracker;
import com.od.core.ODHttpClient;
import com.od.core.ODLogger;
import com.od.core.ODUtils;
import com.od.util.ODData;
import com.od.util.ODListener;

import java.util.Map;

public class ODBannerView {
    public String slotId;
    public ODListener listener;
    public Activity activity;
    public ViewGroup container;
    public View bannerView;

    /**
     * Both guard checks report through the listener and return before any field is set, so a
     * rejected call keeps the earlier state; the listener must be non-null on every path.
     */
    public void showBanner(Activity act, ViewGroup container, String slotId, ODListener l) {
        if (ODConfig.emulatorBlocked) {
            ODLogger.instance().log("odInitError", "模拟器不能展示广告");
            l.onNo(70009, "od模拟器不能展示广告");
            return;
        }
        if (ODConfig.initFailed) {
            ODLogger.instance().log("odInitError", "初始化失败了，不能调用广告");
            l.onNo(70010, "od初始化失败了，不能调用广告");
            return;
        }
        this.slotId = slotId;
        this.container = container;
        this.listener = l;
        this.activity = act;
        // Removes every child of the container, not only an earlier banner, before the plan
        // request goes out.
        container.removeAllViews();
        ODHttpClient.instance().request("http://dsp.promo-network.example/adplan/search_plan", slotId, 1, new PlanSearchCallback(this));
    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that builds this
     * object; that thread must have one, normally the main thread, because every case touches
     * views.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Container size is read when the message arrives, so a container not yet laid
                    // out gives 0 here.
                    int width = container.getWidth();
                    int height = container.getHeight();
                    ODData.Data data = (ODData.Data) msg.obj;
                    BannerViewHolder holder = new BannerViewHolder();
                    Context context = container.getContext();
                    ODListener listener = ODBannerView.this.listener;
                    holder.slotId = slotId;
                    //根据推广内容渲染banner
                    {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.od_view_banner, null);
                        ODHttpClient.instance().requestSlot(holder.slotId, new BannerBindCallback(holder));
                        //初始化布局
                        holder.areaOneLayout = itemView.findViewById(R.id.rl_area_one);
                        holder.imageView = itemView.findViewById(R.id.iv_one);
                        holder.scrollView = itemView.findViewById(R.id.sv_scroll);
                        holder.titleView = itemView.findViewById(R.id.tv_title);
                        holder.actionView = itemView.findViewById(R.id.tv_action);

                        //对 layout 布局设置的宽度
                        {
                            RelativeLayout layout = holder.areaOneLayout;
                            double imageWidth = data.getImage().getW();
                            double imageHeight = data.getImage().getH();
                            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = height;
                            // The area keeps the image's aspect ratio at the container width: a
                            // 640 by 100 image in a 1080 pixel wide container gives 100 / 640 *
                            // 1080 = 168.75, truncated to 168. An image width of 0 gives infinity
                            // or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                            height = (int) (imageHeight / imageWidth * layoutParams.width);
                            layoutParams.height = height;
                            layout.setLayoutParams(layoutParams);
                        }

                        ODUtils.loadImage(context, holder.imageView, data.getImage().getUrl());

                        holder.imageView.setOnClickListener(new ImageClickListener(holder, context, listener, data));
                        holder.actionView.setOnClickListener(new ActionClickListener(holder, context, listener, data, itemView));
                        holder.scrollView.setVisibility(View.GONE);
                        bannerView = itemView;
                        container.addView(bannerView);
                        // onShow fires as soon as the view is added, before layout; the
                        // global-layout listener registered next receives the same data.
                        listener.onShow();
                        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ShowLayoutListener(ODBannerView.this, data));
                    }
                    break;
                case 2:
                    // The map must hold an Integer under code and a String under message, or the
                    // casts throw.
                    container.removeAllViews();
                    Map result = (Map) msg.obj;
                    ODBannerView.this.listener.onNo((Integer) result.get("code"), (String) result.get("message"));
                    break;
                case 3:
                    // Show tracking stops once the banner is detached. bannerView must already
                    // have been set by a what 1 message.
                    if (bannerView.getParent() == null) {
                        return;
                    }
                    ODData.Data val = (ODData.Data) msg.obj;
                    Map<String, Object> params = ODConfig.trackParams;
                    StringBuilder sb = new StringBuilder();
                    Object trackUrl = TrackUtils.track(val, sb, "show", params);
                    // A null result from TrackUtils.track also sends the show to the event
                    // endpoint and the event tracker. The coded track call below runs in either
                    // case.
                    if (trackUrl == null) {
                        ODHttpClient.instance().reportEvent("http://dsp.promo-network.example/event/show", val);
                        ODEventTracker.instance().track(val, "曝光");
                    }
                    //事件上报
                    {
                        TrackUtils.trackWithCode(val, new StringBuilder(), "show", params, "111");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each call builds a new instance, so separate callers share no banner state.
     */
    public static synchronized ODBannerView getInstance() {
        return new ODBannerView();
    }

}
