/*
 * Shows a paged list of system messages fetched by POST, with pull-to-refresh, load-more and a
 * retry text. onResume and onRefresh reset to page 1 and call initData, while onLoadMore advances
 * the page after a one-second delay. The callback in initData parses the rows into
 * SysMessageEntity objects, replaces or extends the adapter's content by page, switches between
 * list and empty layout, and clears the isLoading and isRefreshing flags that onRefresh and
 * onLoadMore check before starting. Tapping a row opens MessageInfoActivity with that row's
 * message id.
 */
package com.alvenia.b2c.Productinfo.messagefragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.Productinfo.productinfo_fragment.MessageInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.SysMessageEntity;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllMessageFragment extends Fragment implements
		View.OnClickListener, MyListView.LoadDataListener,SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
	private static final String URL_LIST = "https://203.0.113.10/sysMsg/auth/getsysmsglist.json";
	@Bind(R.id.common_listview)
	MyListView mListView;
	@Bind(R.id.common_swiperefresh_mes)
	SwipeRefreshLayout mSrl;
	@Bind(R.id.common_no_data_layout)
	LinearLayout mLytNoData;
	@Bind(R.id.common_click_retry_tv)
	TextView mTxtClickTetry;

	private View view;
	private Handler mHandler;
	/**
	 * One-based page sent in the next request; a failed load-more moves it back by one.
	 */
	private int currentPage = 1;
	/**
	 * Compared with the returned row count and used for the scroll position, while the request
	 * sends the literal "10", so both must stay equal.
	 */
	private int pageSize = 10;
	private Context mContext;
	private boolean isLoading = false;
	private boolean isRefreshing = false;
	private MessageAdapter adapter;
	private MyApp mApp;
	private MyProcessDialog myProcessDialog;
	/**
	 * Holds only the entities parsed from the latest successful response.
	 */
	private List<SysMessageEntity> List;
	/**
	 * Set in onDestroy so responses arriving afterwards leave views and adapter alone.
	 */
	private boolean isDestroy;
	private String token;

	@Override
	public void onAttach(Activity activity) {
		mContext = getActivity();
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.message_fragment_all, container, false);
		mApp = MyApp.getInstance();
		// Read once per view creation and sent with every page request.
		token = mApp.getUserTicket();
		// Fills the @Bind fields; initViews depends on them being set.
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the bound views already exist here.
		initViews();
	}

	private void initViews() {
		isDestroy = false;
		mListView.setDividerHeight(1);
		mTxtClickTetry.setOnClickListener(this);
		mListView.setLoadDataListener(this);
		mSrl.setOnRefreshListener(this);
		mListView.setOnItemClickListener(this);
		myProcessDialog = new MyProcessDialog(getActivity());
		mHandler = new Handler();
		adapter = new MessageAdapter(mContext);
		mListView.setAdapter(adapter);

	}
	@Override
	public void onResume() {
		super.onResume();
		// Each return to the foreground reloads page 1, replacing the list.
		currentPage = 1;
		initData();

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		isDestroy = true;
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_click_retry_tv:
			initData();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position indexes the adapter directly to get the message id.
		startActivity(new Intent(mContext, MessageInfoActivity.class).putExtra("MsgId", adapter.getItem(position).getMsgid()));
	}

	@Override
	public void onRefresh() {
		// A refresh is refused while a load-more or another refresh is pending; the else branch
		// stops the spinner the pull gesture already started.
		if (!isLoading && !isRefreshing) {
			isRefreshing = true;
			currentPage = 1;
			initData();
		} else {
			mSrl.setRefreshing((false));
		}
	}

	private void initData() {
		String url = URL_LIST;
		HashMap<String,String> params = new HashMap<String, String>();
		// All three values are strings; currentPage is converted at call time, so the page in
		// effect when initData runs is the one requested.
		params.put("token", token);
		params.put("pageSize", "10");
		params.put("currentPage", String.valueOf(currentPage));

		RemoteDataHandler.asyncPost(url, params, mContext,
				true, new RemoteDataHandler.Callback() {

					@Override
					public void dataLoaded(ResponseData data) {
						String json = data.getJson();
						// A null or "null" body returns early without touching views or flags.
						if (json==null||"null".equals(json)) {
							return;
						}
						if (isDestroy) {
							return;
						}
						try {
							JSONObject object = new JSONObject(json);
							String status = object.getString("status");
							// getString throws JSONException when "message" is absent, sending
							// such a response to the catch path.
							object.getString("message");
							// Any other status skips the list update and falls to the flag reset
							// below.
							if ("1".equals(status)) {
								List = new ArrayList<SysMessageEntity>();

								JSONArray array = object.getJSONArray("data");
								for (int i = 0; i < array.length(); i++) {
									JSONObject obj = array.getJSONObject(i);
									long msgtime = obj.getLong("msgtime");
									String msgcontent = obj.getString("msgcontent");
									String msgid = obj.getString("msgid");

											SysMessageEntity entity = new SysMessageEntity();
									entity.setMsgcontent(msgcontent);
									entity.setMsgtime(msgtime);
									entity.setMsgid(msgid);
											List.add(entity);
									}
								// Pages above 1 append and page 1 replaces, so a refresh discards
								// earlier pages.
								if (currentPage > 1) {
									adapter.addAll(List);
								} else {
									adapter.loadData(List);
								}
								// An empty adapter hides the swipe layout and shows the no-data
								// layout holding the retry text.
								if (adapter.getCount() == 0) {
									mSrl.setVisibility(View.GONE);
									mLytNoData.setVisibility(View.VISIBLE);
								} else {
									mSrl.setVisibility(View.VISIBLE);
									mLytNoData.setVisibility(View.GONE);
								}

								// 最后一页判断
								if (array.length() < pageSize) {
									// For example, 7 rows on a page of 10 stops further load-more.
									mListView.setHasMore(false);
								}
								if (currentPage > 1) {
									// For page 3 this selects position 20, the first new row when
									// earlier pages were full.
									mListView.setSelection((currentPage - 1)
											* pageSize);
									adapter.notifyDataSetChanged();
								}
								// Clearing isLoading here on success makes the block after the try
								// skip its rollback.
								if (isLoading) {
									mListView.onLoadComplete(true);
									isLoading = false;
								}
								if (isRefreshing) {
									mSrl.setRefreshing(false);
									isRefreshing = false;
									mListView.smoothScrollToPosition(0);
								}


							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Still set only if parsing failed or status was not "1": a failed page-3
						// request puts currentPage back to 2, so the next load-more asks for page
						// 3 again.
						if (isLoading) {
							currentPage--;
							mListView.onLoadComplete(true);
							isLoading = false;
						}
						if (isRefreshing) {
							mSrl.setRefreshing(false);
							isRefreshing = false;
						}

					}
				});
	}



	@Override
	public void onLoadMore() {
		// isLoading is set at once, so triggers during the one-second delay are ignored; the page
		// advances inside the runnable just before the request.
		if (!isLoading) {
			isLoading = true;
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					currentPage++;
					initData();
				}
			}, 1000L);
		}
	}
}
