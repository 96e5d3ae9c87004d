/*
 * Builds an app-pay order string from the order number, the amount and a subject chosen by type.
 * It runs the payment on a new thread and reports the result with a toast on the UI thread.
 */
package com.selvora.app.Alipay;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Pays a shop order with Alipay: type 0 a goods order, 1 a member card.
 */
public class AlipayManager {

    /**
     * Indexed by type; a type outside 0 to 1 throws ArrayIndexOutOfBoundsException before any
     * payment starts.
     */
    private static final String[] SUBJECTS = {"商品订单", "会员卡"};

    public static void PayOrder(final Activity activity, String money, String orderSn, int type) {
        final String orderInfo;
        try {
            JSONObject biz = new JSONObject();
            biz.put("out_trade_no", orderSn);
            // The amount is passed on exactly as the caller's string.
            biz.put("total_amount", money);
            biz.put("subject", SUBJECTS[type]);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            // biz_content is the JSON URL-encoded as UTF-8, so its braces and quotes arrive
            // escaped, for example {"out_trade_no" begins %7B%22out_trade_no%22.
            orderInfo = "method=alipay.trade.app.pay&charset=utf-8&version=1.0&biz_content="
                    + URLEncoder.encode(biz.toString(), "UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Toast.makeText(activity, "订单信息有误", Toast.LENGTH_SHORT).show();
            return;
        }
        // 支付须在子线程中进行
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends; true asks it to show its loading
                // indicator.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Only resultStatus "9000" counts as paid; any other status, or none, shows the
                // not-completed toast.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                // Toasts must be shown on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, paid ? "支付成功" : "支付未完成", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
