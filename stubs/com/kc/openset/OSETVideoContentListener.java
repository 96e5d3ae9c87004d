// Stand-in for the OSET ad SDK's video content listener (com.kc.openset.OSETVideoContentListener): the callbacks the
// app overrides; the defaults do nothing.
package com.kc.openset;

public abstract class OSETVideoContentListener {

    public abstract void onError(String code, String message);

    public void onTimeOver(String time) {
    }

    public void onClose() {
    }

    public void startVideo(int pos, boolean isTimes) {
    }

    public void pauseVideo(int pos, boolean isTimes) {
    }

    public void resumeVideo(int pos, boolean isTimes) {
    }

    public void endVideo(int pos, boolean isTimes) {
    }
}
