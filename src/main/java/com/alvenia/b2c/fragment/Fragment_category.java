/*
 * Shows a two-pane category browser: a scrollable column of category titles beside a pager, where
 * each page shows one category's sub-items. onActivityCreated posts the category request and
 * creates the pager adapter. On status 1 the reply fills three parallel collections (titleStrs,
 * toolsList, and mSuperHashMap keyed by typename). A message to mHandler then builds the title
 * column and attaches the adapter to the pager. Tapping a title or swiping the pager selects the
 * matching page, highlights its title and scrolls the column so that title sits in the middle.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.NoScrollViewPager;
import com.renlavex.widget.ReboundScrollView;
import com.alvenia.b2c.Productinfo.SearchActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.ClassifyAdapter;
import com.alvenia.b2c.user.BaseCategory;
import com.alvenia.b2c.user.BaseCategoryObject;
import com.alvenia.b2c.user.BaseCategory_item;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class Fragment_category extends Fragment implements ViewPager.OnPageChangeListener {

    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.ll_labelView)
    LinearLayout ll_dynView;
    @Bind(R.id.scrollview)
    ReboundScrollView sv_reb;
    @Bind(R.id.view_pager)
    NoScrollViewPager goods_pager;
    @Bind(R.id.common_no_data_layout)
    LinearLayout common_no_data_layout;

    /**
     * This caches the scroll view's height. A value of 0 means "not measured
     * yet", so a measured height of 0 is measured again on the next call.
     */
    private int scrollViewHeight = 0;
    /**
     * Half of scrollViewHeight, cached the same way, where 0 means not yet computed.
     */
    private int scrollViewMiddle = 0;

    private View mainView;
    private LayoutInflater mInflater;
    /**
     * Index of the last selected page, which onPageSelected compares against to skip restyling. It
     * starts at 0, matching the first title that showView highlights.
     */
    private int currentItem;

    private List<BaseCategory_item> titleStrs;
    private TextView[] toolsTextViews;
    private Handler mHandler;
    private Context mContext;
    private Gson mGson;

    /**
     * Sent as commoditytype in the category request.
     */
    private String type = "0";

    private ClassifyAdapter adapter;
    /**
     * Created in onActivityCreated, but attached to the pager only when the data message arrives.
     */
    private Fragment_category.ShopAdapter shopAdapter;
    /**
     * Maps each category typename to its sub-item list; LinkedHashMap keeps the reply order.
     */
    private HashMap<String, ArrayList<BaseCategory_item>> mSuperHashMap;
    /**
     * Typenames in reply order; an entry's index is both its title row's id and its pager
     * position.
     */
    private List<String> toolsList;
    /**
     * Parallel to titleStrs: entry i is the row view for page i, and toolsTextViews[i] is its
     * title text.
     */
    private View[] views;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, mainView);

        initView();
        return mainView;
    }

    @OnClick({R.id.search})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.search:
                // Opens search with the extra "product" set to "0".
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("product","0"));
                break;
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mGson = new Gson();
        mContext = getActivity();
        mInflater = LayoutInflater.from(mContext);
        titleStrs = new ArrayList<>();
        mSuperHashMap = new LinkedHashMap<>();
        toolsList = new ArrayList<String>();
        // Created on the thread running onCreateView, so handleMessage runs there. A what of 1
        // means the collections are filled and the views can be built; any other value shows the
        // no-data panel.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {

                    showView();
                    initViewPager();
                } else {
                    common_no_data_layout.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        goods_pager.setAdapter(shopAdapter);
        goods_pager.setOnPageChangeListener(this);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadHttpData();
        // The data message is queued on mHandler and handled only after this method returns, so
        // shopAdapter is set before initViewPager reads it.
        shopAdapter = new Fragment_category.ShopAdapter(getChildFragmentManager());
    }

    private void showView() {
        // The arrays are sized from titleStrs while the row text comes from toolsList; both get
        // one entry per category, so their indexes match.
        toolsTextViews = new TextView[titleStrs.size()];
        views = new View[titleStrs.size()];
        if (titleStrs.size() != 0) {
            for (int i = 0; i < titleStrs.size(); i++) {
                View view = mInflater.inflate(R.layout.cly_listview_item, null);
                // The row id is its index, and mToolsClickListener passes it to the pager as the
                // page number.
                view.setId(i);
                TextView mytextView = (TextView) view.findViewById(R.id.tv_categoryTitle);
                mytextView.setText(toolsList.get(i));
                view.setOnClickListener(mToolsClickListener);
                ll_dynView.addView(view);
                toolsTextViews[i] = mytextView;
                views[i] = view;
            }
            // Highlights the first title once all rows exist.
            changeTextColor(0);
        }
    }

    /**
     * 改变选中状态
     */
    private void changeTextColor(int id) {
        // id must be a valid index into views. Every other row gets a transparent background and
        // the dim text colour, then the chosen row gets the highlight colours. Example: with 3
        // titles and id 1, rows 0 and 2 are reset and row 1 is highlighted.
        if (toolsTextViews.length != 0) {
            for (int i = 0; i < toolsTextViews.length; i++) {
                if (i != id) {
                    views[i].setBackgroundResource(android.R.color.transparent);
                    toolsTextViews[i].setTextColor(getResources().getColor(R.color.color_e0e0e0));
                }
            }
            views[id].setBackgroundColor(getResources().getColor(R.color.color_3b4051));
            toolsTextViews[id].setTextColor(getResources().getColor(R.color.textcolor_5));
        }
    }

    private void loadHttpData() {
        String url = "http://203.0.113.10/commodity/getFenlei.json?";
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("commoditytype", type);
        parameters.put("language", LanguageSettings.getInsagnce().getLanguage());
        RemoteDataHandler.asyncPost(url, parameters, mContext, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();

                // checkJsonNonNull returns true for null or empty text, so parsing runs only for a
                // non-empty reply; an empty reply changes nothing on screen.
                if (!checkJsonNonNull(json)) {
                    Type type = new TypeToken<BaseCategoryObject>() {
                    }.getType();
                    BaseCategoryObject baseCategory = mGson.fromJson(json, type);
                    int status = baseCategory.getStatus();
                    if(status==1){

                    List<BaseCategory> baseCategories = baseCategory.getData();
                    for (int i = 0; i < baseCategories.size(); i++) {
                        // A repeated typename replaces the earlier map entry but still adds a
                        // second title and page, so both pages show the later sub-list.
                        mSuperHashMap.put(baseCategories.get(i).getBustype().getTypename(), baseCategories.get(i).getBustypelist());
                        titleStrs.add(baseCategories.get(i).getBustype());
                        toolsList.add(baseCategories.get(i).getBustype().getTypename());
                    }
                    // The views are built from mHandler rather than inside this callback.
                    mHandler.sendEmptyMessage(1);
                    }else {
                        common_no_data_layout.setVisibility(View.VISIBLE);
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }



    /**
     * 判断json数据是否为null或空
     *
     * @param json 需要判断的json
     */
    private boolean checkJsonNonNull(String json) {
        // True when json is null or has length 0, as TextUtils.isEmpty defines it.
        return TextUtils.isEmpty(json);
    }

    //---------------下面是ViewPager的滑动事件监听------------------------
    View.OnClickListener mToolsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tapped row's id is its index, so this selects the page for that title.
            goods_pager.setCurrentItem(v.getId());

        }
    };

    @Override
    public void onPageScrollStateChanged(int state) {
        //滑动状态改变时调用,由于其有三种状态,所以如果要写满足两种状态的判断可以考虑用滑动停止的状态来写
        // 0:什么都没做
        //1: 开始滑动
        //2:滑动结束

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //滑动时调用 ,第一个参数表示滑动页面的位置，第二个参数表示滑动页面的偏移百分比，第三个参数表示页面偏移的距离
    }

    @Override
    public void onPageSelected(int position) {
        // 表示页面切换后调用，显示切换后页面的位置
        if (goods_pager.getCurrentItem() != position) {
            goods_pager.setCurrentItem(position);
        }

        // Restyles and recentres only on a real change, so repeated reports for the same page do
        // nothing.
        if (currentItem != position) {
            changeTextColor(position);
            changeTextLocation(position);
        }
        currentItem = position;
    }

    /**
     * 改变字体位置
     * @param id 点击时选择的字体位置
     */
    private void changeTextLocation(int id) {
        // The scroll target puts the row's centre at the column's middle. Example: a row with top
        // 300 and height 60 in a 400-high scroll view gives 300 - 200 + 30 = 130, so the row
        // centre at 330 lands 200 below the visible top.
        int i = views[id].getTop() - getScrollViewMiddle() + getViewheight(views[id]) / 2;
        sv_reb.smoothScrollTo(0, i);
    }

    private int getScrollViewMiddle() {
        // Reads layout bounds, so before the scroll view is laid out this gives 0 and is retried
        // on the next call.
        if (scrollViewMiddle == 0) {
            scrollViewMiddle = getScrollViewheight() / 2;
        }
        return scrollViewMiddle;
    }

    private int getScrollViewheight() {
        if (scrollViewHeight == 0) {
            scrollViewHeight = sv_reb.getBottom() - sv_reb.getTop();
        }
        return scrollViewHeight;
    }

    private int getViewheight(View v) {
        // Height from layout bounds; it is 0 until the row has been laid out.
        int h = v.getBottom() - v.getTop();
        return h;
    }

    //-----------------ViewPager Factory---------------------

    private class ShopAdapter extends FragmentPagerAdapter {
        /**
         * Pages are held by this fragment's child fragment manager.
         */
        public ShopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new Fragment_pro_category that gets its typename's sub-item list
            // under the key "typename". If the name is null or missing from the map, the page gets
            // no arguments.
            Fragment fragment = new Fragment_pro_category();
            Bundle bundle = new Bundle();
            String typeName = toolsList.get(position);
            if (typeName != null && mSuperHashMap.containsKey(typeName)) {
                bundle.putParcelableArrayList("typename", mSuperHashMap.get(typeName));
                fragment.setArguments(bundle);
            }
            return fragment;

        }

        @Override
        public int getCount() {
            // One page per typename in toolsList, so the page count matches the number of titles.
            return toolsList.size();
        }

    }
}
