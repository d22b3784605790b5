/*
 * UI tests for browsing by category and through the auction tab, each building MainActivity,
 * tapping a tab, waiting for the loaded lists and then following the screen a tap started. Each
 * check asserts both an item the chosen category must show and one it must leave out, so a screen
 * that ignores the category fails. The helpers tap, tapRow, waitFor, screen, follow, names and
 * shownPage come from the base class; waitFor's result is asserted, so content that never appears
 * fails the test.
 */
package com.alvenia.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.alvenia.b2c.setting.Activity_searchGoods;
import com.alvenia.b2c.user.CategoryaucActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class BrowseTest extends ShopScreens {
    @Test
    public void goodsCategoryOpensTheGoodsOfItsSubcategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_category);
        ViewGroup titles = main.findViewById(R.id.ll_labelView);
        // The title strip fills in after loading, so the test waits for exactly three titles
        // before tapping the second one.
        assertTrue(waitFor(() -> titles.getChildCount() == 3));
        titles.getChildAt(1).performClick();
        // Tapping title index 1 must move the pager to page 1, which keeps the strip and the pages
        // in step.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        // The subcategory row is searched two levels above the title strip, in the container that
        // holds the chosen page's rows.
        tapRow((View) titles.getParent().getParent(), "手机");
        Activity_searchGoods results = follow(main, Activity_searchGoods.class);
        assertTrue(waitFor(() -> screen(results).contains("智能手机 X1")));
        // The earphones belong to another subcategory, so their absence shows the results are
        // filtered rather than the whole catalogue.
        assertFalse(screen(results).contains("蓝牙耳机"));
    }

    @Test
    public void auctionCategoryOpensTheAuctionsOfItsSubcategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_auction);
        tap(main, R.id.ll_fenlei);
        CategoryaucActivity categories = follow(main, CategoryaucActivity.class);
        assertTrue(waitFor(() -> screen(categories).contains("玉器")));
        tapRow(categories.getWindow().getDecorView(), "玉器");
        FilterActivity results = follow(categories, FilterActivity.class);
        assertTrue(waitFor(() -> screen(results).contains("翡翠手镯") && screen(results).contains("和田玉平安扣")));
        // The painting is an auction outside the jade category and must be left out.
        assertFalse(screen(results).contains("山水图立轴"));
    }

    @Test
    public void auctionTabListsPagesRefreshesAndOpensAuctions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_auction);
        AdapterView<?> grid = main.findViewById(R.id.gv_auction);
        AdapterView<?> bottom = main.findViewById(R.id.horizontalListView);
        ViewPager banner = main.findViewById(R.id.vp_cycle_auction);
        // The first page holds 10 auctions; the banner's adapter is set separately, so both are
        // waited for.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10 && banner.getAdapter() != null));
        assertEquals("山水图立轴\n行书对联\n翡翠手镯\n", names(bottom));
        assertEquals(4, banner.getAdapter().getCount()); // two ads, each end padded with the other

        ScrollView page = main.findViewById(R.id.auc_scollView);
        // Scrolling far past the end asks for the next page; the count going from 10 to 11 means
        // that page holds one auction.
        page.scrollTo(0, 100000);
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 11));
        page.scrollTo(0, 0);
        // Scrolling back up and down again asks once more, and with nothing left the no-more-data
        // footer is shown.
        page.scrollTo(0, 100000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noMoreData).getVisibility());
        page.scrollTo(0, 0);
        // SwipeRefreshLayout calls its listener only after its pull animation, so the private
        // listener field is read by reflection and called directly.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(main.findViewById(R.id.srl_auction))).onRefresh();
        // A refresh goes back to the first page, so the count drops from 11 to 10.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 10));

        tapRow(grid, "和田玉平安扣");
        Activity_AuctionDetail detail = follow(main, Activity_AuctionDetail.class);
        assertTrue(waitFor(() -> screen(detail).contains("和田玉平安扣")));
        tapRow(bottom, "行书对联");
        Activity_AuctionDetail recommended = follow(main, Activity_AuctionDetail.class);
        assertTrue(waitFor(() -> screen(recommended).contains("行书对联")));
        // The banner, the grid and the bottom row are three separate entry points, and each must
        // open the detail of its own auction.
        shownPage(banner).performClick();
        Activity_AuctionDetail advertised = follow(main, Activity_AuctionDetail.class);
        assertTrue(waitFor(() -> screen(advertised).contains("翡翠手镯")));
    }

    @Test
    public void auctionTabOfflineSaysSo() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the activity is built makes its first load see the
        // device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_auction);
        View list = main.findViewById(R.id.srl_auction);
        // Offline, the refresh list is hidden and its parent shows the network error text instead.
        assertFalse(list.isShown());
        assertTrue(visibleText((View) list.getParent()).contains("网络异常，请检查网络"));
    }
}
