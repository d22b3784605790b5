/*
 * Shows an auction ranking list that is fetched with a POST request for one commodity id and drawn
 * from a shared list of JSON rows that backs the adapter. onCreateView binds the views, registers
 * with EventBus, builds the adapter and a Handler, then requests the data. The request runs again
 * when the retry view is tapped or a "setId" event arrives with a new id. The response callback
 * fills the list, and it sends Handler messages that switch between the list and the no-data
 * layout. EventBus registration in onCreateView is paired with unregistration in onDestroyView.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.AutoListView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.RankAdapter;
import com.alvenia.b2c.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Fragment_rank_auc extends Fragment{

    private View rootView;
    private Context mContext;
    private Handler mHandler;
    private static final int MES_SUCCESS = 1;
    private static final int MES_ERROR = 2;
    /**
     * Sent as the page size and compared with the number of returned rows to set isLoading.
     */
    private int pageSize = 100;
    /**
     * Nothing in this class changes it, so each request asks for page 1 and each successful
     * response replaces the whole list.
     */
    private int currentPage = 1;// 页码
    /**
     * Set true only when a response holds at least pageSize rows, for example 100 rows; 40 rows
     * leave it false.
     */
    private boolean isLoading = false;
    private List<JSONObject> mRankObject;
    private RankAdapter mAdapter;
    /**
     * Stays null until a setId event arrives; getPmPaiming then falls back to "1" and keeps that
     * value for later requests.
     */
    private String id;
    public static final String TAG_SETID = "setId";

    @Bind(R.id.lv_rank)
    AutoListView mListView;
    @Bind(R.id.common_no_data_layout)
    LinearLayout mNoDataLayout;
    @Bind(R.id.common_click_retry_tv)
    TextView mClickRetry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rank, container, false);
        ButterKnife.bind(this, rootView);
        // Subscribing makes setId and the "getPmPaiming" tag receive events; onDestroyView must
        // unregister, or the bus keeps delivering to a fragment whose views are gone.
        EventBus.getDefault().register(this);
        initView();
        getPmPaiming(0);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.common_click_retry_tv})
    public void onClick(View view){
        // Only the retry view is bound to this method, and the check keeps any other caller from
        // triggering a reload.
        if(view == mClickRetry){
            getPmPaiming(0);
        }
    }

    private void initView(){
        mContext = getActivity();
        mRankObject = new ArrayList<JSONObject>();
        mAdapter = new RankAdapter(mContext,mRankObject);
        mListView.setAdapter(mAdapter);

        mNoDataLayout.setVisibility(View.GONE);
        // The list now shows mNoDataLayout by itself whenever the adapter is empty, and it starts
        // hidden so nothing flashes before the first response.
        mListView.setEmptyView(mNoDataLayout);

        // Created during onCreateView, so the messages below switch visibility on the thread that
        // owns the views. MES_SUCCESS shows the list and MES_ERROR shows the no-data layout.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case MES_SUCCESS:
                        mNoDataLayout.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        break;
                    case MES_ERROR:
                        mNoDataLayout.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                        break;
                }
            }
        };
    }

    /**
     * Receives a new commodity id under the TAG_SETID tag, stores it and reloads the ranking right
     * away with that id.
     */
    @Subscriber(tag = TAG_SETID)
    public void setId(String setId){
        id = setId;
        getPmPaiming(0);
    }

    /**
     * 拍卖排行数据加载
     */
    @Subscriber(tag = "getPmPaiming")
    private void getPmPaiming(int mode){
        String url = "http://203.0.113.10/AuctionRanking/rankingList.json";
        HashMap<String, String> params = new HashMap<String, String>();
        // StringUtils.isNull decides whether an id exists; without one the request would send no
        // usable commodityid.
        if(StringUtils.isNull(id)){
            id = "1";
        }
        params.put("pageSize", pageSize +"");
        params.put("currentPage", currentPage +"");
        params.put("commodityid", id);
        RemoteDataHandler.asyncPost(url, params,mContext,true,new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                // A null or empty body leaves the current list and visibility untouched, so no
                // error state is shown for it.
                if (json != null && !json.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int status = jsonObject.getInt("status");
                        String message = jsonObject.getString("message");
                        if(status==1){
                            // Because currentPage stays at 1, this clears the old rows before the
                            // array is read. If "data" is then missing, the JSONException path
                            // shows the error state over an empty list.
                            if(currentPage<=1){
                                mRankObject.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            JSONArray array = jsonObject.getJSONArray("data");
                            // An empty array sends MES_ERROR, so the no-data layout replaces the
                            // already cleared list.
                            if(array.length()==0){
                                mHandler.sendEmptyMessage(MES_ERROR);
                            }else {
                                int len = array.length();
                                if(currentPage==1){
                                    mRankObject.clear();
                                }
                                if (len < pageSize) {
                                    isLoading=false;
                                } else {
                                    isLoading=true;
                                }
                                for(int i = 0;i<array.length(); i++){
                                    mRankObject.add(array.getJSONObject(i));
                                }
                                if(mRankObject.size()==0){
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                }else {
                                    mNoDataLayout.setVisibility(View.GONE);
                                }
                                // The visibility switch is queued on the Handler, while
                                // notifyDataSetChanged redraws the rows added above straight away.
                                mHandler.sendEmptyMessage(MES_SUCCESS);
                                mAdapter.notifyDataSetChanged();
                            }

                        }else {
                            mHandler.sendEmptyMessage(MES_ERROR);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(MES_ERROR);
                    }
                }
            }
        });
    }
}
