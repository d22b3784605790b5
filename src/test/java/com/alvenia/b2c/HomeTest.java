/*
 * Robolectric tests of the main screen: start-up and exit, tab switching and the cart badge, the
 * home feed, banner ads, notices and the customer-service hotline. Most tests begin with home(),
 * which waits until the server-loaded content is on screen. They then drive views directly and
 * check the activities, intents, toasts and dialogs that follow.
 */
package com.alvenia.b2c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.alvenia.b2c.Productinfo.BrowseActivity;
import com.alvenia.b2c.Productinfo.GongGaoActivity;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.dialog.CallDialog;
import com.alvenia.b2c.dialog.HotNumberDialog;
import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.renlavex.widget.HorizontalListView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HomeTest extends AppTest {
    /**
     * Builds and starts MainActivity and waits until two product names, a category and a ticker
     * title are shown, so callers start from a loaded home page.
     */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> screen(main).contains("纯棉圆领T恤") && screen(main).contains("翡翠手镯")
                && screen(main).contains("数码") && !ticker(main).isEmpty()));
        return main;
    }

    @Test
    public void startOpensHomeAndBackTwiceExits() throws Exception {
        MainActivity main = home();
        // Start-up shows no alert dialog, opens the first page with its tab selected and asks for
        // both storage permissions.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_containMain)).getCurrentItem());
        assertTrue(main.findViewById(R.id.rb_main).isSelected());
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Waiting 1.1 s lets the first press expire, so this press only toasts again; the next
        // press, right after it, exits.
        Thread.sleep(1100);
        // Cleared so the next assertion sees a new toast rather than the first one.
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsSwitchAndTheBadgeCountsTheLocalThenTheServerCart() throws Exception {
        // A cart line is saved locally before the activity starts; its 120 units must show as the
        // capped badge 99+.
        DbUtils cart = DbUtils.create(MyApp.getInstance(), "shopingcar");
        HoneAdapterEntity shirt = new HoneAdapterEntity();
        shirt.setCommodityid("1");
        shirt.setCommodityname("纯棉圆领T恤");
        shirt.setCreatetime("0");
        shirt.setCommodityprice("79");
        shirt.setNum(120);
        cart.save(shirt);
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        TextView badge = main.findViewById(R.id.tv_gwcNum);
        assertTrue(waitFor(() -> "99+".equals(badge.getText().toString())));
        ViewPager pager = main.findViewById(R.id.vp_containMain);
        int[] tabs = {R.id.rb_main, R.id.rb_category, R.id.rb_auction, R.id.rl_shopping_item, R.id.rb_myinfo};
        // Going from the last tab to the first makes every tap change the page, since the pager
        // starts on page 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tap(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        // The activity is paused for the sign-in, after which the local cart table must end up
        // empty.
        mc.pause();
        signIn("13800000001", "123456");
        assertTrue(waitFor(() -> {
            try {
                return cart.findAll(HoneAdapterEntity.class).isEmpty();
            } catch (DbException e) {
                throw new AssertionError(e);
            }
        }));
        // Clearing the badge shows that resuming fetches the count again, now from the server
        // cart.
        badge.setText("");
        mc.resume();
        assertTrue(waitFor(() -> "99+".equals(badge.getText().toString())));
    }

    /** The notice ticker's newest title (Robolectric's ViewAnimator shadow shows the other child). */
    static String ticker(MainActivity main) {
        return ((TextView) ((TextSwitcher) main.findViewById(R.id.vertical_textswitcher_text)).getNextView()).getText().toString();
    }

    @Test
    public void homeFeedRotatesRefreshesAndPages() {
        MainActivity main = home();
        ViewPager banner = main.findViewById(R.id.shouye_viewPager);
        // There are six banner pages; the ticker must change, and the banner must advance at least
        // twice on its own.
        assertEquals(6, banner.getAdapter().getCount());
        String notice = ticker(main);
        assertTrue(waitFor(() -> !ticker(main).equals(notice)));
        assertTrue(waitFor(() -> banner.getCurrentItem() >= 2));
        HorizontalListView auctions = main.findViewById(R.id.mHorizontal_listview2);
        // Passing a null view still reports position 0 to the listener, which opens the first
        // auction item.
        auctions.performItemClick(null, 0, 0);
        // Each click is checked through the intent of the activity it started.
        assertEquals("101", shadowOf(main).getNextStartedActivity().getStringExtra("commodityid"));
        ListView blocks = main.findViewById(R.id.shouye_listview);
        tap(blocks.getChildAt(0).findViewById(R.id.ll_left_big_icon));
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("commodityid"));
        tap(blocks.getChildAt(0).findViewById(R.id.ll_Hone_more));
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("typeId"));
        ScrollView page = main.findViewById(R.id.shouye_scrollView);
        View footer = main.findViewById(R.id.pull_refresh_view);
        // Any scroll away from the top shows the footer; reaching the bottom loads the next page,
        // after which the footer hides and the list still holds two blocks.
        page.scrollTo(0, 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        page.scrollTo(0, page.getChildAt(0).getHeight());
        assertTrue(waitFor(() -> footer.getVisibility() == View.GONE));
        assertEquals(2, blocks.getAdapter().getCount());
        SwipeRefreshLayout pull = main.findViewById(R.id.product_info_swipeRefresh);
        // setRefreshing only shows the spinner and does not call the listener, so the private
        // listener is fetched and run by hand.
        pull.setRefreshing(true);
        // a pull ends, once its animation is drawn, in the layout's listener
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        assertTrue(waitFor(() -> !pull.isRefreshing()));
        // A refresh replaces the blocks rather than adding to them.
        assertEquals(2, blocks.getAdapter().getCount());
    }

    @Test
    public void eachKindOfBannerAdOpensItsScreen() throws Exception {
        MainActivity main = home();
        ViewPager banner = main.findViewById(R.id.shouye_viewPager);
        // Keyed by activity class, so banners of one kind count once; four kinds are expected.
        Map<Class<?>, Activity> opened = new HashMap<>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            tap(banner.getChildAt(i));
            Activity a = started(main);
            opened.put(a.getClass(), a);
        }
        assertEquals(4, opened.size());
        Activity product = opened.get(ProductInfoActivity.class), auction = opened.get(Activity_AuctionDetail.class);
        Activity story = opened.get(GGInfoMessageActivity.class), web = opened.get(BrowseActivity.class);
        assertTrue(waitFor(() -> screen(product).contains("智能手机 X1") && screen(auction).contains("山水图立轴")
                && screen(story).contains("春节期间发货安排")));
        // The web page's loading dialog is read from a private field.
        Dialog loading = ReflectionHelpers.getField(web, "progressDialog");
        assertTrue(visibleText(loading.getWindow().getDecorView()).contains("正在加载..."));
        String page = shadowOf((WebView) web.findViewById(R.id.wbShow)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/activity.html", page);
        // The shadow WebView renders nothing, so the loaded URL is fetched from the test server to
        // check its content.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("会员活动"));
        }
    }

    @Test
    public void noticesOpenFromTheTickerAndTheTypedList() throws Exception {
        MainActivity main = home();
        // The title is read before tapping because the ticker keeps rotating.
        String title = ticker(main);
        tap(main.findViewById(R.id.vertical_textswitcher_text));
        GGInfoMessageActivity fromTicker = started(main);
        assertTrue(waitFor(() -> screen(fromTicker).contains(title)));
        tap(main.findViewById(R.id.tv_gonggao));
        GongGaoActivity notices = started(main);
        ViewGroup tabs = notices.findViewById(R.id.tabs);
        assertTrue(waitFor(() -> visibleText(tabs).equals("全部\n公告\n资讯\n")));
        // Taps the second of the three tabs inside the strip's first child.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>, so
        // this finds the list on page 1.
        ListView list = notices.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_gg + ":1")
                .getView().findViewById(R.id.common_listview);
        assertTrue(waitFor(() -> list.getCount() == 2 && visibleText(list).startsWith("拍卖规则说明\n")));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The list click opens the notice's detail screen from the notice list activity.
        GGInfoMessageActivity detail = started(notices);
        assertTrue(waitFor(() -> screen(detail).contains("拍卖规则说明")));
    }

    @Test
    public void customerServiceDialsTheHotline() throws Exception {
        MainActivity main = home();
        // Position 0 of the first horizontal list opens a product page.
        HorizontalListView goods = main.findViewById(R.id.mHorizontal_listview1);
        goods.performItemClick(null, 0, 0);
        ProductInfoActivity product = started(main);
        tap(product.findViewById(R.id.ll_kefu));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof HotNumberDialog));
        Dialog hot = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(hot.getWindow().getDecorView()).contains("400-800-1234"));
        tap(hot.findViewById(R.id.ll_Kefu_hot_number));
        Intent call = shadowOf(product).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        tap(main.findViewById(R.id.rb_myinfo));
        tap(main.findViewById(R.id.ll_commodity_kefu));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CallDialog));
        Dialog me = ShadowDialog.getLatestDialog();
        TextView number = me.findViewById(R.id.tv_call_number);
        // The hotline number must fit the text view's width inside its padding, so it is not cut
        // off.
        assertTrue(number.getPaint().measureText(number.getText().toString()) <= number.getWidth() - number.getPaddingLeft() - number.getPaddingRight());
        tap(number);
        // The call intent is started from the main activity, which hosts the dialog.
        call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }
}
