/*
 * Process-wide static settings; trackParams is appended to every plan tracking URL that TrackUtils
 * builds.
 */
package com.od.core;

import java.util.HashMap;
import java.util.Map;

public class ODConfig {
    //运行在模拟器上时不展示广告
    public static boolean emulatorBlocked;
    //SDK 初始化失败
    public static boolean initFailed;
    //附加在监测地址上的参数
    public static Map<String, Object> trackParams = new HashMap<>();
}
