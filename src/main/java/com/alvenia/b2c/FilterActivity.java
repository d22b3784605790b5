/*
 * Shows a paged list of search results for the name and type passed in the launching intent, and
 * lets the user narrow or sort it through three tabs that each open a dropdown. Choosing a
 * dropdown item sets at most one of the state, COUNT or ASCD filters, resets to page 1 and
 * reloads; submitting the search box does the same with a new name. LoadData posts all current
 * filters and the page number. On reply it either replaces the list for page 1 or appends for
 * later pages, then decides whether more pages remain. Scrolling to the end advances currentPage
 * after a short delay, and a failed load rolls it back.
 */
package com.alvenia.b2c;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyListView;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.SpinerPopWindow;
import com.alvenia.b2c.Productinfo.SearchActivity;
import com.alvenia.b2c.adapter.AbstractSpinerAdapter;
import com.alvenia.b2c.adapter.Adapter_Filter_auc;
import com.alvenia.b2c.adapter.CustemSpinerAdapter;
import com.alvenia.b2c.setting.Activity_AuctionDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class FilterActivity extends BaseActivity{
    private boolean isFirstIn = true;

    private boolean isVisible = false;

    @Bind(R.id.common_no_data_layout)
    LinearLayout mNoDataLayout;

    @Bind(R.id.common_click_retry_tv)
    TextView mClickRetry;

    @Bind(R.id.common_listview)
    MyListView mListView;
    @Bind(R.id.tv_pmgood_tab0)
    TextView tv_pmgood_tab0;

    @Bind(R.id.tv_pmgood_tab1)
    TextView tv_pmgood_tab1;

    @Bind(R.id.tv_pmgood_tab2)
    TextView tv_pmgood_tab2;

    @Bind(R.id.rl_pmgood_tab0)
    RelativeLayout rl_pmgood_tab0;

    @Bind(R.id.rl_pmgood_tab1)
    RelativeLayout rl_pmgood_tab1;


    @Bind(R.id.rl_pmgood_tab2)
    RelativeLayout rl_pmgood_tab2;


    @Bind(R.id.ll_tabTitle_pm)
    LinearLayout ll_tabTitle_pm;

    @Bind(R.id.ll_back_search_pm)
    LinearLayout ll_back_search_pm;


    @Bind(R.id.search_et)
    CustomClearEditText search_et;

    @Bind(R.id.common_swiperefresh)
    SwipeRefreshLayout commonSwiperefresh;

    private MyProcessDialog mDialog;

    private Context mContext;

    private View mMainView;

    private MyProcessDialog dialog;

    private SpinerPopWindow<String> mSpinerPopWindow;
    private CustemSpinerAdapter<String> custemSpinerAdapter;

    private ArrayList<String> goingList;
    private ArrayList<String> priceAndCountList;

    private List<JSONObject> list;
    private Adapter_Filter_auc adapter;

    /**
     * Values sent as SpotPrice, PriceCount and state. After any dropdown choice, onItemSelected
     * leaves at most one of them non-null.
     */
    private String ASCD;
    private String COUNT;
    private String state;
    private String product;
    /**
     * Page requested by the next LoadData; 1 means the reply replaces the list, and any higher
     * value appends to it.
     */
    public int currentPage = 1;
    private int pageSize = 10;    //每页展示的数量
    private boolean isLoading = false; // 防止重复请求相同的数据
    private boolean isRefreshing = false; // 防止重复刷新同一页
    private Handler handler = new Handler();
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

        // Item positions, not texts, drive the filters in onItemSelected, so reordering these
        // arrays changes which filter a choice sends.
        String[] gos = getResources().getStringArray(R.array.going);
        List<String> going = Arrays.asList(gos);
        goingList = new ArrayList<>(going);
        String[] Counts = getResources().getStringArray(R.array.price_count);
        List<String> priceCount = Arrays.asList(Counts);
        priceAndCountList = new ArrayList<>(priceCount);
    }


    @OnClick({R.id.tv_pmgood_tab0, R.id.rl_pmgood_tab0, R.id.rl_pmgood_tab1, R.id.rl_pmgood_tab2
            , R.id.ll_back_search_pm, R.id.search_et})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_back_search_pm://返回
                // The back button also closes the search screen if it is still alive, so the user
                // returns past it.
                if(SearchActivity.mInstance!=null){
                    SearchActivity.mInstance.finish();
                }
                finish();
                break;

            case R.id.tv_pmgood_tab0:
            case R.id.rl_pmgood_tab0: //状态秩序
                // The chosen tab's label is drawn in the highlight colour and the other two in the
                // normal one before its dropdown opens.
                tv_pmgood_tab0.setTextColor(Color.parseColor("#2196f3"));
                tv_pmgood_tab1.setTextColor(Color.parseColor("#1183aa"));
                tv_pmgood_tab2.setTextColor(Color.parseColor("#1183aa"));
                // The dropdown's preselected row is the position remembered in the anchor's tag,
                // or 0 if nothing was chosen yet.
                initPopupWindowData(tv_pmgood_tab0, goingList, getType_selection(tv_pmgood_tab0), 0);
                showSpinWindow();
                break;

            case R.id.rl_pmgood_tab1:
                tv_pmgood_tab0.setTextColor(Color.parseColor("#1183aa"));
                tv_pmgood_tab1.setTextColor(Color.parseColor("#2196f3"));
                tv_pmgood_tab2.setTextColor(Color.parseColor("#1183aa"));
                initPopupWindowData(rl_pmgood_tab1, priceAndCountList, getType_selection(rl_pmgood_tab1), 1);
                showSpinWindow();
                break;

            case R.id.rl_pmgood_tab2:
                tv_pmgood_tab0.setTextColor(Color.parseColor("#1183aa"));
                tv_pmgood_tab1.setTextColor(Color.parseColor("#1183aa"));
                tv_pmgood_tab2.setTextColor(Color.parseColor("#2196f3"));
                initPopupWindowData(rl_pmgood_tab2, priceAndCountList, getType_selection(rl_pmgood_tab2), 2);
                showSpinWindow();

                break;
        }
    }

    /**
     * Fills the shared adapter with the given items and replaces the popup's single item listener,
     * so a choice always applies to the tab opened last. type tells onItemSelected which filter to
     * set.
     */
    private void initPopupWindowData(final View mText, final ArrayList<String> list, int selection, final int type) {
        custemSpinerAdapter.refreshData(list, selection);

        mSpinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int position) {
                // The position is stored on the anchor so getType_selection can preselect it next
                // time. The label text is only changed when the anchor is a TextView, which holds
                // for tab 0 but not for the layouts passed for tabs 1 and 2.
                mText.setTag(position);
                if (mText instanceof TextView) {
                    ((TextView) mText).setText(list.get(position).toString());
                }
                onItemSelected(type,position);
                currentPage=1;
                LoadData();

            }
        });

    }

    /**
     * Maps a dropdown position to request values. For example, type 0 at position 2 gives state
     * "1" with ASCD and COUNT null, and type 2 at position 1 gives ASCD "ASC" with state and COUNT
     * null. A position with no branch leaves that tab's own filter as it was.
     */
    private void onItemSelected(int type,int position) {
        switch (type){
            case 0:
                ASCD=null;
                COUNT=null;
                if(position==0){
                    state=" ";
                }else if(position==1){
                    state="0";
                }else if(position==2){
                    state="1";
                }else if(position==3){
                    state="2";
                }
                break;
            case 1:
                state=null;
                ASCD=null;

                if(position==0){
                    COUNT="desc";
                }else if(position==1){
                    COUNT="ASC";
                }
                break;
            case 2:
                state=null;
                COUNT=null;

                if(position==0){
                    ASCD="desc";
                }else if(position==1){
                    ASCD="ASC";
                }
                break;
        }
    }

    private void LoadData() {
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        String url = "https://203.0.113.10/commodity/getCommodityByCommodityName.json";
        params.put("name", data);
        params.put("commodityType", "1");
        params.put("typeId", product);
        params.put("SpotPrice", ASCD);
        params.put("PriceCount", COUNT);
        params.put("state", state);
        params.put("currentPage",currentPage+"");
        params.put("language", LanguageSettings.getInsagnce().getLanguage());
        RemoteDataHandler.asyncTokenPost(url, mContext, true, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                dialog.dismiss();
                String json = data.getJson();
                // An empty body or the literal text null counts as a failure, and onLoadFailed
                // undoes a pending page advance.
                if (TextUtils.isEmpty(json) || "null".equals(json)) {
                    Toast.makeText(mContext, "服务器异常", Toast.LENGTH_SHORT).show();
                    onLoadFailed();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt, getString and getJSONArray throw JSONException when the key is
                    // missing or has the wrong type, which lands in the catch below and takes the
                    // same failure path.
                    int status = jsonObject.getInt("status");
                    jsonObject.getString("message");
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array == null) {
                        Toast.makeText(mContext, "服务器异常", Toast.LENGTH_SHORT).show();
                    }
                    if (status == 1) {
                        if (isRefreshing) {
                            mListView.setHasMore(true);
                        }

                        // 如果刷新当前页
                        if (currentPage == 1) {
                            // Page 1 replaces the list and assumes more pages exist until the size
                            // check below says otherwise.
                            list.clear();
                            mListView.setHasMore(true);
                        }

                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getJSONObject(i));
                            }

                        // The list ends once it holds fewer rows than full pages would give. With
                        // pageSize 10 on page 2, 17 rows is below 20, so no further loads are
                        // offered; exactly 20 keeps the list open for page 3.
                        if (list.size() < pageSize * currentPage) {
                            mListView.setHasMore(false);
                        }

                        adapter.notifyDataSetChanged();
                        if (list.size() <= 0) {
                            mNoDataLayout.setVisibility(View.VISIBLE);
                            mListView.setEmptyView(mNoDataLayout);
                        }else{
                            mNoDataLayout.setVisibility(View.GONE);
                        }

                        // isLoading is cleared here on a status-1 reply; any other reply clears
                        // it through onLoadFailed.
                        if (isLoading) {
                            isLoading = false;
                            mListView.onLoadComplete(true);
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "服务器异常", Toast.LENGTH_SHORT).show();
                    onLoadFailed();
                }
            }
        });
    }

    /**
     * Reads the position stored by initPopupWindowData; the tag must be an Integer, and a view
     * never chosen from yields 0.
     */
    private int getType_selection(View view) {
        int mCurrentSelectedPosition = 0;
        Object tag = view.getTag();
        if (null != tag) {
            mCurrentSelectedPosition = (Integer) tag;
        }
        return mCurrentSelectedPosition;
    }

    private void showSpinWindow() {
        mSpinerPopWindow.showAsDropDown(ll_tabTitle_pm);
    }

    /**
     * Only a load-more request rolls back, because onLoadMore set isLoading and advanced
     * currentPage. Failing on page 3 returns it to 2, so the next scroll retries page 3. When
     * isLoading is false, as for a filter or search reload, currentPage is left unchanged.
     */
    private void onLoadFailed() {
        if (isLoading) {
            isLoading = false;
            currentPage--;
            mListView.onLoadComplete(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks stops a delayed load-more from running after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(adapter);
        super.onDestroy();
    }


    private void initView() {

        dialog = new MyProcessDialog(this);
        Intent intent = getIntent();
        // The search text and type id arrive as intent extras and are sent as name and typeId on
        // every load; data is later replaced by whatever is submitted from the search box.
        data = intent.getStringExtra("data");
        product = intent.getStringExtra("product");
        search_et.setText(data);

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    data=v.getText().toString().trim();
                    currentPage=1;
                    LoadData();
                }
                return false;
            }
        });


        commonSwiperefresh.setColorSchemeResources(R.color.swipeRefresh_color);
        commonSwiperefresh.setEnabled(false);

        custemSpinerAdapter = new CustemSpinerAdapter<>(FilterActivity.this);
        mSpinerPopWindow = new SpinerPopWindow<>(FilterActivity.this);
        mSpinerPopWindow.setAdatper(custemSpinerAdapter);

        // The list instance is shared with the adapter, so LoadData changes it in place and calls
        // notifyDataSetChanged rather than creating a new one.
        list=new ArrayList<>();
        // mContext must be set before LoadData, which passes it to the request and uses it for
        // toasts.
        mContext = this;
        mDialog = new MyProcessDialog(mContext);
        adapter = new Adapter_Filter_auc(mContext, list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String commodityid=null;
                try {
                    // If the row lacks commodityid, the detail screen is still opened, with a null
                    // extra.
                    commodityid = list.get(i).getString("commodityid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(FilterActivity.this, Activity_AuctionDetail.class).putExtra("commodityid", commodityid));
            }
        });

        mClickRetry.setVisibility(View.GONE);
        // 加载更多数据
        mListView.setLoadDataListener(new MyListView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // isLoading is set before the delayed post, so further end-of-list triggers during
                // the one-second wait and the request are ignored.
                if (!isLoading && !isRefreshing) {
                    isLoading = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPage++;
                            LoadData();
                        }
                    }, 1000);
                }
            }
        });

        // The state filter starts as a single space, which is also what position 0 of the status
        // dropdown sends.
        state=" ";

        LoadData();
    }
}
