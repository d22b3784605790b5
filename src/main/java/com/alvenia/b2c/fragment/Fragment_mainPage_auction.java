/*
 * Runs the auction home screen: a looping ad banner, a horizontally scrolling recommendation strip
 * and a paged grid of auction items, all inside one scroll view under a pull-to-refresh layout.
 * onActivityCreated sets up state, and a delayed post then triggers the first refresh, which
 * starts loadAds and loadRecommand together; their callbacks fill the shared lists, adapters and
 * the page counter count. Banner looping rests on an ad list padded with one copy at each end, a
 * Timer that advances pages through mHandler on the main thread, and onPageSelected, which snaps
 * from a padded copy to its real page. Scrolling drives two sticky tab strips and, at the bottom,
 * loadMore, which requests another page only after every page so far came back full.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.common.SystemHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.AdModle_aus;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.HorizontalListView;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.NoScrollGridView;
import com.renlavex.widget.ObservableScrollView;
import com.nineoldandroids.view.ViewHelper;
import com.alvenia.b2c.Productinfo.SearchActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.AuctionPmAdapter;
import com.alvenia.b2c.adapter.HorizonListAdapter;
import com.alvenia.b2c.adapter.MyPagerAdapter;
import com.alvenia.b2c.bean.Recommend_Auc;
import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.alvenia.b2c.user.BaseBean;
import com.alvenia.b2c.user.CategoryaucActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品拍卖首页
 */

public class Fragment_mainPage_auction extends Fragment implements ViewPager.OnPageChangeListener, ObservableScrollView.Callbacks {

    private static int COUNTDOWNTIME = 10001;
    @Bind(R.id.vp_cycle_auction)
    ViewPager adViewPager;
    @Bind(R.id.ll_containView_auction)
    LinearLayout ll_containView_auction;
    @Bind(R.id.rl_ContainTopLayout)
    RelativeLayout rl_ContainTopLayout; //轮播布局
    @Bind(R.id.srl_auction)
    SwipeRefreshLayout srl_auction;
    @Bind(R.id.gv_auction)
    NoScrollGridView gv_auction;
    @Bind(R.id.common_no_data_layout)
    LinearLayout common_no_data_layout;
    @Bind(R.id.auc_scollView)
    ObservableScrollView mScrollView;
    @Bind(R.id.ll_tabSc_auc)
    LinearLayout ll_tabSc_auc;
    @Bind(R.id.ll_tabs_placeholder)
    LinearLayout ll_tabs_placeholder;
    @Bind(R.id.ll_tabzc_auc)
    LinearLayout ll_tabzc_auc;
    @Bind(R.id.ll_tabs_zcplaceholder)
    LinearLayout ll_tabs_zcplaceholder;
    @Bind(R.id.pull_refresh_view)
    LinearLayout pull_refresh_view;
    @Bind(R.id.noMoreData)
    LinearLayout noMoreData;
    @Bind(R.id.ll_jumpSearch)
    LinearLayout ll_jumpSearch;
    @Bind(R.id.iv_zanwu_auc)
    ImageView iv_zanwu_auc;
    @Bind(R.id.horizontalListView)
    HorizontalListView horizontalListView;
    @Bind(R.id.ll_fenlei)
    LinearLayout ll_fenlei;

