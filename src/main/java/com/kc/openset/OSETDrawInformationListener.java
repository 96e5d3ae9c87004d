/*
 * Callbacks a draw feed request reports to its caller: the loaded views, per-view show and click,
 * video play-state changes, and errors.
 */
package com.kc.openset;

import android.view.View;

import java.util.List;

/**
 * Events of a draw (full-page video) feed request.
 */
public interface OSETDrawInformationListener {
    void onError(String code, String message);

    void loadSuccess(List<View> views);

    void onAdShow(View view);

    void onAdClicked(View view);

    /**
     * The four video callbacks carry no view, so on their own they cannot tell which draw item is
     * playing.
     */
    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onVideoAdComplete();

    void onItemError(String code, String message);
}
