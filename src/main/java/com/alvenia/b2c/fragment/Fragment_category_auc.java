/*
 * Shows a category browser: a vertically scrolled list of category tabs and a pager of
 * per-category pages, both filled from one remote request. onActivityCreated starts the request
 * and builds the pager adapter. The response callback fills three collections that stay aligned by
 * index: a map from name to items, the title objects and the list of names. It then signals
 * mHandler, which builds the tab rows and only then attaches the adapter. Tab clicks move the
 * pager by row id, and each page change recolours the tabs and scrolls the chosen tab to the
 * middle of the list.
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
import com.alvenia.b2c.user.BaseCategory;
import com.alvenia.b2c.user.BaseCategoryObject;
import com.alvenia.b2c.user.BaseCategory_item;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class Fragment_category_auc extends Fragment implements ViewPager.OnPageChangeListener {

    @Bind(R.id.ll_dynView)
    LinearLayout ll_dynView;
    @Bind(R.id.sv_reb)
    ReboundScrollView sv_reb;
    @Bind(R.id.common_no_data_layout)
    LinearLayout common_no_data_layout;
    @Bind(R.id.ll_jumpSearch)
    TextView ll_jumpSearch;
    @Bind(R.id.goods_pager)
    NoScrollViewPager goods_pager;
    /**
     * Maps each category name to its item list, and the linked map keeps server order. If a name
     * repeats, only the last list is kept, while toolsList still gets one entry per category, so
     * every page with that name shows the last list.
     */
    private HashMap<String, ArrayList<BaseCategory_item>> mSuperHashMap;

    private ShopAdapter shopAdapter;


    /**
     * Parallel arrays indexed by tab position: views holds each inflated row and toolsTextViews
     * holds its title. showView sizes both from titleStrs.
     */
    private View[] views;
    private TextView[] toolsTextViews;       //标签TextView文本集合
    //scrollView的中间点
    private int scrollViewMiddle;
    /**
     * scrollViewMiddle and scrollViewHeight are cached on their first non-zero measurement and
     * never refreshed. A zero means the view had no height yet, so it is measured again on the
     * next call.
     */
    private int scrollViewHeight;
    /**
     * Last page whose tab was highlighted. It starts at 0 because showView highlights the first
     * tab itself.
     */
    private int currentItem;
    private LayoutInflater mInflater;
    /**
     * titleStrs and toolsList grow together in the response loop, so index i in each refers to the
     * same category. toolsList supplies both the tab labels and the adapter's map keys.
     */
    private List<BaseCategory_item> titleStrs;
    private List<String> toolsList;



    /**
     * Sent as the commoditytype request parameter.
     */
    private String type = "1";
    private Gson mGson;
    private String language = "CH";


    private View mainView;
    private Context mContext;
    
    private Handler mHandler;
       
    
    
    private String TAG = "Fragment_category_auc";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_category_auc, container, false);
        // Fills the annotated fields from mainView. The handler built in initView later relies on
        // them.
        ButterKnife.bind(this,mainView);
        initView();
        return mainView;
    }

    private void initView() {
        mGson = new Gson();
        mContext = getActivity();
        mInflater = LayoutInflater.from(mContext);
        titleStrs = new ArrayList<BaseCategory_item>();
        mSuperHashMap = new LinkedHashMap<String,ArrayList<BaseCategory_item>>();
        toolsList = new ArrayList<>();  
        // Created during onCreateView on the main thread, so the network callback can hand view
        // building over through it. showView runs before the adapter is attached, so the tab
        // arrays exist before any page change reaches changeTextColor.
        mHandler = new Handler(){
              @Override
            public void handleMessage(Message msg) {  
                  super.handleMessage(msg);
                  if(msg.what == 1){
                      showView();
                      //加载viewPager
                      initViewPager();
                  }else{
                      common_no_data_layout.setVisibility(View.VISIBLE );
                  }

              }
          };
    }


    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        // Attached only after the data has arrived, because the adapter's count and pages read
        // toolsList.
        goods_pager.setAdapter(shopAdapter);
        goods_pager.setOnPageChangeListener(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadHttpData();
        // The adapter exists before the handler's message attaches it, since that message is
        // handled on the main thread after this method returns. The child fragment manager is used
        // because the pages are fragments nested in this one.
        shopAdapter = new ShopAdapter(getChildFragmentManager());//必须用getChildFragmentManager
    }

    @OnClick({R.id.ll_jumpSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转搜索页面
            case R.id.ll_jumpSearch:
                // Opens the search screen with the extra product set to "1".
                Intent it = new Intent(mContext, SearchActivity.class);
                it.putExtra("product", "1");
                startActivity(it);
                break;
        }
    }


    private void showView() {
        // Both arrays are rebuilt from titleStrs. With no categories they stay empty and no rows
        // are added, which changeTextColor tolerates through its length check.
        toolsTextViews = new TextView[titleStrs.size()];
        views = new View[titleStrs.size()];

        if (titleStrs.size() == 0)
            return;


        for (int i = 0; i < titleStrs.size(); i++) {

            View view = mInflater.inflate(R.layout.cly_listview_item, null);
            // The row id is its position, and mToolsClickListener passes it straight to the pager
            // as the page index. For example, the third row has id 2 and selects page 2.
            view.setId(i);
            //设置id

            TextView tv_categoryTitle = (TextView)view.findViewById(R.id.tv_categoryTitle);
            tv_categoryTitle.setText(toolsList.get(i));


            view.setOnClickListener(mToolsClickListener);
            ll_dynView.addView(view);

            toolsTextViews[i] = tv_categoryTitle;
            views[i] = view;
        }

        // Highlights the first tab to match the pager's initial page 0 and the starting value of
        // currentItem.
        changeTextColor(0);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        //将非当前文本设置为未选中颜色，当前文本设置为选中颜色
        if (goods_pager.getCurrentItem() != position) {
            // Moves the pager only when it is not already on position.
            goods_pager.setCurrentItem(position);   //使标签和tab同步
        }
        // Skips the recolour and scroll when position is the tab already shown, for example page 0
        // right after showView.
        if (currentItem != position) {
            changeTextColor(position);
            changeTextLocation(position);
        }
        currentItem = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class ShopAdapter extends FragmentPagerAdapter {

        public ShopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page gets its category's item list under the key typename. If the name is null
            // or absent from the map, the page fragment is returned without arguments.
            Fragment_pro_type fragment = new Fragment_pro_type();
            Bundle bundle = new Bundle();

            String typeName = toolsList.get(position);
            if(typeName != null ){

                if(mSuperHashMap.containsKey(typeName)){

                    bundle.putParcelableArrayList("typename", mSuperHashMap.get(typeName));
                    fragment.setArguments(bundle);
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows toolsList, so it is zero until the response has been parsed.
            return toolsList.size();
        }

    }

    /**
     * 给标签也设置监听事件
     */

    View.OnClickListener mToolsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Row ids equal tab positions, so this selects the matching page. onPageSelected then
            // updates the tab colours and scroll.
            goods_pager.setCurrentItem(v.getId());

        }
    };

    /**
     * 在滑动之后，将其余标签文字设置为未选中颜色
     *
     * @param index 表示当前位置
     */
    private void changeTextColor(int index) {
        // Resets every other row to a transparent background and grey text, then gives index the
        // selected background and text colour. index must be below the array length.
        if (toolsTextViews.length > 0) {
            for (int i = 0; i < toolsTextViews.length; i++) {
                if (i != index) {
                    views[i].setBackgroundResource(android.R.color.transparent);
                    toolsTextViews[i].setTextColor(this.getResources().getColor(R.color.color_e0e0e0));
                }
            }
            //设置选中标签
            views[index].setBackgroundColor(this.getResources().getColor(R.color.color_3b4051));
            toolsTextViews[index].setTextColor(this.getResources().getColor(R.color.textcolor_5));
        }
    }


    /**
     * 联网获取数据
     */
    private void loadHttpData() {
        String url = "http://203.0.113.10/commodity/getFenlei.json?";
        HashMap<String, String> params = new HashMap<String, String>();
        // The category type and the language setting read at request time are the two request
        // parameters.
        params.put("commoditytype", type);
        String language = LanguageSettings.getInsagnce()
                .getLanguage();
        params.put("language", language);

        RemoteDataHandler.asyncPost(url, params, mContext, true,  new RemoteDataHandler.Callback() {

                    @Override
                    public void dataLoaded(ResponseData data) {
                        String json = data.getJson();

                        // checkJsonNonNull returns true for null or empty text, so parsing runs
                        // only on a non-empty response. An empty one leaves the screen unchanged.
                        if(!checkJsonNonNull( json)) {
                            //解析json数据
                            Type type = new TypeToken<BaseCategoryObject>() {
                            }.getType();
                            BaseCategoryObject baseCategory = mGson.fromJson(json, type);

                            // Status 1 means success. Any other status shows the no-data layout
                            // and a network-error toast instead of tabs.
                            int status = baseCategory.getStatus();
                            if (status == 1) {// 成功
                                List<BaseCategory> baseCategories = baseCategory.getData();
                                for (int i = 0; i < baseCategories.size(); i++) {
                                    // Each category contributes one map entry, one title object
                                    // and one name, keeping the three collections aligned by
                                    // index.
                                    mSuperHashMap.put(baseCategories.get(i).getBustype().getTypename(), baseCategories.get(i).getBustypelist());
                                    titleStrs.add(baseCategories.get(i).getBustype());
                                    toolsList.add(baseCategories.get(i).getBustype().getTypename());
                                }
                                // Hands off to mHandler, whose message 1 builds the tab rows and
                                // attaches the pager.
                                mHandler.sendEmptyMessage(1);//展示成功图层
                            } else {
                                common_no_data_layout.setVisibility(View.VISIBLE );
                                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }

    private boolean checkJsonNonNull(String json) {
        return TextUtils.isEmpty(json);
    }


    /**
     * 随着viewPager滑动，改变标签的文字位置
     */
    private void changeTextLocation(int clickPosition) {

        // Scrolls so the tab's centre lands in the middle of the scroll view: x = tab top − half
        // the view height + half the tab height. For a tab at top 400 with height 80 in a 600-high
        // view, x = 400 − 300 + 40 = 140, and the tab centre at 440 then sits 300 below the new
        // offset.
        int x = views[clickPosition].getTop() - getScrollViewMiddle() + getViewheight(views[clickPosition]) / 2;
        sv_reb.smoothScrollTo(0, x);

    }

    /**
     * 获取一半的scrollView的高度
     */
    private int getScrollViewMiddle() {
        // Derived once from getScrollViewheight and reused. It stays 0, and is retried, while the
        // view has no height.
        if (scrollViewMiddle == 0) {
            scrollViewMiddle = getScrollViewheight() / 2;
        }
        return scrollViewMiddle;
    }

    /**
     * 得到scrollView的高度
     */
    private int getScrollViewheight() {
        if (scrollViewHeight == 0) {
            scrollViewHeight = sv_reb.getBottom() - sv_reb.getTop();
        }
        return scrollViewHeight;
    }

    /**
     * 得到tools子线性布局的高度
     */
    private int getViewheight(View view) {
        // Taken from layout bounds, so it is 0 until the row has been laid out.
        return view.getBottom() - view.getTop();
    }



}
