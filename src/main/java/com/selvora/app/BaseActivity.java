package com.selvora.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the ad and content screens: shows getLayoutId()'s layout, keeps itself as activity and
 * then calls initView().
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        activity = this;
        initView();
    }

    public abstract void initView();

    public abstract int getLayoutId();

    public void initTitle(String title) {
        setTitle(title);
    }
}
