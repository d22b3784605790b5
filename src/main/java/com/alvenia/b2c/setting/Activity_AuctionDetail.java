/*
 * Shows one auction, identified by the commodityid intent extra. getDetail loads the full detail,
 * fills the page and the picture carousel, and decides whether the margin tab or the bid tab is
 * offered. While the activity lives, priceTask polls getCurrentPrice every five seconds, and
 * showPrice redraws price, bid count, state and countdown from either reply. The margin flow runs
 * from RealPayDialog to payMargin to a payment class and ends in the "onPayFinish" EventBus event,
 * which reloads the detail on success. Bids run from CommitPriceDialog to saveBid. spotprice,
 * bidincrement, margin, starttime and collected are shared between the loaders and the dialogs, so
 * the dialogs use whatever the latest reply set.
 */
package com.alvenia.b2c.setting;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.LanguageSettings;
import com.alvenia.b2c.LoginUtils;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_DetailGoods_auc;
import com.alvenia.b2c.adapter.FragmentAdapter;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.dialog.CommitPriceDialog;
import com.alvenia.b2c.dialog.RealPayDialog;
import com.alvenia.b2c.fragment.Fragment_rank_auc;
import com.alvenia.b2c.pay.Alipay;
import com.alvenia.b2c.pay.Virtualpay;
import com.alvenia.b2c.pay.WxPay;
import com.alvenia.b2c.utils.TelHotNumber;
import com.alvenia.b2c.utils.TimeTextView;
import com.alvenia.b2c.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 拍品详情：图片、当前价、倒计时、交保证金、出价、出价排行、收藏、客服
 */
public class Activity_AuctionDetail extends FragmentActivity {
    /**
     * One day in milliseconds, 86400000; showPrice uses it to choose between the day countdown and
     * the hour countdown.
     */
    private static final long DAY = 24 * 60 * 60 * 1000;

    TextView activity_aucdetail;
    TextView tv_rank;
    LinearLayout ll_tabKf_auc;
    LinearLayout ll_tabCj_auc;
    LinearLayout ll_tabPm_auc;
    LinearLayout ll_tabSc_auc;
    ViewPager vp_goodsInfo;
    ViewPager vp_LB;
    LinearLayout ll_dotContain_auc;
    LinearLayout ll_back_aucdetail;
    SwipeRefreshLayout mSwipeRefresh;
    ImageView iv_cursor_auc;
    TextView tv_goodsDesc;
    TextView tv_priceDetail_auc;
    TextView tv_jcNum;
    TextView tv_bzj_auc;
    TextView tv_fuwuDesc;
    TextView tv_countDownTime2;
    LinearLayout ll_pminfo_time;
    LinearLayout ll_pminfo_time2;
    LinearLayout ll_pminfo_time3;
    TimeTextView timetextview_id;
    TextView tv_num_bm;
    TextView tv_scNum;
    TextView tv_qppirce;
    TextView tv_fdPrice;
    TextView goodDetail_auc;
    LinearLayout ll_xqauc;
    TextView tv_aucTatus;
    ImageView iv_altData;
    LinearLayout common_no_data_layout;
    ScrollView sc_detailGoods;
    TextView tv_commitPrice_auc;
    LinearLayout ll_viewHolder_aucDetail;
    LinearLayout ll_holderView_auc;
    ImageView iv_pm_shoucang;
    TextView tv_pm_shoucang;
    TextView dest2;
    TextView dest3;

