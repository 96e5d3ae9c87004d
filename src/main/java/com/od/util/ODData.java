/*
 * Plain model of the DSP answer, read only through getters. It holds a status code and message
 * and, on a hit, the plan with its image, link and tracking URLs. Fields missing from the answer
 * stay null, or 0 for ints.
 */
package com.od.util;

import java.util.Map;

/** DSP 的返回：{"code":0,"message":"ok","data":{推广计划}} */
public class ODData {
    /**
     * 0 means success to PlanSearchCallback; any other value is passed on with the message.
     */
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Also sent as the planId form field on every event report.
         */
        private String id;
        private Image image;
        private Link link;
        //事件名 -> 第三方监测地址
        private Map<String, String> track;

        public String getId() {
            return id;
        }

        public Image getImage() {
            return image;
        }

        public Link getLink() {
            return link;
        }

        public Map<String, String> getTrack() {
            return track;
        }
    }

    public static class Image {
        /**
         * Image width and height; both are 0 when the answer omits them.
         */
        private int w;
        private int h;
        private String url;

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Link {
        /**
         * Landing page opened when the image is tapped; null or empty opens nothing.
         */
        private String url;
        private String packageName;
        private String download;
        private String appName;

        public String getUrl() {
            return url;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getDownload() {
            return download;
        }

        public String getAppName() {
            return appName;
        }
    }
}