    //定时器
    private Timer mTimer;
    // 实现无限轮播
    private BannerTimerTask bannerTimerTask;
    /**
     * Set by loadRecommand: true when the list holds at least pageSize * count items, meaning the
     * last page came back full. onScrollChanged reads it to choose between loading more and
     * showing noMoreData.
     */
    private boolean isLoadMoreing = false;// 是否正在加载更多
    private boolean isInitLoadData = true;
    private Gson mGson;
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    private Handler mHandler;
    private List<JSONObject> PMList; // 拍卖
    private List<JSONObject> TJList; // 推荐
    private int currentIndex = 1;//banner同步滑动
    private List<AdModle_aus> ads;  //广告list数据
    /**
     * Index of the indicator dot that is currently selected, so onPageSelected can clear it before
     * selecting the new one; setBannerAdapter resets it to 1.
     */
    private int prePosition = 0;//banner标识
    private List<Recommend_Auc> tjArray; //底部滑动
    private HorizonListAdapter horizonListAdapter;  //底部滑动
    private AuctionPmAdapter mAuctionAdapter;//拍卖
    private List<Recommend_Auc> mSPList;//商品集合
    private MyPagerAdapter bannerAdapter;
    /**
     * One indicator per pager page, padded copies included; it is filled by setBannerAdapter once
     * ads arrive.
     */
    private ImageView[] imageViews;//指示imageview集合
    /**
     * Items in a full page; multiplied by count it gives the list size at which another page may
     * exist.
     */
    private int pageSize = 10;//每一页个数
    private Gson gson;
    private Context mContext;
    /**
     * Set in onDestroy so that bannerStartPlay no longer schedules on the Timer that onDestroy
     * cancels.
     */
    private boolean isDestory; //是否销毁

