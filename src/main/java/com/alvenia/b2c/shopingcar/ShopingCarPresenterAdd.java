/*
 * Talks to a shopping-cart web service to save or update entries, push local cart data to the
 * server, fetch the cart list, delete entries, change a quantity and read the item count. Each
 * operation posts a map of string parameters and parses the JSON reply. When the reply's status is
 * "1", it reports to the View through getDataFinish with a flag naming the operation. Only the
 * fetch passes a list and only the count request passes a nonzero number. Every call except
 * DataBaseToServer is asynchronous through RemoteDataHandler.asyncTokenPost with a callback, while
 * DataBaseToServer blocks on HttpHelper.post.
 */
package com.alvenia.b2c.shopingcar;

import android.util.Log;

import com.renlavex.common.HttpHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.utils.StringUtils;
import com.alvenia.b2c.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopingCarPresenterAdd {
	/**
	 * Created once in the constructor and shared by getDataFromServer and ShopCarAddOrSub, so
	 * overlapping calls share one dialog and the first reply to arrive hides it for both.
	 */
	private MyProcessDialog dialog;
	/**
	 * Used by ShopCarAddOrSub and getCarNum, which take no context argument; the other methods use
	 * the context passed to them instead.
	 */
	private android.content.Context context;
	/**
	 * Checked for null before every callback, so a presenter built with a null view still sends
	 * requests but reports nothing.
	 */
	private View MyView;

	public ShopingCarPresenterAdd(View view, android.content.Context context) {
		this.MyView = view;
		this.context = context;
		this.dialog = new MyProcessDialog(context);
	}

	/**
	 * Implementers tell results apart by the flag: "addshopcar", "dbtoserver", "fromserver",
	 * "deleteshopcar", "addsun" or "getNumber".
	 */
	public interface View {
		void getDataFinish(List<HoneAdapterEntity> MyList, String flag,
				int carNum);
	}

	/**
	 * 保存购物车
	 * 
	 * @param paras
	 * @param context
	 */
	public void SaveOrUpdateShoppingCar(HashMap<String, String> paras,
			final android.content.Context context) {
		final String token = paras.get("token");
		String carid = paras.get("carid");
		String commoditypropertyname = paras.get("commoditypropertyname");
		String commodityid = paras.get("commodityid");
		String number = paras.get("commoditynum");
		String language = paras.get("language");
		String url = "https://203.0.113.1/busShoppingCar/auth/saveOrUpdateShoppingCar.json";
		// The paras map is sent as the request body unchanged. Success is reported only for a
		// non-empty reply with status "1"; other statuses, empty replies and malformed JSON
		// produce no callback and no toast.
		RemoteDataHandler.asyncTokenPost(url, context, false, paras,
				new RemoteDataHandler.Callback() {
					@Override
					public void dataLoaded(ResponseData data) {
						String json = data.getJson();
						if (!StringUtils.isNull(json)) {
							JSONObject jsonObj;
							try {
								jsonObj = new JSONObject(json);
								String status = jsonObj.getString("status");
								if ("1".equals(status)) {
									if (MyView != null) {
										MyView.getDataFinish(null, "addshopcar",
												0);
									}
								}
							} catch (JSONException e) {
								// A missing "status" key or unparsable reply lands here and is
								// only logged.
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * 同步本地到服务器
	 * 
	 * @param paras
	 * @param context
	 */
	public void DataBaseToServer(HashMap<String, String> paras,
			android.content.Context context) {
		String url = "https://203.0.113.1/busShoppingCar/auth/saveOrUpdateShoppingCarByCookieCarid.json";
		String result = null;
		try {
			// This post returns its reply directly, so it blocks the calling thread until the
			// server answers.
			result = HttpHelper.post(url, paras);
		} catch (IOException e) {
			// On IOException the result stays null and the check below returns silently, without
			// the toast shown for a non-"1" status.
			e.printStackTrace();
		}
		if (StringUtils.isNull(result)) {
			return;
		}
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(result);
			String status = jsonObj.getString("status");
			Log.v("status", status);
			if ("1".equals(status)) {
				if (MyView != null) {
					MyView.getDataFinish(null, "dbtoserver", 0);
				}
			} else {
				// Uses the context argument, not the field, to show the failure toast.
				ToastUtils.show(context, context.getResources().getString(
						R.string.network_anomaly));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从服务器获取
	 * 
	 * @param paras
	 */
	public void getDataFromServer(HashMap<String, String> paras,
			android.content.Context context) {
		// Shown before the request and dismissed at the start of the callback, so it closes even
		// when the reply is empty or cannot be parsed.
		dialog.show();
		String url = "https://203.0.113.1/busShoppingCar/auth/getShoppingCarListByUserId.json";
		RemoteDataHandler.asyncTokenPost(url, context, false, paras,
				new RemoteDataHandler.Callback() {
					@Override
					public void dataLoaded(ResponseData data) {
						dialog.dismiss();
						String json = data.getJson();
						if (!StringUtils.isNull(json)) {
							JSONObject object;
							try {
								object = new JSONObject(json);
								List<HoneAdapterEntity> MyList = new ArrayList<HoneAdapterEntity>();
								// Throws JSONException if "data" is missing or not an array, in
								// which case the View gets no callback.
								JSONArray array = object.getJSONArray("data");
								if (array.length() > 0) {
									// Name, price, picture and postage come from each element
									// itself, while id, create time, property name, carid and
									// count come from its nested "busShoppingcar" object.
									for (int i = 0; i < array.length(); i++) {
										String commodityname = array
												.getJSONObject(i).getString(
														"commodityname");
										String commodityid = array
												.getJSONObject(i)
												.getJSONObject("busShoppingcar")
												.getString("commodityid");
										String createtime = array
												.getJSONObject(i)
												.getJSONObject("busShoppingcar")
												.getString("createtime");
										String commoditypropertyname = array
												.getJSONObject(i)
												.getJSONObject("busShoppingcar")
												.getString(
														"commoditypropertyname");
										String commodityprice = array
												.getJSONObject(i).getString(
														"commodityprice");
										String commoditypicture = array
												.getJSONObject(i).getString(
														"commoditypicture");
										String carid = array
												.getJSONObject(i)
												.getJSONObject("busShoppingcar")
												.getString("carid");
										String commoditynum = array
												.getJSONObject(i)
												.getJSONObject("busShoppingcar")
												.getString("commoditynum");
										String postageprice = array
												.getJSONObject(i).getString(
														"postageprice");
										HoneAdapterEntity MyObject = new HoneAdapterEntity();
										MyObject.setCommodityname(commodityname);
										MyObject.setCommodityid(commodityid);
										MyObject.setCreatetime(createtime);
										MyObject.setCommodityproperty(commoditypropertyname);
										MyObject.setCommodityprice(commodityprice);
										MyObject.setCommoditypicture(commoditypicture);
										// The carid is stored through setSetProtityId, matching
										// the protityId parameter that ShopCarAddOrSub sends as
										// "carid".
										MyObject.setSetProtityId(carid);
										MyObject.setPostageprice(postageprice);
										// The count starts at 0 and is replaced by the parsed text
										// when present, e.g. "3" gives 3.
										int carNumInt = 0;
										if (commoditynum != null) {
											carNumInt = Integer
													.parseInt(commoditynum);
										}
										MyObject.setNum(carNumInt);
										MyList.add(MyObject);
									}
								}
								// An empty "data" array still reaches here, so the View receives
								// an empty list rather than null.
								if (MyView != null) {
									dialog.dismiss();
									MyView.getDataFinish(MyList, "fromserver",
											0);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * 购物车删除
	 * 
	 * @param paras
	 */
	public void DeleteShopCar(HashMap<String, String> paras,
			android.content.Context context) {
		String url = "https://203.0.113.1/busShoppingCar/auth/delShoppingCar.json";
		RemoteDataHandler.asyncTokenPost(url, context, false, paras,
				new RemoteDataHandler.Callback() {
					@Override
					public void dataLoaded(ResponseData data) {
						String json = data.getJson();
						JSONObject object;
						try {
							// Unlike the other callbacks, there is no emptiness check before
							// parsing; an empty reply makes this constructor throw JSONException,
							// which is logged below.
							object = new JSONObject(json);
							String status = object.getString("status");
							if ("1".equals(status)) {
								if (MyView != null) {
									MyView.getDataFinish(null, "deleteshopcar",
											0);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 购物车加减
	 * 
	 * @param num
	 * @param protityId
	 */
	public void ShopCarAddOrSub(String num, String protityId) {
		// Shown before the request is built and dismissed first thing in the callback.
		dialog.show();
		String url = "https://203.0.113.1/busShoppingCar/auth/updateShoppingCar.json";
		HashMap<String, String> paras = new HashMap<String, String>();
		// Builds its own parameters: language and token from app-wide singletons, plus the cart id
		// and count passed in.
		paras.put("language", LanguageSettings.getInsagnce().getLanguage());
		paras.put("token", MyApp.getInstance().getUserTicket());
		paras.put("carid", protityId);
		paras.put("commoditynum", num);
		RemoteDataHandler.asyncTokenPost(url, context, false, paras,
				new RemoteDataHandler.Callback() {
					@Override
					public void dataLoaded(ResponseData data) {
						dialog.dismiss();
						String json = data.getJson();
						JSONObject jsonObject;
						if (!StringUtils.isNull(json)) {
							try {
								jsonObject = new JSONObject(json);
								String status = jsonObject.getString("status");
								if ("1".equals(status)) {
									if (MyView != null) {
										MyView.getDataFinish(null, "addsun", 0);
									}
								} else {
									// A non-"1" status shows the network-anomaly toast, unlike the
									// save and delete callbacks, which stay silent.
									ToastUtils
											.show(context,
													context.getResources()
															.getString(
																	R.string.network_anomaly));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * 请求购物车数量
	 */
	public void getCarNum() {
		String url = "https://203.0.113.1/busShoppingCar/carNum.json";
		HashMap<String, String> paras = new HashMap<String, String>();
		paras.put("token", MyApp.getInstance().getUserTicket());
		paras.put("language", LanguageSettings.getInsagnce().getLanguage());
		RemoteDataHandler.asyncTokenPost(url, context, false, paras,
				new RemoteDataHandler.Callback() {
					@Override
					public void dataLoaded(ResponseData data) {
						String json = data.getJson();
						if (!StringUtils.isNull(json)) {
							JSONObject object;
							try {
								object = new JSONObject(json);
								// "data" is read before "status", so a reply without "data" goes
								// straight to the catch and shows no toast even when its status is
								// a failure.
								String number = object.getString("data");
								String status = object.getString("status");
								if ("1".equals(status)) {
									if (MyView != null) {
										// Skips a JSON null, which getString returns as the text
										// "null", and an empty string. For example, data "5"
										// reports a count of 5, while data null reports nothing.
										if (number != null && !"null".equals(number)
												&& !"".equals(number)) {
											int carNums = Integer
													.parseInt(number);
											MyView.getDataFinish(null,
													"getNumber", carNums);

										}
									}
								} else {
									ToastUtils
											.show(context,
													context.getResources()
															.getString(
																	R.string.network_anomaly));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// Logs the raw reply after parsing, whether or not parsing succeeded.
							Log.v("JSONJSON", json);
						}
					}
				});
	}
}
