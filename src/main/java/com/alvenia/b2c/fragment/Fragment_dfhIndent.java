/*
 * Shows a paged, pull-to-refresh list of orders fetched with the user's token, using list type 2
 * and order type 0. Two flags keep refresh and load-more apart. A refresh requests page 1 only
 * when neither flag is set, and load-more requests the next page after a one-second delay. The
 * response callback replaces or appends rows in list, updates the has-more state and clears
 * whichever flag started it. A refresh is triggered half a second after the activity is created,
 * and again whenever the fragment becomes visible after its view exists.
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

import com.google.gson.Gson;
import com.renlavex.adapter.ActivityHomePagesAdapter;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.IndentAdapter_dfh;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_dfhIndent extends Fragment {
    private Context context;
    private MyListView mListView;
    /**
     * Page number sent to the server, starting at 1. A response for page 1 or lower replaces the
     * list instead of appending to it.
     */
    public int currentPage = 1;//记录当前页
    /**
     * Requested page size, also the end-of-data threshold: a response with fewer rows than this
     * turns load-more off.
     */
    private int pageSize = 10;//每页长度
    /**
     * isLoading and isRefreshing are set before a request and cleared by its callback or by
     * finishLoading. Neither the refresh listener nor load-more starts while either flag is set.
     */
    private boolean isLoading = false;//标记加载状态
    private boolean isRefreshing = false;//标记刷新状态
    private Handler handler = new Handler();
    private IndentAdapter_dfh adapter;
    private Gson mJson;
    private static DisplayImageOptions options;
    private static ImageLoadingListener listener = new ActivityHomePagesAdapter.AnimateFirstDisplayListener();
    private boolean isFirstIn = true;//标记是否是首次进入此页面
    private String ticket;
    private boolean isOperated = false;//标记是否有操作
    private MyApp mApp;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private TextView mClickRetry;//点击重试
    private LinearLayout mNoDataLayout;//无网络或数据时显示的layout
    private View view;
    private String TAG = "Fragment_allIndent";
    /**
     * Rows shown by the adapter. The adapter receives this list when it is built and again after
     * each successful load.
     */
    private List<JSONObject> list = new ArrayList<>();
    /**
     * Set once the view exists. setUserVisibleHint can run before onCreateView, while
     * swipeRefreshLayout is still null, so it checks this first.
     */
    private boolean isInital = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        isInital = true;
        view = inflater.inflate(R.layout.fragment_dfh_indent, container, false);
        context = getActivity();
        mApp = MyApp.getInstance();
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After 500 ms the spinner is shown and page 1 is requested through the same listener a
        // manual pull uses, so that listener's isRefreshing guard applies.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefreshListener.onRefresh();
            }
        }, 500);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible after the view exists schedules the same delayed refresh. If an earlier
        // refresh is still pending, the listener's guard drops this one.
        if (isVisibleToUser && isInital) {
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
        mJson = new Gson();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.loading)
                .showImageForEmptyUri(R.mipmap.zanwu_long)
                .showImageOnFail(R.mipmap.zanwu_long).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.common_swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.shouye_blue);
        mListView = (MyListView) view.findViewById(R.id.common_listview);
        // The adapter is built over the shared list that loadData fills.
        adapter = new IndentAdapter_dfh(context,list);
        mListView.setAdapter(adapter);
        mNoDataLayout= (LinearLayout) view.findViewById(R.id.common_no_data_layout);
        mClickRetry= (TextView) view.findViewById(R.id.common_click_retry_tv);
        mClickRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls loadData directly without setting either flag. Because the page is
                // 1, a successful response still clears the list before adding the new rows.
                isFirstIn = true;
                currentPage = 1;
                loadData();
            }
        });
        mListView.setLoadDataListener(new MyListView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // The flag is set at once, so further load-more calls during the one-second delay
                // are ignored. The page number advances only when the delayed request starts.
                if (!isLoading && !isRefreshing) {
                    isLoading = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPage++;// 设置页码
                            loadData();
                        }
                    }, 1000);
                }

            }
        });
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isRefreshing && !isLoading) {
                    isRefreshing = true;
                    // A refresh always restarts from page 1, so the callback clears the list.
                    currentPage = 1;
                    loadData();
                }

            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }
    private void loadData() {
        String token = mApp.getUserTicket();
        // Without a stored ticket no request is made, and finishLoading only stops the indicators.
        if(!token.equals("")){
            String url = "https://203.0.113.10/busOrder/auth/busorderlist.json?";
            HashMap<String, String> params = new HashMap<>();
            params.put("currentPage", "" + currentPage);
            params.put("pageSize", "" + pageSize);
            params.put("token", token);
            params.put("listType", "2");
            params.put("orderType", "0");
            RemoteDataHandler.asyncTokenPost(url, context, true, params, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    String json = data.getJson();
                    // A null body is reported as a server error, and all pending indicators are
                    // stopped.
                    if(json==null){
                        Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
                        finishLoading();
                    }else{
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getInt, getString and getJSONArray throw JSONException when a key is
                            // missing or has the wrong type, which ends in the catch below.
                            int status = jsonObject.getInt("status");
                            String message = jsonObject.getString("message");
                            JSONArray array = jsonObject.getJSONArray("data");
                            if(array == null){
                                Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
                            }
                            if(status==1){
                                // A refresh re-enables load-more, as does any first-page response
                                // just below.
                                if (isRefreshing) {
                                    mListView.setHasMore(true);
                                }
                                if (currentPage<=1) {
                                    list.clear();
                                    mListView.setHasMore(true);
                                }
                                for (int i = 0; i < array.length(); i++) {
                                    list.add(array.getJSONObject(i));
                                }
                                // With pageSize 10, a page of 7 rows turns load-more off. A full
                                // page of 10 leaves it on, and the next request ends it if it
                                // returns fewer rows.
                                if(array.length()<pageSize){
                                    mListView.setHasMore(false);
                                }
                                // An empty result replaces the whole list area with the no-data
                                // layout and its retry button.
                                if (list.size() <= 0) {
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    mNoDataLayout.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    adapter.setData(list);
                                }

                                // Only the flag that started this request is cleared, and only its
                                // indicator is stopped.
                                if (isRefreshing) {
                                    isRefreshing = false;
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                if (isLoading) {
                                    isLoading = false;
                                    mListView.onLoadComplete(true);
                                }
                            }else{
                                // A non-success status shows the server's own message.
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                finishLoading();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishLoading();
                        }
                    }
                }
            });
        }else{
            finishLoading();
        }
    }

    /**
     * Resets the refresh flag and always stops the pull spinner. The list's load-more footer is
     * completed only when a load-more was pending.
     */
    private void finishLoading() {
        if (isRefreshing) {
            isRefreshing = false;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (isLoading) {
            isLoading = false;
            mListView.onLoadComplete(true);
        }
    }
}
