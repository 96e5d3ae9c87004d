package com.kc.openset;

/**
 * Events of a video request (reward or full-screen video). The key passed to onVideoEnd, onReward
 * and onClose is the request's pageId.
 */
public interface OSETVideoListener {
    void onLoad();

    void onError(String code, String message);

    void onItemError(String code, String message);

    void onShow();

    void onClick();

    void onVideoStart();

    void onVideoEnd(String key);

    void onReward(String key);

    void onClose(String key);
}
