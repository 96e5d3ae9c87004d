package com.kc.openset;

/**
 * Events of a banner, interstitial or splash request.
 */
public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onClick();

    void onClose();

    void onItemError(String code, String message);
}
