/*
 * Lists the logged-in user's messages of type "1", fetched by a POST request with the user's
 * token, ten at a time. A pull-to-refresh loads page 1. A load-more request from the list fetches
 * the next page after a one-second delay. A tap on retry also starts a load. The isRefreshing and
 * isLoading flags keep refresh and load-more from overlapping. showRefresh starts a refresh from
 * code when the activity is created and whenever the fragment becomes visible after
 * initialisation. Gson parses each response. A success appends to the shared list handed to the
 * adapter, and every failure path goes through resetLoadState, which clears the flags and undoes a
 * page increment.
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

/*
* 已读消息
* */
public class Fragment_readReadMessage extends Fragment {
    private Context context;
    private View view;
    private MyApp mApp;
    /**
     * Starts at 1, is raised just before a load-more request and is lowered again by
     * resetLoadState when that request fails.
     */
    public int currentPage = 1;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    @Bind(R.id.common_listview_mes)
    MyListView mListView;
    @Bind(R.id.common_no_data_layout)
    LinearLayout mNoDataLayout;
    @Bind(R.id.common_click_retry_tv)
    TextView mClickRetry;
    @Bind(R.id.common_swiperefresh_mes)
    SwipeRefreshLayout swipeRefreshLayout;
    private Gson mJson;
    private Adapter_allmessage adapter;
    private List<AucMessage> lists;
    private boolean isLoading = false; // 是否正在加载更多数据
    private boolean isRefreshing = false; //是否正在刷新
    private boolean isFirstIn = true; //第一次标记
    private Handler handler = new Handler();
    /**
     * Used with currentPage to detect the last page: fewer than pageSize*currentPage rows in total
     * means no more data.
     */
    private int pageSize = 10;

    private boolean isVisible = false;
    /**
     * Set only in initView, so setUserVisibleHint can trigger a refresh only after the views are
     * bound. A ViewPager may call it earlier, while swipeRefreshLayout is still null.
     */
    private boolean isInitial = false; //是否初始化值标记

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_read_message, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView(){
        mJson = new Gson();
        context  = getActivity();
        mApp = MyApp.getInstance();
        isInitial = true;
        lists = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.shouye_blue); //设置下拉刷新进度条的颜色主题
        mNoDataLayout = (LinearLayout) view.findViewById(R.id.common_no_data_layout);
        mClickRetry = (TextView) view.findViewById(R.id.common_click_retry_tv);
        adapter = new Adapter_allmessage(context,lists);
        mListView.setAdapter(adapter);
        mClickRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls loadData directly without setting isRefreshing, so no spinner is
                // shown, and a failure here changes no flag or page.
                isFirstIn =true;
                currentPage = 1;
                loadData();
            }
        });

        mListView.setLoadDataListener(new MyListView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                if (!isLoading && !isRefreshing) {
                    // Set before the delay so that further onLoadMore calls during the one-second
                    // wait are ignored.
                    isLoading = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The page advances only when the delayed task runs, for example from
                            // 2 to 3. If the request fails, resetLoadState sets it back to 2.
                            currentPage ++;
                            loadData();
                        }
                    },1000);

                }
            }
        });
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is ignored while a load-more is pending. Otherwise it restarts from
                // page 1, and that page's success clears the list.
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
       // Starts the first load once the activity exists, with the spinner shown.
       showRefresh();
    }

    private void loadData() {
        String token = mApp.getUserTicket();
        // Without a token no request is sent, and only the in-progress flags are cleared.
        if(!TextUtils.isEmpty(token)){
            String url = "https://203.0.113.10/sysMsg/auth/getsysmsglist.json";
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("currentPage", currentPage + "");
            params.put("pageSize", pageSize + "");
            params.put("token",token);
            params.put("msgType","1");
            RemoteDataHandler.asyncPost(url, params,context,true,new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    String json = data.getJson();
                    // checkJsonNonNull returns true for a null or empty body, so this branch runs
                    // only when the response has content.
                    if (!checkJsonNonNull(json)) {
                        Type type = new TypeToken<AucMessageBean>() {}.getType();
                        AucMessageBean baseCategory;
                        try {
                            // A body Gson cannot parse ends the attempt through resetLoadState,
                            // which undoes a load-more page increment.
                            baseCategory = mJson.fromJson(json, type);
                        } catch (JsonParseException e) {
                            resetLoadState();
                            return;
                        }
                        int status = baseCategory.getStatus();
                        if(status==1){
                            // A first-page result replaces the list and re-enables load-more,
                            // which an earlier last page may have turned off.
                            if(currentPage == 1){
                                lists.clear();
                                mListView.setHasMore(true);
                            }
                            List<AucMessage> baseCategories = baseCategory.getData();
                            if(baseCategories.size()>0){
                                lists.addAll(baseCategories);
                            }
                            int len = lists.size();
                            // Example: on page 2 with 17 rows in total, 17 < 20 marks the end.
                            // With 20 rows, load-more stays enabled.
                            if (len < pageSize*currentPage) {
                                mListView.setHasMore(false);
                            }
                            // An empty result hides the whole swipe container and shows the
                            // no-data layout, whose retry view is the way to reload.
                            if(lists.size()<=0){
                                mNoDataLayout.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                            }else {
                                mNoDataLayout.setVisibility(View.GONE);
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                adapter.refreshData(lists);
                            }
                            // Only the flag of the operation that started the request is cleared,
                            // and its spinner or footer is stopped.
                            if(isRefreshing){
                                isRefreshing =false;
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            if(isLoading){
                                isLoading = false;
                                mListView.onLoadComplete(true);
                            }

                        }else {
                            // A status other than 1 shows the no-data layout and a network-error
                            // toast, then rolls the paging state back.
                            mNoDataLayout.setVisibility(View.VISIBLE);
                            Toast.makeText(context,"网络异常",Toast.LENGTH_SHORT).show();
                            resetLoadState();
                        }
                    } else {
                        resetLoadState();
                    }
                }
            });

        } else {
            resetLoadState();
        }
    }

    /**
     * A failed load-more decrements currentPage, so the next attempt asks for the same page again.
     * A failed refresh only stops the spinner.
     */
    private void resetLoadState() {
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


    private boolean checkJsonNonNull(String json) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(json)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     *   对viewpager 加载数据的处理
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // In a ViewPager this reloads page 1 every time the fragment comes into view, but only
        // after initView has run.
        if (isVisibleToUser && isInitial) {
                showRefresh();
        }
    }

    //自动刷新
    private void showRefresh(){
        // Posting waits until the layout has been attached before showing the spinner.
        // setRefreshing(true) does not call the refresh listener, so onRefresh is called by hand
        // after a one-second delay.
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
