/*
 * Submits an order to the server and reports the outcome to an IView. preOrder posts the caller's
 * parameters. On a status of 1, it asks ShopingCarPresenterAdd to delete the ordered cart entries.
 * It then passes the returned trade and order numbers, with the price, name and message taken from
 * the request, to onPreOrderComplete. A reply whose status is not 1 calls onError.
 */
package com.alvenia.b2c.shopingcar.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.shopingcar.ShopingCarPresenterAdd;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayPresenter implements ShopingCarPresenterAdd.View {
	private Context mContext;
	public static final int ALIPAY = 0;
	public static final int WXPAY = 1;
	public static final int ACTULPAY = 2;
	private ShopingCarPresenterAdd shopingCarPresenterAdd;

	public interface IView {
		void onPreOrderComplete(String systemTradeNo, String orderNo,
				String payPrice, String name, String message);

		void onError();

		Context getContext();
	}

	private IView mIView;

	/**
	 * The context is read from the view first, because ShopingCarPresenterAdd is built with it;
	 * this presenter registers itself as that helper's view.
	 */
	public OrderPayPresenter(IView mIView) {
		mContext = mIView.getContext();
		shopingCarPresenterAdd = new ShopingCarPresenterAdd(this, mContext);
		this.mIView = mIView;
	}

	public void preOrder(HashMap<String, String> paramsPOST) {

		String url = "https://203.0.113.1/aliPay/auth/saveOrder.json";

		// These values are read before the request so the callback can return them alongside the
		// server's ids, and carids also names the cart entries to delete.
		final String payprice = paramsPOST.get("payprice");

		final String orderName = paramsPOST.get("orderName");

		final String commodityMessage = paramsPOST.get("commodityMessage");

		final String carids = paramsPOST.get("carids");
		// 响应为空或为字符串“null”时视为失败
		RemoteDataHandler.asyncTokenPost(url, mContext, false, paramsPOST,
				new RemoteDataHandler.Callback() {

					@Override
					public void dataLoaded(ResponseData data) {
						String json = data.getJson();
						if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
							JSONObject j = null;
							// status starts at 0, so JSON that fails to parse, or a reply without
							// a status field, falls through to onError.
							int status = 0;
							try {
								j = new JSONObject(json);
								status = j.getInt("status");
							} catch (JSONException e) {
								e.printStackTrace();
							}

							if (status == 1) {
								// 从购物车购买之后需要移除产品
								HashMap<String, String> deleParams = new HashMap<>();
								// The delete request sends the current user ticket as token,
								// together with the same carids that were ordered.
								deleParams.put("token", MyApp.getInstance()
										.getUserTicket());
								deleParams.put("carids", carids);
								// 自动删除后台
								shopingCarPresenterAdd.DeleteShopCar(
										deleParams, mContext);

								try {
									JSONObject o = j.getJSONObject("data");

									String systemtradeno = o
											.getString("systemtradeno");
									String orderid = o.getString("orderid");
									if (mIView != null) {
										mIView.onPreOrderComplete(systemtradeno,
												orderid, payprice, orderName,
												commodityMessage);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}

							} else {
								if (mIView != null) {
									mIView.onError();
								}
							}

						} else {
							if (mIView != null) {
								mIView.onError();
							}
						}
					}
		});
	}

	@Override
	public void getDataFinish(List<HoneAdapterEntity> car, String message,
			int status) {

	}

}
