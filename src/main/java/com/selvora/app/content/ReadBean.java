package com.selvora.app.content;

import java.util.List;

/**
 * The reading-task server's answer, parsed by Gson: a code (200 = ok) and the mini program entries.
 */
public class ReadBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 小程序原始id */
        private String xcxId;
        /** 小程序页面路径 */
        private String xcxUrl;

        public String getXcxId() {
            return xcxId;
        }

        public String getXcxUrl() {
            return xcxUrl;
        }
    }
}
