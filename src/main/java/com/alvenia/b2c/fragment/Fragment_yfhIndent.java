/*
 * Lists one category of the user's orders in a pull-to-refresh list with paging, an empty-state
 * panel and a retry link. initViews builds the views and three listeners: refresh and retry load
 * page 1, while reaching the list end loads the next page after a one-second delay. Each request
 * needs the stored user ticket. The response handler either replaces or appends rows, updates the
 * list's has-more flag and ends whichever indicator is running. isRefreshing and isLoading are
 * shared across these paths so that a refresh and a load-more never run at once.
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
import com.alvenia.b2c.adapter.IndentAdapter_yfh;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_yfhIndent extends Fragment {
    private Context context;
    //自定义控件区域
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout mNoDataLayout;
    private MyListView mListView;
    private TextView mClickRetry;


    //余下数据区域
    public int currentPage = 1;
    private int pageSize = 10;
    /**
     * isLoading and isRefreshing guard the two request kinds against each other. Each is cleared
     * either by the response handler or by finishLoading.
     */
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private Handler handler = new Handler();
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private MyApp mApp;
    private Gson mJson;
    private boolean isFirstIn = true;
    private boolean isOperated = false;
    private static ImageLoadingListener listener = new ActivityHomePagesAdapter.AnimateFirstDisplayListener();
    private static DisplayImageOptions options;
    private String TAG = "Fragment_allIndent";
    private String ticket;
    private IndentAdapter_yfh adapter;
    private List<JSONObject> list = new ArrayList<>();
    private View view;

    /**
     * Set once the view exists, so setUserVisibleHint, which a pager can call before onCreateView,
     * uses swipeRefreshLayout only after it has been found.
     */
    private boolean isInital = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isInital = true;
        view = inflater.inflate(R.layout.fragment_yfh_indent, container, false);
        context = getActivity();
        mApp = MyApp.getInstance();
        initViews();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //假加载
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
        // Each time the page becomes visible after its view exists, the list is refreshed from
        // page 1 half a second later. On first display this can overlap the refresh from
        // onActivityCreated, which the isRefreshing guard then turns away.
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
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.loading)//加载中的图片
                .showImageForEmptyUri(R.mipmap.zanwu_long)//设置空的图片
                .showImageOnFail(R.mipmap.zanwu_long)//图片加载失败的时候显示的图片
                .cacheInMemory(true)//缓存到内存
                .cacheOnDisk(true)//缓存到磁盘
                .considerExifParams(true)
                .build();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.common_swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.shouye_blue);//设置动画的颜色
        mListView = (MyListView) view.findViewById(R.id.common_listview);
        adapter = new IndentAdapter_yfh(context, list);
        mListView.setAdapter(adapter);
        mNoDataLayout = (LinearLayout) view.findViewById(R.id.common_no_data_layout);
        mClickRetry = (TextView) view.findViewById(R.id.common_click_retry_tv);
        //重新加载的监听器
        mClickRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFirstIn = true;//重新加载
                currentPage = 1;
                loadData();
            }
        });

        //加载更多的监听器
        mListView.setLoadDataListener(new MyListView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // A load-more is queued only when neither request kind is active. isLoading is set
                // at once, before the one-second delay, so further end-of-list events during that
                // second are ignored.
                if (!isLoading && !isRefreshing) {
                    isLoading = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPage += 1;//加载
                            loadData();
                        }
                    }, 1000);
                }
            }
        });

        //刷新的监听器
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is ignored while a load-more is pending, which keeps currentPage from
                // being reset under an in-flight next-page request.
                if (!isRefreshing && !isLoading) {
                    isRefreshing = true;
                    currentPage = 1;
                    loadData();
                }
            }
        };

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }



    private void loadData() {
        // With an empty ticket no request is sent, and finishLoading just stops any indicator that
        // was started.
        String ticket = mApp.getUserTicket();
        if (!ticket.equals("")) {
            String url = "https://203.0.113.1/busOrder/auth/busorderlist.json?";
            HashMap<String, String> params = new HashMap<>();
            params.put("currentPage", "" + currentPage);
            params.put("pageSize", "" + pageSize);
            params.put("token", ticket);
            params.put("listType", "3");
            params.put("orderType", "0");
            RemoteDataHandler.asyncTokenPost(url, context, true, params, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    String json = data.getJson();
                    if (json == null) {
                        Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
                        finishLoading();
                    } else {
                        try {
                            // status, message and data are all read before status is checked, so a
                            // response missing any of them ends in the JSONException branch.
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            String message = jsonObject.getString("message");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray == null) {
                                Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
                            }
                            if (status == 1) {
                                //下拉刷新
                                if (isRefreshing) {
                                    mListView.setHasMore(true);
                                }
                                // Page 1 replaces the list and turns has-more back on, while later
                                // pages append. Example with pageSize 10: a 10-row page leaves
                                // has-more on, while a 4-row page turns it off so the list stops
                                // asking for more.
                                if (currentPage <= 1) {
                                    list.clear();
                                    mListView.setHasMore(true);
                                }
                                for(int i=0;i<jsonArray.length();i++){
                                    list.add(jsonArray.getJSONObject(i));
                                }
                                if (jsonArray.length() < pageSize) {
                                    mListView.setHasMore(false);
                                }
                                //判断listview数据的多少
                                if (list.size() <= 0) {
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    mNoDataLayout.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    adapter.setData(list);
                                }
                                // On success both indicators are stopped inline here, matching
                                // what finishLoading does on the failure paths.
                                if(isRefreshing){
                                    isRefreshing = false;
                                    swipeRefreshLayout.setRefreshing(false);
                                }

                                if (isLoading) {
                                    isLoading = false;
                                    mListView.onLoadComplete(true);
                                }
                            } else {
                                // A non-1 status shows the server's message and ends loading. Rows
                                // already listed stay as they were.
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
        } else {
            finishLoading();
        }
    }

    /**
     * Ends whichever request kind is active by clearing its flag and stopping its spinner or list
     * footer. It leaves the list data and currentPage untouched.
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
