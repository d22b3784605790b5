package com.alvenia.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.Productinfo.SearchActivity;
import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.alvenia.b2c.setting.Activity_searchGoods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends ShopScreens {
    private static SearchActivity openSearch(int... taps) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : taps) {
            tap(main, id);
        }
        return follow(main, SearchActivity.class);
    }

    @Test
    public void searchOffersHotTagsSuggestionsAndHistory() {
        SearchActivity search = openSearch(R.id.ll_searchgood_main);
        ViewGroup tags = search.findViewById(R.id.tag_lin);
        assertTrue(waitFor(() -> tags.getChildCount() == 4));
        tap(search, R.id.ll_search);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.search_et)).setText("耳");
        AdapterView<?> suggestions = search.findViewById(R.id.similarityCommodity);
        assertTrue(waitFor(() -> rows(suggestions).equals("蓝牙耳机 Pro\n")));
        search.findViewById(R.id.textView).performClick();
        assertEquals("蓝牙耳机 Pro", follow(search, Activity_searchGoods.class).getIntent().getStringExtra("data"));

        search(search, R.id.search_et, "手机");
        Activity_searchGoods phones = follow(search, Activity_searchGoods.class);
        assertTrue(waitFor(() -> screen(phones).contains("智能手机 X1")));

        tap(search, R.id.tv_product_pm);
        pick("拍卖");
        tags.getChildAt(3).performClick();
        FilterActivity jade = follow(search, FilterActivity.class);
        assertTrue(waitFor(() -> screen(jade).contains("和田玉平安扣")));

        SearchActivity again = openSearch(R.id.ll_searchgood_main);
        tapRow(again.findViewById(R.id.history_list), "手机");
        Activity_searchGoods reused = follow(again, Activity_searchGoods.class);
        assertTrue(waitFor(() -> screen(reused).contains("智能手机 X1")));
    }

    @Test
    public void historyKeepsLongerKeywordsAndSuggestionsFollowTheChosenType() {
        SearchActivity search = openSearch(R.id.ll_searchgood_main);
        search(search, R.id.search_et, "智能手机");
        search(search, R.id.search_et, "手机");
        SearchActivity again = openSearch(R.id.ll_searchgood_main);
        assertEquals("手机\n智能手机\n", rows(again.findViewById(R.id.history_list)));

        tap(again, R.id.tv_product_pm);
        pick("拍卖");
        ((EditText) again.findViewById(R.id.search_et)).setText("翡翠");
        AdapterView<?> suggestions = again.findViewById(R.id.similarityCommodity);
        assertTrue(waitFor(() -> rows(suggestions).equals("翡翠手镯\n")));
        again.findViewById(R.id.textView).performClick();
        FilterActivity results = follow(again, FilterActivity.class);
        assertTrue(waitFor(() -> screen(results).contains("翡翠手镯")));
    }

    @Test
    public void goodsResultsSortFilterPageAndOpenProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.ll_cuxiao_more);
        Activity_searchGoods results = follow(main, Activity_searchGoods.class);
        AdapterView<?> grid = results.findViewById(R.id.gv_searchgoods);
        assertTrue(waitFor(() -> names(grid).startsWith("明前龙井")));  // newest first, as the first tab says
        scrollToEnd((AbsListView) grid);
        assertTrue(waitFor(() -> names(grid).contains("普洱茶饼")));

        int[] tabs = {R.id.rl_sergood_tab0, R.id.rl_sergood_tab1, R.id.rl_sergood_tab2, R.id.rl_sergood_tab3};
        String[][] sorts = {{"综合排序", "纯棉圆领T恤"}, {"从高到低", "蓝牙耳机"}, {"从低到高", "纯棉圆领T恤"}, {"从低到高", "修身休闲衬衫"}};
        for (int i = 0; i < tabs.length; i++) {
            tap(results, tabs[i]);
            pick(sorts[i][0]);
            String first = sorts[i][1];
            assertTrue(first, waitFor(() -> names(grid).startsWith(first)));
        }

        tap(results, R.id.rl_sergood_tab4);
        tapRow(results.findViewById(R.id.filterContainer), "青禾");
        tapRow(results.findViewById(R.id.filterContainer), "红色");
        tap(results, R.id.btn_ok);
        assertTrue(waitFor(() -> names(grid).equals("碎花连衣裙\n")));
        tap(results, R.id.btn_reset);
        ((EditText) results.findViewById(R.id.et_lowest)).setText("100");
        ((EditText) results.findViewById(R.id.et_highest)).setText("130");
        tap(results, R.id.btn_ok);
        assertTrue(waitFor(() -> names(grid).equals("修身休闲衬衫\n正山小种\n")));

        search(results, R.id.search_et, "不存在");
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 0));
        CartTest.settle(); // the search key asks twice (its action, then its Enter key): both answers land before the next search
        assertTrue(results.findViewById(R.id.tv_no_data).isShown());
        search(results, R.id.search_et, " ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(results, R.id.search_et, "衬衫");
        assertTrue(waitFor(() -> grid.getAdapter().getCount() > 0));
        tapRow(grid, "修身休闲衬衫");
        assertEquals("2", follow(results, ProductInfoActivity.class).getIntent().getStringExtra("commodityid"));
    }

    @Test
    public void auctionResultsFilterSortPageAndOpenAuctions() {
        SearchActivity search = openSearch(R.id.rb_auction, R.id.ll_jumpSearch);
        search(search, R.id.search_et, "通宝");
        FilterActivity results = follow(search, FilterActivity.class);
        ListView list = results.findViewById(R.id.common_listview);
        assertTrue(waitFor(() -> names(list).equals("开元通宝\n崇宁通宝\n大观通宝\n乾隆通宝\n")));

        search(results, R.id.search_et, "");
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 10));
        CartTest.settle();
        scrollToEnd(list);
        assertTrue(waitFor(() -> names(list).contains("袁大头银元")));

        String[][] choices = {{"即将开始", "清代铜钱一组\n"}, {"已结束", "和田玉平安扣\n"}};
        int[] tabThenItsLabel = {R.id.rl_pmgood_tab0, R.id.tv_pmgood_tab0};
        for (int i = 0; i < choices.length; i++) {
            String[] c = choices[i];
            tap(results, tabThenItsLabel[i]);
            assertTrue(shadowOf(results.getApplication()).getLatestPopupWindow().isShowing());
            pick(c[0]);
            assertTrue(c[0], waitFor(() -> names(list).equals(c[1])));
        }
        tap(results, R.id.rl_pmgood_tab1);
        pick("从高到低");
        assertTrue(waitFor(() -> names(list).startsWith("山水图立轴\n和田玉平安扣\n")));
        tap(results, R.id.rl_pmgood_tab2);
        pick("从低到高");
        assertTrue(waitFor(() -> names(list).startsWith("开元通宝\n崇宁通宝\n")));

        tapRow(list, "山水图立轴");
        Activity_AuctionDetail detail = follow(results, Activity_AuctionDetail.class);
        assertTrue(waitFor(() -> screen(detail).contains("山水图立轴")));
    }
}
