/*
 * One feed page: either a text label or an ad View, chosen by the constructor used; a null getAd
 * marks a text page.
 */
package com.selvora.app.ad.draw;

import android.view.View;

public class VideoBean {

    private String content;

    private View ad;

    public VideoBean(String content) {
        setContent(content);
    }

    public VideoBean(View ad) {
        setAd(ad);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public View getAd() {
        return ad;
    }

    public void setAd(View ad) {
        this.ad = ad;
    }
}
