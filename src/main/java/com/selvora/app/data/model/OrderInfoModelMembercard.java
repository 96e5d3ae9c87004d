/*
 * Read-only member-card pay answer; mirrors OrderInfoModel, but the order number is read as
 * orderno, not ordersn.
 */
package com.selvora.app.data.model;

/**
 * Answer of cardapppay_api: status 1 and the member-card order to pay.
 */
public class OrderInfoModelMembercard {

    private int status;
    /**
     * Null unless the parsed answer has it.
     */
    private Result result;

    public int getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private double money;
        private String orderno;

        public double getMoney() {
            return money;
        }

        public String getOrderno() {
            return orderno;
        }
    }
}
