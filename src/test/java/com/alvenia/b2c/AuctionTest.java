/*
 * Exercises the auction screens with Robolectric against the backend started by AppTest. The tests
 * cover the my-auctions tabs for margins, won and watched auctions, paying a won auction with a
 * chosen shipping address, paying a margin after a failed payment, and bidding and collecting on a
 * detail screen. Each test signs in with a different phone number, builds the main screen, and
 * moves between activities with follow, which checks that the requested intent names the expected
 * screen. Rows are picked by their text, and server-driven changes are awaited with waitFor before
 * their text is compared.
 */
package com.alvenia.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.b2c.auc.AucPayActivity;
import com.alvenia.b2c.setting.Activity_Auction;
import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.alvenia.b2c.setting.Activity_Auction_XZ;
import com.alvenia.b2c.setting.ShippingAddressActivity;
import com.alvenia.b2c.utils.ImageBrowSerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AuctionTest extends AppTest {

    /** Taps the row of a list or grid that shows the text. */
    static void tapRow(AdapterView<?> list, String text) {
        // Waits until the adapter has rows, then builds each row afresh with getView, because rows
        // out of sight are not children of the list.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (visibleText(row).contains(text)) {
                // Clicks through the list's own item handler with that row, position and id; if no
                // row matches, the test fails.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The screen change that the activity asked for last, checked to be to the given screen. */
    static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) { // the permission request
            intent = shadowOf(from).getNextStartedActivity();
        }
        // Fails when the requested screen is any other activity, so follow never builds the wrong
        // class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** Opens an auction from the auction tab. */
    static Activity_AuctionDetail openAuction(MainActivity main, String name) {
        tap(main.findViewById(R.id.rb_auction));
        tapRow(main.findViewById(R.id.gv_auction), name);
        return follow(main, Activity_AuctionDetail.class);
    }

    /** The content of a tab of my auctions. */
    static View page(FragmentActivity auc, int tab) {
        // Reads the screen's first fragment, whose child fragments are the tabs in order; in the
        // tests below, page 0 lists auctions in progress and page 1 lists margins.
        return auc.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(tab).getView();
    }

    /** Taps the shown view with the text, or the nearest tappable view around it. */
    static void tap(View root, String text) {
        // Matches the whole text exactly, not a part of it, then climbs from the text view to the
        // nearest ancestor that has a click listener.
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        assertTrue("no " + text, v != null);
        tap(v);
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, so text on a tab that is not shown cannot be matched.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myAuctionsShowMarginsWonAndWatchedAuctionsAndPayTheWon() throws Exception {
        signIn("13800000001", "123456");
        // Adds a second address for this user, which the picker later lists at row 1.
        post("/mbShoppingaddr/auth/saveShoppingAddr.json", "provinceid", "440000", "cityid", "440300", "districtid", "440305",
                "shippingname", "王小明", "shippingphonenum", "13800000009", "shippingaddrdetail", "科技园1号");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_myinfo));
        tap(main.findViewById(R.id.ll_jumpMyAuction));
        Activity_Auction auc = follow(main, Activity_Auction.class);
        tap(auc.findViewById(R.id.tv_tab1));
        // Tab 1 lists margins; this auction's margin of 150 is already paid.
        assertTrue(waitFor(() -> screen(auc).contains("已付款")));
        assertTrue(screen(auc).contains("和田玉平安扣\n保证金：\n$150.00"));

        // The detail shows the auction as ended; collecting it makes it appear on tab 3, the
        // watched list, at its price of 1500.
        tap(auc.findViewById(R.id.lv_myComplete), "和田玉平安扣");
        Activity_AuctionDetail detail = follow(auc, Activity_AuctionDetail.class);
        assertTrue(waitFor(() -> screen(detail).contains("已结束")));
        tap(detail.findViewById(R.id.ll_tabSc_auc));
        assertTrue(waitFor(() -> screen(detail).contains("已收藏")));
        tap(auc.findViewById(R.id.tv_tab3));
        assertTrue(waitFor(() -> screen(auc).contains("和田玉平安扣\n$1500.00\n已结束")));

        // Tab 2 lists won auctions; the one awaiting payment totals 1500 − 150 = 1350, with the
        // paid margin counted off and the default address preselected.
        tap(auc.findViewById(R.id.tv_tab2));
        assertTrue(waitFor(() -> screen(auc).contains("待支付")));
        tap(auc.findViewById(R.id.lv_myComplete), "待支付");
        AucPayActivity pay = follow(auc, AucPayActivity.class);
        assertTrue(waitFor(() -> screen(pay).contains("合计：$1350.00") && screen(pay).contains("建国路88号")));
        // The first child of the container opens the address picker, and picking row 1 selects the
        // address posted above.
        tap(((ViewGroup) pay.findViewById(R.id.container)).getChildAt(0));
        ShippingAddressActivity picker = follow(pay, ShippingAddressActivity.class);
        assertTrue(waitFor(() -> screen(picker).contains("科技园1号")));
        ((ListView) picker.findViewById(R.id.address_dialog_listView)).performItemClick(null, 1, 1);
        // Robolectric does not pass results between separately built activities, so the picker's
        // result intent is handed to the pay screen by hand.
        shadowOf(pay).receiveResult(picker.getIntent(), 0, shadowOf(picker).getResultIntent());
        assertTrue(screen(pay).contains("广东省深圳市南山区科技园1号"));
        tap(pay.findViewById(R.id.tv_commit_order));
        // Choosing the third pay method finishes the screen and opens the order detail with state
        // 3.
        payWith(2);
        assertTrue(waitFor(() -> pay.isFinishing()));
        assertEquals(3, next(pay, IndentDetail.class).getIntExtra("detailState", 0));
        // Leaving tab 2 and coming back is expected to show the auction as paid.
        tap(auc.findViewById(R.id.tv_tab1));
        tap(auc.findViewById(R.id.tv_tab2));
        assertTrue(waitFor(() -> screen(auc).contains("已支付")));
    }

    @Test
    public void aMarginLeftUnpaidIsPaidFromTheMarginListUnderTheDialogsChecks() {
        signIn("13800000002", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity_AuctionDetail detail = openAuction(main, "行书对联");
        // The margin is first paid with Alipay, which is expected to fail and leave the margin
        // unpaid.
        assertTrue(waitFor(() -> screen(detail).contains("交保证金报名")));
        tap(detail.findViewById(R.id.ll_tabPm_auc));
        Dialog alipay = ShadowDialog.getLatestDialog();
        tap(alipay.findViewById(R.id.iv_payZFB));
        tap(alipay.findViewById(R.id.iv_flagDeal));
        tap(alipay.findViewById(R.id.btn_commit));
        assertTrue(waitFor(() -> ShadowToast.showedToast("支付失败")));

        tap(main.findViewById(R.id.rb_myinfo));
        tap(main.findViewById(R.id.ll_jumpMyAuction));
        Activity_Auction auc = follow(main, Activity_Auction.class);
        // The unpaid 100 margin shows on the margins page; the in-progress page, compared in full,
        // holds only another auction.
        assertTrue(waitFor(() -> visibleText(page(auc, 1)).contains("行书对联\n保证金：\n$100.00")));
        assertEquals("山水图立轴\n当前价：\n$1200.00\n2次出价\n距结束\n03天\n", visibleText(page(auc, 0)));
        tap(auc.findViewById(R.id.tv_tab1));
        // The row awaiting payment opens a pay dialog for 100. Its checks run in order: first a
        // pay method, then agreement to the auction terms, whose link opens the terms screen.
        tap(auc.findViewById(R.id.lv_myComplete), "待付款");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(pay.getWindow().getDecorView()).contains("$100.00"));
        tap(pay.findViewById(R.id.btn_commit));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.user_xieyi));
        Activity_Auction_XZ terms = follow(auc, Activity_Auction_XZ.class);
        assertTrue(waitFor(() -> screen(terms).contains("拍卖协议")));
        tap(pay.findViewById(R.id.iv_pay_XNB));
        tap(pay.findViewById(R.id.btn_commit));
        assertEquals("请先同意拍卖协议", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.iv_flagDeal));
        tap(pay.findViewById(R.id.btn_commit));
        assertTrue(waitFor(() -> ShadowToast.showedToast("支付成功")));
        // Once the margin is paid, the auction joins the in-progress page at its current price of
        // 500, and the margin shows as paid.
        tap(auc.findViewById(R.id.tv_tab));
        assertTrue(waitFor(() -> visibleText(page(auc, 0)).contains("行书对联\n当前价：\n$500.00")));
        tap(auc.findViewById(R.id.tv_tab1));
        assertTrue(waitFor(() -> visibleText(page(auc, 1)).contains("已付款")));
    }

    @Test
    public void auctionDetailTakesTheMarginABidAndACollection() {
        signIn("13800000003", "888888");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity_AuctionDetail detail = openAuction(main, "翡翠手镯");
        assertTrue(waitFor(() -> screen(detail).contains("$3000.00")));
        tap(ShopScreens.shownPage(detail.findViewById(R.id.vp_DetailAuc_LB))); // the first of two, the ends padded
        // The banner tap opens the image viewer at image 0 of 2.
        ImageBrowSerActivity viewer = follow(detail, ImageBrowSerActivity.class);
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(screen(viewer).contains("1/2"));
        String shown = screen(detail);
        for (String s : new String[]{"翡翠手镯", "加价幅度\n$200.00", "保证金\n$300.00", "正在拍卖", "0次出价", "距结束", "交保证金报名"}) {
            assertTrue(s, shown.contains(s));
        }

        // Paying the margin with virtual currency replaces the sign-up button with the bid button.
        tap(detail.findViewById(R.id.ll_tabPm_auc));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.iv_pay_XNB));
        tap(pay.findViewById(R.id.iv_flagDeal));
        tap(pay.findViewById(R.id.btn_commit));
        assertTrue(waitFor(() -> screen(detail).contains("我要出价") && !screen(detail).contains("交保证金报名")));
        assertTrue(ShadowToast.showedToast("支付成功"));

        tap(detail.findViewById(R.id.ll_tabCj_auc));
        Dialog bid = ShadowDialog.getLatestDialog();
        // The bid dialog starts at the current price plus the minimum raise: 3000 + 200 = 3200.
        assertEquals("$3200.00", ((TextView) bid.findViewById(R.id.tv_totalPrice)).getText().toString());
        EditText raise = bid.findViewById(R.id.et_showPrice);
        // A raise of "." is expected to leave the total at the current price of 3000.
        raise.setText(".");
        assertEquals("$3000.00", ((TextView) bid.findViewById(R.id.tv_totalPrice)).getText().toString());
        // A raise of 100 is under the 200 minimum and is refused locally; a raise of 200 is
        // accepted and makes the current price 3200.
        raise.setText("100");
        tap(bid.findViewById(R.id.btn_commit_price));
        assertEquals("加价不能低于最低加价幅度", ShadowToast.getTextOfLatestToast());
        raise.setText("200");
        tap(bid.findViewById(R.id.btn_commit_price));
        assertTrue(waitFor(() -> screen(detail).contains("当前价 \n$3200.00")));
        assertEquals("出价成功", ShadowToast.getTextOfLatestToast());
        // The ranking is expected to list the bid under a masked bidder name.
        tap(detail.findViewById(R.id.tv_rank));
        assertTrue(waitFor(() -> screen(detail).contains("***张 出价")));

        tap(detail.findViewById(R.id.ll_tabSc_auc));
        assertTrue(waitFor(() -> screen(detail).contains("已收藏")));
    }
}
