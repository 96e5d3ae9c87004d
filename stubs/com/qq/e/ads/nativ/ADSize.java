// Stand-in for the GDT SDK's ADSize: the size asked for a native express ad, in pixels (FULL_WIDTH / AUTO_HEIGHT
// leave it to the container / the creative).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
