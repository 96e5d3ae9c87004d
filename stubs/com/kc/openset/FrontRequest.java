// Stand-in for the OSET ad SDK's request plumbing (com.kc.openset): one ad request through the GDT adapter, with a
// fresh pageId. GDT is the only channel here, so when the adapter signals a failure there is no other channel to try
// and the request ends in the caller's onError.
package com.kc.openset;

import com.kc.openset.listener.SDKItemLoadListener;

import java.util.UUID;

final class FrontRequest implements SDKItemLoadListener {
    interface ErrorTarget {
        void onError(String code, String message);
    }

    final String pageId = UUID.randomUUID().toString();
    private final ErrorTarget caller;

    FrontRequest(ErrorTarget caller) {
        this.caller = caller;
    }

    @Override
    public void onLoad(String channel) {
    }

    @Override
    public void onerror() {
        caller.onError("S70001", "no channel could load an ad");
    }
}
