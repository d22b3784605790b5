/*
 * Lists the signed-in user's shipping addresses. When launched with Pro_info_Tag set to "1", it
 * also lets the user pick one address and returns it. onResume calls getAddressInfo every time the
 * screen is shown, so the list reloads after returning from AddAddressActivity. The response is
 * parsed into mlist, handed to the adapter, and used to show or hide the no-data layout. In pick
 * mode, tapping a row builds a ShippingAddress from mlist, saves a copy through AddressUtils, sets
 * it as the activity result and posts it on EventBus before finishing.
 */
package com.alvenia.b2c.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.adapter.ShippingAddressAdapter;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.MyListView;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.ShippingAddress;
import com.alvenia.b2c.utils.AddressUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 收货地址管理
 */
public class ShippingAddressActivity extends BaseActivity {

    @Bind(R.id.address_dialog_listView)
    MyListView listview;
    @Bind(R.id.btn_add_address)
    TextView btnAddAddress;
    @Bind(R.id.ll_fanhui)
    LinearLayout ll_fanhui;

    /**
     * Replaced with a new list on every successful load. Row clicks index into it by position,
     * which matches the adapter because the same list is passed to loadData.
     */
    private List<ShippingAddress> mlist;
    ShippingAddressAdapter adapter;
    private MyProcessDialog dialog;
    /**
     * shipAddEntity is returned and posted, while shippAddEntity, with the same four fields, is
     * the copy passed to AddressUtils.insert.
     */
    private ShippingAddress shipAddEntity;
    ShippingAddress shippAddEntity;
    private Handler mHandler;
    /**
     * Paging state read in the load callback. With pageSize 10, a result of fewer than 10 items
     * turns off load-more.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private boolean isLoading = false;
    private boolean isFirstIn, isRefreshing = false;
    @Bind(R.id.common_no_data_layout)
    LinearLayout mLytNoData;
    @Bind(R.id.common_click_retry_tv)
    TextView mTxtClickRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // 为1时点击条目返回所选的收货地址
        String tag = getIntent().getStringExtra("Pro_info_Tag");
        adapter = new ShippingAddressAdapter(this);
        listview.setAdapter(adapter);
        dialog = new MyProcessDialog(this);
        // The item listener is attached only in pick mode; otherwise tapping a row does nothing
        // here.
        if ("1".equals(tag)) {
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    String shippingname = mlist.get(position).getShippingname();
                    String shippingaddrid = mlist.get(position).getShippingaddrid();
                    String shippingphonenum = mlist.get(position).getShippingphonenum();
                    // The parts are joined with no separators, giving province, city, district and
                    // detail run together as one string.
                    String shippingaddall = mlist.get(position).getProvincename()
                            + mlist.get(position).getCityname()
                            + mlist.get(position).getDistricname()
                            + mlist.get(position).getShippingaddrdetail();
                    shipAddEntity = new ShippingAddress();
                    shipAddEntity.setShippingname(shippingname);
                    shipAddEntity.setShippingphonenum(shippingphonenum);
                    shipAddEntity.setAddressinfo(shippingaddall);
                    shipAddEntity.setShippingaddrid(shippingaddrid);
                    //赋值数据
                    shippAddEntity = new ShippingAddress();
                    shippAddEntity.setShippingaddrid(shippingaddrid);
                    shippAddEntity.setShippingname(shippingname);
                    shippAddEntity.setShippingphonenum(shippingphonenum);
                    shippAddEntity.setAddressinfo(shippingaddall);
                    // 保存所选地址
                    AddressUtils.insert(shippAddEntity);
                    // 创建一个封装要返回数据的Intent
                    Intent intent = new Intent();
                    // 将需要返回的数据通过intent传递给上一个活动
                    intent.putExtra("data", shipAddEntity);
                    // 设置结果返回响应码
                    setResult(0, intent);
                    // The chosen address is delivered two ways: as the activity result under the
                    // key data, and as an EventBus event on the getAddressEntity tag for
                    // subscribers.
                    EventBus.getDefault().post(shipAddEntity, "getAddressEntity");
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.ll_fanhui, R.id.btn_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fanhui:
                finish();
                break;
            case R.id.btn_add_address:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after an address is added or edited on
        // another screen.
        getAddressInfo();
    }

    public void getAddressInfo() {
        // The dialog is dismissed first thing in the callback, so it also closes when the body is
        // empty or cannot be parsed.
        dialog.show();
        String url = "https://203.0.113.1/mbShoppingaddr/auth/getUserAddrList.json";
        HashMap<String, String> params = new HashMap<>();
        // myApp is not declared in this class, so it is inherited from BaseActivity. Its user
        // ticket is sent as the token.
        params.put("token", myApp.getUserTicket());
        RemoteDataHandler.asyncTokenPost(url, this, true, params, new RemoteDataHandler.Callback() {

            @Override
            public void dataLoaded(ResponseData data) {
                dialog.dismiss();
                String json = data.getJson();

                // The constant is compared first so that a null json does not throw. A null body
                // or the literal text null leaves the previous list on screen.
                if ("null".equals(json) || json == null) {
                    return;
                }
                JSONObject object = null;
                String status = null;

                // If parsing fails before status is assigned, status stays null and the list is
                // not touched. message is read only to check that it exists; if only it is
                // missing, status is already set and the list still loads.
                try {
                    object = new JSONObject(json);
                    status = object.getString("status");
                    object.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if ("1".equals(status)) {
                    JSONArray array = null;
                    try {
                        // If a field is missing on item i, the loop stops there. The items parsed
                        // before i remain in mlist and are still shown.
                        mlist = new ArrayList<>();
                        array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String shippingname = obj.getString("shippingname"); // 收货人名称
                            String shippingisdefault = obj.getString("shippingisdefault"); // 收货地址是默认地址,
                            String shippingphonenum = obj.getString("shippingphonenum"); // 收货人电话
                            String shippingaddrdetail = obj.getString("shippingaddrdetail"); // 收货地址的详细地址
                            String provincename = obj.getString("provincename"); // 收货地址的省
                            String cityname = obj.getString("cityname"); // 收货地址的市
                            String districname = obj.getString("districname"); // 收货地址的区
                            String shippingaddrid = obj.getString("shippingaddrid"); // 收货地址所有id
                            String provinceid = obj.getString("provinceid");
                            String cityid = obj.getString("cityid");
                            String districtid = obj.getString("districtid");

                            ShippingAddress shippingAddress = new ShippingAddress();
                            shippingAddress.setShippingisdefault(shippingisdefault);
                            shippingAddress.setShippingname(shippingname);
                            shippingAddress.setShippingphonenum(shippingphonenum);
                            shippingAddress.setShippingaddrdetail(shippingaddrdetail);
                            shippingAddress.setProvincename(provincename);
                            shippingAddress.setCityname(cityname);
                            shippingAddress.setDistricname(districname);
                            shippingAddress.setShippingaddrid(shippingaddrid);
                            shippingAddress.setProvinceid(provinceid);
                            shippingAddress.setCityid(cityid);
                            shippingAddress.setDistrictid(districtid);
                            mlist.add(shippingAddress);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adapter.loadData(mlist);

                    // With no items, the no-data layout is shown and also registered as the list's
                    // empty view.
                    if (mlist.size() == 0) {
                        mLytNoData.setVisibility(View.VISIBLE);
                        listview.setEmptyView(mLytNoData);
                        listview.setVisibility(View.VISIBLE);

                    } else {
                        mLytNoData.setVisibility(View.GONE);
                    }

                    // A missing data array, or fewer than pageSize items (for example 7 of 10),
                    // tells the list there are no more pages.
                    if (array == null || array.length() < pageSize) {
                        listview.setHasMore(false);
                    }
                    // On later pages the list jumps to the first row of the newest page; for
                    // example, page 3 selects position 10 × 2 = 20.
                    if (currentPage > 1) {
                        listview.setSelection(pageSize * (currentPage - 1));
                        adapter.notifyDataSetChanged();
                    }

                    // 每次普通刷新
                    if (isLoading) {
                        listview.onLoadComplete(true);
                        isLoading = false;
                    }
                    if (isRefreshing) {
                        isRefreshing = false;
                        listview.smoothScrollToPosition(0);
                    }
                }
            }
        });
    }

}
