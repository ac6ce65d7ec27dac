package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (payment service, not rebuilt). No payment is made: every
 * payV2 answers resultStatus "6001" (the user cancelled), except that a test may call
 * {@link #setNextPaymentPaid()} first; then the next payV2, and only that one, answers "9000" (paid).
 * The app's own code never calls setNextPaymentPaid.
 */
public class PayTask {

    private static final String STATUS_PAID = "9000";
    private static final String STATUS_CANCELLED = "6001";

    private static boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 call succeeds. */
    public static synchronized void setNextPaymentPaid() {
        nextPaid = true;
    }

    private static synchronized boolean takeNextPaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /** Result keys: resultStatus ("9000" paid, "6001" cancelled), result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // The real payV2 blocks while Alipay takes the payment; this one returns at once.
        Map<String, String> result = new HashMap<>();
        if (takeNextPaid()) {
            result.put("resultStatus", STATUS_PAID);
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", STATUS_CANCELLED);
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
