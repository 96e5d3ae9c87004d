// Stand-in for the OSET ad SDK's news page listener (com.kc.openset.OSETNewsListener).
package com.kc.openset;

public interface OSETNewsListener {

    void onClose();

    void onTimeOver(String time);
}
