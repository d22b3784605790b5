/*
 * Shows a paged list of order records fetched as JSON, with pull-to-refresh, load-more on scroll
 * and a retry button when the list is empty. The refresh and load-more listeners set a flag and a
 * page number and call loadData, which posts the page request and, in its callback, merges the
 * returned array into the list shared with the adapter before finishLoading clears the flags.
 * isRefreshing and isLoading keep the two triggers from overlapping. The fragment listens on
 * EventBus between onCreateView and onDestroyView, so the refreshData tag can force a reload.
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
import com.renlavex.widget.MyProcessDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.IndentAdapter_dfk;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Fragment_dfkIndent extends Fragment{

    private Context context;
    private View view;
    private MyApp mApp;
    private LinearLayout mNoDataLayout;
    private TextView mClickRetry;
    private MyListView mListView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 1-based page sent to the server; refresh and retry reset it to 1 and load-more adds 1.
     */
    public int currentPage=1;
    private int pageSize=10;
    /**
     * isLoading and isRefreshing are checked by both listeners, which return early if either is
     * set, and are cleared in the success branch of loadData or in finishLoading.
     */
    private boolean isLoading=false;
    private boolean isRefreshing=false;
    private String ticket;
    private Gson mJson;
    private MyProcessDialog mDialog;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private Handler handler=new Handler();
    private boolean isFirstIn=true;
    private boolean isOperated=false;
    private String TAG="Fragment_allIndent";
    /**
     * Same list instance the adapter holds; page 1 replaces its contents and later pages append to
     * it.
     */
    private List<JSONObject> list=new ArrayList<JSONObject>();
    private IndentAdapter_dfk adapter;
    public static final String TAG_REFRESHDATA="refreshData";
    /**
     * Set once the view exists, so setUserVisibleHint does not touch swipeRefreshLayout before
     * initViews has assigned it.
     */
    private boolean isInital=false;

    private static DisplayImageOptions options;
    private static ImageLoadingListener listener = new ActivityHomePagesAdapter.AnimateFirstDisplayListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isInital = true;
        view = inflater.inflate(R.layout.fragment_dfk_indent, container, false);
        context=getActivity();
        // Registration here pairs with the unregister in onDestroyView, tying event delivery to
        // the view's lifetime.
        EventBus.getDefault().register(this);
        mApp=MyApp.getInstance();
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setRefreshing(true) alone does not call the refresh listener, so onRefresh is called by
        // hand to start the first load after the spinner shows.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefreshListener.onRefresh();
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消注册，视图销毁后不再接收任何事件
        EventBus.getDefault().unregister(this);
    }

    //这个方法只能在ViewPager的时候，当这个Fragment在顶部做得到的时候才会自动调用！
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the initial load from onActivityCreated is still running, this second onRefresh
        // returns early because isRefreshing is already set.
        if(isVisibleToUser && isInital){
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
        mJson=new Gson();
        mDialog=new MyProcessDialog(context);

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.loading) // 在ImageLoader下载期间显示图片
                .showImageForEmptyUri(R.mipmap.zanwu_long) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.zanwu_long) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .build();

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.common_swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.shouye_blue);
        mListView = (MyListView) view.findViewById(R.id.common_listview);
        adapter = new IndentAdapter_dfk(context, list);
        mListView.setAdapter(adapter);

        mNoDataLayout = (LinearLayout) view.findViewById(R.id.common_no_data_layout);
        mClickRetry = (TextView) view.findViewById(R.id.common_click_retry_tv);

        // Retry shows the dialog and loads page 1 without setting isRefreshing and without
        // checking either flag.
        mClickRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFirstIn=true;
                currentPage=1;
                mDialog.show();
                loadData();
            }
        });

        mListView.setLoadDataListener(new MyListView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                if (isLoading || isRefreshing) return;
                isLoading = true;
                // currentPage is increased inside the delayed runnable, so it changes only when
                // the request is actually made.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage += 1;
                        loadData();
                    }
                }, 1000);
            }
        });

        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isRefreshing || isLoading) return;
                isRefreshing = true;
                currentPage = 1;
                loadData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    //接收其他Activity或者Fragment发来的Event消息
    //tag要和发送方的相同，参数要和发送方的一致
    @Subscriber(tag = TAG_REFRESHDATA)
    public void refreshData(int type){
        onRefreshListener.onRefresh();
    }

    private void loadData(){
        // With an empty token no request is sent, but the dialog and both flags are still cleared
        // so the UI does not stay busy.
        String token=mApp.getUserTicket();
        if(token.equals("")){
            mDialog.dismiss();
            finishLoading();
        }else{
            String url = "https://203.0.113.10/busOrder/auth/busorderlist.json?";
            HashMap<String,String> params = new HashMap<String, String>();
            // Paging values go as strings; listType and orderType are fixed filter values for this
            // list.
            params.put("currentPage", currentPage + "");
            params.put("pageSize", pageSize + "");
            params.put("token", token);
            params.put("listType", "1");
            params.put("orderType", "0");
            RemoteDataHandler.asyncTokenPost(url, context, true, params, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    String json = data.getJson();
                    if(json==null){
                        Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
                        finishLoading();
                    }else{
                        try {
                            JSONObject jsonObject=new JSONObject(json);
                            int status=jsonObject.getInt("status");
                            // The value is discarded, but getString still throws if "message" is
                            // missing, which sends control to the catch block.
                            jsonObject.getString("message");
                            JSONArray array=jsonObject.getJSONArray("data");
                            if(array==null){
                                Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
                            }
                            // When status is not 1 the list and views stay as they were, and
                            // finishLoading below still clears the flags and spinner.
                            if(status==1){
                                if(isRefreshing){
                                    mListView.setHasMore(true);//设置可以查询更多
                                }
                                // Page 1 replaces the old rows: after 25 rows are loaded, a
                                // refresh clears them and keeps only the new page of up to 10.
                                if(currentPage<=1){
                                    list.clear();
                                    mListView.setHasMore(true);//设置可以查询更多
                                }
                                for(int i=0;i<array.length();i++){
                                    list.add(array.getJSONObject(i));
                                }
                                // With pageSize 10, a reply of 7 rows turns off load-more; exactly
                                // 10 leaves it on, and the next page, if empty, then turns it off.
                                if(array.length()<pageSize){//实际数据量少于一页的大小，说明这是最后一页数据，则设置“不能查询更多”
                                    mListView.setHasMore(false);//设置“不能查询更多”
                                }
                                // An empty result hides the swipe layout and shows the no-data
                                // layout, which holds the retry text used to start a new load.
                                if(list.size()<=0){
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                }else{
                                    mNoDataLayout.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    adapter.setData(list);
                                }
                                // Clearing the flags here means finishLoading finds them false and
                                // does not call onLoadComplete a second time.
                                if(isRefreshing){
                                    isRefreshing=false;
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                if(isLoading){
                                    isLoading=false;
                                    mListView.onLoadComplete(true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mDialog.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // Runs after both success and JSONException, so the dialog and flags are
                        // always reset once a reply arrives.
                        mDialog.dismiss();
                        finishLoading();
                    }

                }
            });
        }
    }

    /**
     * Safe to call repeatedly; it always stops the spinner and calls onLoadComplete only while a
     * load-more is pending.
     */
    private void finishLoading(){
        if(isRefreshing){
            isRefreshing=false;
        }
        swipeRefreshLayout.setRefreshing(false);
        if(isLoading){
            isLoading=false;
            mListView.onLoadComplete(true);
        }
    }
}
