/*
 * Fetches a list of orders from a remote order-list endpoint one page at a time and shows it with
 * pull-to-refresh and load-more. initViews binds the adapter to the shared list and sets up the
 * retry, load-more and refresh handlers. onActivityCreated and setUserVisibleHint start a delayed
 * refresh, while onResume reloads page 1 directly. loadData posts the page, page size and user
 * ticket, and on status 1 replaces or extends list and switches between the list and the no-data
 * layout. isRefreshing and isLoading keep the refresh and load-more handlers from overlapping;
 * stopLoading clears whichever is set when a request ends without a status of 1.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavex.adapter.ActivityHomePagesAdapter;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.IndentAdapter_ywc;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ywcIndent extends Fragment {

	private View view;
	private Context context;
	private MyApp mApp;
	
	private  MyListView mListView;
	
	private  SwipeRefreshLayout swipeRefreshLayout;

	/** 图片加载参数设置 */
	private static DisplayImageOptions options;
	private static ImageLoadingListener listener = new ActivityHomePagesAdapter.AnimateFirstDisplayListener();

	private LinearLayout mNoDataLayout;
	private TextView mClickRetry;

	
	private IndentAdapter_ywc adapter;
	/** 当前页数 */
	public int currentPage = 1;
	/** 每页加载的数量 */
	private int pageSize = 10;
	/** 是否正在加载 */
	private boolean isLoading = false;
	/** 是否正在刷新 */
	private boolean isRefreshing = false;

	private Handler handler = new Handler();

	private boolean isFirstIn = true;
	private boolean isOperated = false;
	private String TAG = "Fragment_allIndent";

	/**
	 * Rows from every page loaded so far; the adapter holds this same instance, and it is cleared
	 * only when page 1 comes back.
	 */
	private List<JSONObject> list = new ArrayList<JSONObject>();

	private String ticket;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
		// setUserVisibleHint touches swipeRefreshLayout only once this is true, and initViews
		// below assigns that field in the same call.
		isInital = true;
		view = inflater.inflate(R.layout.fragment_ywc_indent, container, false);
		context = this.getActivity();
		mApp = MyApp.getInstance();
		initViews();
		return view;
		
	}
	private boolean isInital=false;
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
			
			// setRefreshing(true) does not fire the listener, so the spinner is shown and
			// onRefresh is called by hand after 500 ms.
			swipeRefreshLayout.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					swipeRefreshLayout.setRefreshing(true);
					onRefreshListener.onRefresh();
					
				}
			}, 500);	
	}
	
//	可见时执行刷新
		@Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
			super.setUserVisibleHint(isVisibleToUser);
			if (isVisibleToUser && isInital) {

				// Waits for pending view work and then 500 ms more; if a refresh is still running,
				// the guard in onRefresh makes this call do nothing.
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
		
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.loading)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.mipmap.zanwu_long)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.mipmap.zanwu_long).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();	
		
		//初始化滑动刷新控件
			swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.common_swiperefresh);
			swipeRefreshLayout.setColorSchemeResources(R.color.shouye_blue);
			
			mListView = (MyListView) view.findViewById(R.id.common_listview);
			adapter = new IndentAdapter_ywc(context, list);
			mListView.setAdapter(adapter);

		mNoDataLayout = (LinearLayout) view.findViewById(R.id.common_no_data_layout);
		mClickRetry = (TextView) view.findViewById(R.id.common_click_retry_tv);
		
		mClickRetry.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Restarts at the first page and calls loadData directly, so neither busy flag is
				// set for this request.
				isFirstIn = true;

				currentPage = 1;
				loadData();
			}
		});

		mListView.setLoadDataListener(new MyListView.LoadDataListener() {

			@Override
			public void onLoadMore() {
				if (isLoading || isRefreshing) {
				} else {
					// Set before the 1 s delay, so further load-more callbacks during the wait are
					// ignored by the check above.
					isLoading = true;
				
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							// Advanced only when the request is about to go out, e.g. after page
							// 1, the first load-more asks for page 2.
							currentPage++;
							loadData();
						}
					}, 1000);
				}
			}
		});
