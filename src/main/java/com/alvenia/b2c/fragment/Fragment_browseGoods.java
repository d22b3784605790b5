/*
 * Shows the goods the user has browsed, read back through HistoryUtils, in a grid, with a no-data
 * panel when nothing comes back. The fragment registers with EventBus in onCreate and unregisters
 * in onDestroy. Between those, a "RefreshData" event or a tap on the retry text reruns loadData,
 * which sets a new adapter and fills it from the history callback. mList keeps the last non-null
 * list, and item clicks index into it to open the product page for that item's commodityid.
 */
package com.alvenia.b2c.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.widget.NoScrollGridView;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_browse;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.utils.HistoryUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Fragment_browseGoods extends Fragment{

    private Context mContext;
    private View mMainView;
    @Bind(R.id.common_no_data_layout)
    LinearLayout mNoDataLayout;
    @Bind(R.id.common_click_retry_tv)
    TextView common_click_retry_tv;
    @Bind(R.id.vp_goodsRecommend)
    NoScrollGridView vp_goodsRecommend;
    private Handler handler = new Handler();
    private List<HoneAdapterEntity> mList;

    private Adapter_browse adapter;//记录商品的适配器

    @Override
    public void onAttach(Activity activity) {
        // Stored for building the adapter in loadData; it is taken from getActivity rather than
        // from the parameter.
        mContext = getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.fragment_browse_goods,container,false);
        // Fills the three @Bind fields from mMainView; this must happen before onActivityCreated
        // or loadData uses the grid or the no-data layout.
        ButterKnife.bind(this,mMainView);
        return mMainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        vp_goodsRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is looked up in mList, and that item's commodityid is sent to
                // the product page under the key "commodityid".
                final String commodityid = mList.get(position).getCommodityid();
                startActivity(new Intent(getActivity(), ProductInfoActivity.class).putExtra("commodityid",commodityid));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Run on every resume, so the grid stays non-focusable each time the fragment comes back.
        vp_goodsRecommend.setFocusable(false);
        vp_goodsRecommend.setFocusableInTouchMode(false);
    }

    @OnClick({R.id.common_click_retry_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_click_retry_tv:
                loadData();
                break;
            default:
                break;
        }
    }

    private void loadData(){
        // Each call builds and sets a new adapter; the callback below fills that same instance
        // through the adapter field.
        adapter = new Adapter_browse(mContext);
        vp_goodsRecommend.setAdapter(adapter);

        HistoryUtils.findAll(new HistoryUtils.Callback() {
            @Override
            public void callback(List<HoneAdapterEntity> list) {
                // A null list and an empty list both show the no-data panel; only a non-empty list
                // hides it and goes to the adapter. A null result leaves mList at its earlier
                // value.
                if(list != null){
                    mList = list;

                    if (mList == null || mList.size() == 0) {
                        mNoDataLayout.setVisibility(View.VISIBLE);

                    }else{
                        mNoDataLayout.setVisibility(View.GONE);
                        adapter.LoadData(mList);
                    }
                }else{
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Any post tagged "RefreshData" reloads the history; the String payload is not used.
     */
    @Subscriber(tag = "RefreshData")
    public void RefreshData(String data){
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus stops delivering RefreshData to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
