package com.selvora.app.utils;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * The web tabs' web view: a DWebView with JavaScript on.
 */
public class BWebView extends DWebView {

    public BWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
