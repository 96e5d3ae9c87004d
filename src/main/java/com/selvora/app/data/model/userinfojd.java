/*
 * Read-only user-info answer with no status field; credit3 sits two levels down,
 * getResult().getInfo().getCredit3(), and nothing here assigns either level, so each may be null
 * and needs a check before the next call.
 */
package com.selvora.app.data.model;

/**
 * Answer of xypg.renwuapi.getuserinfo: the user's credit under result.info.
 */
public class userinfojd {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private Info info;

        public Info getInfo() {
            return info;
        }
    }

    public static class Info {
        private String id;
        private String credit3;

        public String getId() {
            return id;
        }

        public String getCredit3() {
            return credit3;
        }
    }
}
