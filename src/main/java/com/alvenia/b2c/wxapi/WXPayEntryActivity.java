/*
 * Receives the WeChat payment result and, on success, polls the server for the order's status
 * before closing. WeChat hands the intent to the API in onCreate or onNewIntent, which calls back
 * onResp. A zero error code starts GetServerStatus, which posts the order id saved under WXOrderId
 * and calls itself again while the reply's status is not 1. Success posts 3 to onPayFinish and 0
 * to payBzjComplete, and the failure codes post 2.
 */
package com.alvenia.b2c.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyProcessDialog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	private MyProcessDialog dialog;
	/**
	 * Counts GetServerStatus retries: from 0 up to a limit of 20, that is one first request plus
	 * 20 retries, 21 in all.
	 */
	private int getCount=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
		dialog = new MyProcessDialog(this);
	    dialog.show();
	    dialog.setMsg("正在完成支付");
    }
    
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent returning the newest intent when this activity is reused
		// rather than recreated.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}
	@Override
	public void onResp(BaseResp resp) {
		// 5: pay-by-WeChat response
		if (resp.getType() == 5) {
			// Zero is only trusted after the server confirms the order; -1 adds a failure toast,
			// while any other code closes without one.
			if(resp.errCode==0){
				GetServerStatus();
			}else if(resp.errCode==-1){
				Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
				WXPayEntryActivity.this.finish();
				EventBus.getDefault().post(2,"onPayFinish");
			}else{
				WXPayEntryActivity.this.finish();
				EventBus.getDefault().post(2,"onPayFinish");
			}
		}
	}
	
	/**
	 * Polls the server for the order's payment status, retrying up to 20 times.
	 */
	public void GetServerStatus(){
		String port = "https://203.0.113.10/wxpay/orderStatus.json";
		HashMap<String,String> param = new HashMap<String,String>();
		SharedPreferences sp2 = getSharedPreferences("WXOrderId", MODE_PRIVATE);
		// A missing order id is sent as an empty string, not left out.
		String orderid = sp2.getString("orderId", "");
		param.put("orderid", orderid);
		RemoteDataHandler.asyncLoginPost(port, param, new RemoteDataHandler.Callback() {
			
			@Override
			public void dataLoaded(ResponseData data) {
				String json = data.getJson();
				if (json!=null&&!json.equals("")) {
					try {
						JSONObject json1 = new JSONObject(json);
						int result = json1.getInt("status");
						// Any status other than 1 retries; a missing status key throws
						// JSONException instead.
						if (result==1) {
							dialog.dismiss();
							JSONObject data2 = json1.getJSONObject("data");
							data2.getString("orderstatus");
							EventBus.getDefault().post(3,"onPayFinish");
							EventBus.getDefault().post(0,"payBzjComplete");
							WXPayEntryActivity.this.finish();
						}else {
							try {
								Thread.sleep(800);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							// With getCount at 19 this raises it to 20 and polls once more; the
							// next non-1 reply finds 20 and shows the delay toast.
							if (getCount<20) {
								getCount++;
								GetServerStatus();
							}else {
								dialog.dismiss();
								Toast.makeText(WXPayEntryActivity.this, "服务器延迟，订单正在处理中，请到个人中心查看", Toast.LENGTH_SHORT).show();
								WXPayEntryActivity.this.finish();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// Nulling json sends a malformed reply to the closing block below, so the
						// dialog does not stay open.
						json = null;
					}
				}
				// An empty or unreadable reply ends as the last retry does: the order may still be
				// processing.
				if (json == null || json.equals("")) {
					dialog.dismiss();
					Toast.makeText(WXPayEntryActivity.this, "服务器延迟，订单正在处理中，请到个人中心查看", Toast.LENGTH_SHORT).show();
					WXPayEntryActivity.this.finish();
				}
				
			}
	});
		
	}
}
