/*
 * Shows a paged grid of recommended goods fetched from a remote list endpoint, with a no-data
 * panel and a retry link. onActivityCreated wires the adapter and item clicks, then loads page 1.
 * The parent calls onLoadMore to fetch the next page, and the response callback appends rows,
 * refreshes the adapter and notifies the optional completion callback. currentPage and isLoading
 * are shared by onLoadMore, the retry click and the response handler. A failed next-page request
 * rolls currentPage back, so the same page is asked for again.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.NetUtils;
import com.renlavex.widget.NoScrollGridView;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_recommend;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.domin.OnLoadMoreCompleteCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_recommend extends Fragment implements fragment_person.LoadMoreCallback {
    private MyProcessDialog mDialog;
    private View      mMainView;
    private Context   mContext;
    @Bind(R.id.common_no_data_layout)
    LinearLayout mNoDataLayout;
    @Bind(R.id.common_click_retry_tv)
    TextView     common_click_retry_tv;
    @Bind(R.id.vp_goodsRecommend)
    NoScrollGridView vp_goodsRecommend;
    /**
     * This is the same list object the adapter holds. Page 1 responses clear it and later pages
     * append to it, so it holds every row fetched so far, in order.
     */
    private List<JSONObject> mList;
    private Adapter_recommend mAdapter;
    private boolean isInitial = true;
    private boolean    isVisible = false;
    public  int        currentPage = 1;
    private int        pageSize = 10;
    /**
     * True only while a next-page request from onLoadMore is pending. It blocks a second
     * onLoadMore and marks that a failure should roll currentPage back.
     */
    private boolean    isLoading = false;
    private boolean    isRefreshing = false;
    private static String TAG = "Fragment_CompleteItem";
    private Handler handler = new Handler();
    private OnLoadMoreCompleteCallback moreCompleteCallback;
    private MyApp mApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.fragment_recommendgoods, container, false);
        ButterKnife.bind(this, mMainView);
        mList = new ArrayList<>();
        mApp = MyApp.getInstance();
        isInitial = true;
        mDialog = new MyProcessDialog(mContext);
        return mMainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new Adapter_recommend(mContext, mList);
        vp_goodsRecommend.setAdapter(mAdapter);
        vp_goodsRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If the row lacks commodityid, the exception is only logged and the product
                // screen still opens with a null extra.
                String commodityid = null;
                try {
                    commodityid = mList.get(i).getString("commodityid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(mContext, ProductInfoActivity.class).putExtra("commodityid", commodityid));
            }
        });

        loadData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Focus is switched off on every resume, not just the first, so the grid stays unfocusable
        // after the fragment comes back.
        vp_goodsRecommend.setFocusable(false);
        vp_goodsRecommend.setFocusableInTouchMode(false);
    }

    @OnClick(R.id.common_click_retry_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_click_retry_tv:
                // Retry always restarts from page 1, so the response clears the list instead of
                // appending to it.
                currentPage = 1;
                loadData();
                break;
        }
    }

    private void loadData() {
        isInitial = false;
        if (NetUtils.isNet(mContext)) {
            // The progress dialog is shown only when a request is actually sent. It is dismissed
            // in the callback as soon as the body has been read, whatever the status.
            mDialog.show();
            String url = "http://203.0.113.1/commodity/getCommodityList.json?";
            HashMap<String, String> params = new HashMap<>();
            params.put("currentPage", "" + currentPage);
            params.put("pageSize", "" + pageSize);
            params.put("salesMode", "0");
            params.put("language", LanguageSettings.getInsagnce().getLanguage());
            RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    try {
                        String json = data.getJson();//获得json数据
                        mDialog.dismiss();
                        if (json != null) {
                            Log.d(TAG, "dataLoaded: "+json);
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            String message = jsonObject.getString("message");
                            if (status == 1) {
                                // Example with pageSize 10: a page 1 response replaces the list
                                // with its rows, while page 3 appends up to 10 more after the 20
                                // already held.
                                if (currentPage <= 1) {
                                    mList.clear();
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    mList.add(jsonArray.getJSONObject(i));
                                }
                                mAdapter.refreshData(mList);
                                if (mList.size() >= pageSize * currentPage) {
                                    //是否还有更多订单
                                }
                                if (isLoading) {
                                    isLoading = false;
                                }
                                // Only a status 1 response reaches this notice. Null bodies, other
                                // statuses and parse errors never call the completion callback.
                                if (moreCompleteCallback != null) {
                                    moreCompleteCallback.onLoadMoreComplete();
                                }

                                // The panel reflects the whole accumulated list, so an empty later
                                // page keeps it hidden when earlier rows exist.
                                if(mList.size()<=0){
                                    mNoDataLayout.setVisibility(View.VISIBLE);

                                }else{
                                    mNoDataLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On success isLoading was already cleared above. This rollback therefore runs
                    // only when a next-page request got a null body, a status other than 1, or
                    // unparseable JSON; for example, a failing page 3 sets currentPage back to 2.
                    if (isLoading) {
                        isLoading = false;
                        currentPage--;
                    }
                }
            });
        }else{
            Toast.makeText(mContext,"请检查网络",Toast.LENGTH_SHORT).show();
            // Offline, the panel is shown even if rows are already listed, and a pending next page
            // is undone the same way as after a failed response.
            mNoDataLayout.setVisibility(View.VISIBLE);
            if (isLoading) {
                isLoading = false;
                currentPage--;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Calls made while a next page is pending are ignored, so the parent can call this
        // repeatedly without skipping pages.
        if(!isLoading){
            isLoading = true;
            currentPage++;
            loadData();
        }
    }

    public void setMoreCompleteCallback(OnLoadMoreCompleteCallback moreCompleteCallback) {
        this.moreCompleteCallback = moreCompleteCallback;
    }
}
