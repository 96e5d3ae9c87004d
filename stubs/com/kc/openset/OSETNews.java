// Stand-in for the OSET ad SDK's news feature (com.kc.openset.OSETNews): keeps the settings, what each show was given
// and the caller's listeners; the fragment variants hand back a blank placeholder fragment.
package com.kc.openset;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.kc.openset.listener.OSETNewsClickListener;
import com.kc.openset.ydnews.OSETNewsYDListener;

import java.util.ArrayList;

/**
 * One shared instance; each show call overwrites activity, posId and args through keep, so only
 * the latest call's values remain, and setVerfiy and the id setters only store.
 */
public class OSETNews {

    private static final OSETNews INSTANCE = new OSETNews();

    public boolean verify;
    public boolean share;
    public String insertId;
    public String bannerId;
    public String informationId;
    public ArrayList<String> titleArray;
    public OSETNewsClickListener clickListener;
    public Activity activity;
    public String posId;
    public String[] args = {};
    public OSETNewsListener newsListener;
    public OSETNewsYDListener ydListener;
    public Fragment fragment;

    public static OSETNews getInstance() {
        return INSTANCE;
    }

    public void setVerfiy(boolean verify) {
        this.verify = verify;
    }

    public OSETNews setIsShare(boolean share) {
        this.share = share;
        return this;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public void setTitleArray(ArrayList<String> titleArray) {
        this.titleArray = titleArray;
    }

    public void setClickListener(OSETNewsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public Fragment getNewsFragment(Activity activity, String posId, String adId, int number) {
        keep(activity, posId, adId, String.valueOf(number));
        fragment = new Fragment();
        return fragment;
    }

    public void showNews(Activity activity, String posId, int time, int number, OSETNewsListener listener) {
        keep(activity, posId, String.valueOf(time), String.valueOf(number));
        newsListener = listener;
    }

    public void showNewsYD(Activity activity, String posId, int time, OSETNewsYDListener listener) {
        keep(activity, posId, String.valueOf(time));
        ydListener = listener;
    }

    public void showNewsYDFragment(Activity activity, String posId, OSETNewsYDListener listener) {
        keep(activity, posId);
        ydListener = listener;
        fragment = new Fragment();
        // Called synchronously before showNewsYDFragment returns, with no ad loaded.
        listener.loadSuccess(fragment);
    }

    private void keep(Activity activity, String posId, String... args) {
        this.activity = activity;
        this.posId = posId;
        this.args = args;
    }
}
