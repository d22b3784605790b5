/*
 * Shows the tracking history for one shipment. onCreate binds the views; init then reads the image
 * url, order state and tracking identifiers from the launching Intent, builds the dialog, image
 * options and list adapter, and posts the carrier code and tracking number. The callback fills in
 * the carrier name and waybill code and turns each trace into an entity. It then reverses the
 * traces for the adapter and shows or hides the trace panel. onDestroy closes the progress dialog.
 */
package com.alvenia.b2c;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.AutoListView;
import com.renlavex.widget.MyProcessDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.adapter.WuliuAdapter;
import com.alvenia.b2c.bean.WlEntity;
import com.alvenia.b2c.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WLActivity extends Activity {

    @Bind(R.id.tv_wuliu_status)
    TextView tv_wuliu_status;
    @Bind(R.id.tv_yd_code)
    TextView tv_yd_code;
    @Bind(R.id.tv_kuaidi)
    TextView tv_kuaidi;
    @Bind(R.id.auto_ListView)
    AutoListView listView;
    @Bind(R.id.ll_wuliufinish)
    LinearLayout ll_wuliufinish;
    @Bind(R.id.im_wuliu)
    ImageView im_wuliu;//图片
    @Bind(R.id.ll_wuliu_View)
    LinearLayout ll_wuliu_View;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private WuliuAdapter adapter;
    /**
     * Traces in response order; mList holds the same entries reversed and is what the adapter
     * receives.
     */
    List<WlEntity> mlist;
    List<WlEntity> mList;
    private MyProcessDialog dialog;
    private DisplayImageOptions options;//设置图片显示相关参数
    private String trackingname;
    private String trackingnumber;

    private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wl);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        // getLastData sets the tracking fields that initData sends, and initViews creates the
        // dialog and adapter that initData and its callback use, so this order matters.
        getLastData();
        initViews();
        initData();
    }

    private void initViews() {
        dialog = new MyProcessDialog(this);

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.zanwu)
                .showImageOnFail(R.mipmap.zanwu)
                .showImageOnLoading(R.mipmap.loading).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
                .build();
        adapter = new WuliuAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the list from taking focus and puts it back at its top on each resume.
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);
        listView.scrollTo(0, 0);
    }

    @OnClick({R.id.ll_wuliufinish})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_wuliufinish://返回
                finish();
                break;
            default:
                break;
        }

    }

    private void getLastData() {
        mlist = new ArrayList<WlEntity>();
        mList = new ArrayList<WlEntity>();
        Intent intent = getIntent();
        // Any non-null url is handed to ImageLoader to load into im_wuliu.
        if (intent.getStringExtra("pic") != null) {
            String pic = intent.getStringExtra("pic");
            ImageLoader.getInstance().displayImage(pic, im_wuliu,
                    options, animListener);
        }
        String State = intent.getStringExtra("orderState");
        // Only orderState "5" selects yiqianshouqian; any other value, including a missing extra,
        // selects weiqianshou.
        if ("5".equals(State)) {
            tv_wuliu_status.setText(getString(R.string.yiqianshouqian));
        } else {
            tv_wuliu_status.setText(getString(R.string.weiqianshou));
        }
        // A missing extra leaves the field null, and that null is what initData puts into params.
        if(intent.getStringExtra("trackingnumber") !=null){

            trackingnumber = intent.getStringExtra("trackingnumber");
        }
        if(intent.getStringExtra("trackingname") != null){

            trackingname = intent.getStringExtra("trackingname");
        }

    }

    private void initData() {
        // Shown before the request; an empty response dismisses it directly, and every parsed path
        // dismisses it in finally.
        dialog.show();
        String url="http://203.0.113.1/commodity/selectWuliu.html";
        HashMap<String,String>params = new HashMap<String,String>();
        params.put("code", trackingname);//快递公司名称
        params.put("wuliuorderid", trackingnumber);//运单号
        RemoteDataHandler.asyncPost(url, params, this,
                false, new RemoteDataHandler.Callback() {

                    @Override
                    public void dataLoaded(ResponseData data) {
                        String json = data.getJson();
                        if(StringUtils.isNull(json)){

                            dialog.dismiss();
                        }else{

                            try {
                                JSONObject object = new JSONObject(json);
                                String status = object.getString("status");
                                // The value is discarded, but the key is still required: a missing
                                // key throws and skips the rest of parsing, as with EBusinessID
                                // and ShipperCode below.
                                object.getString("message");
                                if(!"1".equals(status)){

                                    // Returning inside try still runs finally, so the dialog
                                    // closes.
                                    return;
                                }

                                JSONObject obj = object.getJSONObject("data");
                                String name = obj.getString("name");
                                // result arrives as a string holding JSON, so it is parsed a
                                // second time into ob.
                                String resobj =obj.getString("result");
                                JSONObject ob = new JSONObject(resobj);
                                ob.getString("EBusinessID");
                                ob.getString("ShipperCode");
                                String	LogisticCode =ob.getString("LogisticCode");
                                // When StringUtils.isNull holds, an empty string is shown instead.
                                if(StringUtils.isNull(name)){
                                    name = "";
                                }
                                tv_kuaidi.setText(name);
                                if(StringUtils.isNull(LogisticCode)){
                                    LogisticCode = "";
                                }
                                tv_yd_code.setText(LogisticCode);

                                // org.json getBoolean accepts a real boolean or the strings "true"
                                // and "false", and throws on anything else.
                                boolean Success =ob.getBoolean("Success");
                                if(!Success){

                                    return;
                                }

                                if(Success){
                                    JSONArray array = ob.getJSONArray("Traces");
                                    // A missing Traces key throws in getJSONArray; an empty array
                                    // skips the loop and ends with the panel hidden.
                                    if(ob.getJSONArray("Traces") != null&&array.length()>0){

                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject obone=array.getJSONObject(i);
                                            String	AcceptTime=obone.getString("AcceptTime");
                                            String	AcceptStation=obone.getString("AcceptStation");
                                            WlEntity entity = new WlEntity();
                                            entity.setAcceptTime(AcceptTime);
                                            entity.setAcceptStation(AcceptStation);
                                            mlist.add(entity);
                                        }

                                    }
                                    if(mlist.size()>0){
                                        ll_wuliu_View.setVisibility(View.VISIBLE);
                                        // 倒序显示物流记录
                                        for(int j =mlist.size()-1;j>=0;j--){
                                            mList.add(mlist.get(j));
                                        }
                                        adapter.LoadData(mList);
                                        listView.scrollTo(0, 0);
                                    }else{
                                        // INVISIBLE hides the panel but keeps its space in the
                                        // layout, unlike GONE.
                                        ll_wuliu_View.setVisibility(View.INVISIBLE);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }finally{
                                dialog.dismiss();
                            }
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if the activity is destroyed while the request is still in progress.
        dialog.dismiss();//关闭对话框
    }
}
