/*
 * Shows a paged list of system messages for the user's token, with pull-to-refresh,
 * scroll-to-load-more and a retry view when empty. ButterKnife fills the view fields before
 * initView wires the adapter and listeners. loadData posts the page request and parses the whole
 * response with Gson into AucMessageBean, appending its messages to the list the adapter shares.
 * The isRefreshing and isLoading flags keep requests from overlapping, and finishLoading also
 * steps currentPage back when a load-more fails. showRefresh starts the first load from
 * onActivityCreated and again whenever the page becomes visible.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_allmessage;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.user.AucMessage;
import com.alvenia.b2c.user.AucMessageBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fragment_allMessage extends Fragment {

	/**
	 * Package-private so the binder class can assign them; they stay null until onCreateView binds
	 * the layout.
	 */
	@Bind(R.id.common_swiperefresh_mes)
	SwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.common_listview_mes)
	MyListView mListView;
	@Bind(R.id.common_no_data_layout)
	LinearLayout mNoDataLayout;
	@Bind(R.id.common_click_retry_tv)
	TextView mClickRetry;

	private Context context;
	private View view;
	private Adapter_allmessage adapter;

	private Gson mJson;

	private MyApp mApp;

	private List<AucMessage> lists;

	private Handler handler = new Handler();

	public int currentPage = 1;// 当前页数
	private int pageSize = 10;// 每页显示的数据
	private boolean isLoading = false;
	private boolean isRefreshing = false;
	private boolean isFirstIn = true;
	private boolean isVisible = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_all_message, container, false);
		ButterKnife.bind(this, view);
		initView();
		return view;
	}

	private void initView() {
		mJson = new Gson();
		context = getActivity();
		mApp = MyApp.getInstance();
		// Set only after binding, so setUserVisibleHint calls showRefresh only once
		// swipeRefreshLayout exists.
		isInitial = true;
		lists = new ArrayList<>();
		swipeRefreshLayout.setColorSchemeResources(R.color.shouye_blue);
		mNoDataLayout = (LinearLayout) view
				.findViewById(R.id.common_no_data_layout);
		mClickRetry = (TextView) view.findViewById(R.id.common_click_retry_tv);
		adapter = new Adapter_allmessage(context, lists);
		mListView.setAdapter(adapter);

		mClickRetry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isFirstIn = true;
				currentPage = 1;
				loadData();
			}
		});
		mListView.setLoadDataListener(new MyListView.LoadDataListener() {

			@Override
			public void onLoadMore() {
				// Same busy guard as refresh: a load-more during any running request is dropped.
				if (isLoading || isRefreshing) {

					return;
				}
				isLoading = true;
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {

						currentPage += 1; // 页数加1
						loadData();
					}
				}, 1000);
			}
		});
		onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {

				// Reloads page 1, and is ignored while a request runs.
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
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		showRefresh();

	}

	private void loadData() {
		String token = mApp.getUserTicket();

		if (!token.equals("")) {

			String url = "https://203.0.113.10/sysMsg/auth/getsysmsglist.json";
			HashMap<String, String> params = new HashMap<>();
			params.put("currentPage", currentPage + "");
			params.put("pageSize", pageSize + "");
			params.put("token", token);
			RemoteDataHandler.asyncPost(url, params, context, true,
					new RemoteDataHandler.Callback() {
						@Override
						public void dataLoaded(ResponseData data) {
							String json = data.getJson();
							// A null or empty body ends the request, and finishLoading steps the
							// page back if it was a load-more.
							if (!checkJsonNonNull(json)) {
								finishLoading();
								return;
							}
							Type type = new TypeToken<AucMessageBean>() {
							}.getType();
							AucMessageBean baseCategory;
							// A malformed body makes Gson throw JsonParseException, and the
							// request ends the same way.
							try {
								baseCategory = mJson.fromJson(json, type);
							} catch (JsonParseException e) {
								finishLoading();
								return;
							}
							int status = baseCategory.getStatus();
							if (status == 1) {

								// Page 1 replaces the list contents and re-enables load-more;
								// later pages append.
								if (currentPage == 1) {

									lists.clear();
									mListView.setHasMore(true);
								}
								List<AucMessage> baseCategories = baseCategory
										.getData();
								if (baseCategories.size() > 0) {
									lists.addAll(baseCategories);
								}

								// Load-more stops once the list holds fewer than currentPage full
								// pages. For example, 25 messages after page 3 of 10 fall short of
								// 30.
								if (lists.size() < pageSize * currentPage) {
									mListView.setHasMore(false);
								}
								if (lists.size() <= 0) {

									mNoDataLayout.setVisibility(View.VISIBLE);
									swipeRefreshLayout
											.setVisibility(View.GONE);
								} else {
									mNoDataLayout.setVisibility(View.GONE);
									swipeRefreshLayout
											.setVisibility(View.VISIBLE);

									adapter.refreshData(lists);

								}
								// Flags are cleared here, before finishLoading could see them, so
								// a successful load-more keeps its page number.
								if (isRefreshing) {
									isRefreshing = false;
									swipeRefreshLayout.setRefreshing(false);
								}
								if (isLoading) {
									isLoading = false;
									mListView.onLoadComplete(true);
								}

							} else {

								// A non-success status shows the no-data layout and a toast, then
								// ends the request through finishLoading.
								mNoDataLayout.setVisibility(View.VISIBLE);

								Toast.makeText(context, "网络异常",
										Toast.LENGTH_SHORT).show();
								finishLoading();

							}

						}
					});
		} else {
			finishLoading();
		}

	}

	/**
	 * Clears the active flag, and for a load-more also takes currentPage back by one. If page 3
	 * fails, the page goes back to 2 and the next scroll asks for page 3 again.
	 */
	private void finishLoading() {
		if (isRefreshing) {
			isRefreshing = false;
			swipeRefreshLayout.setRefreshing(false);
		}
		if (isLoading) {
			isLoading = false;
			currentPage--;
			mListView.onLoadComplete(true);
		}
	}

	/**
	 * Returns true only for a non-null, non-empty string, since TextUtils.isEmpty covers both
	 * cases.
	 */
	private boolean checkJsonNonNull(String json) {

		if (TextUtils.isEmpty(json)) {
			return false;
		}

		return true;

	}

	private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
	private boolean isInitial = false;

	// Fragment变为可见时刷新数据
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		if (isVisibleToUser && isInitial) {

			showRefresh();

		}

	}

	/**
	 * Posting waits until queued view work has run. The spinner shows at once and the listener is
	 * called 1 s later, because setRefreshing(true) does not notify it. If a request is already
	 * running, onRefresh ignores the call.
	 */
	private void showRefresh() {
		swipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				swipeRefreshLayout.setRefreshing(true);
				swipeRefreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						onRefreshListener.onRefresh();
					}
				}, 1000);
			}
		});
	}
}
