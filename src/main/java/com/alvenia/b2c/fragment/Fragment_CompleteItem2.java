/*
 * Shows a paged list fetched from a remote endpoint, with pull-to-refresh, load-more on scroll, a
 * timed reload and a no-data panel with a retry link. Pull-to-refresh, load-more, the timer task
 * and the retry click all end in loadData. loadData posts currentPage, pageSize and the user
 * ticket, then either replaces or extends mList, which the adapter displays. The flags
 * isRefreshing and isLoading keep a refresh and a load-more from overlapping, and the response
 * callback clears both. Views are bound in onCreateView and unbound in onDestroyView, so code that
 * runs late has to check mListView first.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyListView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_hpComplement;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.Activity_AuctionDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_CompleteItem2 extends Fragment {

    private static String TAG = "Fragment_CompleteItem";
    private View mMainView;
    private Context mContext;
    private List<JSONObject> mList;
    private MyApp mApp;
    /**
     * Stays true until the first loadData call. setUserVisibleHint refreshes only after that first
     * call, and the retry click sets it back to true.
     */
    private boolean isFirstIn = true;
    private boolean isVisible = false;
    /**
     * One-based page index: refresh and retry reset it to 1, and load-more adds 1 before each
     * request.
     */
    public int currentPage = 1;
    /**
     * A response with fewer rows than this marks the last page.
     */
    private int pageSize = 10;
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private Handler handler = new Handler();
    @Bind(R.id.common_listview)
    MyListView mListView;
    private Adapter_hpComplement adapter;
    @Bind(R.id.common_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    @Bind(R.id.common_no_data_layout)
    LinearLayout mNoDataLayout;
    @Bind(R.id.common_click_retry_tv)
    TextView mClickRetry;

    private DataTimeTask dataTimeTask;
    /**
     * Created in initView and cancelled in onDestroyView, so a new timer starts each time the view
     * is created.
     */
    private Timer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment__complete_item,container,false);
        // Binding has to happen before initView, which uses the bound fields right away.
        ButterKnife.bind(this,mMainView);
        mList = new ArrayList<>();
        mApp = MyApp.getInstance();
        initView();
        return mMainView;
    }


    private void initView() {
        // reload the first page every five minutes
        timer=new Timer("complete2");
        dataTimeTask = new DataTimeTask();
        // The Timer runs the task on its own background thread, first after 300000 ms (1000*60*5)
        // and then every 300000 ms.
        timer.schedule(dataTimeTask,1000*60*5,1000*60*5);



        swipeRefreshLayout.setColorSchemeResources(R.color.bg_blue);
        adapter=new Adapter_hpComplement(mContext,mList);
        mListView.setAdapter(adapter);
        mListView.setLoadDataListener(new MyListView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                //判断是否已经加载或是正在加载
                if (!isLoading && !isRefreshing) {
                    // Setting the flag before the one-second delay makes further onLoadMore calls
                    // during that second do nothing, so the page advances only once.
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
        onRefreshListener=new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while any load is in progress; resetting to page 1 makes the response
                // replace the list instead of appending to it.
                if(!isRefreshing&&!isLoading){
                    isRefreshing=true;
                    currentPage=1;
                    loadData();
                }
            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the row has no commodityid, getString throws, commodityid stays null, and the
                // detail screen still opens with a null extra.
                String commodityid=null;
                try {
                    commodityid=mList.get(position).getString("commodityid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent=new Intent(getActivity(), Activity_AuctionDetail.class);
                intent.putExtra("commodityid", commodityid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // post waits until the layout is attached so the spinner can show. setRefreshing(true)
        // does not call the listener, so onRefresh is called by hand one second later.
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

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The parameter hides the field of the same name, so the field is not changed here. Before
        // the first load, becoming visible does nothing and the first load is left to
        // onActivityCreated.
        if (isVisible) {
            if(!isFirstIn){
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefreshListener.onRefresh();
                    }
                }, 1000);
            }
        }
    }

    @OnClick({R.id.common_click_retry_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.common_click_retry_tv:
                // The retry request does not set isRefreshing. Because currentPage is 1, the
                // response still clears and replaces the list.
                isFirstIn=true;
                currentPage=1;
                loadData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel stops all further runs of the task, and purge removes the cancelled task from the
        // timer's queue.
        timer.cancel();
        timer.purge();
        ButterKnife.unbind(this);
    }

    private void loadData(){
        if(mListView==null) return; // view destroyed and unbound

        // Cleared on every call, so from now on becoming visible triggers a refresh.
        isFirstIn=false;
        String token=mApp.getUserTicket();
        // When there is no ticket, no request is sent: the no-data panel appears and the refresh
        // spinner stops. isLoading is not cleared on this path.
        if(token.equals("")){
            swipeRefreshLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            mClickRetry.setVisibility(View.VISIBLE);
            isRefreshing=false;
            swipeRefreshLayout.setRefreshing(false);
            return;
        }


        String url="https://203.0.113.10/busOrder/auth/busorderlist.json";
        HashMap<String,String> params=new HashMap<String,String>();
        // All parameters are sent as strings, for example currentPage 3 is sent as "3".
        params.put("currentPage",currentPage+"");
        params.put("pageSize",pageSize+"");
        params.put("token",token);
        params.put("orderType","1");
        params.put("listType","0");
        RemoteDataHandler.asyncPost(url,params, mContext, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                if(mListView==null) return; // view destroyed and unbound
                String jsonStr=data.getJson();
                if(jsonStr!=null){
                    try {
                        JSONObject jo=new JSONObject(jsonStr);
                        // Only status 1 changes the list. Any other status skips straight to the
                        // flag clearing after the try.
                        int status=jo.getInt("status");
                        jo.getString("message");
                        if(status==1){
                            if(isRefreshing){
                                mListView.setHasMore(true);
                            }
                            // Pages 1 and below start a new list and allow load-more again.
                            if(currentPage<=1){
                                mList.clear();
                                mListView.setHasMore(true);
                            }


                            JSONArray ja=jo.getJSONArray("data");
                            int len=ja.length();
                            if(currentPage==1){
                                mList.clear();
                                mListView.setHasMore(true);
                            }
                            // With pageSize 10, a reply of 7 rows turns load-more off, while a
                            // reply of exactly 10 leaves it on, so another page can still be asked
                            // for.
                            if(len<pageSize){
                                mListView.setHasMore(false);
                            }
                            for(int i=0;i<ja.length();i++){
                                mList.add(ja.getJSONObject(i));
                            }

                            // The check uses the merged list, so an empty later page still leaves
                            // the earlier rows on screen.
                            if(mList.size()<=0){
                                swipeRefreshLayout.setVisibility(View.GONE);
                                mNoDataLayout.setVisibility(View.VISIBLE);
                                mClickRetry.setVisibility(View.VISIBLE);
                            }else {
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                mNoDataLayout.setVisibility(View.GONE);
                                mClickRetry.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();
                            // Clearing the flags here means the same checks after the try find
                            // them already false.
                            if(isRefreshing){
                                isRefreshing=false;
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            if(isLoading) {
                                isLoading = false;
                                mListView.onLoadComplete(true);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error leaves the list as it was; the flags are cleared by the
                        // checks that follow.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                }
                // Reached for every response, including a null body, another status or a parse
                // error, so neither flag stays set and blocks later refreshes or load-more.
                if(isRefreshing){
                    isRefreshing=false;
                    swipeRefreshLayout.setRefreshing(false);
                }
                if(isLoading) {
                    isLoading = false;
                    mListView.onLoadComplete(true);
                }
            }
        });

    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Runs on the Timer's thread and moves the refresh onto the main looper, because the refresh
     * touches views.
     */
    class DataTimeTask extends TimerTask{

        @Override
        public void run() {
            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Going through the listener applies its guard, so a timed refresh is skipped
                    // while another load is in progress.
                    onRefreshListener.onRefresh();
                }
            });

        }
    }

}
