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

public class UnReadMessageFragment extends Fragment implements View.OnClickListener, MyListView.LoadDataListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @Bind(R.id.common_listview)
    MyListView mListView;
    @Bind(R.id.common_swiperefresh_mes)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.common_no_data_layout)
    LinearLayout mLytNoData;
    @Bind(R.id.common_click_retry_tv)
    TextView mTxtClickTetry;
    private boolean isDestory;
    private Handler mHandler;
    private MessageAdapter adapter;
    private Context mContext;
    private View view;
    private MyProcessDialog myProcessDialog;
    private List<SysMessageEntity> List;
    //当前页
    private int currentPage = 1;
    //每页显示的条数
    private int pageSize = 10;
    private MyApp mApp;
    private String token;
    private boolean isLoading = false;
    private boolean isRefreshing = false;

    @Override
    public void onAttach(Activity activity) {
        mContext = getActivity();
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_fragment_all, container, false);
        mApp = MyApp.getInstance();
        token = mApp.getUserTicket();
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    //获取系统未读信息
    private void initData() {
        String url = "https://203.0.113.10/sysMsg/auth/getsysmsglist.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("pageSize", "10");
        params.put("currentPage", String.valueOf(currentPage));
        params.put("msgtype", "0");
        RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String jsonString = data.getJson();
                if (jsonString != null && !"null".equals(jsonString)) {
                    if (!isDestory) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            String status = jsonObject.getString("status");
                            jsonObject.getString("message");
                            if("1".equals(status)){
                                List = new ArrayList<>();
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject jsonObject2 = dataArray.getJSONObject(i);
                                    long msgtime =  jsonObject2.getLong("msgtime");
                                    String msgcontent = jsonObject2.getString("msgcontent");
                                    String msgid = jsonObject2.getString("msgid");
                                    SysMessageEntity sysMessageEntity = new SysMessageEntity();
                                    sysMessageEntity.setMsgcontent(msgcontent);
                                    sysMessageEntity.setMsgid(msgid);
                                    sysMessageEntity.setMsgtime(msgtime);
                                    List.add(sysMessageEntity);
                                }
                                if (currentPage > 1) {
                                    adapter.addAll(List);
                                } else {
                                    adapter.loadData(List);
                                }
                                //判断列表是否有数据，为空则隐藏列表，显示无数据提示浮层
                                if (adapter.getCount() == 0) {
                                    mSrl.setVisibility(View.GONE);
                                    mLytNoData.setVisibility(View.VISIBLE);
                                } else {
                                    mSrl.setVisibility(View.VISIBLE);
                                    mLytNoData.setVisibility(View.GONE);
                                }
                                //是否有更多数据
                                if (dataArray.length() < pageSize) {
                                    mListView.setHasMore(false);
                                }
                                if (currentPage > 1) {
                                    // 说明目前是加载页，则将pageSize在往上推展
                                    mListView.setSelection(pageSize
                                            * (currentPage - 1));
                                    adapter.notifyDataSetChanged();
                                }
                                // 说明目前是加载页
                                if (isLoading) {
                                    mListView.onLoadComplete(true);
                                    isLoading = false;
                                }
                                // 说明目前是刷新页
                                if (isRefreshing) {
                                    mSrl.setRefreshing(false);
                                    isRefreshing = false;
                                    // 将listview重新定位到第一条Item
                                    mListView.smoothScrollToPosition(0);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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
                }
            }
        });
    }
    private void initViews() {
        isDestory = false;
        mTxtClickTetry.setOnClickListener(this);
        //设置数据加载Listview的上拉接口
        mListView.setLoadDataListener(this);
        //设置刷新控件的刷新接口
        mSrl.setOnRefreshListener(this);
        // item监听
        mListView.setOnItemClickListener(this);
        myProcessDialog = new MyProcessDialog(getActivity());
        mHandler = new Handler();
        adapter = new MessageAdapter(mContext);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestory = true;
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_click_retry_tv: // 重新加载
                initData();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(mContext, MessageInfoActivity.class).putExtra("MsgId", adapter.getItem(position).getMsgid()));
    }

    @Override
    public void onRefresh() {
        if (isLoading || isRefreshing) {
            mSrl.setRefreshing(false);
            return;
        }
        // 开启刷新
        isRefreshing = true;
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage++;
                initData();
            }
        }, 1000);
    }
}
