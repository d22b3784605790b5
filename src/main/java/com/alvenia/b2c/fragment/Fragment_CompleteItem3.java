/*
 * Shows a paged list of records fetched from a remote endpoint with collectType 1. It offers
 * pull-to-refresh, load-more at the bottom of the list, a retry view, and a timer that re-fetches
 * the first page every five minutes. Every path ends in loadData, which posts currentPage,
 * pageSize and the user ticket; its callback replaces or extends mList, switches between the list
 * and the empty view, and clears isRefreshing and isLoading. Refresh, load-more and the timer each
 * check both flags first, while the retry view calls loadData without that check. The first
 * refresh starts in onActivityCreated, and onDestroyView stops the timer and unbinds the views.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_scComplement;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_CompleteItem3 extends Fragment {
    private static String TAG = "Fragment_CompleteItem";


    /**
     * The list given to the adapter; the response callback clears it or appends to it and then
     * calls notifyDataSetChanged.
     */
    private List<JSONObject> mList;
    @Bind(R.id.common_listview)
    MyListView mListView;

    @Bind(R.id.common_no_data_layout)
    LinearLayout mNoDataLayout;
    @Bind(R.id.common_click_retry_tv)
    TextView mClickRetry;
    private MyApp mApp;
    private Adapter_scComplement adapter;
    /**
     * loadData clears this on every call, so setUserVisibleHint refreshes only once a first load
     * has been tried.
     */
    private boolean isFirstIn = true;  //是否第一次进入
    private boolean isVisible = false;  //此fragment是否可见 
    /**
     * The 1-based page sent with each request: load-more increments it, and pull refresh, the
     * timer and retry set it back to 1.
     */
    public int currentPage = 1;
    /**
     * Sent as the request size, and also used to find the last page: a reply with fewer rows than
     * this turns load-more off.
     */
    private int pageSize = 10;
    /**
     * isLoading and isRefreshing block each other. Load-more is ignored during a refresh and the
     * reverse. Both are cleared whenever a response arrives, or at once without a ticket.
     */
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    /**
     * Delays load-more by one second.
     */
    private Handler handler = new Handler();
    private Context mContext;

    @Bind(R.id.common_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A new Timer and task are made in each onCreateView and cancelled in onDestroyView, so
     * polling runs only while the view exists.
     */
    private Timer timer;
    private DataTimeTask dataTimeTask;
    private View mMainView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment__complete_item, container, false);
        ButterKnife.bind(this, mMainView);
        mList = new ArrayList<>();
        mApp = MyApp.getInstance();
        initView();
        return mMainView;
    }

    private void initView() {
        //实时更新数据
        timer = new Timer("complete3");
        dataTimeTask = new DataTimeTask();
        // The first poll comes after 320,000 ms, then one every 300,000 ms, at about 320 s, 620 s
        // and 920 s after the view is created.
        timer.schedule(dataTimeTask, 320000, 5 * 60 * 1000);//每隔5分钟自动刷新一次
        swipeRefreshLayout.setColorSchemeResources(R.color.bg_blue);
        adapter = new Adapter_scComplement(mContext, mList);
        mListView.setAdapter(adapter);
        mListView.setLoadDataListener(new MyListView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                if (!isLoading && !isRefreshing) {//当不是正在加载数据和刷新的时候才去加载更多
                    // The flag is set at once, before the one-second delay, so further scroll
                    // callbacks during the wait are ignored; the page number moves only when the
                    // delayed run fires.
                    isLoading = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPage++;
                            loadData();
                        }
                    }, 1000);
                }
            }
        });
        // Kept in a field because onActivityCreated and setUserVisibleHint call onRefresh
        // directly, as well as the swipe gesture.
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isRefreshing && !isLoading) {
                    isRefreshing = true;
                    // A refresh always restarts at page 1, so the reply replaces the list instead
                    // of adding to it.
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
        // Posting defers the work until the layout is attached. setRefreshing(true) only shows the
        // spinner and does not call the listener, so onRefresh is called by hand one second later.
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

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible again after the first load, the spinner shows and page 1
        // is fetched again one second later; the flag check inside onRefresh drops the call if a
        // request is still running.
        if (isVisibleToUser && !isFirstIn) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefreshListener.onRefresh();
                }
            }, 1000);
        }
    }

    @OnClick({R.id.common_click_retry_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_click_retry_tv:
                // Retry calls loadData directly, without checking or setting the refresh and
                // load-more flags.
                isFirstIn = true;
                currentPage = 1;
                loadData();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops further polls; unbind then nulls the bound view fields, which
        // loadData and its callback test through mListView.
        timer.cancel();
        timer.purge();
        ButterKnife.unbind(this);
    }

    private void loadData() {
        // Catches calls that arrive after onDestroyView, such as a delayed load-more or a queued
        // poll.
        if (mListView == null) return; // view destroyed and unbound
        String token = mApp.getUserTicket();
        isFirstIn = false;

        // With an empty ticket no request is sent: the list is hidden, the empty view and retry
        // text are shown, and the refresh spinner stops.
        if (token.equals("")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            mClickRetry.setVisibility(View.VISIBLE);
            isRefreshing = false;
            swipeRefreshLayout.setRefreshing(false);
        } else {
            String url = "https://203.0.113.10/mbConllect/auth/mbcollectlist.json";
            HashMap<String, String> params = new HashMap<>();
            params.put("currentPage", currentPage + "");
            params.put("pageSize", pageSize + "");
            params.put("token", token);
            params.put("collectType", "1");  //约定不同的type值返回不同的列表
            RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    // The reply can arrive after the view was destroyed, and the null left by
                    // unbind marks that case.
                    if (mListView == null) return; // view destroyed and unbound
                    String json = data.getJson();
                    if (json != null) {
                        try {
                            JSONObject dataJson = new JSONObject(json);
                            int status = dataJson.getInt("status");
                            String message = dataJson.getString("message");
                            // Status 1 means success; any other value shows the server's message
                            // as a toast and falls through to the shared cleanup below.
                            if (status == 1) {
                                if (isRefreshing) {
                                    // A pull refresh turns load-more back on, even when the list
                                    // had reached its last page.
                                    mListView.setHasMore(true);
                                }
                                // Page 1 replaces the whole list and turns load-more back on.
                                if (currentPage <= 1) {
                                    mList.clear();
                                    mListView.setHasMore(true);
                                }
                                JSONArray data1 = dataJson.getJSONArray("data");

                                //通过加载的集合是否少于预设的一页数据数量来判断是否还有更多页
                                int len = data1.length();
                                if (currentPage == 1) {
                                    mList.clear();
                                    mListView.setHasMore(true);
                                }
                                if (len < pageSize) {  //若少于一页数据，则说明没有更多页了，设置MyListView的相应方法。
                                    // Example: with pageSize 10, a page with 4 rows appends them
                                    // and turns load-more off, while a page with exactly 10 leaves
                                    // it on, so the next load-more may bring 0 rows.
                                    mListView.setHasMore(false);
                                }
                                for (int i = 0; i < data1.length(); i++) {
                                    mList.add(data1.getJSONObject(i)); //添加数据到List<JSONObject>中
                                }
                                // The empty view appears only when the whole list is empty, so an
                                // empty later page keeps the rows already shown.
                                if (mList.size() <= 0) {  //若没数据
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                    mClickRetry.setVisibility(View.VISIBLE);
                                } else {    //刷新、加载时处理
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mNoDataLayout.setVisibility(View.GONE);
                                    mClickRetry.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged(); //更新ListView展示数据
                                if (isRefreshing) {
                                    isRefreshing = false;
                                }
                                if (isLoading) {
                                    isLoading = false;
                                    // Tells the list view that the load-more it started has
                                    // finished.
                                    mListView.onLoadComplete(true);
                                }


                            } else {
                                // When status is not 1, the flags are cleared so later refresh or
                                // load-more calls still run.
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that fails to parse keeps the current rows, and the shared
                            // cleanup below still clears the flags.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    // The spinner stops and the flags clear for every reply, whether it succeeded,
                    // had a bad status, failed to parse or never came (null).
                    isRefreshing = false;
                    if (isLoading) {
                        isLoading = false;
                        mListView.onLoadComplete(true);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 定时轮询刷新数据
     */
    class DataTimeTask extends TimerTask {
        @Override
        public void run() {
            // The state is set and loadData is run on the main looper, because it touches views
            // and shares state with the list callbacks. A run is skipped while a refresh or
            // load-more is in progress. While isRefreshing is true, pull refresh and load-more are
            // blocked.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isRefreshing && !isLoading) {
                    // Polling goes back to page 1, so any later pages loaded by scrolling are
                    // replaced by the first page.
                    currentPage = 1;
                    isRefreshing = true;
                    loadData();
                }
            });
        }
    }

}
