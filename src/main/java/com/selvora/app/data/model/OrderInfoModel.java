/*
 * Read-only holder of a pay-order answer, whose fields are set only by a parser, since no setter
 * or constructor assigns them.
 */
package com.selvora.app.data.model;

/**
 * Answer of goodsapppay_api: status 1 and the order to pay.
 */
public class OrderInfoModel {

    private int status;
    private Result result;

    public int getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * Stays 0.0 when absent.
         */
        private double money;
        private String ordersn;

        public double getMoney() {
            return money;
        }

        public String getOrdersn() {
            return ordersn;
        }
    }
}
