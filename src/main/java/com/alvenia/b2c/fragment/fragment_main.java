/*
 * Runs a product home screen: a looping banner carousel, a rotating announcement line, two
 * horizontal product strips and a paged category list, each filled by its own asynchronous POST
 * request. onActivityCreated sends the requests and then wires the views; a pull-to-refresh sends
 * all four again, and scrolling to the bottom of the outer scroll view asks for the next page of
 * the category list. A single Handler runs two timers: message 0 moves the carousel on every 4
 * seconds, and message 199, sent by a background thread every 3 seconds, moves the announcement
 * on. The flags isLoading and isRefreshing keep a page load and a refresh from running at the same
 * time, and isonDestry stops late callbacks from touching views once onDestroy has run.
 */
package com.alvenia.b2c.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.common.SystemHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.AdModle;
import com.renlavex.modle.ResponseData;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.AutoListView;
import com.renlavex.widget.AutoVerticalScrollTextView;
import com.renlavex.widget.HorizontalListView;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.ObservableScrollView;
import com.renlavex.widget.RoundImageView;
import com.renlavex.widget.ScalePageTransformer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.alvenia.b2c.GGInfoMessageActivity;
import com.alvenia.b2c.LoginUtils;
import com.alvenia.b2c.Productinfo.Activity_Message;
import com.alvenia.b2c.Productinfo.GongGaoActivity;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.Productinfo.SearchActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.MyShouYeAdapter;
import com.alvenia.b2c.adapter.ShouyeHoriListviewAdapter;
import com.alvenia.b2c.adapter.ShouyeHoriListviewAdapterT;
import com.alvenia.b2c.adapter.ShouyeViewPagerAdapter;
import com.alvenia.b2c.bean.AutoAd;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.bean.ShouyeAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.alvenia.b2c.setting.Activity_searchGoods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 主页界面
 */
public class fragment_main extends Fragment implements ViewSwitcher.ViewFactory, ObservableScrollView.Callbacks {

    @Bind(R.id.ll_searchgood_main)
    LinearLayout ll_searchgood_main;
    @Bind(R.id.ll_main_message)
    LinearLayout ll_main_message;
    @Bind(R.id.shouye_scrollView)
    ObservableScrollView shouye_scrollView;
    @Bind(R.id.rlNoNet)
    RelativeLayout rlNoNet;
    @Bind(R.id.vertical_textswitcher_text)
    AutoVerticalScrollTextView textSwitcher;
    @Bind(R.id.tv_gonggao)
    TextView tv_gonggao;
    @Bind(R.id.shouye_viewPager)
    ViewPager Viewpager_lb;
    @Bind(R.id.shouye_indicater)
    LinearLayout indicater_lb;
    @Bind(R.id.shouye_product_text_item_one)
    TextView product_text_cx;
    @Bind(R.id.shouye_product_text_item_two)
    TextView product_text_pm;
    @Bind(R.id.ll_parent_one)
    LinearLayout ll_parent_one;
    @Bind(R.id.ll_cuxiao_more)
    LinearLayout ll_chuxiao_more;
    @Bind(R.id.ll_paimai_more)
    LinearLayout ll_paimai_more;
    @Bind(R.id.ll_parent_two)
    LinearLayout ll_parent_two;
    @Bind(R.id.mHorizontal_listview1)
    HorizontalListView listview_Hone;
    @Bind(R.id.mHorizontal_listview2)
    HorizontalListView listview_Htwo;
    @Bind(R.id.shouye_product_icon)
    RoundImageView roundImageView;
    @Bind(R.id.shouye_product_icon2)
    RoundImageView roundImageView2;
    @Bind(R.id.product_info_swipeRefresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.shouye_listview)
    AutoListView shouye_listview;
    @Bind(R.id.pull_refresh_view)
    LinearLayout pull_refresh_view;

