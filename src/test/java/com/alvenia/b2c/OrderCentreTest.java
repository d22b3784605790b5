/*
 * Robolectric tests of the order centre, the order detail, reviews, returns, the after-sales list
 * and favourites, all run against the app's server. The static helpers are meant to be chained.
 * order places unpaid orders through the server. tab opens the centre on one page and stores it in
 * the shared field centre. page and detail then read from that stored screen, so tab, or a direct
 * assignment to centre, must come before them. Several tests change server state directly with
 * post and then check that the screens show the change.
 */
package com.alvenia.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.b2c.setting.Activity_rejectGood;
import com.alvenia.b2c.setting.AlbumActivity1;
import com.alvenia.b2c.usercentre.CollectingActivity;
import com.alvenia.b2c.usercentre.ReturnActivity;
import com.renlavex.widget.MyListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class OrderCentreTest extends AppTest {
    /**
     * Shared by page and detail and overwritten by tab and by the tests. Because it is static it
     * outlives a test, so each test assigns it before calling page.
     */
    private static CenterIndentActivity centre;

    /** Places an unpaid order of one of these goods for the signed-in user and gives its id. */
    static String order(String commodityId, String addrId) throws Exception {
        // Sends a one-item order (quantity 1) as a JSON array and reads data.orderid from the
        // reply. A reply without that object makes getJSONObject throw, which fails the test.
        String r = post("/aliPay/auth/saveOrder.json", "addrId", addrId,
                "commodityMessage", "[{\"commodityid\":\"" + commodityId + "\",\"commoditynumber\":\"1\"}]");
        return new JSONObject(r).getJSONObject("data").getString("orderid");
    }

    /** The view of one of the order centre's six pages. */
    static View page(int index) {
        // Page order follows the shortcuts: 0 all, 1 to pay, 2 to ship, 3 shipped, 4 completed, 5
        // cancelled. Tests use getItem expecting the fragment that is already attached, since only
        // that one has a view.
        return ((FragmentPagerAdapter) ((ViewPager) centre.findViewById(R.id.vp_indent)).getAdapter()).getItem(index).getView();
    }

    /** Opens the Me tab of a new main screen. */
    static MainActivity me() {
        // A new main screen is built on each call, so no tab state carries over from an earlier
        // call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_myinfo));
        return main;
    }

    /** Opens the order centre on one tab from the Me tab's shortcut and gives that page's list once it shows. */
    static ListView tab(int shortcut, int page) throws Exception {
        MainActivity main = me();
        tap(main.findViewById(shortcut));
        // Replaces the shared centre, so later calls to page and detail read this new screen.
        centre = started(main);
        ListView list = page(page).findViewById(R.id.common_listview);
        // The wait's result is not asserted here. An empty list surfaces in the caller's own
        // checks, such as detail's wait for the goods name.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** Opens the detail of the list's first order. */
    static IndentDetail detail(ListView list, String goods) throws Exception {
        // Tapping the first row's content area opens that order's detail from the centre, which is
        // why started is called on centre.
        tap(list.getChildAt(0).findViewById(R.id.ll_addContainLayout));
        IndentDetail detail = started(centre);
        waitFor(() -> screen(detail).contains(goods));
        return detail;
    }

    @Test
    public void orderCentreOpensOnEachTabAndPages() throws Exception {
        signIn("13800000003", "888888");
        // Ten unpaid orders fill the first page of the all list, so the later scroll test has a
        // second page to load.
        for (int i = 0; i < 10; i++) {
            order("7", "3");
        }
        MainActivity main = me();
        int[] shortcuts = {R.id.rl_centerIndent, R.id.ll_dfk_tab, R.id.ll_dfh_tab, R.id.ll_yfh_tab, R.id.ll_ywc_tab, R.id.ll_yqx_tab};
        for (int i = 0; i < shortcuts.length; i++) {
            tap(main.findViewById(shortcuts[i]));
            // Each shortcut's intent must carry its own position as index, so the order of
            // shortcuts matches the page order from 0 to 5.
            assertEquals(i, shadowOf(main).getNextStartedActivity().getIntExtra("index", -1));
        }
        tap(main.findViewById(R.id.ll_dfh_tab));
        // Built from the last intent started, which is the to-ship shortcut, so the pager should
        // open on item 2.
        ActivityController<CenterIndentActivity> c = Robolectric.buildActivity(CenterIndentActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        centre = c.get();
        assertEquals(2, ((ViewPager) centre.findViewById(R.id.vp_indent)).getCurrentItem());
        View toShip = page(2);
        // Every order so far is unpaid, so the to-ship page starts on its empty layout.
        assertTrue(waitFor(() -> toShip.findViewById(R.id.common_no_data_layout).isShown()));
        // A new order of commodity 5 is paid straight on the server. The retry link must then
        // reload the page and show it.
        post("/virtualPay/auth/payOrder.json", "orderid", order("5", "3"));
        toShip.findViewById(R.id.common_click_retry_tv).performClick();
        assertTrue(waitFor(() -> visibleText(toShip).contains("智能手机 X1")));

        tap(centre.findViewById(R.id.ll_indent_all));
        MyListView all = page(0).findViewById(R.id.common_listview);
        assertTrue(waitFor(() -> all.getCount() == 10));
        // Selecting the last of the ten rows, idling the main looper and reporting an idle scroll
        // state make the list fetch its next page. After that it holds twelve rows and its footer
        // is removed.
        all.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        all.onScrollStateChanged(all, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(waitFor(() -> all.getCount() == 12 && all.getFooterViewsCount() == 0));
        c.pause().resume(); // back from an order: the first page again, each order once
        // The footer is subtracted because after the reload the list may carry one again while
        // showing only the first ten orders.
        assertTrue(waitFor(() -> all.getCount() - all.getFooterViewsCount() == 10));
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheOrderCentre() throws Exception {
        signIn("13800000002", "abc123");
        order("7", "2");
        // Rows are newest first, so row 1 of the unpaid list is the commodity 7 order placed
        // first, the charger.
        order("2", "2");
        MainActivity main = me();
        tap(main.findViewById(R.id.ll_dfk_tab));
        centre = started(main);
        ListView unpaid = page(1).findViewById(R.id.common_listview);
        assertTrue(waitFor(() -> visibleText(unpaid).contains("无线充电器")));
        tap(unpaid.getChildAt(1).findViewById(R.id.tv_goTocomment));
        // Method 2 is balance, the same method OrderTest uses in balancePaysTheOrder to reach the
        // to-ship state.
        payWith(2);
        assertTrue(waitFor(() -> ShadowToast.showedToast("支付成功")));
        tap(centre.findViewById(R.id.ll_indent_dfh));
        assertTrue(waitFor(() -> visibleText(page(2)).contains("无线充电器")));

        tap(centre.findViewById(R.id.ll_indent_all));
        ListView all = page(0).findViewById(R.id.common_listview);
        assertTrue(waitFor(() -> visibleText(all.getChildAt(1)).contains("待发货")));
        tap(all.getChildAt(1).findViewById(R.id.tv_goTocomment));
        // Once row 1 is to-ship, its action button must not raise the pay dialog, so the latest
        // dialog stays closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(all.getChildAt(0).findViewById(R.id.tv_goTocomment));
        payWith(2);
        // The other unpaid order, in row 0, cannot be paid from the balance that is left.
        assertTrue(waitFor(() -> ShadowToast.showedToast("余额不足")));
    }

    @Test
    public void orderDetailShowsEachState() throws Exception {
        signIn("13800000001", "123456");
        order("2", "1");
        post("/virtualPay/auth/payOrder.json", "orderid", order("2", "1"));
        // One order stays unpaid, one is paid and one is cancelled. The shipped and completed tabs
        // rely on orders this user already has.
        post("/busOrder/auth/OrderIsDel.json", "orderid", order("2", "1"));
        MainActivity main = me();
        tap(main.findViewById(R.id.rl_centerIndent));
        centre = started(main);
        int[] tabs = {R.id.ll_indent_dfk, R.id.ll_indent_dfh, R.id.ll_indent_yfh, R.id.ll_indent_ywc, R.id.ll_indent_yqx};
        String[] states = {"待付款", "待发货", "已发货", "交易成功", "交易失败"};
        for (int i = 0; i < tabs.length; i++) {
            tap(centre.findViewById(tabs[i]));
            // i + 1 skips page 0, the all list, so tabs[i] lines up with page(i + 1) and
            // states[i].
            ListView list = page(i + 1).findViewById(R.id.common_listview);
            assertTrue(waitFor(() -> list.getChildCount() > 0));
            tap(list.getChildAt(0).findViewById(R.id.ll_addContainLayout));
            IndentDetail detail = started(centre);
            // A non-empty order number is taken as the sign that the detail has loaded before its
            // state text is read.
            assertTrue(waitFor(() -> ((TextView) detail.findViewById(R.id.tv_indentBH)).length() > 0));
            assertTrue(screen(detail).contains(states[i]));
            // Only the last detail, the cancelled one, is closed through its finish control.
            if (i == states.length - 1) {
                tap(detail.findViewById(R.id.ll_finishIndetail));
                assertTrue(detail.isFinishing());
            }
        }
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_containMain)).getCurrentItem());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsDetail() throws Exception {
        signIn("13800000001", "123456");
        order("3", "1");
        ListView unpaid = tab(R.id.ll_dfk_tab, 1);
        IndentDetail detail = detail(unpaid, "碎花连衣裙");
        tap(detail.findViewById(R.id.tv_deleteOrder_detail));
        // Deleting an unpaid order must close the detail and show a success toast. The order then
        // moves from page 1 to the cancelled page 5.
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> !visibleText(page(1)).contains("碎花连衣裙")));
        tap(centre.findViewById(R.id.ll_indent_yqx));
        assertTrue(waitFor(() -> visibleText(page(5)).contains("碎花连衣裙")));
    }

    @Test
    public void aShippedParcelIsTracked() throws Exception {
        signIn("13800000001", "123456");
        IndentDetail detail = detail(tab(R.id.ll_yfh_tab, 3), "纯棉圆领T恤");
        // The title area of a shipped order opens the parcel tracking screen.
        tap(detail.findViewById(R.id.ll_titleUserInfo));
        WLActivity parcel = started(detail);
        assertTrue(waitFor(() -> screen(parcel).contains("SF1000000001")));
        String shown = screen(parcel);
        assertTrue(shown.contains("顺丰速运") && shown.contains("未签收"));
        // Tracking events are listed newest first, so the delivery step comes before the pick-up
        // step.
        assertTrue(shown.indexOf("快递员正在派件") < shown.indexOf("已揽收"));
    }

    @Test
    public void theGoodsOfACompletedOrderAreReviewedAndFollowedUp() throws Exception {
        signIn("13800000001", "123456");
        ListView done = tab(R.id.ll_ywc_tab, 4);
        // Two passes. The first submits the review, so the button reads as follow-up; the second
        // submits the follow-up, so it reads as reviewed.
        for (String label : new String[]{"追加评价", "已评价"}) {
            tap(done.getChildAt(0).findViewById(R.id.tv_goTocomment));
            GoodComment review = started(centre);
            ListView goods = review.findViewById(R.id.lv_commend);
            tap(review.findViewById(R.id.tv_commitCommend));
            // Submitting with no rating chosen is rejected first.
            assertEquals("请选择评价等级", ShadowToast.getTextOfLatestToast());
            for (int i = 0; i < 2; i++) {
                goods.getChildAt(i).findViewById(R.id.rb_rankGood).performClick();
            }
            ((EditText) goods.getChildAt(0).findViewById(R.id.et_gradeContent)).setText("音质很好");
            tap(review.findViewById(R.id.tv_commitCommend));
            // A rating on both goods but text on only the first is rejected for missing text.
            assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
            ((EditText) goods.getChildAt(1).findViewById(R.id.et_gradeContent)).setText("茶香浓郁");
            tap(review.findViewById(R.id.tv_commitCommend));
            assertTrue(waitFor(review::isFinishing));
            assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
            tap(centre.findViewById(R.id.ll_indent_dfk));
            // Switching to another tab and back reloads the completed page, so the new label can
            // show.
            tap(centre.findViewById(R.id.ll_indent_ywc));
            assertTrue(waitFor(() -> visibleText(done).contains(label)));
        }
        // After the follow-up the action button is disabled.
        assertFalse(done.getChildAt(0).findViewById(R.id.tv_goTocomment).isEnabled());
    }

    @Test
    public void aReturnIsAskedWithAPhoto() throws Exception {
        signIn("13800000001", "123456");
        IndentDetail detail = detail(tab(R.id.ll_ywc_tab, 4), "蓝牙耳机 Pro");
        tap(detail.findViewById(R.id.tv_rejectGoods));
        Activity_rejectGood reject = started(detail);
        ListView goods = reject.findViewById(R.id.return_reject_listView);
        View submit = reject.findViewById(R.id.tv_reject);
        submit.performClick();
        // Validation runs in a fixed order: quantity, then description, then photo. Each submit
        // shows the first rule still unmet.
        assertEquals("请填写申请数量", ShadowToast.getTextOfLatestToast());
        View first = goods.getChildAt(0);
        ((EditText) first.findViewById(R.id.number)).setText("1");
        submit.performClick();
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        // Pressing the add control on the goods row does not stand in for the missing description,
        // so the same message shows again.
        first.findViewById(R.id.add).performClick();
        submit.performClick();
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) first.findViewById(R.id.et_content)).setText("左耳没有声音");
        submit.performClick();
        assertEquals("请上传问题照片", ShadowToast.getTextOfLatestToast());

        ((GridView) first.findViewById(R.id.img_grid)).performItemClick(null, 0, 0);
        AlbumActivity1 album = started(reject);
        File photo = new File(album.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 40 by 40 PNG is written to the cache and returned as the picker's result to the album
        // screen.
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The reject screen itself gets a cancelled result with no data, yet the submit that
        // follows is expected to succeed.
        shadowOf(reject).receiveResult(album.getIntent(), Activity.RESULT_CANCELED, null);
        submit.performClick();
        assertTrue(waitFor(reject::isFinishing));
        // The server's list of return applications must hold the goods and an uploaded image path.
        String applied = post("/busOrder/auth/busApplyList.json");
        assertTrue(applied.contains("蓝牙耳机 Pro") && applied.contains("/upload/"));
    }

    @Test
    public void theAfterSalesListShowsTheReturns() throws Exception {
        signIn("13800000003", "888888");
        MainActivity main = me();
        tap(main.findViewById(R.id.ll_shouhou_fuwu));
        ReturnActivity returns = started(main);
        // The user has no returns yet, so the empty layout shows until a refund is posted and
        // retry reloads the list.
        assertTrue(waitFor(() -> returns.findViewById(R.id.common_no_data_layout).isShown()));
        post("/aliPay/auth/refundOrder.json", "orderId", "6", "commodityId", "5", "refundNum", "1", "refundPrice", "1999", "refundCause", "屏幕有坏点");
        returns.findViewById(R.id.common_click_retry_tv).performClick();
        assertTrue(waitFor(() -> screen(returns).contains("智能手机 X1")));
        assertTrue(screen(returns).contains("申请退款"));
    }

    @Test
    public void returnedGoodsCannotBeReturnedAgain() throws Exception {
        signIn("13800000002", "abc123");
        // A refund for commodity 1 of order 5 is posted first, so the detail shows the goods as
        // returned.
        post("/aliPay/auth/refundOrder.json", "orderId", "5", "commodityId", "1", "refundNum", "1", "refundPrice", "79", "refundCause", "尺码偏小");
        IndentDetail detail = detail(tab(R.id.ll_ywc_tab, 4), "已退货");
        tap(detail.findViewById(R.id.tv_rejectGoods));
        // A second return request for goods already returned is refused with a toast.
        assertEquals("此商品货物已退", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesAreListedOpenedAndRemoved() throws Exception {
        signIn("13800000003", "888888");
        post("/commodity/auth/saveCollect.json", "commodityId", "3", "type", "0");
        post("/commodity/auth/saveCollect.json", "commodityId", "6", "type", "0");
        // Commodities 3, 6 and 7 are added as favourites with type 0.
        post("/commodity/auth/saveCollect.json", "commodityId", "7", "type", "0");
        MainActivity main = me();
        tap(main.findViewById(R.id.ll_commodity_collect));
        CollectingActivity favourites = started(main);
        ListView list = favourites.findViewById(R.id.common_listview);
        assertTrue(waitFor(() -> visibleText(list).contains("碎花连衣裙") && visibleText(list).contains("蓝牙耳机 Pro")));
        list.getChildAt(0).performClick();
        // The first row is commodity 3, and tapping it must start a screen with that commodity id.
        assertEquals("3", shadowOf(favourites).getNextStartedActivity().getStringExtra("commodityid"));
        list.getChildAt(0).findViewById(R.id.btn_cancel_collection).performClick();
        assertTrue(waitFor(() -> !visibleText(list).contains("碎花连衣裙")));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleText(list).contains("蓝牙耳机 Pro"));
        // two cancels before either answer: each answer removes its own row
        list.getChildAt(0).findViewById(R.id.btn_cancel_collection).performClick();
        list.getChildAt(1).findViewById(R.id.btn_cancel_collection).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 0));
        // The server's favourites list must no longer hold any commodity after all three cancels.
        assertFalse(post("/mbConllect/auth/mbcollectlist.json", "collectType", "0").contains("commodityid"));
    }
}
