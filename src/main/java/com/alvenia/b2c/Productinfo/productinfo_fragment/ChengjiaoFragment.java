/*
 * Shows a paged list of records for a commodity id, fetched by an asynchronous POST and turned
 * into EvaluateEntity rows for the adapter. A load starts once after the activity is created,
 * whenever an EventBus post tagged getCommodityIdChengjiao carries an id, after a delayed
 * load-more and on a retry tap. All of these share typeId, currentPage and isLoading: the last
 * requested id decides whether the page resets, and isLoading blocks overlapping load-more
 * requests until a response arrives.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.AutoListView;
import com.renlavex.widget.MyListView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.ProductInfo_ChengjiaoAdapter;
import com.alvenia.b2c.bean.EvaluateEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChengjiaoFragment extends Fragment implements
        MyListView.LoadDataListener, View.OnClickListener {
    private View view;
    private ProductInfo_ChengjiaoAdapter adapter;
    private Context mContext;
    private String typeId;

    @Bind(R.id.product_chengjiao_listView)
    AutoListView chengjiao_listView;
    //无数据布局
    @Bind(R.id.common_no_data_layout)
    LinearLayout common_no_data;
    //重新刷新
    @Bind(R.id.common_click_retry_tv)
    TextView common_click_retry_tv;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the inflater in onCreateView and the adapter in initViews, both of which run
        // after attach.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(mContext).inflate(R.layout.productinfo_fragmentchengjiao, container, false);
        // Registered here and unregistered in onDestroy, so the tagged subscriber below receives
        // posts between these two calls.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must come first because the response callback uses the adapter and the no-data
        // layout; the initial request uses an empty id, which moves typeId from null to empty and
        // sets the page to 1.
        initViews();
        getCommodityIdChengjiao("");
    }
    @Override
    public void onResume() {
        super.onResume();
        chengjiao_listView.setFocusable(false);
        chengjiao_listView.setFocusableInTouchMode(false);
    }

    private void initViews() {
        adapter = new ProductInfo_ChengjiaoAdapter(mContext);
        chengjiao_listView.setAdapter(adapter);

        common_click_retry_tv.setOnClickListener(this);
        // Starts hidden and is handed to the list as its empty view; the response handler later
        // shows or removes it by the row count.
        common_no_data.setVisibility(View.INVISIBLE);
        chengjiao_listView.setEmptyView(common_no_data);
    }


    // 当前页
    private int currentPage = 1;
    // 每页显示的条数
    private int pageSize = 100;
    private Handler mHandler =  new Handler();
    private boolean isLoading = false;
    /**
     * Runs the next page request one second later through the handler; while isLoading is true
     * further calls return at once, and only the response callback sets it false again.
     */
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
                getCommodityIdChengjiao(typeId);
            }
        }, 1000);
    }

    List<EvaluateEntity> mlist;
    //商品成交评价字段
    @Subscriber(tag = "getCommodityIdChengjiao")
    private void getCommodityIdChengjiao(String commodityid) {
        // Resets currentPage to 1 when the id differs from the last one or none was stored, and
        // keeps it for the same id: after pages 1 to 3 of "A", a post with "B" asks for page 1,
        // while a retry with "A" asks for page 3 again.
        if (typeId == null || !typeId.equals(commodityid)) {
            currentPage = 1;
        }
        typeId = commodityid;
        String url = "http://203.0.113.10/commodity/getCommoditybusOrderRecord.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("commodityid", commodityid);
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize +"");
        RemoteDataHandler.asyncPost(url, params, getActivity(), true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                isLoading = false;
                String jsonString = data.getJson();
                if (jsonString != null && !"null".equals(jsonString) && !"".equals(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        String status = jsonObject.getString("status");
                        jsonObject.getString("message");
                        mlist = new ArrayList<>();
                        // Only status 1 updates the list; getString or getJSONArray on a missing
                        // key throws JSONException, so a single incomplete item drops the whole
                        // page before loadData.
                        if("1".equals(status)){
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObject2 = dataArray.getJSONObject(i);

                                String diypricepic = jsonObject2.getString("diypricepic");
                                String username = jsonObject2.getString("username");
                                String turnover = jsonObject2.getString("turnover");
                                EvaluateEntity entity = new EvaluateEntity();
                                entity.setDiypricepic(diypricepic);
                                entity.setUsername(username);
                                entity.setTurnover(turnover);
                                mlist.add(entity);
                            }
                            adapter.loadData(mlist);
                            if (mlist.size() == 0) {
                                common_no_data.setVisibility(View.VISIBLE);
                            } else {
                                common_no_data.setVisibility(View.GONE);
                            }
                            //是否有更多数据
                            if (dataArray.length() < pageSize) {
                            }
                            // On later pages the list jumps to pageSize times the earlier pages,
                            // so page 3 selects position 200, the first row of that page when the
                            // earlier 200 rows precede it.
                            if (currentPage > 1) {
                                // 说明目前是加载页，则将pageSize在往上推展
                                chengjiao_listView.setSelection(pageSize
                                        * (currentPage - 1));
                                adapter.notifyDataSetChanged();
                            }

                            // 说明目前是加载页
                            if (isLoading) {
                                isLoading = false;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_click_retry_tv: //重新加载
                // Retries with the stored typeId, so the page number is kept rather than reset.
                getCommodityIdChengjiao(typeId);
                break;
        }
    }
}
