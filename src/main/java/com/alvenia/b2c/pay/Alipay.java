package com.alvenia.b2c.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.simple.eventbus.EventBus;

/**
 * Stand-in for the Alipay payment service, which is not rebuilt here: every payment answers
 * unpaid, and the app shows it as a failed payment ("onPayFinish" 2).
 */
public class Alipay {

    public Alipay(Activity activity) {
    }

    public void getOrderInfo(String tradeNo, String totalMoney, String orderId, String commodityName, String commodityMessage) {
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(2, "onPayFinish"));
    }
}
