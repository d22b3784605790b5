package com.alvenia.b2c.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.simple.eventbus.EventBus;

/**
 * Stand-in for WeChat Pay, which is not rebuilt here: it keeps the order id where
 * WXPayEntryActivity reads it, then answers unpaid, shown as a failed payment ("onPayFinish" 2).
 */
public class WxPay {
    private Activity mActivity;

    public WxPay(Activity activity) {
        mActivity = activity;
    }

    public void getOrderInfo(String tradeNo, String totalMoney, String orderId, String commodityName, String commodityMessage, String orderAttribute) {
        mActivity.getSharedPreferences("WXOrderId", 0).edit().putString("orderId", orderId).apply();
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(2, "onPayFinish"));
    }
}
