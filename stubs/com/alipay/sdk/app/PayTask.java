/*
 * Stand-in for the Alipay SDK's PayTask (billing): it pays nothing and answers every order as not
 * paid (resultStatus 6001, cancelled by the user). Only a test's own call to setResultForTest may
 * make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户取消");
        return result;
    }

    /** For tests only. */
    public static void setResultForTest(String status) {
        resultStatus = status;
    }
}
