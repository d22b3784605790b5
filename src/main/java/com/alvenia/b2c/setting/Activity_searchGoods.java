/*
 * Shows product search results in a grid and lets the user re-sort and filter them, sending every
 * request through SearchGoodsPresenter with one shared params map. Tabs 0–3 open a dropdown whose
 * choice rewrites the sort keys in params. Tab 4 opens a side drawer whose brand, property and
 * price inputs are written into params when confirmed. The presenter calls back onLoadParamter to
 * build the filter views, onRefresh to replace the grid contents and onLoadMore to append a page.
 * initView has to build the adapters and popup before initData creates the presenter and fires the
 * first requests.
 */
package com.alvenia.b2c.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.FooterGridView;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.ObservableScrollView;
import com.renlavex.widget.SpinerPopWindow;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.Productinfo.SearchActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.CustemSpinerAdapter;
import com.alvenia.b2c.adapter.SaixuanAdapter;
import com.alvenia.b2c.adapter.SearchGoodAdapter;
import com.alvenia.b2c.bean.CommodityFilterEntity;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.presenter.SearchGoodsPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the presenter's view interface, so the presenter drives all data display through the
 * callbacks below and uses getContext for a Context.
 */
public class Activity_searchGoods extends BaseActivity implements SearchGoodsPresenter.IView {
    @Bind(R.id.search_et)
    CustomClearEditText mEditText;
    @Bind(R.id.gv_searchgoods)
    FooterGridView gv_searchgoods;
    @Bind(R.id.ll_searchgood_bg)
    LinearLayout ll_searchgood_bg;


    @Bind(R.id.rl_sergood_tab0)
    RelativeLayout rl_sergood_tab0;
    @Bind(R.id.rl_sergood_tab1)
    RelativeLayout rl_sergood_tab1;
    @Bind(R.id.rl_sergood_tab2)
    RelativeLayout rl_sergood_tab2;
    @Bind(R.id.rl_sergood_tab3)
    RelativeLayout rl_sergood_tab3;
    @Bind(R.id.rl_sergood_tab4)
    RelativeLayout rl_sergood_tab04;

    @Bind(R.id.tv_sergood_tab0)
    TextView tv_sergood_tab0;
    @Bind(R.id.tv_sergood_tab1)
    TextView tv_sergood_tab1;
    @Bind(R.id.tv_sergood_tab2)
    TextView tv_sergood_tab2;
    @Bind(R.id.tv_sergood_tab3)
    TextView tv_sergood_tab3;
    @Bind(R.id.tv_sergood_tab4)
    TextView tv_sergood_tab4;

    @Bind(R.id.ll_tabTitle)
    LinearLayout ll_tabTitle;
    private static final String TAG = "Activity_searchGoods";
    private int type_selection;


    private SearchGoodsPresenter mPresenter;
    /**
     * Query map shared by refresh and loadMore. Keys are only added or overwritten, except the
     * sort keys that ParamsRemove clears, so filters persist across searches until replaced.
     */
    private HashMap<String, String> params = new HashMap<>();
    private SaixuanAdapter adapter_sx; //筛选侧滑的适配器
    @Bind(R.id.dl_searchGoods)
    DrawerLayout dl_searchGoods;
    @Bind(R.id.rl_contentDrawerLayout)
    RelativeLayout rl_contentDrawerLayout;
    @Bind(R.id.rl_content)
    FrameLayout rl_content;
    private SearchGoodAdapter mAdapter;
    List<CommodityFilterEntity> list;

    @Bind(R.id.et_lowest)
    CustomClearEditText et_lowest;//最低价
    @Bind(R.id.et_highest)
    CustomClearEditText et_highest;//最高价
    @Bind(R.id.filterContainer)
    LinearLayout filterContainer;
    @Bind(R.id.My_scrollview)
    ObservableScrollView MyScrollView;