    private String mGoodsId;
    /**
     * Page number last requested from the list endpoint, starting at 1. A refresh resets it,
     * loadMore raises it, and a failed load lowers it again.
     */
    private int count = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auctionmain, container, false);
        // Binding has to happen here, before onActivityCreated, because initView and every
        // listener it installs use the bound fields.
        ButterKnife.bind(Fragment_mainPage_auction.this, view);
        isDestory = false;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 第一步：初始化常用的控制数据，给控制变量赋值
        initView();
        resolveFocusConflictRecommend();// 拍卖,推荐解决上下滚动冲突
    }

    // 第一步：初始化常用的控制数据，给控制变量赋值
    private void initView() {
        // initParams must come first: it sets mContext and creates tjArray, which the strip
        // adapter below and the listeners in initSwipeLayout use.
        initParams();
        //第二步：初始化swipeLayout
        initSwipeLayout();
        horizonListAdapter = new HorizonListAdapter(mContext, tjArray);
        horizontalListView.setAdapter(horizonListAdapter);
    }

    @OnClick({R.id.ll_jumpSearch,R.id.ll_fenlei})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_jumpSearch:// 跳转到搜索页面
                Intent mIntent = new Intent(mContext, SearchActivity.class);
                mIntent.putExtra("product", "1");
                startActivity(mIntent);
                break;
            case R.id.ll_fenlei:// 跳转到分类页面
                Intent intent = new Intent(mContext, CategoryaucActivity.class);
                intent.putExtra("product", "1");
                startActivity(intent);
                break;
        }
    }


    //拍卖,推荐解决上下滚动冲突
    private void resolveFocusConflictRecommend() {
        // While a finger is on the strip, the pull-to-refresh layout and the vertical scroll view
        // are disabled and parents are asked not to intercept, so a sideways drag is not taken
        // over as a refresh or a vertical scroll.
        horizontalListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //屏蔽SwipeRefreshLayout的事件
                        srl_auction.setEnabled(false);
                        //屏蔽scrollview滚动
                        mScrollView.setEnabled(false);
                        //屏蔽HorizontialListView滚动
                        horizontalListView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //屏蔽SwipeRefreshLayout的事件
                        srl_auction.setEnabled(false);
                        //屏蔽scrollview滚动
                        mScrollView.setEnabled(false);
                        //屏蔽HorizontialListView滚动
                        horizontalListView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    // UP and CANCEL both restore refresh and scrolling, and releasing through the
                    // banner's parent lets the shared ancestors intercept again; if CANCEL were
                    // not handled, a gesture taken over elsewhere would leave both disabled.
                    case MotionEvent.ACTION_UP:
                        //放开SwipeRefreshLayout的事件
                        srl_auction.setEnabled(true);
                        //放开scrollview滚动
                        mScrollView.setEnabled(true);
                        //允许SCrlllview事件
                        rl_ContainTopLayout.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
    }

    /**
     * 初始化swipeLayout 用来告知用户应用正在刷新内容的视觉反馈指定方案
     */
    private void initSwipeLayout() {
        //设置下拉刷新的按钮的颜色
        srl_auction.setColorSchemeResources(R.color.swipeRefresh_color);
        //检测网络状态
        boolean isChecked = SystemHelper.isConnected(mContext);
        // Tab positions are only known after layout, so each global layout pass replays the
        // current scroll offset through onScrollChanged to place the sticky tabs. This listener
        // stays registered for the life of the view.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onScrollChanged(mScrollView.getScrollY()); //这里指 ScrollView 执行一次滚动操作
            }
        });
        // Without a connection the empty-state layout replaces the refresh layout, yet the first
        // refresh below is still scheduled.
        if (!isChecked) {
            common_no_data_layout.setVisibility(View.VISIBLE);
            srl_auction.setVisibility(View.GONE);
        }
        // A refresh restarts paging at page 1. Ads and page one load in parallel, and each
        // callback stops the spinner on its own.
        mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                count = 1;
                loadAds();
                loadRecommand();  //加载商品
            }
        };
        // setRefreshing(true) shows the spinner but does not call the listener, so the first load
        // calls onRefresh directly. The outer post defers this to the view's message queue, and
        // the 500 ms delay follows it.
        srl_auction.post(new Runnable() {
            @Override
            public void run() {
                srl_auction.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        count = 1;
                        srl_auction.setRefreshing(true);
                        mOnRefreshListener.onRefresh();
                    }
                }, 500);
            }
        });

        //拍卖商品
        gv_auction.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mSPList, which backs the current AuctionPmAdapter; an item with
                // a null or empty commodity id opens nothing.
                String id1 = mSPList.get(position).getCommodityid();
                mSPList.get(position).getState();
                if (id1 != null && !id1.equals("")) {
                    JumpGoodDetail(id1);
                }
            }
        });

        //底部推荐商品跳转
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the id from the strip adapter's item at the tapped position and passes
                    // it under the same commodityid key that JumpGoodDetail uses.
                    Intent intent  = new Intent(mContext, Activity_AuctionDetail.class);
                    intent.putExtra("commodityid",horizonListAdapter.getItem(position).getCommodityid());
                    startActivity(intent);
            }
        });
        //设置刷新listener
        srl_auction.setOnRefreshListener(mOnRefreshListener);
    }

    //商品跳转详情页面
    public void JumpGoodDetail(String id1) {
        Intent intent = new Intent(mContext, Activity_AuctionDetail.class);
        intent.putExtra("commodityid", id1);  //传递值
        startActivity(intent);
    }


    private void initParams() {

        mScrollView.scrollTo(0, 0);
        // Every later request, adapter and Intent uses mContext, so this assignment has to precede
        // them.
        mContext = getActivity();
        gson = new Gson();
        ads = new ArrayList<AdModle_aus>();
        tjArray = new ArrayList<Recommend_Auc>();
        PMList = new ArrayList<JSONObject>();
        TJList = new ArrayList<JSONObject>();
        mSPList = new ArrayList<Recommend_Auc>();
        mScrollView.setCallbacks(this);
        // Cancels any Timer left over from an earlier view before replacing it, so the old banner
        // task stops firing.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        adViewPager.setOnPageChangeListener(this);
        mGson = new Gson();
        // This handler is created on the main thread, so its messages run there, and views may
        // only be changed on that thread; BannerTimerTask sends to it from the Timer thread. arg1
        // 100 jumps to page what without animation, and 101 scrolls to it with animation.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.arg1 == 100) {// banner循环开始调用
                    adViewPager.setCurrentItem(msg.what, false);//取消动画效果。
                } else if (msg.arg1 == 101) {
                    adViewPager.setCurrentItem(msg.what);
                }
            }

            ;
        };

    }

    @Override
    public void onPageSelected(int position) {

        // Only an empty array skips this. The dots of padded pages are hidden, so after the snap
        // below the visible selection lands on the real page's dot.
        if (imageViews.length > 0) {
            imageViews[prePosition].setSelected(false);// preposition 默认为0
            imageViews[position].setSelected(true);
            prePosition = position;
        }

        // With three ads the pager holds [c, a, b, c, a], so its count is 5. Reaching 0, a copy of
        // c, jumps silently to 3, the real c; reaching 4, a copy of a, jumps to 1. Swiping
        // therefore never stops at an end.
        if (position == 0) {// 如果当前首页 跳转到下一页 翻转
            adViewPager.setCurrentItem(adViewPager.getAdapter().getCount() - 2, false);

        } else if (position == adViewPager.getAdapter().getCount() - 1) { // 如果当前尾页 跳转到上一页 翻转
            adViewPager.setCurrentItem(1, false);
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Scrolling back to the top and keeping the grid and tabs unfocusable stops the scroll view
     * from jumping to a focused child when the screen returns.
     */
    public void onResume() {
        super.onResume();
        //禁止scrollview获取焦点
        gv_auction.setFocusable(false);
        gv_auction.setFocusableInTouchMode(false);
        ll_tabzc_auc.setFocusable(false);
        ll_tabzc_auc.setFocusableInTouchMode(false);
        ll_tabSc_auc.setFocusable(false);
        ll_tabSc_auc.setFocusableInTouchMode(false);
        mScrollView.scrollTo(0, 0);
        // The banner restarts only once ads have produced an adapter; onStop cancelled the task
        // but kept the Timer.
        if (bannerAdapter != null)
            bannerStartPlay();
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Both placeholders mark where the tab strips belong in the content; their tops are read
        // on every call because a new layout can move them.
        int tabsHeight = ll_tabs_placeholder.getTop(); // 得到父布局的Y坐标
        int tabSHeight = ll_tabs_zcplaceholder.getTop();
        if (scrollY > tabSHeight) { //得到上部滚动的距离和h1，h2的位置关系

            // The first strip hides once the scroll passes the second placeholder, which leaves
            // only the second strip pinned.
            ll_tabSc_auc.setVisibility(View.GONE);
        } else {
            ll_tabSc_auc.setVisibility(View.VISIBLE);
        }

        // The translation is the larger of the scroll offset and the placeholder top. With a top
        // of 600, scrollY 200 gives 600 and scrollY 800 gives 800, so the strip rests at its
        // placeholder until the scroll passes it and then moves with the scroll.
        ViewHelper.setTranslationY(ll_tabSc_auc, Math.max(scrollY, tabsHeight));
        ViewHelper.setTranslationY(ll_tabzc_auc, Math.max(scrollY, tabSHeight));

        // The bottom counts as reached when the viewport height plus the scroll covers the child:
        // a 1000 px view over 2500 px of content qualifies at scrollY 1500. Content shorter than
        // the view never triggers loading more.
        if (scrollY > 0 && mScrollView.getChildAt(0).getHeight() > mScrollView.getHeight()) { //判断到底部-
            if (mScrollView.getHeight() + scrollY >= mScrollView.getChildAt(0).getHeight()) {
                if (isLoadMoreing) {
                    // The loading row is hidden 400 ms later whether or not the request has
                    // answered.
                    pull_refresh_view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pull_refresh_view.setVisibility(View.GONE);
                        }
                    }, 400);
                    loadMore();
                } else {
                    noMoreData.setVisibility(View.VISIBLE);
                    pull_refresh_view.setVisibility(View.GONE);
                }
            }
        } else {
            pull_refresh_view.setVisibility(View.GONE);
        }
    }

    // 加载轮播广告
    private void loadAds() {

        String url = "http://203.0.113.10/sysAd/getAdList.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", 1 + "");
        params.put("language", LanguageSettings.getInsagnce().getLanguage());

        RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                // checkJsonNonNull is true for null or empty text, so this branch runs only when
                // there is a body. With no body the spinner is left for loadRecommand's callback
                // to stop.
                if (!checkJsonNonNull(json)) {
                    // 注释 ，TypeToken<BaseBean<AdModel>> 这样写更不易出错

                    Type type = new TypeToken<BaseBean<List<AdModle_aus>>>() {
                    }.getType();
                    BaseBean<List<AdModle_aus>> bean = gson.fromJson(json,type);
                    // This endpoint reports success as the string "1" inside BaseBean, unlike the
                    // integer status that loadRecommand reads.
                    if (bean.getStatus().equals("1")) {// 成功
                        List<AdModle_aus> ads = bean.getData();
                        if (ads.size() > 0) {
                            // Pads the list for looping: [a, b, c] becomes [c, a, b, c, a], with
                            // the last ad copied to the front and the first ad appended.
                            AdModle_aus first = ads.get(ads.size() - 1);// 第一条数据
                            AdModle_aus last = ads.get(0);// 最后一条数据
                            ads.add(0, first);
                            ads.add(last);  //广告轮播
                            // Each successful load builds a new adapter, and setBannerAdapter
                            // rebuilds the dots and restarts the timer.
                            bannerAdapter = new MyPagerAdapter(mContext, ads, adViewPager);
                            setBannerAdapter(bannerAdapter);
                        }
                        // An empty ad list leaves any earlier adapter in place and shows the
                        // placeholder image instead of the pager and dots.
                        if (bean.getData().size() == 0) {  //轮播图广告为0 则显示一个图片
                            iv_zanwu_auc.setVisibility(View.VISIBLE);
                            adViewPager.setVisibility(View.GONE);
                            ll_containView_auction.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.network_anomaly), Toast.LENGTH_SHORT).show();
                    }
                    srl_auction.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Fetches page count of the auction list. The reply's data holds tuijian, which fills the
     * strip, and liebiao, which fills the grid.
     */
    private void loadRecommand() {   //加载更多接口,拍卖商品

        String url = "http://203.0.113.10/commodity/selectCommodityPaimaiPage.json?";  // 商品列表接口
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", count + "");
        params.put("language", LanguageSettings.getInsagnce().getLanguage());

        RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {

            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                Type type = new TypeToken<Recommend_Auc>() {
                }.getType();
                // Stops the spinner first, so it stops even when the body is empty or fails to
                // parse.
                srl_auction.setRefreshing(false);
                if (!checkJsonNonNull(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int status = jsonObject.getInt("status");
                        String message = jsonObject.getString("message");
                        JSONObject data2 = jsonObject.getJSONObject("data");
                        if (status == 1) {
                            JSONArray tjArryJson = data2.getJSONArray("tuijian");
                            JSONArray pmArryJson = data2.getJSONArray("liebiao");
                            // Page 1 replaces both lists, while later pages append to them. The
                            // adapters are notified right after clearing, so they do not keep
                            // showing items that are gone.
                            if (count == 1) {
                                mSPList.clear();
                                tjArray.clear();
                                horizonListAdapter.notifyDataSetChanged();
                                if (mAuctionAdapter != null) {
                                    mAuctionAdapter.notifyDataSetChanged();
                                }
                            }
                            for (int i = 0; i < pmArryJson.length(); i++) {
                                String pmJson = pmArryJson.getJSONObject(i).toString();
                                // Each element is turned back into text and parsed on its own into
                                // a Recommend_Auc.
                                Recommend_Auc rc = mGson.fromJson(pmJson, type); // model与data数据绑定(绑定方法)
                                mSPList.add(rc);
                            }
                            if (tjArryJson.length() >= 0) {
                                for (int x = 0; x < tjArryJson.length(); x++) {
                                    String tjJson = tjArryJson.getJSONObject(x).toString();
                                    if (tjJson.length() > 0) {
                                        Recommend_Auc rc = mGson.fromJson(tjJson, type);
                                        tjArray.add(rc);
                                    }
                                }
                                if (tjArray.size() > 0) {
                                    horizonListAdapter.notifyDataSetChanged(); //数据适配到底部
                                }

                            }

                            if (mSPList.size() > 0) {
                                // A fresh adapter is set for the whole combined list on every
                                // page.
                                mAuctionAdapter = new AuctionPmAdapter(mContext, mSPList);
                                gv_auction.setAdapter(mAuctionAdapter);
                            }

                            // More pages are assumed only while every page so far came back full:
                            // at count 2, 20 items enable loading more and 17 do not.
                            if (mSPList.size() >= pageSize * count) {
                                isLoadMoreing = true;
                                isInitLoadData = true;
                            } else {
                                isLoadMoreing = false;
                                isInitLoadData = false;
                            }

                        } else {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            // Rolls the page number back so the next loadMore asks for the same
                            // page again; page 1 is never lowered.
                            if (count > 1) {
                                count = count - 1;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (count > 1) {
                            count = count - 1;
                        }
                    }
                    srl_auction.setRefreshing(false);
                } else if (count > 1) {
                    // An empty body rolls the page number back in the same way.
                    count = count - 1;
                }
            }
        });
    }

    /**
     * Cancels the previous task before scheduling a new one, so at most one task advances the
     * pager; the first move comes 4 s after the call and then every 4 s. After onDestroy the Timer
     * is cancelled, and scheduling on a cancelled Timer throws IllegalStateException, which the
     * isDestory check prevents.
     */
    private void bannerStartPlay() {
        if (isDestory) {
            return;
        }
        if (mTimer != null) {
            if (bannerTimerTask != null) {
                bannerTimerTask.cancel();
            }
            bannerTimerTask = new BannerTimerTask();
            mTimer.schedule(bannerTimerTask, 4000, 4000);
        }
    }

    /**
     * Only the task is cancelled; the Timer stays usable so that onResume can schedule a new task.
     */
    private void bannerStopPlay() {
        if (mTimer != null) {
            if (bannerTimerTask != null) {
                bannerTimerTask.cancel();
            }
        }
    }

    /**
     * 无线轮播Task
     *
     */
    class BannerTimerTask extends TimerTask {

        @Override
        public void run() {
            Message message = new Message();
            // A single page is never advanced. When the pager sits on the last padded page, it is
            // set to 0 without animation, and onPageSelected then snaps that to the real last ad.
            if (bannerAdapter.getCount() > 1) {
                int i = adViewPager.getCurrentItem();
                if (i == bannerAdapter.getCount() - 1) {
                    message.what = 0;
                    message.arg1 = 100;// 自动翻转
                } else {
                    message.what = i + 1;
                    message.arg1 = 101;
                }
                mHandler.sendMessage(message);//发送消息，切换页面
            }
        }
    }


    private void loadMore() {
        // The next page only once every page asked for so far has come in full.
        if (mSPList.size() >= pageSize * count) {
            // Raised before the request is sent, so while the request is in flight the check above
            // fails (10 items against 20), and repeated bottom-scroll events send no second
            // request.
            count=count + 1;
            loadRecommand();
        }

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent() {

    }

    /**
     * Builds one dot per page, padded copies included. Dots 0 and count - 1 are hidden so that
     * only real ads show a dot. The local count shadows the page counter field.
     */
    public void setBannerAdapter(PagerAdapter pagerAdapter) {
        ll_containView_auction.removeAllViews();
        int count = pagerAdapter.getCount();
        imageViews = new ImageView[count];
        // 给viewpager指示器循环控制
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);
            ImageView imageView = new ImageView(mContext);
            android.widget.LinearLayout.LayoutParams vg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(vg);
            imageViews[i] = imageView;
            imageView.setBackgroundResource(R.drawable.viewpager_indicator);
            if (i == 0 || i == count - 1) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }

            // 注释，这样写避免wrap_content挤成一团(虽然好多效果图都是这样写，宽高得跟视觉要)
            ll_containView_auction.addView(imageViews[i], params);
        }
        // More than two pages means at least one real ad. The pager then opens on page 1, the
        // first real ad, with its dot selected, and the timer starts.
        if (imageViews.length > 2) {
            imageViews[1].setSelected(true);
            prePosition = 1;
            adViewPager.setAdapter(pagerAdapter);
            adViewPager.setCurrentItem(1, false);
            bannerStartPlay();
        }
    }

    /**
     * 检测json是否为空
     *
     * @param json
     * @return
     */
    private boolean checkJsonNonNull(String json) {
        // Returns true when json is null or empty, so callers go on to parse only when it returns
        // false.
        if (TextUtils.isEmpty(json)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerStopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before onStop and before the Timer is cancelled, so no later bannerStartPlay can
        // schedule on the cancelled Timer.
        isDestory = true;
        onStop();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
