/*
 * Shows the user's collection list one page at a time. loadData posts the page number, page size,
 * ticket and collect type "0", then appends each returned object to lists, which CollectAdapter
 * displays. Pull-to-refresh and the retry text restart at page 1, and reaching the list end asks
 * for the next page. isRefreshing and isLoadMore keep those two actions from overlapping and are
 * cleared in the response callback. Page 1 replaces the list, a short page stops further paging,
 * and an empty list swaps in the no-data layout.
 */
package com.alvenia.b2c.usercentre;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.CollectAdapter;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏
 *
 */
public class CollectingActivity extends Activity {

    @Bind(R.id.ll_collect_back)
    LinearLayout llCollectBack;
    @Bind(R.id.common_listview)
    MyListView mListview;
    @Bind(R.id.common_swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @Bind(R.id.common_no_data_iv)
    ImageView noDataIv;
    @Bind(R.id.common_click_retry_tv)
    TextView tvClickRetry;
    @Bind(R.id.common_no_data_layout)
    LinearLayout noDataLayout;

    /**当前页*/
    public int currentPage = 1;
    /** 每页条数 */
    private int pageSize = 10;
    /** 是否加载更多 */
    private boolean isLoadMore;
    /** 是否正在刷新 */
    private boolean isRefreshing = false;

    private CollectAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<JSONObject> lists;
    String token;

    /** 是否第一次进入 */
    private boolean isFirstIn = true;
    private MyProcessDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecting);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        // The ticket is read once here. If it is empty, loadData never sends a request.
        token = ((MyApp) getApplicationContext()).getUserTicket();

        dialog = new MyProcessDialog(CollectingActivity.this);
        lists = new ArrayList<JSONObject>();
        adapter = new CollectAdapter(this, lists, token);
        mListview.setAdapter(adapter);

        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while either kind of load is pending, so currentPage cannot change
                // during a request.
                if (!isRefreshing && !isLoadMore) {
                    isRefreshing = true;
                    currentPage = 1;
                    loadData();
                }
            }
        });

        tvClickRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFirstIn = true;
                currentPage = 1;
                loadData();
            }
        });

        mListview.setLoadDataListener(new MyListView.LoadDataListener() {

            @Override
            public void onLoadMore() {
                // Same guard as refresh. The page is advanced only when a load-more actually
                // starts.
                if (!isLoadMore && !isRefreshing) {
                    isLoadMore = true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        if (isFirstIn) {
            isFirstIn = false;
        }
        // With an empty token, no dialog is shown and no request is made, so the flags set by the
        // caller are not cleared.
        if (!token.equals("")) {
            dialog.show();

            String url = "https://203.0.113.10/mbConllect/auth/mbcollectlist.json";
            HashMap<String, String> params = new HashMap<String, String>();

            params.put("currentPage", "" + currentPage);
            params.put("pageSize", "" + pageSize);
            params.put("token", token);
            params.put("collectType", "0");


            RemoteDataHandler.asyncPost(url, params, this, true, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    String jsonString = data.getJson();
                    dialog.dismiss();
                    try {
                        // A null body, an empty body or the text "null" skips parsing and goes
                        // straight to the flag reset below, which also rolls back a load-more
                        // page.
                        if (jsonString != null && !"".equals(jsonString)
                                && !"null".equals(jsonString)) {
                            try {
                                JSONObject jB = new JSONObject(jsonString);
                                String status = jB.getString("status");
                                // message is read even when the status is "1", so a reply without
                                // it throws JSONException and leaves the list unchanged.
                                String message = jB.getString("message");

                                if (status.equals("1")) {
                                    JSONArray array = jB.getJSONArray("data");
                                    int len = array.length();
                                    // The first page clears the old rows and re-enables paging
                                    // before the new rows are added.
                                    if (currentPage == 1) {
                                        lists.clear();
                                        mListview.setHasMore(true);
                                    }

                                    // For example, with pageSize 10 a reply of 7 items turns
                                    // paging off. Exactly 10 items leaves it on, and the next page
                                    // may then return 0 items.
                                    if (len < pageSize) {
                                        mListview.setHasMore(false);
                                    }

                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.getJSONObject(i);
                                        lists.add(obj);
                                    }

                                        // The check uses the whole accumulated list, not this
                                        // page, so an empty later page still keeps the rows
                                        // already shown.
                                        if (lists.size() < 1) {
                                            mSwiperefresh.setVisibility(View.GONE);
                                            noDataLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            mSwiperefresh.setVisibility(View.VISIBLE);
                                            noDataLayout.setVisibility(View.GONE);
                                        }
                                        adapter.notifyDataSetChanged();
                                        // The flags are cleared here on success, so the block
                                        // after the parse does nothing and the page is not rolled
                                        // back.
                                        if (isRefreshing) {
                                            isRefreshing = false;
                                            mSwiperefresh.setRefreshing(false);
                                        }
                                        if (isLoadMore) {
                                            isLoadMore = false;
                                            mListview.onLoadComplete(true);
                                        }

                                } else {
                                    Toast.makeText(CollectingActivity.this, message,
                                            Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after every response. On success both flags are already false.
                        // After an empty body, a status other than "1" or a parse error, a pending
                        // load-more steps currentPage back: if page 3 failed, it returns to 2, so
                        // the next scroll asks for 3 again.
                        if (isRefreshing) {
                            isRefreshing = false;
                            mSwiperefresh.setRefreshing(false);
                        }
                        if (isLoadMore) {
                            isLoadMore = false;
                            currentPage--;
                            mListview.onLoadComplete(true);
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            });
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.ll_collect_back)
    public void onClick() {
        finish();
    }
}
