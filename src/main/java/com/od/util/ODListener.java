/*
 * Ad outcome callbacks: no ad (with code and message), shown, or clicked.
 */
package com.od.util;

public interface ODListener {
    void onNo(int code, String message);

    void onShow();

    void onClick();
}
