/*
 * Shows the detail of one order. It reads the order id and state from the launching intent, sets
 * which sections and buttons are visible for that state, then on every resume posts the id and the
 * user token to the order-list endpoint and fills the views from the first order returned. Each
 * good in orderCommodityList becomes a GoodCommend_item for the list and the comment screen and a
 * RejectGood_item for the return screen. These are wrapped into mGoodCommend and mCommentObject,
 * which onClick passes on through intents. EventBus carries events out for leaving and for
 * deletion, and carries a Finish event in.
 */
package com.alvenia.b2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.AutoListView;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.adapter.SynIndentGoodAdapter;
import com.alvenia.b2c.setting.Activity_rejectGood;
import com.alvenia.b2c.user.CommontObject;
import com.alvenia.b2c.user.GoodCommend;
import com.alvenia.b2c.user.GoodCommend_item;
import com.alvenia.b2c.user.RejectGood_item;
import com.alvenia.b2c.utils.Money;
import com.alvenia.b2c.utils.StringUtils;
import com.alvenia.b2c.utils.Time_toMis;
import com.alvenia.b2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * <pre>
 *	订单详情
 *</pre>
 *
 */
public class IndentDetail extends BaseActivity {
	/**
	 * The back row. Its click posts MainActivityIndex and finishes, the same event the hardware
	 * back key posts.
	 */
	@Bind(R.id.ll_finishIndetail)
	LinearLayout ll_finishIndetail;
	@Bind(R.id.tv_orderState_indent)
	TextView tv_state;
	@Bind(R.id.ll_enterWL)
	LinearLayout ll_enterWL;
	@Bind(R.id.tv_indentNum)
	TextView tv_indentNum;
	@Bind(R.id.tv_indentBH)
	TextView tv_indentBH;
	@Bind(R.id.tv_indentCreateTime)
	TextView tv_indentCreateTime;
	@Bind(R.id.tv_fkTime)
	TextView tv_fkTime;
	@Bind(R.id.tv_fhTime)
	TextView tv_fhTime;
	@Bind(R.id.tv_cjTime)
	TextView tv_cjTime;
	/**
	 * Shown while loadData waits for the server. mDialog below is a separate instance used only by
	 * the delete request.
	 */
	private MyProcessDialog dialog;

	private boolean isNeted;

	// 无网络或数据
	@Bind(R.id.common_no_data_layout)
	LinearLayout mNoDataLayout;

	// 布局判断
	@Bind(R.id.ll_valideLayout)
	LinearLayout ll_valideLayout;

	// 商品
	@Bind(R.id.ll_goodsList)
	AutoListView ll_goodsList;
	/**
	 * Rebuilt on every successful load. The logistics click listeners read only its first entry's
	 * picture, and the same list is handed to the adapter and to mGoodCommend.
	 */
	List<GoodCommend_item> comends;
	private SynIndentGoodAdapter mAdapter;
	private Context mContext;
	/**
	 * Both are sent unchanged with every load request; nothing in this class changes them after
	 * this point.
	 */
	private int currentPage = 1; // 当前页数
	private int pageSize = 10; // 每页记录数
	@Bind(R.id.tv_deleteOrder)
	TextView tv_deleteOrder;
	@Bind(R.id.tv_rejectGoods)
	TextView tv_rejectGoods;
	@Bind(R.id.tv_goTocomment_det)
	TextView tv_goTocomment_det;
	/**
	 * Filled during loadData and read by the reject-goods click to count returnable items and to
	 * pass the order to the return screen.
	 */
	private CommontObject mCommentObject;
	private GoodCommend mGoodCommend;
	@Bind(R.id.tv_deleteOrder_detail)
	TextView tv_deleteOrder_detail;
	private MyProcessDialog mDialog;

	// 用户
	@Bind(R.id.ll_titleUserInfo)
	LinearLayout ll_titleUserInfo;

	@Bind(R.id.ll_hideorshow)
	LinearLayout ll_hideorshow;
	@Bind(R.id.ll_bottomTitle_indent)
	LinearLayout ll_bottomTitle_indent;

