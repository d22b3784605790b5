/*
 * UI tests for the product page and the cart, run both as a guest, whose cart is kept locally, and
 * as a signed-in user, whose cart is on the server. The static helpers form one flow: openFromHome
 * clicks a home goods row and follows the started ProductInfoActivity, sheet opens the attribute
 * dialog and waits for its choices, choose fills in quantity and values and confirms, and badge,
 * text and toast read back the result. follow turns the next started intent into a real activity,
 * so each step continues on the screen the app actually opened. settle waits for the app's request
 * pool to go idle and then runs the main looper, for checks that must see a reply already applied.
 */
package com.alvenia.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.shopingcar.ShopingCarUtils;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.widget.HorizontalListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

public class CartTest extends AppTest {
    /** The shown view whose text is the given one, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Waits until no request is under way and its answer has been handled. */
    static void settle() {
        // An active count of zero means no request is running; idling the main looper then runs
        // the callbacks that apply the replies.
        waitFor(() -> ((ThreadPoolExecutor) RemoteDataHandler.threadPool).getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's answer to the signed-in user's cart count. */
    static String serverCart() {
        try {
            // The checked exception is rethrown as an AssertionError so the call can sit inside a
            // waitFor lambda.
            return post("/busShoppingCar/carNum.json");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the screen change the activity started. */
    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents without a component, such as implicit ones, are skipped until an explicit screen
        // change is found.
        while (next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        // The started intent is passed on, so the new activity gets the same extras, such as a
        // product id; T is taken from the caller's target type.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** Opens a product of the home page's goods row. */
    static ProductInfoActivity openFromHome(MainActivity main, String name) throws Exception {
        HorizontalListView row = main.findViewById(R.id.mHorizontal_listview1);
        waitFor(() -> row.getAdapter().getCount() > 0);
        // Each row whose name matches is clicked; follow then opens the first screen those clicks
        // started.
        for (int i = 0; i < row.getAdapter().getCount(); i++) {
            if (name.equals(((HoneAdapterEntity) row.getAdapter().getItem(i)).getCommodityname())) {
                row.performItemClick(null, i, i);
            }
        }
        ProductInfoActivity product = follow(main);
        // The product page loads its details after starting, so the helper waits until the name is
        // on screen.
        waitFor(() -> screen(product).contains(name));
        return product;
    }

    /** Opens the attribute sheet and waits for its choices. */
    static Dialog sheet(ProductInfoActivity product, String firstChoice) {
        tap(product.findViewById(R.id.rl_product_info_selector_sp));
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog shows before its attribute values arrive, so the first expected value is
        // waited for.
        waitFor(() -> withText(d.getWindow().getDecorView(), firstChoice) != null);
        return d;
    }

    /** Chooses the values and the quantity in the sheet and confirms. */
    static void choose(Dialog d, String qty, String... values) {
        View root = d.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.number)).setText(qty);
        for (String v : values) {
            tap(withText(root, v));
        }
        tap(root.findViewById(R.id.add_shop_dialog_text));
    }

    /** Whether the sign-in prompt is up. */
    static boolean loginPrompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null-safe: with no dialog shown yet, this reads false instead of failing.
        return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), "您还没有登录，请先登录") != null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The count a badge shows, or "" when it is hidden. */
    static String badge(Activity a, int id) {
        return visibleText(a.findViewById(id)).trim();
    }

    /** The text of the latest toast, plain or with an icon. */
    static String toast() {
        View v = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        // A toast with a custom view shows its text in tv_mytoast; otherwise the plain toast text
        // is read.
        return v != null && v.findViewById(R.id.tv_mytoast) != null
                ? ((TextView) v.findViewById(R.id.tv_mytoast)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A guest's cart tab holding two shirts and one pair of earphones. */
    static MainActivity guestCart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two shirts in black and L and one pair of earphones: the badge adds up to 3.
        choose(sheet(openFromHome(main, "修身休闲衬衫"), "黑色"), "2", "黑色", "L");
        ProductInfoActivity phones = openFromHome(main, "蓝牙耳机 Pro");
        choose(sheet(phones, "白色"), "1", "白色");
        waitFor(() -> "3".equals(badge(phones, R.id.tv_message_read)));
        tap(phones.findViewById(R.id.ll_shopping));
        MainActivity cart = follow(phones);
        // 557 is 2 × 129 for the shirts plus 299 for the earphones, matching the row totals
        // checked in later tests.
        assertTrue(waitFor(() -> "合计：$557.00".equals(text(cart, R.id.total_money))));
        return cart;
    }

    @Test
    public void guestChoosesAttributesAndAddsToTheLocalCart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductInfoActivity product = openFromHome(main, "修身休闲衬衫");
        Dialog d = sheet(product, "黑色");
        View root = d.getWindow().getDecorView();
        EditText number = root.findViewById(R.id.number);
        // The quantity floors at 1: minus at 1 and a typed 0 both leave 1.
        tap(root.findViewById(R.id.sub));
        assertEquals("1", number.getText().toString());
        number.setText("0");
        assertEquals("1", number.getText().toString());
        // A typed 999 is clamped to 80, and plus pressed twice from 79 stops at 80 too.
        number.setText("999");
        assertEquals("80", number.getText().toString());
        number.setText("79");
        tap(root.findViewById(R.id.add));
        tap(root.findViewById(R.id.add));
        assertEquals("80", number.getText().toString());
        // 3 and one minus leave 2, the quantity that is then confirmed.
        number.setText("3");
        tap(root.findViewById(R.id.sub));
        choose(d, number.getText().toString(), "黑色", "L");
        assertTrue(waitFor(() -> "添加购物车成功".equals(toast())));
        assertEquals("2", badge(product, R.id.tv_message_read));
        // The product page sums up the chosen values and quantity once the item is added.
        assertTrue(screen(product).contains("黑色，L，2件"));
        ProductInfoActivity other = openFromHome(main, "蓝牙耳机 Pro"); // a guest's badge keeps the local count
        // Plus only raises the sheet's quantity without confirming, so after settling the badge
        // still shows the 2 already in the local cart.
        tap(sheet(other, "白色").findViewById(R.id.add));
        settle();
        assertEquals("2", badge(other, R.id.tv_message_read));

        // Product 9 is opened directly by its id extra instead of through the home row.
        ProductInfoActivity tea = Robolectric.buildActivity(ProductInfoActivity.class, new Intent().putExtra("commodityid", "9")).setup().get();
        assertTrue(waitFor(() -> screen(tea).contains("白毫银针 100g"))); // it has no attributes
        for (int i = 0; i < 2; i++) {
            tap(tea.findViewById(R.id.rl_product_info_selector_sp));
            // With no attribute values there is nothing to wait for in the dialog, so settle is
            // used before confirming a quantity of 1.
            settle();
            choose(ShadowDialog.getLatestDialog(), "1");
        }
        // Two shirts plus two teas make 4.
        assertTrue(waitFor(() -> "4".equals(badge(tea, R.id.tv_message_read))));
        tap(tea.findViewById(R.id.ll_shopping));
        MainActivity cart = follow(tea);
        // 734 is 258 for the shirts plus 2 × 238 for the tea, and the two tea adds merge into one
        // row, leaving 2 rows.
        assertTrue(waitFor(() -> "合计：$734.00".equals(text(cart, R.id.total_money))));
        assertEquals(2, ((ListView) cart.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void addingChecksAttributesAndStock() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductInfoActivity product = openFromHome(main, "修身休闲衬衫");
        tap(product.findViewById(R.id.tv_addshop));
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> withText(d.getWindow().getDecorView(), "黑色") != null);
        // With only the colour chosen the add is refused; the still-open dialog keeps black
        // selected, so picking M next completes the choice.
        choose(d, "70", "黑色");
        assertEquals("商品属性未选择全!", toast());
        choose(d, "70", "M");
        assertTrue(waitFor(() -> "70".equals(badge(product, R.id.tv_message_read))));
        tap(product.findViewById(R.id.tv_addshop));
        // A second add of the same choice is refused with the stock message, and the badge stays
        // at 70.
        assertEquals("超出库存数量", toast());
        assertEquals("70", badge(product, R.id.tv_message_read));
    }

    @Test
    public void favouritingIsGatedAndToggles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(openFromHome(main, "碎花连衣裙").findViewById(R.id.ll_shoucang));
        // A guest who taps favourite gets the sign-in prompt instead.
        assertTrue(loginPrompt());
        signIn("13800000003", "888888");
        ProductInfoActivity product = openFromHome(main, "碎花连衣裙");
        tap(product.findViewById(R.id.ll_shoucang));
        // Two taps toggle the favourite on and then off, each with its own toast.
        assertTrue(waitFor(() -> "收藏成功".equals(toast())));
        tap(product.findViewById(R.id.ll_shoucang));
        assertTrue(waitFor(() -> "取消收藏成功".equals(toast())));
    }

    @Test
    public void deliveryAddressIsGatedAndPickedFromTheServerList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(openFromHome(main, "智能手机 X1").findViewById(R.id.rl_product_info_dizhi));
        assertTrue(loginPrompt());
        signIn("13800000003", "888888");
        ProductInfoActivity product = openFromHome(main, "智能手机 X1");
        tap(product.findViewById(R.id.rl_product_info_dizhi));
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.address_dialog_listView);
        assertTrue(waitFor(() -> withText(list, "张伟") != null));
        // Picking the first address fills in the product page with its parts joined by spaces and
        // closes the dialog.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("广东省 深圳市 南山区 科苑路5号", text(product, R.id.tv_address_info));
        assertTrue(!d.isShowing());
        tap(product.findViewById(R.id.rl_product_info_dizhi));
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(waitFor(() -> withText(again, "管理收货地址") != null));
        // The manage button opens the address book; choosing there writes the address without
        // spaces.
        tap(withText(again, "管理收货地址"));
        ListView book = follow(product).findViewById(R.id.address_dialog_listView);
        assertTrue(waitFor(() -> book.getAdapter().getCount() > 0));
        book.performItemClick(null, 0, 0);
        assertEquals("广东省深圳市南山区科苑路5号", text(product, R.id.tv_address_info));
        // With address 3 deleted on the server, the dialog shows its empty state and an add
        // button.
        post("/mbShoppingaddr/auth/delete.json", "ids", "3");
        tap(product.findViewById(R.id.rl_product_info_dizhi));
        View empty = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(waitFor(() -> withText(empty, "您还没有收货地址") != null));
        tap(withText(empty, "添加收货地址"));
        // The add button starts a screen with Pro_info_Tag set to "1".
        assertEquals("1", shadowOf(product).getNextStartedActivity().getStringExtra("Pro_info_Tag"));
    }

    @Test
    public void guestCartSelectsAndChangesQuantities() throws Exception {
        MainActivity cart = guestCart();
        ListView rows = cart.findViewById(R.id.listview);
        tap(rows.getChildAt(0).findViewById(R.id.checkbox));
        // Unchecking the shirts leaves 299 for the earphones, and the select-all label shows
        // everything is no longer selected.
        assertEquals("合计：$299.00", text(cart, R.id.total_money));
        assertEquals("全选", text(cart, R.id.tv_select_all));
        tap(cart.findViewById(R.id.tv_select_all));
        assertEquals("合计：$557.00", text(cart, R.id.total_money));
        tap(rows.getChildAt(1).findViewById(R.id.add));
        // One more pair of earphones adds 299: 557 + 299 = 856, with the badge at 4.
        assertEquals("合计：$856.00", text(cart, R.id.total_money));
        assertTrue(waitFor(() -> "4".equals(badge(cart, R.id.tv_gwcNum))));
        tap(rows.getChildAt(1).findViewById(R.id.sub));
        tap(rows.getChildAt(1).findViewById(R.id.sub));
        // Minus floors at 1, so two taps from 2 give 1 and the total goes back to 557.
        assertEquals("1", ((EditText) rows.getChildAt(1).findViewById(R.id.number)).getText().toString());
        assertEquals("合计：$557.00", text(cart, R.id.total_money));
        assertTrue(waitFor(() -> "3".equals(badge(cart, R.id.tv_gwcNum))));
        // a reload keeps a checked row before an unchecked one as it was
        tap(rows.getChildAt(1).findViewById(R.id.checkbox));
        // The local cart saves on its own executor, so the test waits until every submitted task
        // has completed before reloading.
        ThreadPoolExecutor localCart = ReflectionHelpers.getStaticField(ShopingCarUtils.class, "executorService");
        assertTrue(waitFor(() -> localCart.getCompletedTaskCount() == localCart.getTaskCount()));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(cart.findViewById(R.id.swipeRefresh), "mListener")).onRefresh();
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 2));
        assertTrue(rows.getChildAt(0).findViewById(R.id.checkbox).isSelected());
        // 258 is the two shirts at 129 each, the only checked row after the reload.
        assertEquals("合计：$258.00", text(cart, R.id.total_money));
    }

    @Test
    public void guestCartEditModeDeletesAndGatesFavourites() throws Exception {
        MainActivity cart = guestCart();
        tap(cart.findViewById(R.id.compile));
        // In edit mode this button deletes, and with nothing selected it only shows a toast.
        tap(cart.findViewById(R.id.toSum));
        assertEquals("未选中任何商品", toast());
        ListView rows = cart.findViewById(R.id.listview);
        tap(rows.getChildAt(0).findViewById(R.id.checkbox));
        // In edit mode the total button moves the selection to favourites, which needs sign-in.
        tap(cart.findViewById(R.id.total_money));
        assertTrue(loginPrompt());
        ShadowDialog.getLatestDialog().dismiss();
        tap(cart.findViewById(R.id.toSum));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(confirm.getWindow().getDecorView()).contains("确定要删除这1件商品吗？"));
        // The confirm dialog's button removes the row, leaves edit mode and brings the badge down
        // to the earphones' 1.
        tap(confirm.findViewById(R.id.moveToAttention));
        assertTrue(waitFor(() -> !visibleText(rows).contains("修身休闲衬衫")));
        assertEquals("编辑", text(cart, R.id.compile));
        assertTrue(waitFor(() -> "1".equals(badge(cart, R.id.tv_gwcNum))));
    }

    @Test
    public void signedInAddsChangesMovesAndDeletesOnTheServerCart() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        signIn("13800000001", "123456");
        ProductInfoActivity shirt = openFromHome(main, "修身休闲衬衫");
        choose(sheet(shirt, "黑色"), "1", "黑色", "L");
        // the stand-in's count: the page's badge may show a count it asked for before the save came back
        assertTrue(waitFor(() -> serverCart().endsWith("\"data\":1}")));
        // Closing the product page and pausing and resuming the main screen makes it load the
        // server cart again.
        shirt.finish();
        c.pause().resume();
        tap(main.findViewById(R.id.rl_shopping_item));
        assertTrue(waitFor(() -> "合计：$129.00".equals(text(main, R.id.total_money))));
        ListView rows = main.findViewById(R.id.listview);
        // Plus on the row changes the server quantity: 2 × 129 = 258, with the badge at 2.
        tap(rows.getChildAt(0).findViewById(R.id.add));
        assertEquals("合计：$258.00", text(main, R.id.total_money));
        assertTrue(waitFor(() -> "2".equals(badge(main, R.id.tv_gwcNum))));
        tap(main.findViewById(R.id.compile));
        tap(main.findViewById(R.id.image_all));
        // The row item is kept so the wait below can tell a reloaded list from the old one.
        Object moved = rows.getAdapter().getItem(0);
        // In edit mode with everything selected, the total button moves the selection to
        // favourites.
        tap(main.findViewById(R.id.total_money));
        assertEquals("收藏成功", toast());
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 1 && rows.getAdapter().getItem(0) != moved));
        assertEquals("编辑", text(main, R.id.compile));
        tap(main.findViewById(R.id.compile));
        tap(main.findViewById(R.id.image_all));
        // Deleting the selection after confirming leaves the empty-cart message.
        tap(main.findViewById(R.id.toSum));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.moveToAttention));
        assertTrue(waitFor(() -> screen(main).contains("购物车还是空的")));
    }
}
