/*
 * Shows a grid of recommended commodities on a product page and opens the product screen for a
 * tapped item. onCreateView inflates and binds the view and registers the fragment on the
 * EventBus. onActivityCreated then sets up the adapter, click handling and empty view before
 * asking for data. Data comes from getCommodityIdTuijian, which runs either when called directly
 * or on an event tagged getCommodityIdTuijian carrying a HoneAdapterEntity. It posts that entity's
 * sales mode, type id and commodity id, and replaces the grid contents with the parsed response.
 * The fragment unregisters from the bus in onDestroy.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.NoScrollGridView;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Productinfo_ListViewtuijianAdapter;
import com.alvenia.b2c.bean.HoneAdapterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TuiJianFragment extends Fragment {
    private Context mContext;
    private View mView;
    private HoneAdapterEntity typeEntity;
    /**
     * pageSize and currentPage go into every request; currentPage also sets the scroll position
     * after a load when it is above 1.
     */
    private int pageSize = 100;
    private int currentPage = 1;
    private boolean isLoading = true;
    @Bind(R.id.gv_tuijian)
    NoScrollGridView gv_tuijian;
    private Productinfo_ListViewtuijianAdapter adapter;
    List<HoneAdapterEntity> mlist;
    @Bind(R.id.common_no_data_layout)
    LinearLayout common_no_data_layout;

    @Override
    public void onAttach(Activity activity) {
        // The context captured here is used for inflation, for the adapter and for the
        // detail-screen intent.
        mContext = getActivity();
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.productinfo_fragmenttuijian,container,false);
        // While registered, each event tagged getCommodityIdTuijian triggers a new request.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // Passes the last entity received. On a first start typeEntity is still null, so the guard
        // in getCommodityIdTuijian skips the request and loading waits for a posted entity.
        getCommodityIdTuijian(typeEntity);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing focusability on each resume keeps the grid from taking focus when the screen
        // returns.
        gv_tuijian.setFocusableInTouchMode(false);
        gv_tuijian.setFocusable(false);
    }

    private void initViews() {
        adapter = new Productinfo_ListViewtuijianAdapter(mContext);
        gv_tuijian.setAdapter(adapter);
        /**listview的Item的点击事件**/
        gv_tuijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mlist and the adapter data are set together in the response handler, so a tapped
                // position indexes the same list the grid shows.
                String  commodityid =  mlist.get(position).getCommodityid();
                Intent intent = new Intent(mContext, ProductInfoActivity.class);
                intent.putExtra("commodityid", commodityid);
                startActivity(intent);
            }
        });
        // The no-data layout starts hidden. As the grid's empty view, AdapterView toggles it with
        // the adapter's item count, and the response handler also sets it explicitly.
        common_no_data_layout.setVisibility(View.INVISIBLE);
        gv_tuijian.setEmptyView(common_no_data_layout);
    }

    @Subscriber(tag = "getCommodityIdTuijian")
    private void getCommodityIdTuijian(HoneAdapterEntity entity) {
        // Null input does nothing: no request is sent and typeEntity keeps its previous value.
        if (entity != null && !"null".equals(entity)) {
            typeEntity = entity;
            String salesmode = entity.getSalesmode();
            String isrecommend = entity.getIsrecommend();
            String typeid = entity.getTypeid();
            String commodityid = entity.getCommodityid();
            String url = "http://203.0.113.10/commodity/getCommodityList.json";
            HashMap<String, String> params = new HashMap<>();
            params.put("salesMode", salesmode);
            params.put("commodityId", commodityid);
            params.put("typeId",typeid);
            params.put("currentPage", currentPage + "");
            params.put("pageSize", pageSize + "");
            params.put("language", "CH");
            RemoteDataHandler.asyncPost(url, params, getActivity(), true, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    String json = data.getJson();
                    // A missing body, an empty body or the text null is ignored, and the grid
                    // keeps its current contents.
                    if (null != json && !"null".equals(json) && !"".equals(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws when a key is absent, so a response lacking status
                            // or message goes to the catch block and changes nothing; only status
                            // 1 updates the grid.
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if ("1".equals(status)) {
                                List<HoneAdapterEntity> newList = new ArrayList<HoneAdapterEntity>();
                                JSONArray data1 = jsonObject.getJSONArray("data");
                                // Each item needs all five keys. One missing key ends the loop in
                                // the catch block, so no partial list is shown.
                                for (int i = 0; i < data1.length(); i++) {
                                    JSONObject adObj = data1.getJSONObject(i);
                                    String commodityname = adObj.getString("commodityname");
                                    String commodityprice = adObj.getString("commodityprice");
                                    String commentnumber = adObj.getString("commentnumber");
                                    String commodityid = adObj.getString("commodityid");
                                    String commoditypicture = adObj.getString("commoditypicture");
                                    HoneAdapterEntity entity1 = new HoneAdapterEntity();
                                    entity1.setCommodityname(commodityname);
                                    entity1.setCommodityprice(commodityprice);
                                    entity1.setCommentnumber(commentnumber);
                                    entity1.setCommoditypicture(commoditypicture);
                                    entity1.setCommodityid(commodityid);
                                    newList.add(entity1);
                                }
                                // The new list replaces the previous one rather than being
                                // appended to it.
                                mlist = newList;
                                adapter.loadData(mlist);
                                if (mlist.size() == 0) {
                                    common_no_data_layout.setVisibility(View.VISIBLE);
                                } else {
                                    common_no_data_layout.setVisibility(View.GONE);
                                }
                                if (currentPage > 1) {
                                    // Selects the first item of the current page: for example,
                                    // page 3 with 100 per page selects position 200. While
                                    // currentPage is 1 this branch is skipped.
                                    gv_tuijian.setSelection(pageSize * (currentPage - 1));
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery after destruction, matching the registration in onCreateView.
        EventBus.getDefault().unregister(this);


    }
}
