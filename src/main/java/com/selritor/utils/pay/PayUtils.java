package com.selritor.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.selritor.study.grade.activity.StuffInfoActivity;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.eventbus.GlobalEventBus;
import com.selritor.utils.eventbus.MyEventMessage;
import com.selritor.utils.log.MyLogUtil;
import com.selritor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;

import java.util.Map;

/**
 * Hands a pay payload from the server to the WeChat or Alipay app. WeChat reports its result to
 * WXPayEntryActivity; the Alipay result is reported here in the same way: event 1004 with "true"
 * or "false" on GlobalEventBus and, when paid, the WXPayEntryActivity.PAY_SUCCESS broadcast.
 */
public class PayUtils {

    /**
     * Alipay resultStatus of a completed payment.
     */
    private static final String ALIPAY_PAID = "9000";
    /**
     * Alipay resultStatus when the user cancelled.
     */
    private static final String ALIPAY_CANCELLED = "6001";
    /**
     * Event type of an Alipay result (WeChat uses 1003).
     */
    private static final int MSG_ALIPAY_RESULT = 1004;

    private final Context context;
    /**
     * PayTask needs the activity, and the result is posted back through its UI thread. The context
     * is used for toasts and the broadcast.
     */
    private final Activity activity;

    public PayUtils(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Sends a WeChat pay request built from the payload, a JSON object with appid, partnerid,
     * prepayid, package, noncestr, timestamp and sign (the camel-case spellings appId, partnerId,
     * prepayId, packageValue, nonceStr, timeStamp are read too).
     */
    public void weixinPay(IWXAPI api, String data) {
        try {
            JSONObject json = new JSONObject(data);
            PayReq req = new PayReq();
            // Server payloads use either spelling. The first name wins when both are present.
            req.appId = pick(json, "appid", "appId");
            req.partnerId = pick(json, "partnerid", "partnerId");
            req.prepayId = pick(json, "prepayid", "prepayId");
            req.packageValue = pick(json, "package", "packageValue");
            req.nonceStr = pick(json, "noncestr", "nonceStr");
            req.timeStamp = pick(json, "timestamp", "timeStamp");
            req.sign = pick(json, "sign", "paySign");
            // An empty app id skips registration and keeps whatever id the api already has.
            if (!TextUtils.isEmpty(req.appId)) {
                api.registerApp(req.appId);
            }
            // When sendReq returns false, WeChat was not launched and no result event is posted.
            if (!api.sendReq(req)) {
                ToastUtil.showShort(context, "微信支付调起失败");
            }
        } catch (Exception e) {
            MyLogUtil.d("weixinPay() bad payload: " + data);
            ToastUtil.showShort(context, "支付信息有误");
        }
    }

    private static String pick(JSONObject json, String name, String otherName) {
        // The null fallback marks a missing key, so the second name is tried only then. A numeric
        // value comes back as its decimal text.
        String value = json.optString(name, null);
        return value != null ? value : json.optString(otherName, null);
    }

    /**
     * Pays the Alipay order string. The Alipay app is called on a background thread (it blocks
     * until the user is done) and the result is reported on the main thread.
     */
    public void zhifubao(final String orderInfo) {
        // payV2 blocks until the user leaves Alipay, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // Passing true lets Alipay show its own loading indicator.
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result map is handled as a failed payment.
                        onAlipayResult(result == null ? null : result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    private void onAlipayResult(String resultStatus) {
        MyLogUtil.d("zhifubao() resultStatus = " + resultStatus);
        // Only 9000 counts as paid. Every other status, null included, posts "false".
        if (ALIPAY_PAID.equals(resultStatus)) {
            GlobalEventBus.getBus().post(new MyEventMessage(MSG_ALIPAY_RESULT, "true"));
            ToastUtil.showShort(context, "支付成功！");
            // The success flag is set only when that screen started a purchase.
            if (StuffInfoActivity.isGoumai) {
                StuffInfoActivity.isGoumaiSuccess = true;
            }
            // This uses the same action as WeChat success, so listeners see one broadcast for both
            // apps.
            context.sendBroadcast(new Intent(WXPayEntryActivity.PAY_SUCCESS));
        } else {
            GlobalEventBus.getBus().post(new MyEventMessage(MSG_ALIPAY_RESULT, "false"));
            // 6001 gets the cancel message, and any other status gets the generic failure message.
            ToastUtil.showShort(context, ALIPAY_CANCELLED.equals(resultStatus) ? "您已经取消支付" : "支付宝支付失败");
        }
    }
}
