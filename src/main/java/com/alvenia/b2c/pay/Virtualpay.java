/*
 * Pays an order from the account balance. getOrderInfo posts the order and trade number with the
 * user's token, shows the server's message as a toast and reports the result as an EventBus
 * "onPayFinish" event. The event carries 3 for status 1, and 2 for any other status, a parse error
 * or no reply.
 */
package com.alvenia.b2c.pay;

import android.app.Activity;
import android.widget.Toast;

import com.renlavex.handler.RemoteDataHandler;
import com.alvenia.b2c.common.MyApp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 余额支付：用账户的虚拟币支付订单
 */
public class Virtualpay {
    private Activity mActivity;

    public Virtualpay(Activity activity) {
        mActivity = activity;
    }

    /**
     * The parameter order is tradeNo, orderId, totalMoney, which differs from Alipay's tradeNo,
     * totalMoney, orderId.
     */
    public void getOrderInfo(String tradeNo, String orderId, String totalMoney, String commodityName, String commodityMessage, String tel, String orderAttribute) {
        String url = "https://203.0.113.10/virtualPay/auth/payOrder.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", MyApp.getInstance().getUserTicket());
        params.put("orderid", orderId);
        params.put("systemtradeno", tradeNo);
        params.put("payprice", totalMoney);
        params.put("tel", tel);
        params.put("orderAttribute", orderAttribute);
        RemoteDataHandler.asyncPost(url, params, mActivity, true, data -> {
            String json = data.getJson();
            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    // The toast comes before the status check; a reply without a message field
                    // throws and ends as a failure (2).
                    Toast.makeText(mActivity, object.getString("message"), Toast.LENGTH_SHORT).show();
                    if (object.getInt("status") == 1) {
                        EventBus.getDefault().post(3, "onPayFinish");
                    } else {
                        EventBus.getDefault().post(2, "onPayFinish");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(2, "onPayFinish");
                }
            } else {
                EventBus.getDefault().post(2, "onPayFinish");
            }
        });
    }
}
