/*
 * Read-only login answer whose fields only a parser sets; unlike the pay models, status is a
 * String, so a success check compares it with the text "1".
 */
package com.selvora.app.data.model;

/**
 * Answer of account.applogin: status "1" and the user on success.
 */
public class userinfo {

    private String status;
    /**
     * Null unless present.
     */
    private Result result;

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String id;
        private String mobile;
        private String credit3;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCredit3() {
            return credit3;
        }
    }
}
