package com.kc.openset;

import android.view.View;

import java.util.List;

/**
 * Events of a native feed request; the per-ad events carry that ad's view.
 */
public interface OSETInformationListener {
    void loadSuccess(List<View> views);

    void onRenderSuess(View view);

    void onShow(View view);

    void onClick(View view);

    void onError(String code, String message);

    void onRenderFail(View view);

    void onVideoPlayError(View view, String code, String message);

    void onClose(View view);

    void onItemError(String code, String message);
}
