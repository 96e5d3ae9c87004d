package com.galrenex.leto.game.base.sdk;

/** The ad a banner show event tells of. */
public class LetoAdInfo {
    public String platform;
    public String appId;
    public String posId;
}
