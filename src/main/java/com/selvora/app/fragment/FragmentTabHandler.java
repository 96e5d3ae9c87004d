/*
 * Switches tabs in one transaction. The chosen fragment is added to the container on first use and
 * shown, and every other added fragment is hidden. Fragments therefore keep their views and state
 * between switches.
 */
package com.selvora.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one of the tab fragments in the container and hides the others; each is added once.
 */
public class FragmentTabHandler {

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;

    public FragmentTabHandler(FragmentActivity activity, List<Fragment> fragments, int containerId) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
    }

    public void showTab(int index) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // An index outside the list shows nothing and hides every added fragment.
            if (i == index) {
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // Commits synchronously, so isAdded is up to date on the next call, and allows committing
        // after state is saved without throwing.
        ft.commitNowAllowingStateLoss();
    }
}
