/*
 * Drives the user centre screen. It has a header that switches between login prompt and user
 * details, shortcut rows that open orders, favourites, after-sales, auctions, messages, search and
 * settings, and a two-page pager of recommended and browsed goods inside a scroll view.
 * onCreateView binds views, then initView builds the pager, registers with EventBus, and records
 * the tab placeholder's screen position once layout finishes; the phone dialog is later positioned
 * from that value. onResume and the two tagged events switch the header and, when a ticket exists,
 * request user info whose JSON fills it. Reaching the bottom on the recommend page asks that
 * fragment for more items, and its completion callback hides the loading strip.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.utils.CommonUtils;
import com.renlavex.widget.CustomViewPager;
import com.renlavex.widget.ObservableScrollView;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.CenterIndentActivity;
import com.alvenia.b2c.LoginActivity;
import com.alvenia.b2c.LoginUtils;
import com.alvenia.b2c.Productinfo.Activity_Message;
import com.alvenia.b2c.Productinfo.SearchActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.CompleteFragmentAdapter;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.dialog.CallDialog;
import com.alvenia.b2c.domin.OnLoadMoreCompleteCallback;
import com.alvenia.b2c.setting.Activity_Auction;
import com.alvenia.b2c.setting.SettingActivity;
import com.alvenia.b2c.usercentre.CollectingActivity;
import com.alvenia.b2c.usercentre.ReturnActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Receives its own pager's page events, its scroll view's scroll callbacks and the recommend
 * fragment's load-more completion, so these three streams all act on the same state:
 * mCurrentIndex, count and the visibility of pullRefreshLayout.
 */
