/*
 * Shows the user's orders as a paged list fetched from the server, with pull-to-refresh,
 * scroll-to-load-more and a retry button on the empty view. Every load goes through loadData. It
 * posts the page number, page size and the user's token, then parses each order and its commodity
 * lines by hand into GoodCommend objects. Those objects go into one list that the adapter shares.
 * The isRefreshing and isLoading flags keep a refresh and a load-more from overlapping, and
 * finishLoading clears whichever is set when a request ends. Loads start from onActivityCreated,
 * onResume, the retry button, and setUserVisibleHint once the views exist.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renlavex.adapter.ActivityHomePagesAdapter;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.renlavex.widget.MyProcessDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.IndentAdapter;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.user.GoodCommend;
import com.alvenia.b2c.user.GoodCommend_item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_allIndent extends Fragment {

	private View view;

	private SwipeRefreshLayout swipeRefreshLayout;
	private MyListView mListView;
	private LinearLayout mNoDataLayout;
	private TextView mClickRetry;
	private Context context;
	private IndentAdapter adapter;
	private List<GoodCommend> list;
	private Gson mJson;
	/**
	 * One-based page number sent to the server; refresh, retry and onResume reset it to 1, and
	 * each load-more adds 1 just before calling loadData.
	 */
	public int currentPage = 1;// 当前页数
	private int pageSize = 10;// 每页显示的数据
	/**
	 * Set by load-more and by refresh respectively; while either is true, new load-more and
	 * refresh requests are dropped, and the success branch of loadData or finishLoading clears
	 * them.
	 */
	private boolean isLoading = false;
	private boolean isRefreshing = false;
	private MyApp mApp;
	private MyProcessDialog mDialog;
	private Handler handler = new Handler();
	private String ticket;
	private boolean isFirstIn = true;
	private boolean isOperated = false;
	private static DisplayImageOptions options;
	private static ImageLoadingListener listener = new ActivityHomePagesAdapter.AnimateFirstDisplayListener();

	private String TAG = "Fragment_allIndent";
	private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
	/**
	 * Becomes true in onCreateView, so setUserVisibleHint, which can be called before the view
	 * exists, only touches swipeRefreshLayout once it has been found.
	 */
	private boolean isInital = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		isInital = true;
		view = inflater.inflate(R.layout.fragment_all_indent, container, false);
		context = getActivity();
		mApp = MyApp.getInstance();
		initViews();

		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// After 500 ms the spinner is turned on and the refresh listener is called directly,
		// because setRefreshing(true) by itself does not notify the listener.
		swipeRefreshLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				swipeRefreshLayout.setRefreshing(true);
				onRefreshListener.onRefresh();
			}
		}, 500);
	}

	// Fragment变为可见时刷新数据
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Refreshes only when the page becomes visible after its views exist; becoming hidden does
		// nothing.
		if (isVisibleToUser && isInital) {

			// The outer post waits for already queued view work, then the inner postDelayed adds
			// 500 ms before starting the same refresh as onActivityCreated.
			swipeRefreshLayout.post(new Runnable() {
				@Override
				public void run() {

					swipeRefreshLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							swipeRefreshLayout.setRefreshing(true);
							onRefreshListener.onRefresh();
						}
					}, 500);

				}
			});

		}

	}

	private void initViews() {
		// This same list instance is handed to the adapter below, so loadData fills it in place
		// before passing it to adapter.setData.
		list = new ArrayList<GoodCommend>();
		mJson = new Gson();
		mDialog = new MyProcessDialog(context);

		// 异步图片下载初始化
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.loading)
				// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.mipmap.zanwu_long)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.mipmap.zanwu_long)// 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)
				// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.build();// 创建配置过得DisplayImageOption对象

		swipeRefreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.common_swiperefresh);
		swipeRefreshLayout.setColorSchemeResources(R.color.shouye_blue);
		mListView = (MyListView) view.findViewById(R.id.common_listview);
		adapter = new IndentAdapter(context, list);
		mListView.setAdapter(adapter);

		mNoDataLayout = (LinearLayout) view
				.findViewById(R.id.common_no_data_layout);
		mClickRetry = (TextView) view.findViewById(R.id.common_click_retry_tv);
		mClickRetry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry starts over at page 1 and shows the progress dialog, which the ending
				// paths of loadData dismiss.
				isFirstIn = true;
				currentPage = 1;
				mDialog.show();
				loadData();
			}
		});
		mListView.setLoadDataListener(new MyListView.LoadDataListener() {

			@Override
			public void onLoadMore() {
				// A load-more while any request is running is ignored, so the page advances only
				// once per request.
				if (isLoading || isRefreshing) {
					return;
				}

				isLoading = true;
				// isLoading is set before the 1 s delay, so repeated scroll triggers during the
				// wait are dropped; the page is incremented only when the delayed task runs.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						currentPage++;
						loadData();
					}
				}, 1000);
			}
		});

		onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Ignored while a load is running; otherwise marks a refresh and reloads page 1,
				// which makes loadData clear the list first.
				if (!isRefreshing && !isLoading) {
					isRefreshing = true;
					currentPage = 1;
					loadData();
				}
			}
		};

		swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 1 on every resume without setting isRefreshing, so this load does not block
		// a refresh or load-more started meanwhile.
		currentPage = 1;
		loadData();
	}

	/**
	 * Requests page currentPage and merges the result into list: page 1 replaces its contents,
	 * later pages append. The callback then updates the empty view and the hasMore state of
	 * mListView, clears the busy flags and dismisses the dialog.
	 */
	private void loadData() {

		String token = mApp.getUserTicket();

		// Without a token no request is made; the dialog and busy flags are cleared so the spinner
		// and list footer stop.
		if (token.equals("")) {
			mDialog.dismiss();
			finishLoading();
		} else {
			String url = "https://203.0.113.10/busOrder/auth/busorderlist.json?";
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("currentPage", currentPage + "");
			params.put("pageSize", pageSize + "");
			params.put("token", token);
			params.put("listType", "0");
			params.put("orderType", "0");
			RemoteDataHandler.asyncTokenPost(url, context, true, params,
					new RemoteDataHandler.Callback() {

						@Override
						public void dataLoaded(ResponseData data) {

							String json = data.getJson();

							// A null body is reported as a server error and ends the request.
							if (json == null) {
								Toast.makeText(context, "服务器异常",
										Toast.LENGTH_SHORT).show();
								mDialog.dismiss();
								finishLoading();
							} else {
								try {
									JSONObject jsonObject = new JSONObject(json);
									String status = jsonObject
											.getString("status");
									String message = jsonObject
											.getString("message");

									// Only status "1" counts as success; any other status shows
									// the server's message text.
									if ("1".equals(status)) {
										// A refresh re-enables load-more, and page 1 also empties
										// the list so the new page replaces the old rows.
										if (isRefreshing) {
											mListView.setHasMore(true);
										}
										if (currentPage <= 1) {

											list.clear();
											mListView.setHasMore(true);
										}

										try {

											JSONArray array = jsonObject
													.getJSONArray("data");

											if (array == null) {
												return;
											}

											for (int i = 0; i < array.length(); i++) {

												// Each order is parsed in its own try block, so an
												// order missing a key or holding a bad value is
												// logged and left out while the rest of the page is
												// still added.
												try {
													GoodCommend mGoodCommend = new GoodCommend();

													JSONObject object = array
															.getJSONObject(i);

													String orderstatus = object
															.getString("orderstatus");

													String ordersendstatus = object
															.getString("ordersendstatus");
													String orderprice = object
															.getString("orderprice");
													int orderId = object
															.getInt("orderid");
													String systemtradeno = object
															.getString("systemtradeno");

													String ordername = object
															.getString("ordername");
													String orderattribute = object
															.getString("orderattribute");
													String orderisdel = object
															.getString("orderisdel");

													String createOrderTime = object
															.getString("createTime");

													JSONArray orderCommodityList = object
															.getJSONArray("orderCommodityList");

													// Items are collected into a fresh list per order;
													// setGoodList runs inside the loop with that same
													// list, so for an order whose orderCommodityList is
													// empty it is never called.
													List<GoodCommend_item> comends = new ArrayList<GoodCommend_item>();
													for (int j = 0; j < orderCommodityList
															.length(); j++) {
														JSONObject objItem = orderCommodityList
																.getJSONObject(j);

														String commoditytype = objItem
																.getString("commoditytype");

														String picStr = objItem
																.getString("commoditypicture");
														String commodityprice = objItem
																.getString("commodityprice");

														String commodityname = objItem
																.getString("commodityname");
														String evaluateState = objItem
																.getString("evaluateState");

														int commodityid = objItem
																.getInt("commodityid");

														String num = objItem
																.getString("commoditynum");
														String refunnum = objItem
																.getString("refunnum");
														GoodCommend_item commned_item = new GoodCommend_item();
														commned_item
																.setEvaluateState(evaluateState);
														commned_item
																.setCommoditytype(commoditytype);
														commned_item
																.setCommodityId(commodityid);
														commned_item
																.setPicStr(picStr);
														commned_item
																.setCommodityprice(commodityprice
																		+ "");
														commned_item
																.setCommoditynum(num);
														commned_item
																.setCommodityname(commodityname);
														// With org.json, getString on a JSON null yields the
														// text "null", so both a null and that text leave
														// the refund count unset.
														if (refunnum != null
																&& !"null"
																		.equals(refunnum)) {
															commned_item
																	.setRefunnum(refunnum);
														}

														comends
																.add(commned_item);

														mGoodCommend
																.setGoodList(comends);

													}

													mGoodCommend
															.setOrdersendstatus(ordersendstatus);

													mGoodCommend
															.setOrderprice(orderprice);
													mGoodCommend
															.setOrderstatus(orderstatus);
													mGoodCommend
															.setOrderisdel(orderisdel);
													mGoodCommend
															.setCreateOrderTime(createOrderTime);
													mGoodCommend
															.setOrderid(orderId);
													mGoodCommend
															.setSystemtradeno(systemtradeno);

													mGoodCommend
															.setOrdername(ordername);
													mGoodCommend
															.setOrderattribute(orderattribute);
													// busOrderinfo holds a nested JSON object as a
													// string; it is parsed only when non-empty and not
													// "null", and a missing receivertel key there drops
													// the whole order through the catch below.
													String orderinfo = object
															.getString("busOrderinfo");

													if (!TextUtils.isEmpty(orderinfo)&&!"null".equals(orderinfo)) {
														JSONObject jso = new JSONObject(
																orderinfo);
														String receivertel = jso
																.getString("receivertel");
														mGoodCommend
																.setTel(receivertel);
													}
													list.add(mGoodCommend);

												} catch (JSONException e) {
													e.printStackTrace();
												}

											}

											// Load-more turns off when fewer rows are held than
											// full pages would give. For example, page 2 with
											// pageSize 10 expects 20 rows, so 17 rows stop it.
											// Orders dropped by the parse catch count against this
											// too.
											if (list.size() < pageSize * currentPage) {
												mListView.setHasMore(false);
											}

											// With rows, the list is shown and the adapter gets
											// them; with none, the no-data layout with its retry
											// button replaces the list.
											if (list.size() > 0) {
												mNoDataLayout
														.setVisibility(View.GONE);
												swipeRefreshLayout
														.setVisibility(View.VISIBLE);
												adapter.setData(list);
											} else {

												mNoDataLayout
														.setVisibility(View.VISIBLE);
												swipeRefreshLayout
														.setVisibility(View.GONE);
											}

											// Flags are cleared here on success, so the
											// finishLoading call below finds them false and does
											// nothing more.
											if (isRefreshing) {
												isRefreshing = false;
												swipeRefreshLayout
														.setRefreshing(false);
											}
											if (isLoading) {
												isLoading = false;
												mListView.onLoadComplete(true);
											}

										} catch (JSONException e) {
											e.printStackTrace();
											Toast.makeText(context, "服务器异常",
													Toast.LENGTH_SHORT).show();

										}

									} else {
										Toast.makeText(context, message,
												Toast.LENGTH_SHORT).show();
									}
									mDialog.dismiss();
									finishLoading();
								} catch (JSONException e) {
									e.printStackTrace();
									mDialog.dismiss();
									finishLoading();
									Toast.makeText(context, "服务器异常",
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					});
		}
	}

	/**
	 * Stops whichever indicator is active and clears its flag. currentPage is not rolled back, so
	 * after a failed load-more the next one asks for the following page.
	 */
	private void finishLoading() {
		if (isRefreshing) {
			isRefreshing = false;
			swipeRefreshLayout.setRefreshing(false);
		}
		if (isLoading) {
			isLoading = false;
			mListView.onLoadComplete(true);
		}
	}

}
