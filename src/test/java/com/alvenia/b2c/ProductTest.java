/*
 * Robolectric tests of the product page. The first test opens a product from the home list and
 * checks its data, picture pager, image viewer and reviews, sales and similar-goods tabs. It then
 * opens a second product from the similar tab and checks that the first page keeps its own
 * pictures and reviews. The second test opens a product directly, pauses and resumes it, and
 * checks that it is recorded once. Both tests end with browsed, which reads the browsing history
 * from the Me tab's footprint page.
 */
package com.alvenia.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.fragment.Fragment_browseGoods;
import com.alvenia.b2c.utils.ImageBrowSerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ProductTest extends ShopScreens {
    /** The goods the Me tab lists as browsed, newest first. */
    private static String browsed(MainActivity main) {
        tap(main, R.id.rb_myinfo);
        tap(main, R.id.tv_footPrint);
        // Searches each fragment of the main screen and their child fragments for the browse page,
        // because the history grid lives in a nested fragment.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof Fragment_browseGoods) {
                    AdapterView<?> grid = page.getView().findViewById(R.id.vp_goodsRecommend);
                    // The wait's result is not checked. An empty grid simply yields whatever names
                    // returns, and the caller's equality check fails.
                    waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
                    return names(grid);
                }
            }
        }
        // Reached only when no browse page is found; null then fails the callers' assertEquals.
        return null;
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void productPageShowsItsDataPicturesAndTabsAndIsRemembered() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> listShowing(home, "纯棉圆领T恤") != null));
        tapRow(home, "纯棉圆领T恤");
        ProductInfoActivity product = follow(main, ProductInfoActivity.class);
        assertTrue(waitFor(() -> screen(product).contains("100%精梳棉，亲肤透气。")));
        for (String shown : new String[]{"纯棉圆领T恤", "$79.00", "$99.00", "免运费", "正品保障", "七天退换", "极速发货"}) {
            assertTrue(shown, screen(product).contains(shown));
        }
        assertEquals("1", text(product.findViewById(R.id.product_info_tv_pinglun_count)));
        assertEquals("38", text(product.findViewById(R.id.product_info_tv_chengjiaoc_count))); // 35 and the 3 sold in seeded orders

        ViewPager pictures = product.findViewById(R.id.productinfo_viewPager);
        assertTrue(waitFor(() -> pictures.getAdapter().getCount() == 4)); // two, each end padded with the other
        shownPage(pictures).performClick();
        ImageBrowSerActivity viewer = follow(product, ImageBrowSerActivity.class);
        // The viewer shows just the two real pictures, with no padding, and its label starts at 1
        // of 2.
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(screen(viewer).contains("1/2"));

        tap(product, R.id.product_info_tv_pinglun);
        assertTrue(waitFor(() -> rows(product.findViewById(R.id.pingjia_listView)).contains("小红 好评")));
        assertEquals("全部评价(1)", text(product.findViewById(R.id.tv_all_evaluate)));
        tap(product, R.id.product_info_tv_chengjiao);
        assertTrue(waitFor(() -> names(product.findViewById(R.id.product_chengjiao_listView)).equals("小明\n小红\n")));
        tap(product, R.id.product_info_tv_tuijian);
        AdapterView<?> similar = product.findViewById(R.id.gv_tuijian);
        assertTrue(waitFor(() -> names(similar).equals("修身休闲衬衫\n")));
        tapRow(similar, "修身休闲衬衫");
        ProductInfoActivity shirt = follow(product, ProductInfoActivity.class);
        assertTrue(waitFor(() -> screen(shirt).contains("$129.00")));
        ViewPager shirtPictures = shirt.findViewById(R.id.productinfo_viewPager);
        assertTrue(waitFor(() -> shirtPictures.getAdapter().getCount() == 3));
        assertEquals(4, pictures.getAdapter().getCount()); // the first still shows its own
        tap(shirt, R.id.product_info_tv_pinglun);
        // CartTest.settle runs before the shirt's review count is read, so its reviews tab has
        // loaded.
        CartTest.settle();
        assertEquals("全部评价(0)", text(shirt.findViewById(R.id.tv_all_evaluate)));
        assertEquals("全部评价(1)", text(product.findViewById(R.id.tv_all_evaluate))); // and its own reviews

        // The history is newest first, so the shirt opened last comes before the T-shirt.
        assertEquals("修身休闲衬衫\n纯棉圆领T恤\n", browsed(main));
    }

    @Test
    public void productShownAgainStaysRemembered() {
        ActivityController<ProductInfoActivity> opened = Robolectric.buildActivity(ProductInfoActivity.class,
                new Intent().putExtra("commodityid", "4")).setup();
        assertTrue(waitFor(() -> screen(opened.get()).contains("针织开衫")));
        assertTrue(screen(opened.get()).contains("$8"));
        opened.pause().resume();
        // After the resume any dialog the page shows must close again.
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pausing and resuming the page must not add a second history entry.
        assertEquals("针织开衫\n", browsed(main));
    }
}