    @Bind(R.id.tv_no_data)
    ImageView tvNoData;
    private MyProcessDialog mDialog;
    private boolean reset;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchgoods_main);

        ButterKnife.bind(this);
        // initView must run before initData. initData calls getParamters, whose onLoadParamter
        // callback fills adapter_sx. initializeParams too: initData's first request carries its sort.
        initView();
        initializeParams();
        initData();
    }

    /**
     * Starts with "xinpin" = "desc", the same key that onItemSelected sets for tab 0, position 1.
     * Tagging tv_sergood_tab0 with 1 makes that row the highlighted one when tab 0's dropdown
     * first opens.
     */
    private void initializeParams() {
        params.put("xinpin", "desc");
        tv_sergood_tab0.setTag(1);
    }

    /**
     * Reads the search inputs from the launching Intent into params, sets up the result grid and
     * its string lists, and issues the first refresh.
     */
    private void initData() {
        mPresenter = new SearchGoodsPresenter(this);
        // Requests the filter definitions; their arrival in onLoadParamter fills adapter_sx, which
        // initView already created.
        mPresenter.getParamters();
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        String product = intent.getStringExtra("product");
        //添加实体分类标记
        String typeId = intent.getStringExtra("typeId");
        // Stored even when the extra is absent, in which case the map holds a null value under
        // "typeId".
        params.put("typeId", typeId);
        // commodityType is sent only for the extras "0" or "1"; any other value leaves the key out
        // of the query.
        if ("0".equals(product)) {
            params.put("commodityType", product);
        } else if ("1".equals(product)) {
            params.put("commodityType", product);
        }
        params.put("name", data);
        mEditText.setText(data);

        mAdapter = new SearchGoodAdapter(this);
        gv_searchgoods.setAdapter(mAdapter);

        // Load-more reads the same params map, so later pages use whatever sort and filters are
        // current at that moment.
        gv_searchgoods.setOnLoadMoreListener(() -> {
            mPresenter.loadMore(params);
        });

        gv_searchgoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HoneAdapterEntity entity = mAdapter.getItem(position);
                String commodityid = entity.getCommodityid();
                startActivity(new Intent(Activity_searchGoods.this, ProductInfoActivity.class)
                        .putExtra("commodityid", commodityid));
            }
        });

        // Copied into mutable ArrayLists. commonStrList feeds tab 0's dropdown and sortList feeds
        // tabs 1–3.
        String[] stringArray1 = getResources().getStringArray(R.array.commonStr);
        List<String> commonStr = Arrays.asList(stringArray1);
        commonStrList = new ArrayList<>(commonStr);

        String[] stringArray = getResources().getStringArray(R.array.price_level);
        List<String> listPrice = Arrays.asList(stringArray);
        sortList = new ArrayList<>(listPrice);
        mPresenter.refresh(params);
    }

    private List<String> commonStrList;
    private List<String> sortList;

    /**
     * Creates the filter adapter, the single shared dropdown with its adapter, and the progress
     * dialog, then handles the keyboard search action.
     */
    private void initView() {
        list = new ArrayList<>();
        adapter_sx = new SaixuanAdapter(this);
        custemSpinerAdapter = new CustemSpinerAdapter<>(this);
        mSpinerPopWindow = new SpinerPopWindow<>(this);
        mSpinerPopWindow.setAdatper(custemSpinerAdapter);
        mDialog = new MyProcessDialog(this);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Empty text, whitespace or the literal
                // text "null" shows a prompt instead of searching. Otherwise the keyboard is
                // hidden and a refresh runs with the trimmed text as "name", keeping the current
                // sort and filters.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String string = v.getText().toString().trim();
                    if (TextUtils.isEmpty(string) || "null".equals(string)) {
                        Toast.makeText(Activity_searchGoods.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        params.put("name", string);
                        mPresenter.refresh(params);
                    }
                }
                // Returning false leaves the action unconsumed for any further handling by the
                // platform.
                return false;
            }
        });
    }

    private SpinerPopWindow<String> mSpinerPopWindow;

    @OnClick({R.id.ll_back_search, R.id.rl_sergood_tab0, R.id.rl_sergood_tab1, R.id.rl_sergood_tab2
            , R.id.rl_sergood_tab3, R.id.rl_sergood_tab4, R.id.btn_reset, R.id.btn_ok

    })
    void onClick(View view) {
        // Selecting a tab paints its label #2196f3 and the other four #1183aa before opening that
        // tab's dropdown or, for tab 4, the drawer.
        switch (view.getId()) {
            case R.id.ll_back_search:
                // Finishes SearchActivity's static instance, if one is set, along with this
                // screen.
                if (SearchActivity.mInstance != null) {
                    SearchActivity.mInstance.finish();
                }
                finish();
                break;
            case R.id.rl_sergood_tab0:
                tv_sergood_tab0.setTextColor(Color.parseColor("#2196f3"));
                tv_sergood_tab1.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab2.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab3.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab4.setTextColor(Color.parseColor("#1183aa"));
                // Tab 0 passes its TextView as the anchor. Its tag stores the chosen row and its
                // text is replaced with that row's label. Tabs 1–3 pass their RelativeLayout, so
                // only the tag is stored and no label changes.
                initPopupWindowData(tv_sergood_tab0, commonStrList, getType_selection(tv_sergood_tab0), 0);
                showSpinWindow();
                break;
            case R.id.rl_sergood_tab1:
                tv_sergood_tab0.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab1.setTextColor(Color.parseColor("#2196f3"));
                tv_sergood_tab2.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab3.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab4.setTextColor(Color.parseColor("#1183aa"));
                initPopupWindowData(rl_sergood_tab1, sortList, getType_selection(rl_sergood_tab1), 1);
                showSpinWindow();
                break;
            case R.id.rl_sergood_tab2:
                tv_sergood_tab0.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab1.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab2.setTextColor(Color.parseColor("#2196f3"));
                tv_sergood_tab3.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab4.setTextColor(Color.parseColor("#1183aa"));
                initPopupWindowData(rl_sergood_tab2, sortList, getType_selection(rl_sergood_tab2), 2);
                showSpinWindow();
                break;
            case R.id.rl_sergood_tab3:
                tv_sergood_tab0.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab1.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab2.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab3.setTextColor(Color.parseColor("#2196f3"));
                tv_sergood_tab4.setTextColor(Color.parseColor("#1183aa"));
                initPopupWindowData(rl_sergood_tab3, sortList, getType_selection(rl_sergood_tab3), 3);
                showSpinWindow();
                break;
            case R.id.rl_sergood_tab4:
                tv_sergood_tab0.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab1.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab2.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab3.setTextColor(Color.parseColor("#1183aa"));
                tv_sergood_tab4.setTextColor(Color.parseColor("#2196f3"));
                // The filter tab opens the drawer instead of a dropdown. Its choices take effect
                // only through btn_ok.
                closeOropenDrawerLayout(true);
                break;
            case R.id.btn_reset://重置
                et_lowest.setText("");
                et_highest.setText("");
                //重置适配器
                notifyDataChange();
                reset = adapter_sx.reset();
                break;
            case R.id.btn_ok://确认
                // Closes the drawer, then rewrites brand, property and price keys and refreshes.
                reset = false;
                closeOropenDrawerLayout(false);
                searchOnParam();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the given labels into the shared dropdown, marking row type_selection as chosen. type
     * selects which sort group (0–3) a pick will rewrite.
     */
    private void initPopupWindowData(View mText, List<String> commonStrList, int type_selection, int type) {
        custemSpinerAdapter.refreshData(commonStrList, type_selection);
        // The listener is replaced on every tab click, so the one popup always applies a pick to
        // the tab clicked most recently.
        mSpinerPopWindow.setItemListener(position -> {
            mText.setTag(position);
            if (mText instanceof TextView) {
                ((TextView) mText).setText(commonStrList.get(position).toString());
            }

            // params must hold the new sort before refresh reads it.
            onItemSelected(type, position);
            mPresenter.refresh(params);

        });
    }

    /**
     * Maps a dropdown pick to one sort key. ParamsRemove runs first, so only one sort key is left.
     * Example: type 2, position 1 leaves "price" = "ASC". A position with no branch, such as 2 for
     * types 1–3, leaves no sort key at all.
     */
    private void onItemSelected(int type, int position) {

        switch (type) {//0:综合排序；1:销量排序；2:价格排序；3:好评排序；
            case 0:
                ParamsRemove();
                if (position == 0) {
                    params.put("defaultzd", "true");
                } else if (position == 1) {
                    params.put("xinpin", "desc");
                } else if (position == 2) {
                    params.put("pinglun", "desc");
                }
                break;
            case 1:
                ParamsRemove();
                if (position == 0) {
                    params.put("SaleNumber", "desc");
                } else if (position == 1) {
                    params.put("SaleNumber", "ASC");
                }
                break;
            case 2:
                ParamsRemove();
                if (position == 0) {
                    params.put("price", "desc");
                } else if (position == 1) {
                    params.put("price", "ASC");
                }
                break;
            case 3:
                ParamsRemove();
                if (position == 0) {
                    params.put("pinglun", "desc");
                } else if (position == 1) {
                    params.put("pinglun", "ASC");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Clears every sort key that onItemSelected can set, plus "renqi", which nothing shown here
     * sets.
     */
    private void ParamsRemove() {
        params.remove("SaleNumber");
        params.remove("price");
        params.remove("renqi");
        params.remove("pinglun");
        params.remove("xinpin");
        params.remove("defaultzd");
    }

    private CustemSpinerAdapter<String> custemSpinerAdapter;


    /**
     * The tag holds the last chosen row as an Integer, set in the popup listener or
     * initializeParams. A view never tagged gives 0.
     */
    private int getType_selection(View view) {
        Object tag = view.getTag();
        if (tag != null) return (int) tag;
        return 0;
    }

    private void showSpinWindow() {
        // Anchored under the tab row so the list drops below the tabs.
        mSpinerPopWindow.showAsDropDown(ll_tabTitle);

    }

    /**
     * true opens the drawer unconditionally. false closes it only if it is open, so closing an
     * already closed drawer does nothing.
     */
    public void closeOropenDrawerLayout(boolean bool) {
        if (bool) {
            dl_searchGoods.openDrawer(rl_contentDrawerLayout);
        } else if (dl_searchGoods.isDrawerOpen(rl_contentDrawerLayout)) {
            dl_searchGoods.closeDrawer(rl_contentDrawerLayout);
        }

    }

    /**
     * 返回键：侧滑菜单打开时先关闭侧滑菜单并消费该事件，
     * 否则关闭SearchActivity后交给父类处理。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (dl_searchGoods.isDrawerOpen(rl_contentDrawerLayout)) {
                    closeOropenDrawerLayout(false);
                    return true;
                }
            // A back press with the drawer closed falls through to here, as does every other key.
            // Each one finishes SearchActivity's instance, if set, before the normal key handling.
            default:
                //关闭SearchActivity
                if (SearchActivity.mInstance != null) {
                    SearchActivity.mInstance.finish();
                }
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadParamter(CommodityFilterEntity adapterEntity) {
        // Adds the attribute groups and brands to the filter adapter, then rebuilds the drawer's
        // filter views from it.
        adapter_sx.addAll(adapterEntity.getShuxing());
        adapter_sx.setPinpaiBean(adapterEntity.getPinpai());
        notifyDataChange();
    }

    @Override
    public void onRefresh(List<HoneAdapterEntity> entities) {
        // Replaces the grid contents with the first page of a new search.
        mAdapter.clear();
        mAdapter.addAll(entities);

        // Passes true when the page held 10 or more items. For example, 7 items pass false.
        gv_searchgoods.onLoadComplete(entities.size() >= 10);
        // With no items, the image is shown and also set as the grid's empty view. Otherwise it is
        // hidden.
        if (mAdapter.getCount()==0){
            tvNoData.setVisibility(View.VISIBLE);
            gv_searchgoods.setEmptyView(tvNoData);
        }else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(List<HoneAdapterEntity> entities) {
        // Appends a further page. The empty check uses the adapter's total count, so an empty
        // extra page keeps earlier results visible.
        mAdapter.addAll(entities);
        gv_searchgoods.onLoadComplete(entities.size() >= 10);
        if (mAdapter.getCount()==0){
            tvNoData.setVisibility(View.VISIBLE);
            gv_searchgoods.setEmptyView(tvNoData);
        }else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 更新商品筛选
     */
    private void notifyDataChange() {
        // Rebuilds the drawer contents from scratch, calling getView with a null convertView for
        // each row. No row views are reused between rebuilds.
        filterContainer.removeAllViews();
        int count = adapter_sx.getCount();
        for (int i = 0; i < count; i++) {
            View view = adapter_sx.getView(i, null, filterContainer);
            filterContainer.addView(view);
        }
    }

    /***
     * 根据参数重新搜索
     */
    private void searchOnParam() {
        // Builds comma-separated id lists from the drawer selections and price fields, then
        // refreshes with them.
        List<CommodityFilterEntity.PinpaiBean> selectPinpai = adapter_sx.getSelectPinpai();
        List<CommodityFilterEntity.ShuxingBean.PropertyBean> selectProperty =
                adapter_sx.getSelectProperty();
        StringBuilder sb_pinpai = new StringBuilder();
        for (CommodityFilterEntity.PinpaiBean bean : selectPinpai) {
            int brandid = bean.getBrandid();
            sb_pinpai.append(brandid);
            sb_pinpai.append(",");
        }
        // Drops the trailing comma. Brands 3 and 7 give "3,7". With no brand selected, the length
        // check keeps the empty string "".
        if (sb_pinpai.length() > 0) sb_pinpai.delete(sb_pinpai.length()-1,sb_pinpai.length());

        StringBuilder sb_property_big = new StringBuilder();
        StringBuilder sb_property_small = new StringBuilder();
        for (CommodityFilterEntity.ShuxingBean.PropertyBean bean : selectProperty) {
            int bigpropertyid = bean.getBigpropertyid();
            int propertyId = bean.getPropertyId();
            sb_property_small.append(propertyId);
            sb_property_small.append(",");
            // Wrapping both strings in commas matches whole ids only. With big ids "12," already
            // present, ",12," does not contain ",2,", so 2 is still added. Selections (2,11),
            // (2,12), (5,20) give Property "2,5" and PropertyValue "11,12,20".
            if (("," + sb_property_big).indexOf("," + bigpropertyid + ",") < 0) { //去除重复的属性分类
                sb_property_big.append(bigpropertyid);
                sb_property_big.append(",");
            }
        }
        if (sb_property_big.length() > 0) sb_property_big.deleteCharAt(sb_property_big.length() - 1);
        if (sb_property_small.length() > 0) sb_property_small.deleteCharAt(sb_property_small.length() - 1);


        // These keys are always overwritten, with empty strings when nothing is selected, which
        // replaces any earlier filter.
        params.put("BrandId",sb_pinpai.toString());
        params.put("Property",sb_property_big.toString());
        params.put("PropertyValue", sb_property_small.toString());

        String lowestPrice = et_lowest.getText().toString().trim();
        String highestPrice = et_highest.getText().toString().trim();
        // The trimmed field text is sent as-is. Empty fields put "" for minPrice and maxPrice.
        params.put("minPrice", lowestPrice);
        params.put("maxPrice", highestPrice);
        mPresenter.refresh(params);
    }


}