    /**
     * Set once from the intent, then sent with every request and to the ranking fragment.
     */
    private String commodityid;
    /**
     * Updated by each showPrice and handed to CommitPriceDialog when it opens.
     */
    private double spotprice;
    private double bidincrement;
    /**
     * Margin amount from the detail reply, passed to RealPayDialog; it stays 0.0 until the detail
     * loads.
     */
    private double margin;
    /**
     * Auction start time in ms, set only by getDetail; before the start, the countdown uses the
     * value from the last detail load, including during price polls.
     */
    private long starttime;
    /**
     * Whether the user has collected this item; it flips only after a successful collect request.
     */
    private boolean collected;
    /**
     * Created with the activity on the main thread, so priceTask runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    // 每5秒刷新一次当前价
    private Runnable priceTask = new Runnable() {
        @Override
        public void run() {
            // Each run schedules the next right after sending the request, so polling continues
            // every 5 s whether or not replies arrive; onDestroy removes the pending run.
            getCurrentPrice();
            mHandler.postDelayed(this, 5000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aucdetail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        commodityid = getIntent().getStringExtra("commodityid");
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The pager holds only the ranking fragment; the goods description is a separate view that
        // selectTab toggles.
        fragments.add(new Fragment_rank_auc());
        vp_goodsInfo.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        vp_LB.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 首尾是补位图片，跳到对应的真实图片
                int count = ll_dotContain_auc.getChildCount();
                // The dot container has one child per carousel page, including the two hidden
                // padding pages, so its child count is the page count. With pictures a, b, c the
                // pages are c, a, b, c, a (count 5). Landing on page 0 jumps to page 3, the real
                // c, and landing on page 4 jumps to page 1, the real a, without animation.
                if (position == 0) {
                    vp_LB.setCurrentItem(count - 2, false);
                } else if (position == count - 1) {
                    vp_LB.setCurrentItem(1, false);
                } else {
                    // Highlights the dot at the page's own index; the padding dots are hidden, so
                    // only real pages show a highlight.
                    for (int i = 0; i < count; i++) {
                        ll_dotContain_auc.getChildAt(i).setSelected(i == position);
                    }
                }
            }
        });
        // Pull-to-refresh reloads the full detail, not just the price.
        mSwipeRefresh.setOnRefreshListener(this::getDetail);
        getDetail();
        // The first poll waits 5 s, because getDetail already shows a price.
        mHandler.postDelayed(priceTask, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the price polling so no request is sent for a finished activity; it pairs with the
        // postDelayed in onCreate.
        mHandler.removeCallbacks(priceTask);
        // Pairs with register in onCreate; without it, EventBus would keep a reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_aucdetail:
                finish();
                break;
            case R.id.tv_aucGoodsInfo:
                selectTab(0);
                break;
            case R.id.tv_rank:
                selectTab(1);
                // Tells the ranking fragment which commodity to load, through the
                // Fragment_rank_auc.TAG_SETID tag.
                EventBus.getDefault().post(commodityid, Fragment_rank_auc.TAG_SETID);
                break;
            case R.id.ll_xqauc:
                selectTab(0);
                // Switches to the description and scrolls to the top of ll_holderView_auc.
                sc_detailGoods.smoothScrollTo(0, ll_holderView_auc.getTop());
                break;
            case R.id.ll_tabKf_auc:
                new TelHotNumber(this).TelNumber();
                break;
            case R.id.ll_tabSc_auc:
                // LoginUtils.checkLogin gates each action that needs a token.
                if (LoginUtils.checkLogin(this)) {
                    collect();
                }
                break;
            case R.id.ll_tabPm_auc:
                if (LoginUtils.checkLogin(this)) {
                    // The dialog gets the margin from the last getDetail reply.
                    RealPayDialog payDialog = new RealPayDialog(this);
                    payDialog.setMargin(margin);
                    payDialog.setOnCommitPay(AuctionDetailCommitPayListener.create(this));
                    payDialog.showDialog();
                }
                break;
            case R.id.ll_tabCj_auc:
                if (LoginUtils.checkLogin(this)) {
                    CommitPriceDialog priceDialog = new CommitPriceDialog(this);
                    // The dialog's goodsId argument is ignored; the bid always goes to this page's
                    // commodityid.
                    priceDialog.setCallBack((price, goodsId) -> saveBid(price));
                    priceDialog.showDialog();
                    // setData runs after showDialog and passes the latest polled price and
                    // increment.
                    priceDialog.setData(spotprice, bidincrement, commodityid);
                }
                break;
        }
    }

    /**
     * Index 0 shows the description and 1 the ranking pager. The cursor moves by its own width per
     * tab, so tab 1 puts it at x = width. The pager is made INVISIBLE rather than GONE.
     */
    private void selectTab(int index) {
        goodDetail_auc.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        vp_goodsInfo.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        iv_cursor_auc.setTranslationX(index * iv_cursor_auc.getWidth());
    }

