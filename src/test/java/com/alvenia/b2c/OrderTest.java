/*
 * Robolectric tests of checkout and payment. checkout fills the signed-in user's server cart,
 * toggles off every line but the first on the cart tab and returns the pay screen; pay submits the
 * order and picks a method. The tests then check the order detail, the server's order list, the
 * balance, the WeChat failure path and the missing-address check.
 */
package com.alvenia.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alvenia.b2c.bean.ShippingAddress;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.ShippingAddressActivity;
import com.alvenia.b2c.shopingcar.OrderPayActivity;
import com.alvenia.b2c.wxapi.WXPayEntryActivity;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTest {
    /** Puts the goods in the signed-in user's cart and, on the cart tab, checks out the first of them. */
    static OrderPayActivity checkout(String... commodityIds) throws Exception {
        // Addresses cached in the user's local database, which is named by the mobile number, are
        // deleted first.
        DbUtils.create(MyApp.getInstance(), MyApp.getInstance().getUserMobile()).deleteAll(ShippingAddress.class);
        for (String id : commodityIds) {
            // Each line goes to the server cart with quantity 1.
            post("/busShoppingCar/auth/saveOrUpdateShoppingCar.json", "commodityid", id, "commoditynum", "1");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_shopping_item).performClick();
        ListView cart = main.findViewById(R.id.listview);
        waitFor(() -> cart.getChildCount() == commodityIds.length);
        // Toggles the checkbox of every row except the first.
        for (int i = 1; i < commodityIds.length; i++) {
            cart.getChildAt(i).findViewById(R.id.checkbox).performClick();
        }
        main.findViewById(R.id.toSum).performClick();
        return started(main);
    }

    /** Submits the order and pays it with the method at that place in the pay-method dialog. */
    static void pay(OrderPayActivity pay, int method) {
        tap(pay.findViewById(R.id.tv_commit_order));
        payWith(method);
    }

    @Test
    public void checkoutOrdersTheCheckedRowsToThePickedAddress() throws Exception {
        signIn("13800000001", "123456");
        // A second address is saved on the server for the picker; the pay screen still opens on
        // the other address.
        post("/mbShoppingaddr/auth/saveShoppingAddr.json", "provinceid", "440000", "cityid", "440300", "districtid", "440305",
                "shippingname", "王小明", "shippingphonenum", "13800000009", "shippingaddrdetail", "科技园1号");
        OrderPayActivity pay = checkout("2", "7");
        assertTrue(waitFor(() -> screen(pay).contains("建国路88号")));
        ViewGroup container = pay.findViewById(R.id.container);
        container.getChildAt(0).performClick();
        ShippingAddressActivity picker = started(pay);
        waitFor(() -> screen(picker).contains("科技园1号"));
        ((ListView) picker.findViewById(R.id.address_dialog_listView)).performItemClick(null, 1, 1);
        // Robolectric does not pass results back by itself, so the picker's result is handed to
        // the pay screen by hand.
        shadowOf(pay).receiveResult(picker.getIntent(), 0, shadowOf(picker).getResultIntent());
        assertTrue(screen(pay).contains("广东省深圳市南山区科技园1号"));
        // Raises the quantity of the ordered line, and the total follows it.
        container.getChildAt(1).findViewById(R.id.add).performClick();
        assertTrue(screen(pay).contains("合计：$270.00"));
        ((EditText) pay.findViewById(R.id.edit_buyer)).setText("周末送货");
        pay(pay, 0);
        assertTrue(waitFor(pay::isFinishing));
        IndentDetail detail = started(pay);
        assertTrue(waitFor(() -> screen(detail).contains("深圳市南山区科技园1号")));
        assertTrue(screen(detail).contains("待付款") && screen(detail).contains("实付款：\n$270.00"));
        // The buyer note reaches the server with the order.
        assertTrue(post("/busOrder/auth/busorderlist.json", "listType", "1").contains("周末送货"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_shopping_item).performClick();
        View cart = main.findViewById(R.id.listview);
        assertTrue(waitFor(() -> visibleText(cart).contains("无线充电器")));
        // Only the ordered line leaves the cart; the toggled-off line stays.
        assertFalse(visibleText(cart).contains("修身休闲衬衫"));
    }

    @Test
    public void balancePaysTheOrder() throws Exception {
        signIn("13800000001", "123456");
        OrderPayActivity pay = checkout("6");
        assertTrue(waitFor(() -> screen(pay).contains("建国路88号")));
        // Method index 2 is the balance; the detail then shows the order awaiting shipment, and
        // the profile shows the balance after paying.
        pay(pay, 2);
        assertTrue(waitFor(pay::isFinishing));
        IndentDetail detail = started(pay);
        assertTrue(waitFor(() -> screen(detail).contains("蓝牙耳机 Pro")));
        assertTrue(screen(detail).contains("待发货"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_myinfo).performClick();
        assertTrue(waitFor(() -> screen(main).contains("虚拟币：4701\n")));
    }

    @Test
    public void payingNeedsAMethodWeChatAndAnAddress() throws Exception {
        signIn("13800000003", "888888");
        OrderPayActivity pay = checkout("7");
        assertTrue(waitFor(() -> screen(pay).contains("科苑路5号")));
        // Confirming the dialog with no method chosen only shows a toast.
        tap(pay.findViewById(R.id.tv_commit_order));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit_payMethod).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        payWith(1);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // A package named com.tencent.mm makes WeChat count as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(pay.getPackageManager()).installPackage(weChat);
        pay(pay, 1);
        // Waits for an explicit intent, the one that opens the WeChat result screen.
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null && shadowOf(pay).peekNextStartedActivity().getComponent() != null));
        WXPayEntryActivity weChatAnswer = started(pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(weChatAnswer.isFinishing() && waitFor(pay::isFinishing));
        // A server status query left without an answer ends in the delay toast and closes the
        // dialog.
        AccountTest.unanswered(weChatAnswer::GetServerStatus);
        assertEquals("服务器延迟，订单正在处理中，请到个人中心查看", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().newIntent(new Intent());
        assertEquals(2, ShadowToast.shownToastCount());  // WeChat's second answer, through onNewIntent, is reported too
        IndentDetail detail = started(pay);
        assertTrue(waitFor(() -> screen(detail).contains("无线充电器")));
        // The order stays unpaid after the failed WeChat payment.
        assertTrue(screen(detail).contains("待付款"));

        // After address 3 is deleted on the server, the next pay screen asks for an address and
        // submitting is refused.
        post("/mbShoppingaddr/auth/delete.json", "ids", "3");
        OrderPayActivity again = checkout("7");
        assertTrue(waitFor(() -> screen(again).contains("请选择收货地址")));
        again.findViewById(R.id.tv_commit_order).performClick();
        assertEquals("你还没有选择收货地址", ShadowToast.getTextOfLatestToast());
    }
}
