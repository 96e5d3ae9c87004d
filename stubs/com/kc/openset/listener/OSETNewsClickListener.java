// Stand-in for the OSET ad SDK's news item click listener (com.kc.openset.listener.OSETNewsClickListener).
package com.kc.openset.listener;

public interface OSETNewsClickListener {

    void onItemClick(boolean isClick);
}
