/*
 * Public references to one banner's slot id and views, shared by the click listeners and the slot
 * callback that update them.
 */
package com.od.render;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BannerViewHolder {
    public String slotId;
    public RelativeLayout areaOneLayout;
    public ImageView imageView;
    public HorizontalScrollView scrollView;
    public TextView titleView;
    public TextView actionView;
}