//		刷新
		onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Starts only when no request is marked busy, and goes back to page 1 so the
				// response replaces the whole list.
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
		// onResume follows onActivityCreated, so on first display this direct load and the delayed
		// refresh both request page 1, and each answer replaces list because currentPage is 1.
		currentPage = 1;
		loadData();
	}

	private void loadData() {

		String token = mApp.getUserTicket();
		// With an empty ticket no request is sent; only the busy flags that are set get cleared.
		if(token.equals("")){
			stopLoading();
			
		}else{
		String url = "https://203.0.113.10/busOrder/auth/busorderlist.json?";
		// 设置参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("currentPage", "" + currentPage);
		params.put("pageSize", "" + pageSize);
		params.put("token", "" + token);
		params.put("listType", "4");
		params.put("orderType", "0");
		
		RemoteDataHandler.asyncTokenPost(url, context, true, params, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				String json = data.getJson();
				if (json == null) {
					stopLoading();
					Toast.makeText(context, "服务器异常",
							Toast.LENGTH_SHORT).show();

				} else {
					try {
						JSONObject jsonObject = new JSONObject(json);
						int status = jsonObject.getInt("status");
						String message = jsonObject.getString("message");
						// org.json throws JSONException when status, message or data is missing or
						// has the wrong type, which lands in the catch below.
						JSONArray array = jsonObject.getJSONArray("data");
						if(array==null) {
							Toast.makeText(context, "服务器异常",
									Toast.LENGTH_SHORT).show();
						}

						if(status==1) {
						if (isRefreshing) {
							mListView.setHasMore(true);
						}

						// Page 1, from a refresh, retry or onResume, replaces the old rows instead
						// of adding to them.
						if (currentPage <= 1) {
							list.clear();
							mListView.setHasMore(true);
						}

						for (int i = 0; i < array.length(); i++) {
							list.add(array.getJSONObject(i));
						}

						// With pageSize 10, a page of 7 rows turns load-more off; a full page of
						// 10 leaves it on, so the next load-more may return an empty page.
						if (array.length() < pageSize) {
							mListView.setHasMore(false);
						}
					
						// An empty result hides the whole swipe layout and shows the no-data
						// layout with its retry text.
						if (list.size() <= 0) {
							mNoDataLayout.setVisibility(View.VISIBLE);
							swipeRefreshLayout.setVisibility(View.GONE);

						} else {
						    mNoDataLayout.setVisibility(View.GONE);
							swipeRefreshLayout.setVisibility(View.VISIBLE);
							adapter.setData(list);
						}
						if (isRefreshing) {
							isRefreshing = false;
							swipeRefreshLayout.setRefreshing(false);
						}
						// The success path clears its own flags here; stopLoading handles only a
						// missing body, a status other than 1 and parse errors.
						if (isLoading) {
							isLoading = false;
							mListView.onLoadComplete(true);
						}
						
						} else {		
							// A status other than 1 ends the request, shows the server's message
							// and leaves list unchanged.
							stopLoading();
							Toast.makeText(context, message,
									Toast.LENGTH_SHORT).show();
						}
						
						
					}catch (JSONException e){
						e.printStackTrace();
						stopLoading();
					
					}
					
				}
			}

		});
		}
	}

	/**
	 * Each flag is reset only if set, together with its own widget call; a request started by
	 * retry or onResume sets neither, so nothing changes then.
	 */
	private void stopLoading() {
		if (isRefreshing) {
			isRefreshing = false;
			swipeRefreshLayout.setRefreshing(false);
		}
		if (isLoading) {
			isLoading = false;
			mListView.onLoadComplete(true);
		}
	}

	private SwipeRefreshLayout.OnRefreshListener onRefreshListener;



}