    /**
     * Starts as true and is cleared only in onDestroy; it keeps the announcement thread looping
     * and is also checked before message 199 changes any text.
     */
    private boolean isRunning_gg = true;
    /**
     * A new thread is created only when there is none or the previous one has ended, so repeated
     * announcement loads share one ticking thread.
     */
    private Thread ggThread;
    private Context mContext;
    /**
     * Stays false until displayViewPager has built the carousel; message 0 moves the pager only
     * while this is true.
     */
    private boolean isRunning_lb = false;
    private Rotate3dAnimation anim;
    private List<String> mList;
    /**
     * strings and niceids are parallel arrays, so index j holds the title and the id of the same
     * announcement.
     */
    private String[] strings;
    private String[] niceids;
    /**
     * The id of the announcement on screen, updated on every switch and sent along when the text
     * is tapped.
     */
    private String niceid;
    /**
     * Counts announcement switches; the index shown is this count modulo the array length, so the
     * count keeps growing while the index wraps.
     */
    private int number = 0;
    /**
     * The 1-based page of the category list; loadMore raises it before sending the request, and a
     * load that returns nothing or fails lowers it again.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    //MODEL
    List<AdModle> ads;
    private List<AutoAd> AutoList;
    private List<HoneAdapterEntity> HoneList;
    private List<ShouyeAdapterEntity> ShouYeList;
    private List<HoneAdapterEntity> HtwoList;
    private ShouyeViewPagerAdapter adapter_lb;
    private ImageView[] imgs;
    /**
     * The carousel page that is selected, which is also the index of its indicator dot; page
     * selection keeps it between 1 and count minus 2.
     */
    private int currentIndex;
    private int lastIndex;

