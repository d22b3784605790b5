/*
 * Lets the user enter or edit a shipping address: name, phone, area and detail fields, optionally
 * prefilled from the launching intent, plus a default-address switch. On creation the province,
 * city and district tree is loaded on a background thread, from a cache or by HTTP, into
 * addressEntities. The area row opens a dialog with three linked wheels over that tree, and the
 * confirmed choice fills the area text and the three area ids. Saving validates the inputs and
 * posts them with the login token to a save endpoint, or to an update endpoint with the address id
 * when the intent marked an edit; a reply with status 1 closes the screen.
 */
package com.alvenia.b2c.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.common.HttpHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.utils.ConfigCacheUtil;
import com.renlavex.widget.ArrayWheelAdapter;
import com.renlavex.widget.CountryAdapter;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.ImportCsvValidate;
import com.renlavex.widget.MyAlertDialog;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.OnWheelChangedListener;
import com.renlavex.widget.WheelView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.AddressEntity;
import com.alvenia.b2c.bean.BaseBean;
import com.alvenia.b2c.utils.ToastUtils;
import com.alvenia.b2c.view.CustomEditText;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {
    @Bind(R.id.ll_shipping_back)
    LinearLayout ShippingBack;
    @Bind(R.id.ll_add_save)
    LinearLayout tvAddSave;
    @Bind(R.id.ed_add_name)
    CustomEditText edAddName;//名字
    @Bind(R.id.ed_add_phone)
    CustomClearEditText edAddPhone;//电话
    @Bind(R.id.tv_add_address)
    TextView mTxtProvince;//地址
    @Bind(R.id.ed_add_detailed_address)
    CustomEditText edAddDetailedAddress;//详细地址
    @Bind(R.id.iv_add_set)
    ImageView ivAddSet;//开关
    @Bind(R.id.ll_add_address)
    LinearLayout ll_add_address;//地址选择

    /**
     * Login ticket read in onCreate and sent as the token parameter of every save or update
     * request.
     */
    private String token;
    /**
     * Mirrors isdefault as a boolean so the switch click can flip both together; the two must
     * always change as a pair.
     */
    private boolean isSet = false;
    private int isdefault = 0;// isdefault  是否默认地址 默认为否
    private String editAddName;
    private String editAddNumber;
    private String tvmTxtProvince;
    private String editAddDetailedAddress;
    private String provinesId;
    private String cityId;
    private String ccityId;
    /**
     * Non-null only when the intent carried TAG "UP"; ToServer uses that to choose the update
     * endpoint and send shippingaddrid.
     */
    private String upData;
    private String shippingaddrid;
    
    /**
     * Progress dialog shared by the area download and the save request; each path dismisses it
     * when it ends.
     */
    private MyProcessDialog dialog;

    //省份
    private List<AddressEntity> addressEntities;
    private String cityTxt;
    private AddressEntity mProvince;
    private AddressEntity mCity;
    private AddressEntity mArea;
    List<AddressEntity> proList;

    /**
     * Used from the download thread to run the dismiss runnable through the handler's looper
     * instead of on the pool thread.
     */
    private static Handler sHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        //注解
        ButterKnife.bind(this);
        // Created before GetCityData because that method shows the dialog immediately.
        dialog = new MyProcessDialog(this);
        //初始化开关
        ivAddSet.setBackgroundResource(R.drawable.switchbutton_on);
        isSet = true;
        isdefault = 1;
        //读取传入的地址信息
        lastGetInfo();
        //登陆token
        token = myApp.getUserTicket();
        //中国地区
        GetCityData();
        //省市区监听
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posted through sHandler so the dialog is dismissed outside the pool thread that loaded the
     * area data.
     */
    Runnable runnable = () ->  dialog.dismiss();

    /**
     * The anonymous TypeToken subclass keeps the generic type BaseBean<List<AddressEntity>> at
     * runtime so Gson can build the nested list; only the data part of the envelope is returned.
     */
    private List<AddressEntity> parseJson(String result) {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseBean<List<AddressEntity>>>() {
        }.getType();
        BaseBean<List<AddressEntity>> bean = gson.fromJson(result, type);
        return bean.getData();
    }
    /**
     * Fills addressEntities with the full province tree. Any exception is only printed and leaves
     * addressEntities null, so the area row later shows the network_anomaly toast instead of
     * opening the wheels.
     */
    private void GetCityData() {
        dialog.show();
        final String url = "http://203.0.113.10/sysArea/getList.json";
        RemoteDataHandler.threadPool.execute(()->{
           try {
               // Checks the cache in its long-lived mode first; a hit is parsed directly and no
               // request is sent.
               String city_Url = ConfigCacheUtil.getUrlCache(url, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_LONG);
               if (city_Url != null){
                   addressEntities = parseJson(city_Url);
                   sHandler.post(runnable);
                   return;
               }
               // Sent with null parameters; a non-null body is written to the cache under the same
               // url before parsing, so later openings can skip the request.
               String jsondata = HttpHelper.post(url, null);
               if (jsondata != null) {
                   ConfigCacheUtil.setUrlCache(url, jsondata);
                   addressEntities = parseJson(jsondata);
               }
           } catch (Exception e) {
               e.printStackTrace();
           }finally {
               // Runs on success, failure and the early cache return alike, so the dialog shown at
               // the start is always dismissed.
               sHandler.post(runnable);
           }
        });
    }

    /**
     * Copies each optional intent extra into the matching view or id field only when present;
     * missing extras leave the empty views and null ids as they are. The three id extras keep an
     * edited address's area valid for ToServer even if the area dialog is never opened.
     */
    private void lastGetInfo() {
        final Intent intent = getIntent();
        //姓名
        if (intent.getStringExtra("shippingname") != null) {
            String shippingname = intent.getStringExtra("shippingname");
            edAddName.setText(shippingname);
        }
        //手机号
        if (intent.getStringExtra("shippingnum") != null) {
            String shippingnum = intent.getStringExtra("shippingnum");
            edAddPhone.setText(shippingnum);
        }
        //地址
        if (intent.getStringExtra("shippingaddress") != null) {
            String shippingaddress = intent.getStringExtra("shippingaddress");
            mTxtProvince.setText(shippingaddress);
        }
        //详细地址
        if (intent.getStringExtra("shippingdetail") != null) {
            String shippingdetail = intent.getStringExtra("shippingdetail");
            edAddDetailedAddress.setText(shippingdetail);
        }
        //省份ID
        if (intent.getStringExtra("provinceId") != null) {
            provinesId = intent.getStringExtra("provinceId");
        }
        //城市ID
        if (intent.getStringExtra("cityId") != null) {
            cityId = intent.getStringExtra("cityId");
        }
        //城区ID
        if (intent.getStringExtra("districtId") != null) {
            ccityId = intent.getStringExtra("districtId");
        }
        //修改已有地址
        if ("UP".equals(intent.getStringExtra("TAG"))) {
            upData = "1";
        }
        // 收货地址id
        if (intent.getStringExtra("shippingaddrid") != null) {
            shippingaddrid = intent.getStringExtra("shippingaddrid");
        }
        //是否默认
        if (intent.getStringExtra("shippingfault") != null) {
            String shippingfault = intent.getStringExtra("shippingfault");
            if ("1".equals(shippingfault)) {
                ivAddSet.setBackgroundResource(R.drawable.switchbutton_on);

                isSet = true;
                isdefault = 1;
            } else if ("0".equals(shippingfault)) {
                ivAddSet.setBackgroundResource(R.drawable.switchbutton_off);
                isSet = false;
                isdefault = 0;

            }

        }
    }

    //省市区点击监听
    private void initListener() {
        // Replaces the click listener bound by the generated binder, so taps on the area row reach
        // this listener and not onClick.
        ll_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null while the download is still running or after it failed; opening the wheels
                // then would have no data to show.
                if (addressEntities == null) {
                    ToastUtils.show(AddAddressActivity.this, getResources().getString(R.string.network_anomaly));
                } else {
                    // Built fresh for each tap, so every dialog opens with newly created wheels
                    // and adapters.
                    final View areaView = dialogm();
                    MyAlertDialog dialog = new MyAlertDialog(AddAddressActivity.this).builder().setTitle("")
                            .setView(areaView)
                            .setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                }
                            });
                    dialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the three wheel positions as indexes into addressEntities and
                            // its nested lists, in province, city, district order, because each
                            // level's list comes from the entity chosen one level up.
                            WheelView country = (WheelView) areaView.findViewById(R.id.wheelcity_country);
                            // 省
                            int pCurrent = country.getCurrentItem();
                            AddressEntity proentity = addressEntities.get(pCurrent);
                            String provinces = proentity.getAreaName();
                            provinesId = proentity.getAreaId();
                            WheelView city = (WheelView) areaView.findViewById(R.id.wheelcity_city);
                            // 市
                            int cCurrent = city.getCurrentItem();
                            List<AddressEntity> cities = addressEntities.get(pCurrent).getList();
                            // A province without sub-list gets a blank city entity, so cityName
                            // and cityId become empty strings instead of reading a list that does
                            // not exist.
                            AddressEntity cityEntity = cities == null ? new AddressEntity("", "", "", null) : cities.get(cCurrent);
                            String cityName = cityEntity.getAreaName();
                            cityId = cityEntity.getAreaId();

                            WheelView ccity = (WheelView) areaView.findViewById(R.id.wheelcity_ccity);
                            int cCurrent2 = ccity.getCurrentItem();
                            List<AddressEntity> ccities = cityEntity.getList();
                            String ccityName = "";
                            ccityId = "";
                            // ccityId was reset to "" just above, so a city without districts
                            // sends an empty district id rather than one kept from an earlier
                            // choice.
                            if (ccities != null) {
                                AddressEntity ccityEntity = ccities.get(cCurrent2);

                                ccityName = ccityEntity.getAreaName();

                                ccityId = ccityEntity.getAreaId();
                            }
                            // Names from the server may be null; blanking them keeps "null" out of
                            // the displayed text.
                            if (provinces == null)
                                provinces = "";
                            if (cityName == null)
                                cityName = "";
                            if (ccityName == null)
                                ccityName = "";
                            // Joins the names with two spaces and a trailing space. For province
                            // "A", city "B" and no district this gives "A  B   ", which
                            // GetPagerInfo trims to "A  B" for its empty check.
                            mTxtProvince.setText(provinces + "  " + cityName + "  " + ccityName + " ");
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Inflates the three-wheel picker, each showing three rows. Only the province wheel gets an
     * adapter here; the city and district wheels get theirs from the changing listeners below.
     */
    private View dialogm() {
        //省市区
        final View areaView = LayoutInflater.from(AddAddressActivity.this).inflate(R.layout.wheelcity_cities_layout, null);
        final WheelView country = (WheelView) areaView.findViewById(R.id.wheelcity_country);
        country.setVisibleItems(3);
        country.setViewAdapter(new CountryAdapter(AddAddressActivity.this, addressEntities));
        // 市
        final WheelView city = (WheelView) areaView.findViewById(R.id.wheelcity_city);
        city.setVisibleItems(3); // 设置显示行数
        // 区
        final WheelView ccity = (WheelView) areaView.findViewById(R.id.wheelcity_ccity);
        ccity.setVisibleItems(3); // 设置显示行数
        // Moving the province reloads the city wheel, which resets it to 0, then loads the
        // district wheel from the city now at the city wheel's current position.
        country.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                List<AddressEntity> cities = addressEntities.get(newValue).getList();
                updateCities(city, cities);

                updateCities(ccity, cities == null ? null : cities.get(city.getCurrentItem()).getList());
            }
        });
        // Moving the city reloads only the district wheel, using the province currently selected
        // on the province wheel.
        city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int pCurrent = country.getCurrentItem();
                List<AddressEntity> cities = addressEntities.get(pCurrent).getList();
                updatecCities(ccity, cities == null ? null : cities.get(newValue).getList());
            }
        });
        // All three wheels start at index 1, not 0.
        country.setCurrentItem(1);
        city.setCurrentItem(1);
        ccity.setCurrentItem(1);
        return areaView;
    }

    /**
     * A null list is replaced by a one-item list holding a "未设定" placeholder with empty ids, so
     * the wheel still has a row to show. The wheel is always reset to item 0, since the old
     * position may not exist in the new list.
     */
    private void updateCities(WheelView city, List<AddressEntity> cities) {
        if (cities == null) {
            cities = new ArrayList<>();
            AddressEntity entity = new AddressEntity("未设定", "", "", cities);
            cities.add(entity);
        }
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(AddAddressActivity.this, cities);
        adapter.setTextSize(18);
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    /**
     * Same placeholder and reset-to-0 handling as updateCities, used for the district wheel from
     * the city listener.
     */
    private void updatecCities(WheelView city, List<AddressEntity> ccities) {
        if (ccities == null) {
            ccities = new ArrayList<>();
            AddressEntity entity = new AddressEntity("未设定", "", "", ccities);
            ccities.add(entity);
        }
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(AddAddressActivity.this, ccities);
        adapter.setTextSize(18);
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    /**
     * Handles the ids bound by the generated binder. The area row's id is listed here, but that
     * row's taps are handled by initListener's listener.
     */
    @OnClick({R.id.ll_shipping_back, R.id.ll_add_save, R.id.iv_add_set, R.id.ll_add_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shipping_back:
                finish();
                break;
            case R.id.ll_add_save:
                GetPagerInfo();

                break;
            case R.id.iv_add_set:
                // Flips the switch image, isdefault and isSet together; for example on to off sets
                // isdefault to 0, which ToServer sends as "0".
                if (isSet == true) {
                    ivAddSet.setBackgroundResource(R.drawable.switchbutton_off);
                    isdefault = 0;
                    isSet = false;
                } else {
                    ivAddSet.setBackgroundResource(R.drawable.switchbutton_on);
                    isdefault = 1;
                    isSet = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads and trims the four inputs into fields that ToServer reads later, then checks them in
     * order and reports only the first failing rule as a toast. The request is sent only when no
     * rule produced a message.
     */
    private void GetPagerInfo() {
        editAddName = edAddName.getText().toString().trim();
        editAddNumber = edAddPhone.getText().toString().trim();
        tvmTxtProvince = mTxtProvince.getText().toString().trim();
        editAddDetailedAddress = edAddDetailedAddress.getText().toString().trim();
        String alertInfo = "";
        //验证
        if ("".equals(editAddName) && editAddName.length() <= 2) {
            alertInfo = "请填写收货人";
        } else if (!ImportCsvValidate.checkMobileNumber(editAddNumber) && !ImportCsvValidate.isFixedPhone(editAddNumber)) {
            alertInfo = "请正确填写联系电话";
        } else if ("".equals(tvmTxtProvince)) {
            alertInfo = "请填写地址";
        } else if ("".equals(editAddDetailedAddress)) {
            alertInfo = "请填写详细地址";
        } else if (edAddDetailedAddress.length() < 5) {
            alertInfo = "详细地址不能少于5个字";
        }
        if (alertInfo == "") {
            ToServer();
        } else {
            Toast.makeText(this, alertInfo, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the fields filled by GetPagerInfo, lastGetInfo and the area dialog. An id that was
     * never set is put into the map as null.
     */
    private void ToServer() {
        dialog.show();
        String url = "";
        HashMap<String, String> params = new HashMap<>();
        // 用户token     String
        params.put("token", token);
        // 省份       String
        params.put("provinceid", provinesId);
        // 城市       String
        params.put("cityid", cityId);
        // 城区       String
        params.put("districtid", ccityId);
        // 详细地址   String
        params.put("shippingaddrdetail", editAddDetailedAddress);
        // 收货人名字 String
        params.put("shippingname", editAddName);
        // 收货人手机 String
        params.put("shippingphonenum", editAddNumber);
        // isdefault  是否默认地址 默认为否       int
        params.put("shippingisdefault", isdefault + "");
        // An edit, marked in lastGetInfo, posts to the update endpoint and adds the existing
        // address id; otherwise the address is created.
        if (upData != null) {
            url = "https://203.0.113.10/mbShoppingaddr/auth/updateShoppingAddr.json";
            // 收货地址id
            params.put("shippingaddrid", shippingaddrid);
        } else {
            url = "https://203.0.113.10/mbShoppingaddr/auth/saveShoppingAddr.json";
        }
        RemoteDataHandler.asyncTokenPost(url, this, true, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String jsondata = data.getJson();
                dialog.dismiss();
                // A null body and the literal text "null" are both treated as a failed save.
                if (jsondata != null && !"null".equals(jsondata)) {
                    try {
                        JSONObject json = new JSONObject(jsondata);
                        String success = json.getString("status");
                        // Only status "1" counts as success and closes the screen. Any other
                        // status, a missing status key or malformed JSON shows the failure toast
                        // and keeps the form open for another try.
                        if ("1".equals(success)) {
                            json.getString("message");
                            ToastUtils.show(AddAddressActivity.this, "保存成功");
                            finish();
                        } else {
                            ToastUtils.show(AddAddressActivity.this, "保存失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(AddAddressActivity.this, "保存失败");
                    }
                } else {
                    ToastUtils.show(AddAddressActivity.this, "保存失败");
                }
            }
        });
    }
}
