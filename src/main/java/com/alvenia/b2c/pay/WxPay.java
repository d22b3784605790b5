package com.alvenia.b2c.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alvenia.b2c.wxapi.WXPayEntryActivity;

/**
 * Stand-in for WeChat Pay, which is not rebuilt here: it keeps the order id where
 * WXPayEntryActivity reads it, then starts WXPayEntryActivity as WeChat does when it answers;
 * the WeChat SDK stand-in reports the payment there as failed.
 */
public class WxPay {
    private Activity mActivity;

    public WxPay(Activity activity) {
        mActivity = activity;
    }

    public void getOrderInfo(String tradeNo, String totalMoney, String orderId, String commodityName, String commodityMessage, String orderAttribute) {
        mActivity.getSharedPreferences("WXOrderId", Context.MODE_PRIVATE).edit().putString("orderId", orderId).apply();
        mActivity.startActivity(new Intent(mActivity, WXPayEntryActivity.class));
    }
}