    private void getDetail() {
        String url = "https://203.0.113.10/commodity/getCommodityDetail.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("commodityid", commodityid);
        params.put("language", LanguageSettings.getInsagnce().getLanguage());
        params.put("token", MyApp.getInstance().getUserTicket());
        // Runs for every outcome; loaded ends true only if the status is 1 and every required
        // field parsed.
        RemoteDataHandler.asyncPost(url, params, this, true, data -> {
            mSwipeRefresh.setRefreshing(false);
            boolean loaded = false;
            String json = data.getJson();
            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 1) {
                        JSONObject obj = object.getJSONObject("data");
                        // starttime must be set before showPrice below, which counts down to it
                        // when the auction has not started.
                        starttime = obj.getLong("starttime");
                        margin = obj.getDouble("margin");
                        // Any iscollection of 1 or more counts as collected; a missing field reads
                        // as 0.
                        collected = obj.optInt("iscollection") >= 1;
                        // Once the margin is paid, the margin tab is swapped for the bid tab.
                        boolean paid = obj.optInt("ispaymargin") == 1;
                        tv_goodsDesc.setText(obj.getString("commodityname"));
                        tv_qppirce.setText(getString(R.string.dollarMoney, obj.getDouble("commodityprice")));
                        tv_bzj_auc.setText(getString(R.string.dollarMoney, margin));
                        tv_num_bm.setText(obj.getString("applynum"));
                        tv_scNum.setText(obj.getString("collectnumber"));
                        tv_fuwuDesc.setText(obj.getString("commodityguarantee"));
                        goodDetail_auc.setText(Html.fromHtml(obj.getString("commoditydesc")));
                        ll_tabPm_auc.setVisibility(paid ? View.GONE : View.VISIBLE);
                        ll_tabCj_auc.setVisibility(paid ? View.VISIBLE : View.GONE);
                        showPrice(obj);
                        showCollection();
                        showPictures(obj.getJSONArray("commodityPic"));
                        // Tells the ranking fragment to load again on each successful detail load.
                        EventBus.getDefault().post(commodityid, Fragment_rank_auc.TAG_SETID);
                        loaded = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Any failure shows the no-data layout, including a JSON error after some views were
            // already filled.
            common_no_data_layout.setVisibility(loaded ? View.GONE : View.VISIBLE);
            ll_viewHolder_aucDetail.setVisibility(loaded ? View.VISIBLE : View.GONE);
        });
    }

    private void getCurrentPrice() {
        String url = "http://203.0.113.10/AuctionRanking/getCurrentPrice.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("commodityid", commodityid);
        // Background poll, used by priceTask and after a bid; the reply callback is built by
        // AuctionDetailDataCallback.
        RemoteDataHandler.asyncPost(url, params, this, false, AuctionDetailDataCallback.create(this));
    }

