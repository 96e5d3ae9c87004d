package com.kc.openset.listener;

/**
 * Tells the OSET loader how one channel's request ended: loaded (with the channel's name) or
 * failed.
 */
public interface SDKItemLoadListener {
    void onLoad(String channel);

    void onerror();
}