    private MyShouYeAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        // mContext holds the host activity, which the fragment uses for inflating views, building
        // adapters and starting activities.
        mContext = getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private boolean isonDestry;
    private MyApp myApp;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, because every view field is null until
        // the binder fills it.
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main, container, false);
        myApp = MyApp.getInstance();
        ButterKnife.bind(this, mainView);
        // Reset on each new view. The request callbacks check this flag, so once onDestroy sets it
        // they leave the unbound views alone.
        isonDestry = false;
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns the page to the top, and the list is made unfocusable so it cannot
        // take focus and pull the outer scroll view toward itself.
        shouye_scrollView.scrollTo(0, 0);
        shouye_listview.setFocusable(false);
        shouye_listview.setFocusableInTouchMode(false);
        // Type 0 only shows or hides the no-network overlay and leaves currentPage as it is.
        checkNetWork(0);
    }

    @OnClick({R.id.ll_searchgood_main, R.id.ll_main_message, R.id.ll_cuxiao_more, R.id.ll_paimai_more})
    void onClickView(View view) {
        // The four bound views reach this method through the binder's debounced listeners, and the
        // id decides which screen opens.
        switch (view.getId()) {
            case R.id.ll_searchgood_main:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("product", "0"));
                break;

            case R.id.ll_main_message:
                // The message screen opens only when LoginUtils.checkLogin returns true; otherwise
                // this branch does nothing here.
                if (LoginUtils.checkLogin(getActivity())){
                    startActivity(new Intent(mContext, Activity_Message.class));
                }
                break;

            case R.id.ll_cuxiao_more:
                startActivity(new Intent(mContext, Activity_searchGoods.class).putExtra("product", "0"));
                break;

            case R.id.ll_paimai_more:
                // Posts the string to the default EventBus under the tag "PAIMAI", so only
                // subscribers registered for that tag receive it.
                EventBus.getDefault().post("PAIMAI", "PAIMAI");
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The options go into a static field, so every instance shares them and each activity
        // creation replaces them with an identical set.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.loading_long)
                .showImageForEmptyUri(R.mipmap.img_loading)
                .showImageOnFail(R.mipmap.img_loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        shouye_scrollView.scrollTo(0, 0);
        // The requests go out before initViews creates ShouYeList and the adapters that their
        // callbacks fill, so those callbacks depend on arriving after initViews has run.
        getGgAd();
        getShouyeData();   // 请求服务器HONEADAPTER数据
        getShouyeAdapter();//请求服务器数据
        getMainAdInfo();
        initViews();
        // TouchListen has to run after initViews because it uses the refresh layout and the
        // horizontal lists that have been set up by then.
        TouchListen();
    }

    /**
     * 触摸无用问题解决
     */
    private void TouchListen() {

        // While a finger drags across the strip, the pull-to-refresh and the outer scroll are
        // turned off and the parent is told not to intercept. Example: for a strip 300 px tall, a
        // move at y=350 lies outside 0..300, so the parent may take the gesture back.
        listview_Hone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        refreshLayout.setEnabled(false);
                        shouye_scrollView.setEnabled(false);
                        //滑动时不允许父控件拦截事件

                        listview_Hone.getParent().requestDisallowInterceptTouchEvent(true);
                        float v2 = event.getY();
                        int height = listview_Hone.getHeight();
                        if (v2 < 0 || v2 > height) {
                            listview_Hone.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            listview_Hone.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        //抬起或取消时恢复父控件拦截事件
                        refreshLayout.setEnabled(true);
                        shouye_scrollView.setEnabled(true);
                        listview_Hone.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the list still scrolls itself
                // after this listener runs.
                return false;
            }
        });
        // Does the same for the auction strip as for the first strip: vertical gestures go to the
        // parent only when the finger leaves the strip's height, and ACTION_UP or ACTION_CANCEL
        // turns refresh and scrolling back on.
        listview_Htwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        //滑动时不允许父控件拦截事件
                        refreshLayout.setEnabled(false);
                        shouye_scrollView.setEnabled(false);
                        listview_Htwo.getParent().requestDisallowInterceptTouchEvent(true);

                        float v2 = event.getY();

                        int height = listview_Htwo.getHeight();
                        if (v2 < 0 || v2 > height) {
                            listview_Htwo.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            listview_Htwo.getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        //抬起或取消时恢复父控件拦截事件
                        refreshLayout.setEnabled(true);
                        shouye_scrollView.setEnabled(true);
                        listview_Htwo.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    private void initViews() {
        // Registers this fragment for scroll callbacks; onScrollChanged then decides whether to
        // load more and whether to show the footer.
        shouye_scrollView.setCallbacks(this);
        // This listener runs after every layout pass, so the bottom check is repeated when the
        // content grows or shrinks, even if the user has not scrolled.
        shouye_scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /*把当前的滚动位置传递给滚动监听事件*/
                onScrollChanged(shouye_scrollView.getScrollY());
            }
        });
        // The adapter is given this same list instance, so the callbacks change it in place and
        // then call notifyDataSetChanged rather than creating a new list.
        ShouYeList = new ArrayList<ShouyeAdapterEntity>();
        refreshLayout.setColorSchemeResources(R.color.swipeRefresh_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh that starts while a page load is still running is cancelled at once,
                // because both would write to ShouYeList and currentPage.
                if (isLoading) {
                    refreshLayout.setRefreshing(false);
                } else {
                    isRefreshing = true;
                    // The refresh starts again from page 1, and the category callback clears the
                    // list before adding the new items because isLoading is false.
                    currentPage = 1;
                    getGgAd();
                    getShouyeData();// 请求服务器HONEADAPTER数据
                    getShouyeAdapter();//请求服务器数据
                    getMainAdInfo();    //轮播图数据
                }
            }
        });
        adapter_lb = new ShouyeViewPagerAdapter(getActivity());
        Viewpager_lb.setAdapter(adapter_lb);
        tv_gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GongGaoActivity.class));
            }
        });
        textSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GGInfoMessageActivity.class);
                intent.putExtra("niceId", niceid);
                mContext.startActivity(intent);
            }
        });
        adapter = new MyShouYeAdapter(mContext, ShouYeList);
        shouye_listview.setAdapter(adapter);

        // The horizontal adapters start empty; getShouyeData fills them later with loadData.
        hAdapterOne = new ShouyeHoriListviewAdapter(mContext);
        listview_Hone.setAdapter(hAdapterOne);
        listview_Hone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProductInfoActivity.class);
                // position indexes HoneList, which getShouyeData replaces at the moment it gives
                // the same list to hAdapterOne, so the tapped row and the list entry match.
                String commodityid = HoneList.get(position).getCommodityid();
                // The id is attached only when it is not null, not empty and not the literal text
                // "null"; the detail screen opens in every case.
                if (commodityid != null && !"".equals(commodityid) && !"null".equals(commodityid)) {
                    intent.putExtra("commodityid", commodityid);
                }
                mContext.startActivity(intent);
            }
        });
        hAdapterTwo = new ShouyeHoriListviewAdapterT(mContext);
        listview_Htwo.setAdapter(hAdapterTwo);
        listview_Htwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, Activity_AuctionDetail.class);
                // Same guard as the first strip, but items in this strip open the auction detail
                // screen.
                String commodityid = HtwoList.get(position).getCommodityid();
                if (commodityid != null && !"".equals(commodityid) && !"null".equals(commodityid)) {
                    intent.putExtra("commodityid", commodityid);
                }
                mContext.startActivity(intent);
            }
        });

        // A horizontal drag on the banner turns off pull-to-refresh so the swipe cannot start a
        // refresh; ACTION_UP or ACTION_CANCEL turns it back on.
        Viewpager_lb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        refreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        refreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        refreshLayout.setEnabled(false);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 获取主文章列表
     */
    public void getShouyeAdapter() {
        // The paged request sends the language, currentPage, pageSize (10) and type 0, and reads
        // the categories from data.liebiao.
        String shouyeurl = "http://203.0.113.10/commodity/selectCommodityHomePage.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("language",LanguageSettings.getInsagnce().getLanguage());
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        params.put("type", "0");
        RemoteDataHandler.asyncPost(shouyeurl, params, getActivity(), true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                // A missing or empty body, or a fragment that is already destroyed, skips parsing,
                // and the fallback block below still runs unless the fragment is destroyed.
                if (json != null && !"".equals(json) && !isonDestry) {
                    try {
                        JSONObject object = new JSONObject(json);
                        String status = object.getString("status");
                        object.getString("message");
                        if ("1".equals(status)) {
                            // A page load adds the new categories to the end of the list; any
                            // other response replaces the list.
                            if (!isLoading) {
                                ShouYeList.clear();
                            }
                            JSONObject objdata = object.getJSONObject("data");
                            JSONArray arraylb = objdata.getJSONArray("liebiao");
                            for (int i = 0; i < arraylb.length(); i++) {
                                JSONObject objlb = arraylb.getJSONObject(i);
                                String typeId = objlb.getString("typeId");
                                String typeName = objlb.getString("typeName");
                                String typepic = objlb.getString("typepic");
                                // The entity receives its commodity list inside the inner loop, so
                                // a category whose commoditylist is empty never gets setSouyelist
                                // called.
                                JSONArray arraylblist = objlb.getJSONArray("commoditylist");
                                ShouyeAdapterEntity shouyeAdapterEntity = new ShouyeAdapterEntity();
                                shouyeAdapterEntity.setTypeId(typeId);
                                shouyeAdapterEntity.setTypeName(typeName);
                                shouyeAdapterEntity.setTypepic(typepic);
                                List<HoneAdapterEntity> entityList = new ArrayList<HoneAdapterEntity>();
                                for (int j = 0; j < arraylblist.length(); j++) {
                                    JSONObject objlist = arraylblist.getJSONObject(j);
                                    String commoditypicture = objlist.getString("commodityPicture");
                                    // The position is read as an int, so a value that is not a
                                    // number throws JSONException, and it is then stored as a
                                    // string.
                                    int commodityposition = objlist.getInt("commodityposition");
                                    String commodityid = objlist.getString("commodityid");
                                    HoneAdapterEntity entity = new HoneAdapterEntity();
                                    entity.setCommoditypicture(commoditypicture);
                                    entity.setCommodityposition(commodityposition + "");
                                    entity.setCommodityid(commodityid);
                                    entityList.add(entity);
                                    shouyeAdapterEntity.setSouyelist(entityList);
                                }
                                ShouYeList.add(shouyeAdapterEntity);
                            }
                            // The list and the footer are hidden together whenever no categories
                            // are held.
                            if (ShouYeList.size() > 0 && ShouYeList != null && !"null".equals(ShouYeList)) {
                                shouye_listview.setVisibility(View.VISIBLE);
                                pull_refresh_view.setVisibility(View.VISIBLE);

                            } else {
                                shouye_listview.setVisibility(View.GONE);
                                pull_refresh_view.setVisibility(View.GONE);

                            }
                            adapter.notifyDataSetChanged();
                            // After a response with status 1, isLoading is cleared on this path.
                            if (isLoading) {
                                isLoading = false;
                                // Example: a page load moved currentPage from 1 to 2 and liebiao
                                // comes back empty, so the page returns to 1 and the footer hides
                                // after 400 ms.
                                if (arraylb.length() <= 0) {
                                    currentPage--;// 上拉加载没有获取到数据, 页数不变
                                    pull_refresh_view.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            pull_refresh_view.setVisibility(View.GONE);
                                        }
                                    }, 400);
                                }
                            }
                            // A successful refresh stops the spinner and moves the list back to
                            // its first row.
                            if (isRefreshing) {
                                refreshLayout.setRefreshing(false);
                                isRefreshing = false;
                                shouye_listview.setSelection(0);// 下拉刷新成功滑动到列表顶部
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Undoes state that the success path did not reset. Example: loadMore raised the
                // page from 2 to 3 and the server answers with status 0, so the page goes back to
                // 2 and the next time the bottom is reached page 3 is requested again.
                if (!isonDestry) {
                    if (isLoading) {
                        isLoading = false;
                        currentPage--;
                    }
                    if (isRefreshing) {
                        refreshLayout.setRefreshing(false);
                        isRefreshing = false;
                    }
                }
            }
        });
    }

    /**
     * 获取最上层请求数据
     */
    public void getShouyeData() {
        // Calls the same endpoint without paging parameters and reads only the putong and paimai
        // arrays, which fill the two horizontal strips.
        String shouyeurl = "http://203.0.113.10/commodity/selectCommodityHomePage.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("language",LanguageSettings.getInsagnce().getLanguage());
        RemoteDataHandler.asyncPost(shouyeurl, params, getActivity(), true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                if (json != null && !"".equals(json) && !isonDestry) {
                    try {
                        JSONObject object = new JSONObject(json);
                        String status = object.getString("status");
                        object.getString("message");
                        // Each list is replaced only on status 1, once its items have parsed, just
                        // before its adapter receives it.
                        List<HoneAdapterEntity> honeList = new ArrayList<HoneAdapterEntity>();
                        List<HoneAdapterEntity> htwoList = new ArrayList<HoneAdapterEntity>();
                        if ("1".equals(status)) {

                            JSONObject objdata = object.getJSONObject("data");
                            // 普通
                            JSONArray arrayputong = objdata.getJSONArray("putong");
                            for (int i = 0; i < arrayputong.length(); i++) {
                                JSONObject objpt = arrayputong.getJSONObject(i);
                                String commodityid = objpt.getString("commodityid");
                                String commodityname = objpt.getString("commodityname");
                                String commodityprice = objpt.getString("commodityprice");
                                String commoditypicture = objpt.getString("commoditypicture");
                                HoneAdapterEntity HoneEntity = new HoneAdapterEntity();
                                HoneEntity.setCommodityid(commodityid);
                                HoneEntity.setCommodityname(commodityname);
                                HoneEntity.setCommodityprice(commodityprice);
                                HoneEntity.setCommoditypicture(commoditypicture);
                                honeList.add(HoneEntity);
                            }

                            HoneList = honeList;
                            // Each strip's parent group is hidden when its array parsed to zero
                            // items.
                            if (HoneList.size() == 0 || "null".equals(HoneList)) {
                                ll_parent_one.setVisibility(View.GONE);
                            } else {
                                ll_parent_one.setVisibility(View.VISIBLE);
                            }
                            // hAdapterOne receives the same list object that the click handler
                            // indexes.
                            hAdapterOne.loadData(HoneList);

                            // 拍卖
                            JSONArray arraypm = objdata.getJSONArray("paimai");
                            for (int i = 0; i < arraypm.length(); i++) {
                                JSONObject objpm = arraypm.getJSONObject(i);
                                String commodityid = objpm.getString("commodityid");
                                String commodityname = objpm.getString("commodityname");
                                String swinbox = objpm.getString("swinbox");
                                String commoditypicture = objpm.getString("commoditypicture");
                                HoneAdapterEntity HtwoEntity = new HoneAdapterEntity();
                                HtwoEntity.setCommodityid(commodityid);
                                HtwoEntity.setCommodityname(commodityname);
                                HtwoEntity.setSwinbox(swinbox);
                                HtwoEntity.setCommoditypicture(commoditypicture);
                                htwoList.add(HtwoEntity);
                            }
                            // Any parse error in the paimai items leaves HtwoList and its adapter
                            // unchanged, even though the first strip may already have been
                            // updated.
                            HtwoList = htwoList;
                            if (HtwoList.size() == 0 || "null".equals(HtwoList)) {
                                ll_parent_two.setVisibility(View.GONE);
                            } else {
                                ll_parent_two.setVisibility(View.VISIBLE);
                            }
                            hAdapterTwo.loadData(HtwoList);

                            objdata.getJSONArray("commoditylist");

                            objdata.getJSONArray("liebiao");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private ShouyeHoriListviewAdapterT hAdapterTwo;
    private ShouyeHoriListviewAdapter hAdapterOne;

    /**
     * 获取广告
     */
    public void getGgAd() {
        // Loads the announcements: the title of each one goes into strings and its id into niceids
        // at the same index, and the text switcher shows them in turn.
        String ggAdurl = "http://203.0.113.10/SysNice/getSysNiceList.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("language",LanguageSettings.getInsagnce().getLanguage());
        RemoteDataHandler.asyncPost(ggAdurl, params, getActivity(), true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                if (json != null && !"".equals(json) && !isonDestry) {
                    try {
                        JSONObject object = new JSONObject(json);
                        String status = object.getString("status");
                        object.getString("message");
                        if ("1".equals(status)) {
                            JSONArray array = object.getJSONArray("data");
                            int len = array.length();
                            // AutoList is rebuilt from scratch on every successful response, not
                            // added to.
                            AutoList = new ArrayList<AutoAd>();
                            for (int i = 0; i < len; i++) {
                                JSONObject obj = array.getJSONObject(i);
                                String niceid = obj.getString("niceid");
                                String nicetext = obj.getString("nicetext");
                                String createtime = obj.getString("createtime");
                                String nicepicture = obj.getString("nicepicture");
                                String nicetitle = obj.getString("nicetitle");
                                String language = obj.getString("language");
                                String nicesummary = obj.getString("nicesummary");
                                String nicetype = obj.getString("nicetype");
                                AutoAd autoAd = new AutoAd();
                                autoAd.setNicetype(nicetype);
                                autoAd.setNicesummary(nicesummary);
                                autoAd.setNicetitle(nicetitle);
                                autoAd.setNicepicture(nicepicture);
                                autoAd.setCreatetime(createtime);
                                autoAd.setNiceid(niceid);
                                autoAd.setLanguage(language);
                                autoAd.setNicetext(nicetext);
                                AutoList.add(autoAd);
                            }

                            // An empty data array leaves strings, niceids and the text on screen
                            // as they were before.
                            if (AutoList != null && AutoList.size() != 0) {
                                strings = new String[AutoList.size()];
                                niceids = new String[AutoList.size()];
                                for (int j = 0; j < AutoList.size(); j++) {
                                    strings[j] = AutoList.get(j).getNicetitle();
                                    niceids[j] = AutoList.get(j).getNiceid();
                                }
                                textSwitcher.setAnimation(anim);
                                // The first title appears at once, and niceid is set to match it,
                                // before the timer makes any switch.
                                textSwitcher.setText(strings[0]);
                                niceid = niceids[0];
                                // 每3秒切换一次公告
                                if (ggThread == null || !ggThread.isAlive()) {
                                    ggThread = new Thread() {
                                        @Override
                                        public void run() {
                                            while (isRunning_gg) {
                                                // The sleep happens on the background thread, and
                                                // the handler then handles message 199 on the thread
                                                // whose looper it was created with.
                                                SystemClock.sleep(3000);
                                                handler.sendEmptyMessage(199);
                                            }
                                        }
                                    };
                                    ggThread.start();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 轮播图广告数据
     */
    public void getMainAdInfo() {
        // Loads the banners with type 0 and the current language into ads, then builds the
        // carousel from that list.
        String url = "http://203.0.113.10/sysAd/getAdList.json?";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "0");
        params.put("language",LanguageSettings.getInsagnce().getLanguage());
        RemoteDataHandler.asyncPost(url, params, getActivity(), true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                if (json != null && !"".equals(json) && !isonDestry) {
                    try {
                        JSONObject object = new JSONObject(json);
                        String status = object.getString("status");
                        object.getString("message");
                        if ("1".equals(status)) {

                            JSONArray jsonArray = object.getJSONArray("data");
                            int len = jsonArray.length();
                            // ads is created anew for each successful response, so the padding
                            // added below is never applied to a list that already has it.
                            ads = new ArrayList<>();
                            for (int i = 0; i < len; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                jsonObject.getString("adid");
                                String adtitle = jsonObject.getString("adtitle");
                                String adcontents = jsonObject.getString("adcontents");
                                String adpicture = jsonObject.getString("adpicture");
                                String adurl = jsonObject.getString("adurl");
                                String communityid = jsonObject.getString("communityid");
                                int adtype = jsonObject.getInt("adtype");
                                AdModle modle = new AdModle();
                                modle.setAdtitle(adtitle);
                                modle.setAdcontents(adcontents);
                                modle.setAdpicture(adpicture);
                                modle.setAdtype(adtype);
                                modle.setCommunityid(communityid);
                                modle.setAdurl(adurl);
                                ads.add(modle);
                            }
                        }
                        // 首尾各补一项，用于无限轮播
                        if ("1".equals(status) && ads != null && ads.size() > 0) {
                            AdModle adModle = ads.get(0);
                            AdModle adModle2 = ads.get(ads.size() - 1);
                            ads.add(0, adModle2);
                            ads.add(adModle);
                            displayViewPager();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    int count = 0;

    @Override
    public void onScrollChanged(int scrollY) {
        // The bottom check runs only when the view has scrolled and its content is taller than
        // itself; otherwise the footer is hidden.
        if (scrollY > 0 && shouye_scrollView.getChildAt(0).getHeight()
                > shouye_scrollView.getHeight()) {
            // Example: with a view 800 px tall and content 2000 px tall, scrollY 1200 gives 800 +
            // 1200 = 2000, which counts as the bottom.
            if ((shouye_scrollView.getHeight() + scrollY) >= (shouye_scrollView.getChildAt(0)
                    .getHeight())) {
                // 滑到底部时只加载一次
                if (count == 0) {
                    loadMore();
                }
                // count grows on every bottom event while the view stays there, so only the event
                // that found count at 0 calls loadMore; leaving the bottom sets count back to 0.
                count++;
            } else {
                count = 0;
                // The loading footer is shown whenever the view is scrolled but has not reached
                // the bottom.
                if (pull_refresh_view.getVisibility() != View.VISIBLE) {
                    pull_refresh_view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            pull_refresh_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent() {

    }

    /**
     * Builds an 800 ms rotation that speeds up as it runs and does not keep its final state once
     * it ends.
     */
    private Rotate3dAnimation createAnim(float start, float end, boolean turnIn, boolean turnUp) {
        Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, turnIn, turnUp);
        rotation.setDuration(800);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }


    /**
     * Turns a view about the X axis while sliding it vertically by the text switcher's height, so
     * text can roll in or out of sight.
     */
    class Rotate3dAnimation extends Animation {
        private final float mFromDegrees;
        private final float mToDegrees;
        private float mCenterX;
        private float mCenterY;
        private Camera mCamera;

        public Rotate3dAnimation(float fromDegrees, float toDegrees, boolean turnIn, boolean turnUp) {
            mFromDegrees = fromDegrees;
            mToDegrees = toDegrees;
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        private final boolean mTurnIn;
        private final boolean mTurnUp;

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // Width and height are read from textSwitcher when the animation starts, so it must
            // already be laid out; these values are later used as the pivot point.
            mCenterY = textSwitcher.getHeight();
            mCenterX = textSwitcher.getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Angle shift.
            final float fromDegrees = mFromDegrees;
            // The angle is interpolated linearly from the start to the end. Example: from 90 to 0
            // at interpolatedTime 0.5 gives 45 degrees.
            float degrees = fromDegrees + ((mToDegrees - fromDegrees) * interpolatedTime);
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            final int derection = mTurnUp ? 1 : -1;

            final Matrix matrix = t.getMatrix();
            camera.save();
            if (mTurnIn) {
                // Turning in slides from -direction × height to 0. Example: with height 40 and
                // turnUp, the offset goes from -40 at the start to 0 at the end.
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime - 1.0f), 0.0f);
            } else {
                // Turning out slides from 0 to direction × height, the reverse path of turning in.
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime), 0.0f);
            }
            camera.rotateX(degrees);
            // The camera's transform is copied into the matrix before restore, so save and restore
            // only undo the camera's own state.
            camera.getMatrix(matrix);
            camera.restore();
            // Moving the point (centerX, centerY) to the origin before the rotation and back after
            // it makes that point the pivot.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * Handles both timers on one Handler: message 0 for the carousel and message 199 for the
     * announcements; onDestroy removes both kinds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (isRunning_lb) {// 正在运行的才切换
                        // 取消上一位置指示点的选中状态
                        imgs[currentIndex].setSelected(false);
                        // 自动循环
                        if (currentIndex == 0) {
                            currentIndex = Viewpager_lb.getAdapter().getCount();
                        } else if (currentIndex == Viewpager_lb.getAdapter().getCount() - 1) {
                            currentIndex = 1;
                        } else {
                            currentIndex++;
                        }
                        // 启动动画
                        Viewpager_lb.setCurrentItem(currentIndex, true);
                        // Each handled message schedules the next one, so the chain ends only when
                        // isRunning_lb is false or onDestroy removes the pending message.
                        handler.sendEmptyMessageDelayed(0, 4000);
                    }
                    break;
                case 199:
                    if (isRunning_gg) {
                        if (strings == null) {
                            textSwitcher.setText("");
                        } else {
                            // Example with three titles: the counter goes 1, 2, 3, so the indices
                            // shown are 1, 2 and 0, and niceid follows the same index.
                            textSwitcher.next();
                            number++;
                            textSwitcher.setText(strings[number % strings.length]);
                            niceid = niceids[number % niceids.length];

                        }
                    }
                    break;

            }
        }

    };

    @Override
    public View makeView() {
        final TextView tv = new TextView(getActivity());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(13);
        tv.setSingleLine(true);
        tv.setText(strings[0]);
        return tv;
    }

    private void displayViewPager() {
        // pageCount includes the two padding copies, so a count of 3 means one real banner, and
        // the indicator is hidden.
        int pageCount = ads.size();
        imgs = new ImageView[pageCount];
        indicater_lb.removeAllViews();
        if (pageCount == 3) {
            indicater_lb.setVisibility(View.GONE);
        } else {
            indicater_lb.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < imgs.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.drawable.viewpager_indicator);
            // The dots for the two padding copies are hidden, so only real banners show a dot.
            if (i == 0 || i == imgs.length - 1) {
                imageView.setVisibility(View.GONE);
            }
            indicater_lb.addView(imageView);
            imgs[i] = imageView;
        }
        // Keeps every page in memory, so wrapping around never has to rebuild the target page.
        Viewpager_lb.setOffscreenPageLimit(pageCount);
        adapter_lb.loadData(ads);
        Viewpager_lb.setPageTransformer(true, new ScalePageTransformer());
        // viewpager注册一个选中状态改变的对象
        Viewpager_lb.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                imgs[currentIndex].setSelected(false);
                if (position == 0) {// 跳转到最后一个真实条目
                    currentIndex = Viewpager_lb.getAdapter().getCount() - 2;
                    Viewpager_lb.setCurrentItem(currentIndex, false);
                } else if (position == Viewpager_lb.getAdapter().getCount() - 1) {// 跳转到第一个真实条目
                    currentIndex = 1;
                    Viewpager_lb.setCurrentItem(currentIndex, false);
                } else {
                    currentIndex = position;
                    lastIndex = position;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 0, 0);
                // The selected dot receives fresh layout params with the same 10 px left margin
                // before it is marked as selected.
                imgs[currentIndex].setLayoutParams(params);
                imgs[currentIndex].setSelected(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // 最开始设置指针的位置在第一个真实条目
        currentIndex = 1;
        lastIndex = 1;
        // Index 1 is the first real banner, because index 0 holds the copy of the last one.
        imgs[currentIndex].setSelected(true);
        // 让viewPager选中第一个真实条目
        Viewpager_lb.setCurrentItem(1);
        // 开启自动轮播
        isRunning_lb = true;
        // Pending carousel messages are removed before a new one is sent, so a refresh does not
        // start a second 4-second chain.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 4000);
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed and both flags cleared. A message 199 posted later by a
        // thread that has not yet seen isRunning_gg is then ignored because that flag is false.
        handler.removeMessages(0);
        handler.removeMessages(199);
        // Unbinding sets every bound view field to null through the binder, which is why callbacks
        // that come later must check isonDestry.
        ButterKnife.unbind(this);
        isRunning_gg = false;
        isRunning_lb = false;
        isonDestry = true;
        super.onDestroy();
    }

    /**
     * isLoading marks a page load in progress and isRefreshing marks a pull-to-refresh; each one
     * blocks the other from starting.
     */
    boolean isLoading = false;
    boolean isRefreshing = false;

    private void loadMore() {
        // Example: with page 1 and no request running, the flag is set and page 2 is requested; a
        // second bottom event during that request does nothing.
        if (!isLoading && !isRefreshing) {
            isLoading = true;
            currentPage = currentPage + 1;
            getShouyeAdapter();
        }
    }

    private void checkNetWork(int type) {
        /*判断是否有网络连接*/
        boolean connected = SystemHelper.isConnected(mContext);
        if (!connected) {/*进入无网络界面*/
            rlNoNet.setVisibility(View.VISIBLE);
            rlNoNet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Above SDK level 10 the standard settings action is used; older levels open
                    // the settings component directly with a VIEW action.
                    if (Build.VERSION.SDK_INT > 10) {
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName component = new ComponentName("com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    mContext.startActivity(intent);
                }
            });
        } else {   /*无网络界面隐藏*/
            rlNoNet.setVisibility(View.GONE);
            rlNoNet.setOnClickListener(null);
            // Only a positive type resets the list to page 1 once the connection is back; onResume
            // passes 0.
            if (type > 0) {
                /*重置页码*/
                currentPage = 1;
            }
        }
    }

    private static ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * Fades each image in over 500 ms the first time its URI finishes loading; later loads of the
     * same URI show it without the fade.
     */
    public static class AnimateFirstDisplayListener_list extends SimpleImageLoadingListener {

        /**
         * The list is static and synchronized, so every instance and every loading thread shares
         * one record of URIs that have already been shown.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A load that produced no bitmap is ignored, so its URI is not recorded and its next
            // successful load still fades in.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * Set in onActivityCreated; because it is static, all instances share the image options it
     * holds.
     */
    private static DisplayImageOptions options;

}