    /**
     * Redraws the price from a poll reply; another status, a null reply or bad JSON leaves the
     * shown values unchanged.
     */
    void onCurrentPrice(ResponseData data) {
        String json = data.getJson();
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                if (object.getInt("status") == 1) {
                    showPrice(object.getJSONObject("data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 当前价、加价幅度、出价次数和拍卖状态；未开始时倒计时到开始时间，进行中倒计时到结束时间
     */
    private void showPrice(JSONObject obj) throws JSONException {
        // Saved for the bid dialog, which opens with these values.
        spotprice = obj.getDouble("spotprice");
        bidincrement = obj.getDouble("bidincrement");
        String state = obj.getString("state");
        tv_priceDetail_auc.setText(getString(R.string.dollarMoney, spotprice));
        tv_fdPrice.setText(getString(R.string.dollarMoney, bidincrement));
        tv_jcNum.setText(obj.getString("swinbox") + getString(R.string.pm_cichujia));
        // State "0" means not started and "2" means ended; anything else is shown as in progress.
        boolean notStarted = "0".equals(state);
        boolean ended = "2".equals(state);
        // Remaining time, clamped at 0 so a past deadline shows zeros; endtime is read even for an
        // ended auction, so the reply must carry it.
        long left = Math.max((notStarted ? starttime : obj.getLong("endtime")) - System.currentTimeMillis(), 0);
        tv_aucTatus.setText(notStarted ? getString(R.string.jijiangkaishi) : ended ? getString(R.string.pm_yijieshu) : "正在拍卖");
        ll_pminfo_time.setVisibility(ended ? View.VISIBLE : View.GONE);
        // A day or more left shows the day view; less shows hours, minutes and seconds; an ended
        // auction shows neither. For example, 90,000,000 ms left shows the day view, and 3,725,000
        // ms shows 1 h 2 min 5 s.
        ll_pminfo_time2.setVisibility(!ended && left >= DAY ? View.VISIBLE : View.GONE);
        ll_pminfo_time3.setVisibility(!ended && left < DAY ? View.VISIBLE : View.GONE);
        dest2.setText(notStarted ? "距开始" : "距结束");
        dest3.setText(dest2.getText());
        // Days are rounded up and padded to two digits: 90,000,000 / 86,400,000 ≈ 1.04, giving
        // "02".
        tv_countDownTime2.setText(String.format("%02d", (int) Math.ceil((double) left / DAY)) + getString(R.string.tian));
        long seconds = left / 1000;
        // Hours are not capped at 24: 90,000 s gives 25 h, 0 min, 0 s.
        timetextview_id.setTime(String.valueOf(seconds / 3600), String.valueOf(seconds % 3600 / 60), String.valueOf(seconds % 60));
    }

    /**
     * 图片轮播，首尾各补一张以便循环
     */
    private void showPictures(JSONArray array) throws JSONException {
        List<JSONObject> pics = new ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++) {
            pics.add(array.getJSONObject(i));
        }
        // Adds a copy of the last picture in front and a copy of the first at the end, so a, b, c
        // becomes c, a, b, c, a; after the insert, pics.get(1) is the original first. With no
        // pictures nothing is added and the carousel is empty.
        if (pics.size() > 0) {
            pics.add(0, pics.get(pics.size() - 1));
            pics.add(pics.get(1));
        }
        ll_dotContain_auc.removeAllViews();
        for (int i = 0; i < pics.size(); i++) {
            ImageView dot = new ImageView(this);
            dot.setBackgroundResource(R.drawable.viewpager_indicator);
            // One dot per page, so onPageSelected can use the child count as the page count; the
            // two padding dots stay hidden.
            dot.setVisibility(i == 0 || i == pics.size() - 1 ? View.GONE : View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 0, 0);
            ll_dotContain_auc.addView(dot, lp);
        }
        vp_LB.setAdapter(new Adapter_DetailGoods_auc(this, pics));
        // Starts on page 1, the first real picture.
        vp_LB.setCurrentItem(1);
    }

    private void showCollection() {
        iv_pm_shoucang.setImageResource(collected ? R.drawable.product_info_sc1 : R.drawable.product_info_sc);
        tv_pm_shoucang.setText(collected ? "已收藏" : "收藏");
    }

    private void collect() {
        String url;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", MyApp.getInstance().getUserTicket());
        // Removing and adding use different endpoints and different id parameters: tickid for
        // removal, commodityId with type 1 for adding.
        if (collected) {
            url = "https://203.0.113.10/mbConllect/auth/delcollect.json";
            params.put("tickid", commodityid);
        } else {
            url = "https://203.0.113.10/commodity/auth/saveCollect.json";
            params.put("commodityId", commodityid);
            params.put("type", "1");
        }
        RemoteDataHandler.asyncPost(url, params, this, true, data -> {
            String json = data.getJson();
            if (json != null) {
                try {
                    if (new JSONObject(json).getInt("status") == 1) {
                        // collected flips only on status 1, so the toast shows the new state; any
                        // other status keeps it and shows the network error toast.
                        collected = !collected;
                        showCollection();
                        ToastUtils.show(this, collected ? R.string.collection_success : R.string.Cancel_collection_success);
                    } else {
                        ToastUtils.show(this, R.string.network_anomaly);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void saveBid(double price) {
        String url = "https://203.0.113.10/AuctionRanking/auth/saveBid.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", MyApp.getInstance().getUserTicket());
        params.put("commodityid", commodityid);
        params.put("bidmoney", String.valueOf(price));
        RemoteDataHandler.asyncPost(url, params, this, true, data -> {
            String json = data.getJson();
            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 1) {
                        ToastUtils.show(this, "出价成功");
                        // After a successful bid, the price is refreshed at once instead of
                        // waiting for the next poll, and 0 is posted with the tag "getPmPaiming"
                        // for its subscribers.
                        getCurrentPrice();
                        EventBus.getDefault().post(0, "getPmPaiming");
                    } else {
                        ToastUtils.show(this, object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 选好支付方式后生成保证金订单并支付
     */
    void payMargin(int payMethod) {
        String url = "https://203.0.113.10/busOrder/auth/saveMarginOrder.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", MyApp.getInstance().getUserTicket());
        params.put("commodityid", commodityid);
        RemoteDataHandler.asyncPost(url, params, this, true, data -> {
            String json = data.getJson();
            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    // On a status other than 1, the server's message is shown and no payment
                    // starts.
                    if (object.getInt("status") != 1) {
                        ToastUtils.show(this, object.getString("message"));
                        return;
                    }
                    JSONObject order = object.getJSONObject("data");
                    String tradeNo = order.getString("systemtradeno");
                    String orderId = order.getString("orderid");
                    // Formats the amount as plain text for the payment classes: US symbols force a
                    // dot as the separator, with no grouping, no trailing zeros and up to 11
                    // decimals. For example, 100.0 gives "100" and 12.5 gives "12.5".
                    String totalMoney = new DecimalFormat("###################.###########", DecimalFormatSymbols.getInstance(Locale.US)).format(order.getDouble("payprice"));
                    String name = order.getString("commodityname");
                    // Cases follow PayMethodDialog's index 0, 1, 2; any other value starts no
                    // payment. Virtualpay takes orderId before totalMoney, unlike the other two.
                    switch (payMethod) {
                        case 0:
                            new Alipay(this).getOrderInfo(tradeNo, totalMoney, orderId, name, name);
                            break;
                        case 1:
                            new WxPay(this).getOrderInfo(tradeNo, totalMoney, orderId, name, name, "2");
                            break;
                        case 2:
                            new Virtualpay(this).getOrderInfo(tradeNo, orderId, totalMoney, name, name, MyApp.getInstance().getUserMobile(), "2");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Receives the int posted with the tag "onPayFinish". 3 means success and reloads the detail,
     * which shows the bid tab once ispaymargin is 1; any other value is shown as a failure.
     */
    @Subscriber(tag = "onPayFinish")
    private void onPayFinish(int detailState) {
        ToastUtils.show(this, detailState == 3 ? "支付成功" : "支付失败");
        if (detailState == 3) {
            getDetail();
        }
    }
}