public class fragment_person extends Fragment implements
        ViewPager.OnPageChangeListener,
        com.renlavex.widget.ObservableScrollView.Callbacks,
        OnLoadMoreCompleteCallback {

    /**
     * Toast text shown when the user info response body is empty or the literal text null.
     */
    private static String MES_NODATA = "服务器数据异常";

    private CompleteFragmentAdapter mAdapter;
    private Context mContext;
    /**
     * Holds the two child pages in fixed order, index 0 recommend and index 1 browse; onClick,
     * onPageSelected, onScrollChanged and loadMore all rely on these indexes.
     */
    private List<Fragment> mViews;//Viewpager的数据源
    /**
     * Also indexes mTextViews, whose order matches the pages, so the highlighted tab label follows
     * the pager.
     */
    private int mCurrentIndex = 0;//viewpager当前选择的item索引

    /**
     * Copied from the application in initView; onPageScrolled treats half of it as the width of
     * one tab slot.
     */
    private int screenWidth;

    @Bind(R.id.vp_browse)
    CustomViewPager vp_browse;
    @Bind(R.id.iv_cursor)
    ImageView iv_cursor;
    @Bind(R.id.tv_footPrint)
    TextView tv_footPrint;
    @Bind(R.id.tv_commend)
    TextView tv_commend;
    @Bind(R.id.ll_message_persion)
    LinearLayout ll_message_persion;
    @Bind(R.id.iv_unLogin)
    ImageView iv_unLogin;
    @Bind(R.id.ll_login)
    LinearLayout ll_login;
    @Bind(R.id.rl_unLogin)
    RelativeLayout rl_unLogin;
    @Bind(R.id.tv_persionSetting)
    TextView tv_persionSetting;
    @Bind(R.id.rl_centerIndent)
    RelativeLayout rl_centerIndent;
    @Bind(R.id.ll_userTabs)
    LinearLayout ll_userTabs;
    /**
     * Screen Y of the tab placeholder, set once after the first layout; it stays 0 until then, so
     * a phone dialog opened earlier is positioned from 0.
     */
    public int height;

    @Bind(R.id.sv_placeholder_user)
    ObservableScrollView sv_placeholder_user;
    @Bind(R.id.ll_project_tabs_placeholder)
    LinearLayout ll_project_tabs_placeholder;
    @Bind(R.id.ll_jumpMyAuction)
    LinearLayout ll_jumpMyAuction;
    @Bind(R.id.ll_commodity_collect)
    LinearLayout llCommodityCollect;
    @Bind(R.id.ll_commodity_kefu)
    LinearLayout llCommoditykefu;
    @Bind(R.id.ll_shouhou_fuwu)
    LinearLayout llShouhoufuwu;
    @Bind(R.id.iv_user_picture)
    ImageView userPicture;
    @Bind(R.id.tv_user_registtime)
    TextView registtime;
    @Bind(R.id.tv_VirtualCurrency)
    TextView virtualCurrency;

    @Bind(R.id.ll_dfk_tab)
    LinearLayout llDfkTab;
    @Bind(R.id.ll_dfh_tab)
    LinearLayout llDfhTab;
    @Bind(R.id.ll_ywc_tab)
    LinearLayout llYwcTab;
    @Bind(R.id.ll_yqx_tab)
    LinearLayout llYqxTab;
    @Bind(R.id.ll_yfh_tab)
    LinearLayout llYfhTab;
    @Bind(R.id.ll_containFragment)
    LinearLayout llContainFragment;
    @Bind(R.id.setting_username)
    TextView setting_username;

    @Bind(R.id.putRefreshLaout)
    LinearLayout pullRefreshLayout;//刷新布局

    //TAG
    private static String TAG = "fragment_person";
    private int mScrollY = 0;

    public static final int SUCCED_SETTING = 10001;
    public static final int SUCCED_LOGIN = 10002;
    private TextView[] mTextViews;
    private Fragment_recommend recommend_frg;
    private Fragment_browseGoods browse_frg;
    private AnimateFirstDisplayListener animListener;
    /**
     * Formats registration times as year.month.day in the default locale.
     */
    private SimpleDateFormat format;
    private DisplayImageOptions options;
    private MyApp mApp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager attaches the returned view
        // itself.
        View mainView = inflater.inflate(R.layout.fragment_personinfo, container, false);
        // Binding must come before initView, which reads the bound fields immediately.
        ButterKnife.bind(this, mainView);
        initView();
        return mainView;
    }

    private void initView() {

        mApp = MyApp.getInstance();
        screenWidth = MyApp.screenWidth;
        mContext = getActivity();
        animListener = new AnimateFirstDisplayListener();

        // The EventBus registration that follows is what lets the checkLoginStatus and
        // isSuccessLogin subscribers receive posts; it is paired with unregister in onDestroy.
        format = new SimpleDateFormat("yyyy.MM.dd");
        //注册
        EventBus.getDefault().register(this);

        // Order must match the pager pages: tv_commend for page 0, tv_footPrint for page 1.
        mTextViews = new TextView[]{tv_commend, tv_footPrint};

        // Set by hand because the page listener is attached only after setCurrentItem, so
        // onPageSelected never fires for the initial page.
        mTextViews[mCurrentIndex].setSelected(true);

        mViews = new ArrayList<>();

        recommend_frg = new Fragment_recommend();
        browse_frg = new Fragment_browseGoods();

        mViews.add(recommend_frg);
        mViews.add(browse_frg);

        // The child fragment manager keeps the page fragments scoped to this fragment.
        mAdapter = new CompleteFragmentAdapter(getChildFragmentManager(), mViews);

        vp_browse.setAdapter(mAdapter);

        // The limit equals the page count, so both pages stay alive and neither is recreated when
        // switching tabs.
        vp_browse.setOffscreenPageLimit(mViews.size());

        vp_browse.setCurrentItem(mCurrentIndex);//设置选中第一个

        // Two-way link with the recommend page: this fragment calls its onLoadMore when the scroll
        // view reaches the bottom, and it reports back through onLoadMoreComplete here.
        setLoadMoreCallback(recommend_frg);//设置加载更多回调
        recommend_frg.setMoreCompleteCallback(this);

        //检查登录状态
        checkLoginStatus(mApp.getUserTicket());

        // From here on, swipes move the cursor image and switch the highlighted label.
        vp_browse.setOnPageChangeListener(this);

        // Scroll callbacks feed onScrollChanged, which positions the tab bar and triggers
        // load-more.
        sv_placeholder_user.setCallbacks(this);

        // The default avatar is shown while loading, on failure and for an empty URL. Images are
        // cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of the 4 used
        // by ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.setting_touxiang)
                .showImageOnFail(R.mipmap.setting_touxiang)
                .showImageOnLoading(R.mipmap.setting_touxiang)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Waits for a complete layout because the placeholder has no meaningful on-screen position
        // before it.
        sv_placeholder_user.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the measurement runs once; later layout passes leave
                        // height unchanged.
                        sv_placeholder_user.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        int[] location = new int[2];
                        ll_project_tabs_placeholder.getLocationOnScreen(location);
                        // location[1] is the placeholder's screen Y, which TelNumberAndDialog uses
                        // to place the dialog.
                        height = location[1];
                        // Runs one scroll pass with the current offset so the tab bar is
                        // positioned before the user scrolls.
                        onScrollChanged(sv_placeholder_user.getScrollY());
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the hint turns true it posts an event tagged RefreshData; becoming hidden
        // posts nothing.
        if (isVisibleToUser) {
            //界面显示的时候发送刷新通知
            EventBus.getDefault().post("a", "RefreshData");

            Log.d(TAG, "setUserVisibleHint: ");
        }
    }

    /**
     * Single handler for every clickable view in the binder, switching on the view id. Most
     * entries call LoginUtils.checkLogin first and do nothing here when it returns false, and the
     * order-status rows get the same check inside enterIndentLayout. Search, the login image, the
     * logged-in header, settings, the tab labels and the phone dialog run without it.
     */
    @OnClick({R.id.ll_message_persion, R.id.ll_searchgood_account, R.id.iv_unLogin, R.id.ll_login, R.id.tv_persionSetting, R.id.tv_commend, R.id.tv_footPrint, R.id.rl_centerIndent, R.id.ll_dfk_tab, R.id.ll_dfh_tab, R.id.ll_ywc_tab, R.id.ll_yqx_tab, R.id.ll_yfh_tab, R.id.ll_commodity_collect, R.id.ll_commodity_kefu, R.id.ll_shouhou_fuwu, R.id.ll_jumpMyAuction})
    public void onClick(View view) {
        // Shared intent used only by the three branches that call setClass; the other branches
        // build their own.
        Intent i = new Intent();

        switch (view.getId()) {
            case R.id.ll_message_persion://用户--留言
                if (LoginUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(mContext, Activity_Message.class));
                }
                break;
            case R.id.ll_searchgood_account://用户--搜索
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("product", "0"));
                break;
            case R.id.iv_unLogin://用户--登录
                i.setClass(mContext, LoginActivity.class);
                startActivity(i);
                break;
            case R.id.ll_login://用户--已登录
                i.setClass(mContext, SettingActivity.class);
                startActivity(i);
                break;
            case R.id.tv_persionSetting://用户--设置
                i.setClass(mContext, SettingActivity.class);
                startActivity(i);
                break;
            // Label clicks only move the pager; the highlight changes later in onPageSelected.
            case R.id.tv_commend:
                vp_browse.setCurrentItem(0);
                break;
            case R.id.tv_footPrint:
                vp_browse.setCurrentItem(1);
                break;
            // CenterIndentActivity receives the index extra: 0 here, and 1, 2, 4, 5 and 3 for the
            // five status rows below, in the order they appear.
            case R.id.rl_centerIndent://用户--点击订单
                if (LoginUtils.checkLogin(getActivity())) {
                    enterIndentLayout(0);
                }
                break;
            case R.id.ll_dfk_tab://用户--待付款
                enterIndentLayout(1);
                break;
            case R.id.ll_dfh_tab://用户--待发货
                enterIndentLayout(2);
                break;
            case R.id.ll_ywc_tab://用户--已完成
                enterIndentLayout(4);
                break;
            case R.id.ll_yqx_tab://用户--已取消
                enterIndentLayout(5);
                break;
            case R.id.ll_yfh_tab://用户--已发货
                enterIndentLayout(3);
                break;
            case R.id.ll_commodity_collect://用户--收藏与关注
                if (LoginUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(mContext, CollectingActivity.class));
                }
                break;
            case R.id.ll_commodity_kefu://用户--客服电话
                TelNumberAndDialog();
                break;
            case R.id.ll_shouhou_fuwu://用户--售后服务
                if (LoginUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(mContext, ReturnActivity.class));
                }
                break;
            case R.id.ll_jumpMyAuction://用户--我的拍卖
                if (LoginUtils.checkLogin(getActivity())) {
                    Intent jumpIntent = new Intent(mContext, Activity_Auction.class);
                    // Passes jumpIndex 3 as an extra to the auction screen.
                    jumpIntent.putExtra("jumpIndex", 3);
                    startActivity(jumpIntent);
                }
                break;
        }
    }

    /**
     * Requests the service text with textflag 1. On status 1 it shows a CallDialog with the title
     * and text of the last entry in data, because the loop overwrites earlier entries; an empty
     * array leaves both null. The dialog root is then moved vertically relative to height, which
     * initView measured.
     */
    private void TelNumberAndDialog() {
        String url = "http://203.0.113.1/systext/getinfo.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("textflag", "1");
        RemoteDataHandler.asyncPost(url, params, getActivity(), true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                String title = null;
                String telnumber = null;
                // An empty body or the literal text null shows nothing, and a JSON error is only
                // printed, so in both cases no dialog appears.
                if (json != null && !"null".equals(json) && !"".equals(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        if ("1".equals(object.getString("status"))) {
                            object.getString("message");
                            JSONArray array = object.getJSONArray("data");
                            // With two entries, the second entry's title and text are the ones
                            // displayed.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                title = obj.getString("title");
                                telnumber = obj.getString("text");
                            }
                            //设置弹框的窗口位置
                            CallDialog dialog = new CallDialog(getActivity(), R.style.tc_dialog,
                                    title, telnumber);
                            dialog.show();
                            // Example: with height 600 and dip2px giving 410 for 205 dp on a 2x
                            // screen, marginTop is 190 and the root's top margin becomes 220.
                            int h = CommonUtils.dip2px(mContext, 205.0f);


                            int marginTop = height - h;
                            View contentView = dialog.findViewById(R.id.root);
                            // The cast requires the root's layout params to support margins,
                            // otherwise it throws ClassCastException; the change is made after
                            // show.
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView
                                    .getLayoutParams();
                            params.topMargin = marginTop + 30;
                            contentView.setLayoutParams(params);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void enterIndentLayout(int index) {
        // When the user is not logged in, LoginUtils.checkLogin decides what happens and nothing
        // is started here.
        if (LoginUtils.checkLogin(getActivity())) {
            Intent centerIndent = new Intent(mContext, CenterIndentActivity.class);
            centerIndent.putExtra("index", index);
            startActivity(centerIndent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /**
         * 利用current item的位置偏移量 + 当前item的位置来设置当前下标偏移位置
         */
        int view_tab_width = iv_cursor.getWidth();

        //当前view的位移方向 向右
        int w = (int) (view_tab_width * positionOffset) + position * view_tab_width;
        int offsetWidth = ((screenWidth / 2) - view_tab_width) / 2;

        // A new matrix on each callback so the shift is not added again on every call.
        Matrix matrix = new Matrix();
        matrix.postTranslate(offsetWidth, 0);
        iv_cursor.setImageMatrix(matrix);

        ViewHelper.setTranslationX(iv_cursor, w);


    }

    @Override
    public void onPageSelected(int position) {
        // Asks the pager to measure and lay out again when the page changes.
        vp_browse.requestLayout();

        // The old index is unselected before mCurrentIndex is overwritten; otherwise the previous
        // label would stay highlighted.
        mTextViews[mCurrentIndex].setSelected(false);
        mCurrentIndex = position;
        mTextViews[mCurrentIndex = position].setSelected(true);


        // Shows the load-more strip only on page 0; page 1 hides it.
        if (position == 1) {//浏览
            pullRefreshLayout.setVisibility(View.GONE);
        } else {//推荐
            pullRefreshLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Also reachable through EventBus posts tagged checkLoginStatus that carry a String. A
     * non-empty ticket shows the logged-in header and hides the login prompt; an empty string does
     * the opposite.
     */
    @Subscriber(tag = "checkLoginStatus")
    private void checkLoginStatus(String userTicket) {

        //获取登录状态
        if (!"".equals(userTicket)) {
            ll_login.setVisibility(View.VISIBLE);
            rl_unLogin.setVisibility(View.GONE);
        } else {
            ll_login.setVisibility(View.GONE);
            rl_unLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh user info only for a ticket that is non-empty and not the literal null,
        // then always refreshes header visibility, so coming back from another screen updates
        // both.
        String token = mApp.getUserTicket();
        if (!TextUtils.isEmpty(token) && !"null".equals(token)) {
            getUserInfo();
        }
        checkLoginStatus(mApp.getUserTicket());
    }

    /**
     * Posts the stored ticket as token and passes the data object to showUserInfo when status is
     * 1. An empty or null body shows the MES_NODATA toast, while a parse error, a missing key or
     * any other status leaves the screen unchanged.
     */
    private void getUserInfo() {
        String url = "https://203.0.113.1/mbuser/getUserInfo.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyApp.getInstance().getUserTicket());
        RemoteDataHandler.asyncPost(url, params, mContext, false, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();

                if (TextUtils.isEmpty(json) || "null".equals(json)) {
                    Toast.makeText(mContext, MES_NODATA, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (json != null && !json.equals("")) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        if (obj.getString("status").equals("1")) {

                            JSONObject date = obj.getJSONObject("data");
                            if (data != null && !"".equals(data)) {
                                showUserInfo(date);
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
     * 显示用户信息
     */
    private void showUserInfo(JSONObject date) {
        // Fills the header from the user object: registration time with a suffix string, nickname
        // when present, currency appended to its label, and the avatar through ImageLoader. Last,
        // it stores the userpass value on the application.
        if (date != null || !"null".equals(date)) {

            String time = "";
            try {

                // org.json's getString returns a JSON null as the text null, hence the checks
                // against that literal; getLong accepts a number or numeric string, and new Date
                // treats it as milliseconds since the epoch.
                if (date.getString("userregisttime") != null && !"null".equals(date.getString("userregisttime"))) {
                    long userregisttime = date.getLong("userregisttime");

                    time = format.format(new Date(userregisttime));
                }

                // Any missing key makes getString throw and skips every later step, so views
                // handled after that point keep their old text.
                String userpic = date.getString("userpic");
                date.getString("username");
                String usernick = date.getString("usernick");

                if (usernick != null && !"null".equals(usernick)) {
                    setting_username.setText(usernick);
                }

                String UserVirtualCurrency = date.getString("virtualcurrency");

                // time stays empty when the key held null, so the registration text keeps its
                // previous value.
                if (!"".equals(time)) {
                    registtime.setText(time + mContext.getResources().getString(R.string.setting_zhuce));
                }
                // Set even when the value is the text null.
                virtualCurrency.setText(mContext.getResources().getString(R.string.setting_virtual_money) + UserVirtualCurrency);
                if (userpic != null && !"null".equals(userpic)) {
                    ImageLoader.getInstance().displayImage(userpic, userPicture, options, animListener);
                }

                // Stored last, so it is skipped whenever an earlier key is missing.
                String userpass = date.getString("userpass");
                mApp.setPasswordLogin(userpass);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(tag = "isSuccessLogin")
    public void isSuccessLogin(boolean flag) {
        // true shows the logged-in header and fetches user info at once; false shows the login
        // prompt and leaves the header fields untouched.
        if (flag) {

            ll_login.setVisibility(View.VISIBLE);
            rl_unLogin.setVisibility(View.GONE);
            //查询用户信息
            getUserInfo();

        } else {
            rl_unLogin.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroy() {
        // Paired with the register call in initView; after this no tagged events reach the
        // fragment.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onScrollChanged(int scrolly) {

        //移动tab布局
        int top = ll_project_tabs_placeholder.getTop();
        // Tab bar Y translation is the larger of scroll offset and placeholder top. Example: top
        // 500 and scroll 300 gives 500; scroll 800 gives 800.
        ViewHelper.setTranslationY(ll_userTabs, Math.max(scrolly, top));

        mScrollY = scrolly;
        View child = sv_placeholder_user.getChildAt(0);

        // Bottom detection applies only when the content is taller than the viewport and has been
        // scrolled; otherwise the strip is hidden. Example: viewport 1000 and content 2500 reach
        // the bottom at scroll 1500. The first callback there sees count 0 and loads, later ones
        // only increment, and leaving the bottom resets count to 0.
        if (scrolly > 0 && child.getHeight() > sv_placeholder_user.getHeight()) {
            if (((sv_placeholder_user.getHeight() + scrolly) >= child.getHeight())) {
                if (count == 0) {
                    loadMore();
                }
                count++;
            } else {
                count = 0;
                // Leaving the bottom shows the strip again only on the recommend page.
                if (pullRefreshLayout.getVisibility() != View.VISIBLE) {
                    if (vp_browse.getCurrentItem() == 0) {
                        pullRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            pullRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent() {
    }

    /**
     * Consecutive scroll callbacks at the bottom; only whether it is zero matters.
     */
    int count = 0;

    /**
     * 滚动到底部时加载更多
     */
    private void loadMore() {
        // Only the recommend page loads more; on the browse page, reaching the bottom does
        // nothing.
        if (vp_browse.getCurrentItem() == 0) {
            if (loadMoreCallback != null) {
                loadMoreCallback.onLoadMore();
            }
        }
    }

    /**
     * 加载更多完成的回调
     */
    @Override
    public void onLoadMoreComplete() {
        // Hides the strip 400 ms after the recommend fragment reports completion; posting through
        // the view runs it on the UI thread.
        pullRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullRefreshLayout.setVisibility(View.GONE);
            }
        }, 400);
    }

    /**
     * 加载更多回调接口
     */
    public interface LoadMoreCallback {
        /**
         * Implemented by the page that can fetch more items; called from loadMore.
         */
        public void onLoadMore();
    }

    /**
     * Null until initView sets it to the recommend fragment; loadMore skips the call while it is
     * null.
     */
    private LoadMoreCallback loadMoreCallback;

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

}