	@Bind(R.id.ll_qianshou_time)
	LinearLayout ll_qianshou_time;

	// 姓名
	@Bind(R.id.tv_name)
	TextView tv_name;
	// 手机号码
	@Bind(R.id.tv_tel_number)
	TextView tv_tel_number;
	// 地址
	@Bind(R.id.tv_guestAddress_indent)
	TextView tv_guestAddress_indent;
	// 签收时间
	@Bind(R.id.tv_getGoodTime)
	TextView tv_getGoodTime;

	// 运费,单价,实付
	@Bind(R.id.tv_movePrice)
	TextView tv_movePrice;
	@Bind(R.id.tv_orderTotal)
	TextView tv_orderTotal;
	@Bind(R.id.tv_singlePrice)
	TextView tv_singlePrice;
	@Bind(R.id.rl_qianshou)
	LinearLayout rl_qianshou;
	private boolean isHasValidId;

	/**
	 * Taken from the intent extras, with a default of 0. It is sent both when loading and when
	 * deleting the order.
	 */
	private int orderId;
	/**
	 * Chooses the visibility branch in initParams. The value 5 also controls the return and
	 * comment labels set after loading.
	 */
	private int orderState;
	/**
	 * Set from each response and read when the title row is clicked, so the logistics screen gets
	 * the values of the latest load, or null if no load has finished.
	 */
	private String trackingnumber;
	private String trackingname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before ButterKnife.bind so the bound ids exist. initIndent must
		// come before initParams, because the visibility branches read orderState.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indent_detail);
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		initIndent();
		initParams();
	}

	/**
	 * Creates the helpers and the adapter, then picks the visible sections from orderState. Any
	 * value outside 0–5 leaves every section as the layout declares it and leaves state empty, so
	 * tv_state shows no text.
	 */
	private void initParams() {
		dialog = new MyProcessDialog(this);
		// Enabled here because loadData may disable this button later for an already-evaluated
		// order.
		tv_goTocomment_det.setEnabled(true);
		mContext = this;
		mCommentObject = new CommontObject();
		mGoodCommend = new GoodCommend();
		mAdapter = new SynIndentGoodAdapter(mContext);
		ll_goodsList.setAdapter(mAdapter);
		mDialog = new MyProcessDialog(mContext);
		String state = "";
		if (orderState == 1) {
			// 1 取消交易
			state = getResources().getString(R.string.yiquxiao);
			tv_deleteOrder_detail.setVisibility(View.GONE);
			ll_hideorshow.setVisibility(View.GONE);
			ll_enterWL.setVisibility(View.GONE);
			ll_bottomTitle_indent.setVisibility(View.GONE);
		} else if (orderState == 2) {
			// 2 待付款
			state = getResources().getString(R.string.daifukuan);
			ll_hideorshow.setVisibility(View.VISIBLE);
			tv_deleteOrder_detail.setVisibility(View.VISIBLE);
			ll_enterWL.setVisibility(View.GONE);
			ll_bottomTitle_indent.setVisibility(View.GONE);
		} else if (orderState == 3) {
			// 3待发货
			state = getResources().getString(R.string.daifahuo);
			ll_bottomTitle_indent.setVisibility(View.GONE);
			tv_deleteOrder_detail.setVisibility(View.GONE);
			ll_hideorshow.setVisibility(View.GONE);
			ll_enterWL.setVisibility(View.GONE);
		} else if (orderState == 4) {
			// 4 已发货
			state = getResources().getString(R.string.yifahuo);
			rl_qianshou.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the row's space. loadData later shows this row
			// again if the response has a turnover time.
			ll_qianshou_time.setVisibility(View.INVISIBLE);
			tv_deleteOrder_detail.setVisibility(View.GONE);
			ll_bottomTitle_indent.setVisibility(View.GONE);
			ll_enterWL.setVisibility(View.VISIBLE);
			// For states 4 and 5 only, the title row opens the logistics screen. The orderState
			// extra is passed as a string, and the fields are read at click time, not when the
			// listener is created.
			ll_titleUserInfo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(IndentDetail.this, WLActivity.class);
					i.putExtra("trackingnumber", trackingnumber);
					i.putExtra("trackingname", trackingname);
					i.putExtra("orderState", "4");
					// comends stays null until the first load succeeds, so a click before then
					// sends no picture.
					if (comends != null && !comends.isEmpty()) {
						String pic = comends.get(0).getPicStr();
						i.putExtra("pic", pic);
					}
					startActivity(i);
				}
			});

		} else if (orderState == 5) {
			// 5 交易完成 查看物流
			state = getResources().getString(R.string.jiaoyichenggong);
			tv_deleteOrder_detail.setVisibility(View.GONE);
			ll_bottomTitle_indent.setVisibility(View.VISIBLE);
			rl_qianshou.setVisibility(View.VISIBLE);
			ll_qianshou_time.setVisibility(View.VISIBLE);
			ll_titleUserInfo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(IndentDetail.this, WLActivity.class);
					i.putExtra("trackingnumber", trackingnumber);
					i.putExtra("trackingname", trackingname);
					i.putExtra("orderState", "5");
					if (comends != null && !comends.isEmpty()) {
						String pic = comends.get(0).getPicStr();
						i.putExtra("pic", pic);
					}

					startActivity(i);
				}
			});
		} else if (orderState == 0) {
			// 0 交易失败
			state = getResources().getString(R.string.jiaoyishibai);
			tv_deleteOrder_detail.setVisibility(View.GONE);
			ll_hideorshow.setVisibility(View.GONE);
			ll_enterWL.setVisibility(View.GONE);
		}
		tv_state.setText(state);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Turns focus off on every resume, just before reloading, so the embedded goods list does
		// not take focus from the rest of the screen.
		ll_goodsList.setFocusable(false);
		ll_goodsList.setFocusableInTouchMode(false);
		// Reloading on each resume refreshes the page after returning from the return, comment or
		// logistics screens.
		loadData();
	}

	private void loadData() {
		String token = myApp.getUserTicket();
		// With an empty token no request is sent, and only the no-data layout is shown.
		if (token.equals("")) {
			changeShowOrHiden(true);
		} else {
			dialog.show();
			String url = "https://203.0.113.10/busOrder/auth/busorderlist.json?";
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("currentPage", "" + currentPage);
			map.put("pageSize", "" + pageSize);
			map.put("token", token);
			// listType and orderType are fixed at "0". orderId narrows the list to this order, and
			// only the first entry of the result is read.
			map.put("listType", "0");
			map.put("orderType", "0");
			map.put("orderId", "" + orderId);
			RemoteDataHandler.asyncTokenPost(url, mContext, true, map,
					new RemoteDataHandler.Callback() {

						@Override
						public void dataLoaded(ResponseData data) {
							String json = data.getJson();
							// Dismissed before any parsing, so the dialog closes on every path,
							// including bad JSON.
							dialog.dismiss();
							// A null or empty body counts as no data. Any other body that fails to
							// parse ends in the catch block below with a toast instead.
							if (!(json == null || json.equals(""))) {

								JSONObject obj;
								try {
									obj = new JSONObject(json);
									int status = obj.getInt("status");
									String message = obj.getString("message");
									if (status == 1) {
										JSONArray valideData = obj
												.getJSONArray("data");
										// With an empty array the method returns early, so the
										// views keep what the previous load put there.
										if (valideData == null
												|| valideData.length() <= 0) {
											Toast.makeText(mContext, "服务器数据异常",
													Toast.LENGTH_SHORT).show();
											return;
										}
										double totalprice = 0;
										JSONObject busOrder = (JSONObject) valideData
												.get(0);
										busOrder.getInt("orderstatus");
										String alterfield2 = busOrder
												.getString("alterfield2");
										String alterfield1 = busOrder
												.getString("alterfield1");
										
										String alterfield3 = busOrder
												.getString("alterfield3");
										Double orderprice = busOrder.getDouble("orderprice");
										String ordershipping = busOrder.getString("ordershipping");
										int orderid = busOrder.getInt("orderid");
										int orderNum = 0;
										String outtradeno = busOrder.getString("outtradeno");
										String systemtradeno = busOrder.getString("systemtradeno");
										String ordername = busOrder.getString("ordername");
										int orderAttribute = busOrder
												.getInt("orderattribute");
										String createtime = busOrder.getString("ordercreatetime");
										
										// Stored in fields rather than locals because the
										// logistics click listeners read them later.
										trackingnumber = busOrder.getString("trackingnumber");
										trackingname = busOrder.getString("trackingname");

										// 退货
										List<RejectGood_item> pics = new ArrayList<RejectGood_item>();

										// pics is local and reaches the return screen only through
										// mCommentObject, while comends is kept in a field.
										comends = new ArrayList<GoodCommend_item>();
									
										JSONObject logistics = busOrder
												.getJSONObject("busOrderinfo");

										// 创建订单时间
										logistics.getString("createtime");

										logistics.getString("signintime");

										// 付款时间
										String paytime = logistics
												.getString("paytime");

										// 发货时间
										String deliverytime = logistics
												.getString("deliverytime");

										// 成交时间
										String turnovertime = logistics
												.getString("turnovertime");
									
										tv_fkTime.setText(Time_toMis.MisToGetTime2(paytime));
										tv_fhTime.setText(Time_toMis.MisToGetTime2(deliverytime));
										tv_cjTime.setText(Time_toMis.MisToGetTime2(turnovertime));
										// org.json's getString returns the text "null" for a JSON
										// null, so both forms mean the order has no turnover time
										// yet.
										if (turnovertime == null
												|| "null".equals(turnovertime)) {
											ll_qianshou_time
													.setVisibility(View.INVISIBLE);

										} else {
											ll_qianshou_time
													.setVisibility(View.VISIBLE);
											tv_getGoodTime
													.setText(Time_toMis.MisToGetTime2(turnovertime));
										}
										// The order total comes from the server's orderprice,
										// while tv_singlePrice below shows the sum of the goods'
										// own totals.
										tv_orderTotal
												.setText(
														getString(R.string.dollarMoney,
																orderprice));

										tv_indentBH.setText(systemtradeno);

										// 商品
										if (busOrder.getJSONArray("orderCommodityList") != null) {
											JSONArray goods = busOrder
													.getJSONArray("orderCommodityList");
											if (goods.length() > 0) {
												// Each good adds its count to orderNum and its line
												// total to totalprice. For example, goods with
												// commoditynum "2" and "3" and line totals 10.0 and
												// 4.5 give orderNum 5 and totalprice 14.5.
												for (int i = 0; i < goods
														.length(); i++) {
													RejectGood_item item = new RejectGood_item();
													GoodCommend_item commned_item = new GoodCommend_item();
													JSONObject commodityObject = goods
															.getJSONObject(i);

													String commoditypicture = commodityObject
															.getString("commoditypicture");
													String commoditynum = commodityObject
															.getString("commoditynum");
													double commoditytotalprice = commodityObject
															.getDouble("commoditytotalprice");
													double commodityprice = commodityObject
															.getDouble("commodityprice");
													int commodityid = commodityObject
															.getInt("commodityid");
													String commodityname = commodityObject
															.getString("commodityname");
													String evaluateState = commodityObject
															.getString("evaluateState");
													String refunnum = commodityObject
															.getString("refunnum");
													commned_item.setEvaluateState(evaluateState);
													commned_item
															.setCommodityId(commodityid);
													commned_item
															.setPicStr(commoditypicture);
													// The unit price is stored as text, made by
													// appending the double to an empty string.
													commned_item
															.setCommodityprice(commodityprice
																	+ "");// 单价
													commned_item
															.setCommoditynum(commoditynum);
													commned_item
															.setCommodityname(commodityname);
													commned_item
															.setRefunnum(refunnum);
													

													// 商品数量
													int Num = Integer
															.valueOf(commoditynum);
													// commoditynum is parsed from the string field to
													// get this count.
													orderNum += Num;
													
													item.setGoodNum(commoditynum);
													item.setGoodId(commodityid);
													item.setSingleGoodPrice(commodityprice);
													item.setGoodTotalPrice(commoditytotalprice);
													item.setGoodName(commodityname);
													item.setPicUrl(commoditypicture);
													item.setRefunnum(refunnum);
													pics.add(item);
													comends.add(commned_item);

													totalprice += commoditytotalprice;
												}
											}
											// Only completed orders relabel the two buttons. The
											// refunnum values are summed in the same way onClick
											// sums them to decide whether the return screen opens.
											if (orderState == 5) {// 交易完成

												int size = comends.size();
												if (size > 0) {

													int total = 0;
													for (int i = 0; i < size; i++) {
														String refunnum = comends
																.get(i)
																.getRefunnum();
														int refunnunNum = Integer
																.valueOf(refunnum);
														total += refunnunNum;
													}
													// For example, refunnum values "0" and "0" sum to 0
													// and choose the yituihuo label, while "1" and "0"
													// sum to 1 and choose tuihuo.
													if (total <= 0) {
														tv_rejectGoods
																.setText(getString(R.string.yituihuo));
													} else {
														tv_rejectGoods
																.setText(getString(R.string.tuihuo));
													}

													// Only the first good's evaluateState sets the
													// comment button. "2" also disables it, and any
													// other value leaves the label the layout gave it.
													String e = comends.get(0)
															.getEvaluateState();
													if ("0".equals(e)) {
														tv_goTocomment_det
																.setText(getString(R.string.goToComment));
													} else if ("1".equals(e)) {
														tv_goTocomment_det
																.setText(getString(R.string.zhuijiapinglun));
													} else if ("2".equals(e)) {
														tv_goTocomment_det
																.setText(getString(R.string.yipinglun));
														tv_goTocomment_det
																.setEnabled(false);
													}
												}

											}
											if (comends.size() > 0) {
												// The adapter receives the order's creation time
												// together with the goods.
												mAdapter.LoadData(comends,
														createtime);
											}
								
											// A null or "null" shipping value is shown as the
											// dollar string followed by "0.00". Any other value is
											// formatted through Money.getDollery2.
											if (ordershipping == null
													|| "null".equals(ordershipping)) {
												tv_movePrice
														.setText(getResources()
																.getString(
																		R.string.dollar)
																+ "0.00");
											} else {
												tv_movePrice.setText(getResources().getString(R.string.dollarMoney,
														Money.getDollery2(ordershipping)));
											}
									
											tv_singlePrice.setText(getResources().getString(R.string.dollarMoney,
													totalprice));
											tv_indentCreateTime.setText(Time_toMis.MisToGetTime2(createtime));
											// The values shown as name and phone are also copied
											// below into mCommentObject as the return contact.
											if (alterfield2 != null)
												tv_name.setText(alterfield2);
											if (alterfield3 != null)
												tv_tel_number
														.setText(alterfield3);
											// shoppingUseAddr holds a JSON object encoded as a
											// string, so it is parsed a second time. City,
											// district and detail are joined with no separator.
											String tradeaddress = busOrder.getString("shoppingUseAddr");
											if (!TextUtils.isEmpty(tradeaddress)
													&& !"null"
															.equals(tradeaddress)) {
												JSONObject obj2 = new JSONObject(
														tradeaddress);
												String cityname = obj2
														.getString("cityname");
												String districname = obj2
														.getString("districname");
												String shippingaddrdetail = obj2
														.getString("shippingaddrdetail");
												tv_guestAddress_indent.setText(cityname+districname+shippingaddrdetail);
											}
											mCommentObject.setGoodsIv(pics);
											// mCommentObject carries the orderId from the intent,
											// while mGoodCommend below carries the orderid read
											// from the response.
											mCommentObject.setOrderid(orderId);
											mCommentObject.setToken(token);
											mCommentObject
													.setThPerson(alterfield2);
											mCommentObject
													.setThPhone(alterfield3);
											mCommentObject
													.setOrderCreateTime(createtime);
											mCommentObject
													.setRefundAddress(alterfield1);
											mCommentObject
													.setOuttradeno(outtradeno);
											mCommentObject
													.setSystemtradeno(systemtradeno);
											mCommentObject
													.setOrderAttribute(orderAttribute);
											mCommentObject
													.setOrdername(ordername);
											mGoodCommend.setGoodList(comends);
											mGoodCommend.setOrderid(orderid);
											mGoodCommend.setToken(token);
											tv_indentNum.setText(orderNum + "");

										}
										// Only entries whose margin is set are used. Each one
										// overwrites the shipping, price, total and count views,
										// so the last such entry wins.
										if (busOrder.getJSONArray("commodity") != null) {
											JSONArray arypm = busOrder.getJSONArray("commodity");

											if (arypm.length() > 0) {
												for (int i = 0; i < arypm.length(); i++) {

													String margin = arypm.getJSONObject(i).getString("margin");
													

													if (margin == null
															|| "null"
																	.equals(margin)) {
													
													} else {
														String commodityname = arypm.getJSONObject(i).getString("commodityname");
														String postageprice = arypm
																.getJSONObject(i).getString("postageprice");
														String spotprice = arypm
																.getJSONObject(i).getString("spotprice");
														String salenumber = arypm
																.getJSONObject(i).getString("salenumber");
														String commodityid = arypm
																.getJSONObject(i)
																.getString("commodityid");
														String commoditypicture = arypm
																.getJSONObject(i)
																.getString("commoditypicture");
													

														if (postageprice == null
																|| "null"
																		.equals(postageprice)) {
								
															tv_movePrice
																	.setText(getResources()
																			.getString(
																					R.string.dollar)
																			+ "0.00");
														} else {
															tv_movePrice
																	.setText(getResources()
																			.getString(
																					R.string.dollarMoney,
																					Money.getDollery2(postageprice)));
														}
														if (spotprice == null
																|| "null"
																		.equals(spotprice)) {
													
														} else {
															double spotprice2 = Double
																	.parseDouble(spotprice);
								
															tv_singlePrice
																	.setText(getResources()
																			.getString(
																					R.string.dollarMoney,
																					spotprice2));
															// The total shown is spotprice plus postageprice,
															// and only when both are present. For example, "20"
															// and "5" give 25.0.
															if (!(postageprice == null || "null"
																	.equals(postageprice))) {
																double mPrice = Double
																		.parseDouble(postageprice);
								
																tv_orderTotal
																		.setText(getResources().getString(R.string.dollarMoney,
																				spotprice2 + mPrice));
															}
														}
														if (salenumber == null
																|| "null"
																		.equals(salenumber)) {
										
														} else {
															tv_indentNum
																	.setText(salenumber
																			+ "");
														}
														GoodCommend_item commned_item = new GoodCommend_item();
														if (!(commoditypicture == null || "".equals(commoditypicture))) {
															commned_item.setPicStr(commoditypicture);
														}
														if (!(spotprice == null || ""
																.equals(spotprice))) {
															commned_item
																	.setCommodityprice(spotprice);
														}
														if (!(commodityid == null || "null"
																.equals(commodityid))) {
															if (!""
																	.equals(commodityid)) {
																int comid = Integer
																		.valueOf(commodityid);
																commned_item
																		.setCommodityId(comid);
															}
														}
														commned_item
																.setMargin(margin);
														commned_item
																.setCommodityname(commodityname);
														// These entries are appended after the goods from
														// orderCommodityList, and the adapter is reloaded
														// once for each entry added.
														comends.add(commned_item);
														if (comends.size() > 0) {
															mAdapter.LoadData(
																	comends,
																	createtime);
														}
													}
												}
											}
										}
									} else {
										Toast.makeText(mContext, message,
												Toast.LENGTH_SHORT).show();
									}
								} catch (JSONException e) {
									// A parse failure shows a toast and leaves whatever views were
									// already set before the error.
									e.printStackTrace();
									Toast.makeText(mContext, "服务器数据异常",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								changeShowOrHiden(true);
							}
						}

					});
		}
	}

	/**
	 * true shows the no-data layout and hides the content. Every call in this class passes true.
	 */
	private void changeShowOrHiden(boolean Hiden) {
		if (Hiden) {// 隐藏
			mNoDataLayout.setVisibility(View.VISIBLE);
			ll_valideLayout.setVisibility(View.GONE);
		} else {
			mNoDataLayout.setVisibility(View.GONE);
			ll_valideLayout.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * 获取订单id和状态
	 */
	private void initIndent() {
		Intent i = getIntent();
		Bundle bundle = i.getExtras();
		// Both values default to 0 when absent, and 0 matches the failed-transaction branch in
		// initParams.
		orderId = bundle.getInt("orderId", 0);
		orderState = bundle.getInt("detailState", 0);

	}

	@OnClick({ R.id.ll_finishIndetail, R.id.tv_rejectGoods,
			R.id.tv_goTocomment_det, R.id.tv_deleteOrder_detail })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_finishIndetail:// 返回按钮

			// Posted before finish so the subscriber gets the MainActivityIndex tag when this
			// screen closes.
			EventBus.getDefault().post("MainActivityIndex", "MainActivityIndex");
			finish();

			break;
		case R.id.tv_rejectGoods:// 商品退货页面
			// The sum is recomputed from the goods that the last load stored. The return screen
			// opens only when the sum is positive; otherwise a toast is shown.
			int size2 = mCommentObject.getGoodsIv().size();
			int total = 0;
			for (int i = 0; i < size2; i++) {
				String refunnum = mCommentObject.getGoodsIv().get(i)
						.getRefunnum();
				int refunnunNum = Integer.valueOf(refunnum);
				total += refunnunNum;
			}
			if (total > 0) {
				Intent thIntent = new Intent(mContext,
						Activity_rejectGood.class);
				thIntent.putExtra("rejectGoodInfo", mCommentObject);
				startActivity(thIntent);
			} else {
				ToastUtils.show(this, "此商品货物已退");
			}
			break;
		case R.id.tv_goTocomment_det:// 跳转到评论页面
			Intent pLIntent = new Intent(mContext,
					GoodComment.class);

			pLIntent.putExtra("commentObject", mGoodCommend);
			startActivity(pLIntent);

			break;
		case R.id.tv_deleteOrder_detail:// 删除订单
			// The delete request is sent only if LoginUtils.checkLogin passes.
			if (LoginUtils.checkLogin(this)) {// 验证登录
				deleteOrderIndent();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 删除订单网络请求
	 */
	private void deleteOrderIndent() {
		mDialog.show();
		String token = myApp.getUserTicket();
		String url = "https://203.0.113.10/busOrder/auth/OrderIsDel.json";
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", token);
		map.put("orderid", "" + orderId);
		RemoteDataHandler.asyncTokenPost(url, mContext, true, map,
				new RemoteDataHandler.Callback() {

					@Override
					public void dataLoaded(ResponseData data) {
						String json = data.getJson();
						// Dismissed first, so the dialog closes even when the body is empty or
						// cannot be parsed.
						mDialog.dismiss();
						if (!StringUtils.isNull(json)) {
							try {
								JSONObject obj = new JSONObject(json);
								int status = obj.getInt("status");
								String mesg = obj.getString("message");
								if (status == 1) {

									Toast.makeText(mContext, "删除成功",
											Toast.LENGTH_SHORT).show();
									mAdapter.notifyDataSetChanged();
									EventBus.getDefault().post(0, "refreshData");
									finish();
								} else {
									Toast.makeText(mContext, mesg,
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {

								e.printStackTrace();
							}
						}
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only posts the event; the call to super still runs, so the key's default handling is
		// unchanged.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			EventBus.getDefault().post("MainActivityIndex", "MainActivityIndex");
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Finishes on any event tagged Finish and ignores the string it carries.
	 */
	@Subscriber(tag = "Finish")
	public void Finish(String Finish) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Unregistering balances the register call in onCreate, so no further events reach a
		// destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
