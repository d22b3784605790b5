/*
 * Robolectric tests of the message centre and of the sign-in prompt shown to a signed-out user.
 * The first test signs in and opens the messages screen from the main screen. It checks the three
 * counters and switches between the read and unread lists. It then opens an unread message and
 * checks that pausing and resuming the list screen moves that message to read. The second test
 * signs no one in and runs each gated entry through asksToSignIn. That helper expects the prompt
 * dialog, dismisses it with its button and then needs a LoginActivity started from the same
 * screen.
 */
package com.alvenia.b2c;

import static com.alvenia.b2c.AuctionTest.follow;
import static com.alvenia.b2c.AuctionTest.next;
import static com.alvenia.b2c.AuctionTest.tapRow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.b2c.Productinfo.Activity_Message;
import com.alvenia.b2c.Productinfo.productinfo_fragment.MessageInfoActivity;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MessageTest extends AppTest {

    /**
     * Joins the texts of the total, unread and read counter views with single spaces, so the
     * assertions compare against strings such as "(3) (2) (1)".
     */
    private static String counts(Activity a) {
        return ((TextView) a.findViewById(R.id.message_all_count)).getText() + " " + ((TextView) a.findViewById(R.id.tv_message_unread)).getText()
                + " " + ((TextView) a.findViewById(R.id.tv_message_read)).getText();
    }

    /** The message page that the pager shows. */
    private static View shown(Activity a) {
        ViewPager pager = a.findViewById(R.id.viewpager_message);
        // Reads the view of the fragment at the current pager position. A fragment that was never
        // added has no view, so this is only useful when getItem hands back the fragment already
        // on screen.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void messagesShowCountsAndListsAndAnOpenedMessageIsRead() {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_main_message));
        // The controller is kept so the same screen can be paused and resumed later. next supplies
        // the intent the main screen started.
        ActivityController<Activity_Message> c = Robolectric.buildActivity(Activity_Message.class, next(main, Activity_Message.class)).setup();
        Activity_Message messages = c.get();
        // The user starts with three messages: two unread and one read.
        assertTrue(waitFor(() -> counts(messages).equals("(3) (2) (1)")));
        assertTrue(waitFor(() -> visibleText(shown(messages)).contains("欢迎注册") && visibleText(shown(messages)).contains("请尽快付款")));
        // The read tab holds only the welcome message, and the unread tab holds the two others.
        tap(messages.findViewById(R.id.ll_message_read));
        assertTrue(waitFor(() -> visibleText(shown(messages)).startsWith("欢迎注册，祝您购物愉快！\n")));
        assertFalse(visibleText(shown(messages)).contains("已发货"));
        tap(messages.findViewById(R.id.ll_message_unread));
        assertTrue(waitFor(() -> visibleText(shown(messages)).startsWith("恭喜您拍得「和田玉平安扣」，请尽快付款。\n")));
        assertTrue(visibleText(shown(messages)).contains("您的订单已发货") && !visibleText(shown(messages)).contains("欢迎注册"));

        tapRow((ListView) shown(messages).findViewById(R.id.common_listview), "您的订单已发货");
        MessageInfoActivity message = follow(messages, MessageInfoActivity.class);
        assertTrue(waitFor(() -> screen(message).contains("您的订单已发货，请注意查收。")));
        // Pausing and resuming the list screen acts as the return from the opened message. The
        // counts are then expected to move one message from unread to read.
        c.pause().resume();
        assertTrue(waitFor(() -> counts(messages).equals("(3) (1) (2)")));
        assertTrue(waitFor(() -> !visibleText(shown(messages)).contains("已发货")));
    }

    /** Taps a gated entry: the sign-in prompt shows, and its button opens the login screen. */
    private static void asksToSignIn(Activity a, int entry) {
        // The tap must open a dialog; ShadowDialog.getLatestDialog returns the last one created,
        // so an older dialog would fail the text check.
        tap(a.findViewById(entry));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && visibleText(prompt.getWindow().getDecorView()).contains("您还没有登录，请先登录"));
        // The prompt's button carries the id call_phone. Tapping it must close the prompt and
        // start the login screen from the same activity.
        tap(prompt.findViewById(R.id.call_phone));
        assertFalse(prompt.isShowing());
        next(a, LoginActivity.class);
    }

    @Test
    public void everyGatedEntryAsksASignedOutUserToSignIn() throws Exception {
        // No signIn call is made, so every entry below runs with no user signed in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        asksToSignIn(main, R.id.ll_main_message);
        // Switching to the Me tab makes the order, profile and auction shortcuts in the loop
        // reachable.
        tap(main.findViewById(R.id.rb_myinfo));
        for (int entry : new int[]{R.id.ll_message_persion, R.id.rl_centerIndent, R.id.ll_dfk_tab, R.id.ll_dfh_tab, R.id.ll_yfh_tab,
                R.id.ll_ywc_tab, R.id.ll_yqx_tab, R.id.ll_commodity_collect, R.id.ll_shouhou_fuwu, R.id.ll_jumpMyAuction}) {
            asksToSignIn(main, entry);
        }

        asksToSignIn(CartTest.guestCart(), R.id.toSum);
        DbUtils.create(MyApp.getInstance(), "shopingcar").deleteAll(HoneAdapterEntity.class); // no guest cart for a later sign-in to merge

        // The auction detail for commodity 105 is loaded first, so the favourite and bid tabs are
        // tapped on a filled screen.
        Activity_AuctionDetail auction = Robolectric.buildActivity(Activity_AuctionDetail.class, new Intent().putExtra("commodityid", "105")).setup().get();
        assertTrue(waitFor(() -> screen(auction).contains("翡翠手镯")));
        asksToSignIn(auction, R.id.ll_tabSc_auc);
        asksToSignIn(auction, R.id.ll_tabPm_auc);
        // An order detail with state 2 is built directly from its intent; only the delete button
        // is exercised.
        IndentDetail order = Robolectric.buildActivity(IndentDetail.class, new Intent().putExtra("orderId", 1).putExtra("detailState", 2)).setup().get();
        asksToSignIn(order, R.id.tv_deleteOrder_detail);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        asksToSignIn(login, R.id.aci_left_btn);
        // On the login screen the left button shows the same prompt, and the screen must finish
        // afterwards.
        assertTrue(login.isFinishing());
    }
}
