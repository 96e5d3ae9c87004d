/*
 * WxWebFragment subclass whose creation and view building pass straight to the parent; it only
 * adds sethandle, which hands a Handler to the parent's setMainhandle.
 */
package com.selvora.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一个简单的 {@link WxWebFragment} 子类。
 */
public class TabFragment extends WxWebFragment {

    public static final String CONTENT = "content";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void sethandle(Handler hand){
        this.setMainhandle(hand);
    }
}
