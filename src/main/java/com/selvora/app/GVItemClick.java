package com.selvora.app;

/**
 * Single-method callback that hands a URL string to its implementer.
 */
public interface GVItemClick {
    void click(String url);
}
