// Stand-in for the OSET ad SDK's constellation listener (com.kc.openset.OSETConstellatoryListener).
package com.kc.openset;

public interface OSETConstellatoryListener {

    void onReward(String key);
}
