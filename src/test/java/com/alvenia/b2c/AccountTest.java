/*
 * Drives the sign-in, third-party sign-in, registration, password-reset and Me-tab screens through
 * Robolectric against the BackendServer started by AppTest. It checks the toast each validation
 * step shows and what the app keeps afterwards. Every test logs out first, and most reach the
 * login screen through openLogin and follow the activities each screen starts with started. Server
 * replies are awaited with waitFor, while local validation toasts are read right after the tap.
 * unanswered swaps in a fresh thread pool and another server path to exercise a request that gets
 * no reply.
 */
package com.alvenia.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.fragment.Fragment_browseGoods;
import com.alvenia.b2c.fragment.Fragment_recommend;
import com.alvenia.b2c.fragment.fragment_person;
import com.alvenia.b2c.fragment.fragment_shoppingcar;
import com.alvenia.b2c.setting.RegActivity;
import com.lidroid.xutils.DbUtils;
import com.renlavex.handler.RemoteDataHandler;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {
    @Test
    public void logInWithCaptchaMergesTheGuestCart() throws Exception {
        // Starts as a guest so the saved row counts as the guest cart; the row holds 2 shirts at
        // 129 each.
        MyApp.getInstance().logout();
        DbUtils cart = DbUtils.create(MyApp.getInstance(), "shopingcar");
        HoneAdapterEntity shirt = new HoneAdapterEntity();
        shirt.setCommodityid("2");
        shirt.setCommodityname("修身休闲衬衫");
        shirt.setSetProtityId("2_4");
        shirt.setPostageprice("6");
        shirt.setCommodityprice("129");
        shirt.setCommoditynumber("80");
        shirt.setCreatetime("" + System.currentTimeMillis());
        shirt.setNum(2);
        cart.save(shirt);
        // The captcha issued before this screen opens, so the wait below can tell when the login
        // screen has fetched its own.
        String before = server.captcha();
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(waitFor(() -> server.captcha() != before));
        String first = server.captcha();
        // Tapping the captcha image requests a fresh code, which the test reads from the server.
        tap(login.findViewById(R.id.iv_randomCode));
        assertTrue(waitFor(() -> !first.equals(server.captcha())));
        // Each row gives the phone, password and captcha to type and the toast expected. The rows
        // follow the order in which the login screen checks its fields, and each row fills in the
        // field the previous toast complained about.
        String[][] steps = {{"", "", "", "请输入正确的手机号码"}, {"13800000003", "", "", "请输入密码"}, {"13800000003", "888888", "", "请输入验证码"}};
        for (String[] step : steps) {
            type(login, R.id.etPhone, step[0]);
            type(login, R.id.etPassword, step[1]);
            type(login, R.id.etvalidate, step[2]);
            tap(login.findViewById(R.id.btnLogin));
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // A wrong captcha passes the local checks and is rejected by the server, so its toast is
        // awaited rather than read at once.
        type(login, R.id.etvalidate, "x");
        tap(login.findViewById(R.id.btnLogin));
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(login, R.id.etvalidate, server.captcha());
        tap(login.findViewById(R.id.btnLogin));
        assertTrue(waitFor(login::isFinishing));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // Signing in empties the guest cart database. The item must then reappear in the account's
        // cart on a freshly built main screen, totalling 2 × 129 = 258.00.
        assertTrue(cart.findAll(HoneAdapterEntity.class).isEmpty());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(again.findViewById(R.id.rl_shopping_item));
        assertTrue(waitFor(() -> tab(again, fragment_shoppingcar.class).contains("修身休闲衬衫")));
        assertTrue(waitFor(() -> tab(again, fragment_shoppingcar.class).contains("合计：$258.00")));
    }

    @Test
    public void thirdPartySignInDoesNotComplete() throws Exception {
        MyApp.getInstance().logout();
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
        // With no WeChat or QQ package installed, each button only shows a toast.
        login.findViewById(R.id.imgWx).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.imgQQ).performClick();
        assertEquals("您还没有安装qq", ShadowToast.getTextOfLatestToast());
        // Once the WeChat package name is installed in the shadow package manager, the tap goes
        // further and must end in the "get fail" toast with no ticket stored.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weChat);
        login.findViewById(R.id.imgWx).performClick();
        assertTrue(waitFor(() -> "get fail".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", MyApp.getInstance().getUserTicket());
    }

    @Test
    public void registerWithSmsCodeLandsOnMeTab() throws Exception {
        MyApp.getInstance().logout();
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
        login.findViewById(R.id.newuser_regist).performClick();
        RegActivity reg = started(login);
        TextView getCode = reg.findViewById(R.id.tvValidate);
        // With no phone typed, the code request is refused locally.
        getCode.performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.etPhone, "13800000001");
        // The code button stays enabled after an unanswered request, so the countdown starts only
        // on a reply.
        unanswered(getCode::performClick); // a reply that never came: no crash, no countdown
        assertTrue(getCode.isEnabled());
        // 13800000001 is already registered at the server and is refused, while 13900000009 is not
        // registered and receives a code.
        getCode.performClick();
        assertTrue(waitFor(() -> "您已是用户".equals(ShadowToast.getTextOfLatestToast())));
        type(reg, R.id.etPhone, "13900000009");
        getCode.performClick();
        assertTrue(waitFor(() -> "已发送短信验证码".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(getCode.isEnabled());
        // Two simulated seconds into the countdown, the button text carries the seconds-left
        // suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        Button regist = reg.findViewById(R.id.btnRegist);
        ConnectivityManager net = reg.getSystemService(ConnectivityManager.class);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network, the register button refuses before any other check; the saved
        // NetworkInfo is restored afterwards.
        shadowOf(net).setActiveNetworkInfo(null);
        regist.performClick();
        assertEquals("请检查网络是否连接", ShadowToast.getTextOfLatestToast());
        shadowOf(net).setActiveNetworkInfo(online);
        regist.performClick();
        // The following taps walk the local checks in order: missing code, missing password, a
        // password under six characters, then two passwords that differ.
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.etValidate, server.smsCode("13900000009"));
        regist.performClick();
        assertEquals("请设置密码！", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.etbNewPass, "123");
        type(reg, R.id.etNewPass2, "123");
        regist.performClick();
        assertEquals("密码最少六位", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.etbNewPass, "654321");
        type(reg, R.id.etNewPass2, "654322");
        regist.performClick();
        assertEquals("两次密码输入不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.etbNewPass, "654321");
        type(reg, R.id.etNewPass2, "654321");
        // An unanswered registration keeps the screen open.
        unanswered(regist::performClick);
        assertFalse(reg.isFinishing());
        regist.performClick();
        assertTrue(waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast())));
        // After registering, the main screen opens on page 4 of its pager and the fragment_person
        // tab shows a new account's balance of 0.
        MainActivity home = started(reg);
        assertEquals(4, ((ViewPager) home.findViewById(R.id.vp_containMain)).getCurrentItem());
        assertTrue(waitFor(() -> tab(home, fragment_person.class).contains("虚拟币：0")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        MyApp.getInstance().logout();
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
        login.findViewById(R.id.forget_pass).performClick();
        ForgetPassActivity forget = started(login);
        View getCode = forget.findViewById(R.id.tvValidate), send = forget.findViewById(R.id.btnSend);
        // Both buttons check the phone first, with different toasts; the send button then checks
        // the password length, the repeated password and the code, in that order.
        getCode.performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        send.performClick();
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        // 13900000008 is unknown to the server, so asking for its code fails there; the send taps
        // that follow are still refused locally.
        type(forget, R.id.etPhone, "13900000008");
        getCode.performClick();
        assertTrue(waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        send.performClick();
        assertEquals("密码不得少于6位", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.etbNewPass, "newpass");
        send.performClick();
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.etNewPass2, "newpass");
        send.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // 13800000002 is registered, so a code is sent. A wrong code is rejected by the server,
        // and the issued code resets the password to newpass.
        type(forget, R.id.etPhone, "13800000002");
        getCode.performClick();
        assertTrue(waitFor(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast())));
        type(forget, R.id.etValidate, "x");
        send.performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(forget, R.id.etValidate, server.smsCode("13800000002"));
        send.performClick();
        assertTrue(waitFor(() -> "成功设置新密码".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(forget.isFinishing());
        signIn("13800000002", "newpass");
        assertNotEquals("", MyApp.getInstance().getUserTicket());
    }

    @Test
    public void meTabSignedOutAndSignedIn() throws Exception {
        MyApp.getInstance().logout();
        // Keeps the controller so the activity can be paused and resumed after signing in.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        tap(main.findViewById(R.id.rb_myinfo));
        // Both fragment views are looked up once and read again after each navigation.
        View recommend = fragment(main, Fragment_recommend.class).getView(), history = fragment(main, Fragment_browseGoods.class).getView();
        assertTrue(waitFor(() -> visibleText(recommend).contains("智能手机 X1")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_unLogin).getVisibility());
        GridView grid = recommend.findViewById(R.id.vp_goodsRecommend);
        // Opens the product at grid position 4; the test expects the product to appear later in
        // the history shown under the footprint button.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        ProductInfoActivity product = started(main);
        assertTrue(waitFor(() -> screen(product).contains("智能手机 X1")));
        tap(main.findViewById(R.id.rb_main));
        tap(main.findViewById(R.id.rb_myinfo));
        tap(main.findViewById(R.id.tv_footPrint));
        assertTrue(waitFor(() -> visibleText(history).contains("智能手机 X1")));
        // signIn works through its own LoginActivity, so main is paused and resumed, as when
        // returning to it, before its Me tab is expected to show the name and a balance of 5000.
        signIn("13800000001", "123456");
        mc.pause().resume();
        assertTrue(waitFor(() -> tab(main, fragment_person.class).contains("小明")));
        assertTrue(tab(main, fragment_person.class).contains("虚拟币：5000"));
        assertEquals(View.GONE, main.findViewById(R.id.rl_unLogin).getVisibility());
    }

    /**
     * Reaches the login screen as a signed-out user does, through the Me tab and the signed-out
     * image, and builds the activity that main started.
     */
    private static LoginActivity openLogin(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.rb_myinfo));
        tap(main.findViewById(R.id.iv_unLogin));
        return started(main);
    }

    /** Taps while the server answers nothing, and lets that empty reply land. */
    static void unanswered(Runnable tap) throws InterruptedException {
        // Keeps the current pool aside and installs a fresh single-thread executor, so anything
        // submitted to RemoteDataHandler.threadPool during the tap runs there and can be waited
        // for on its own.
        ExecutorService pool = RemoteDataHandler.threadPool;
        RemoteDataHandler.threadPool = Executors.newSingleThreadExecutor();
        System.setProperty("b2c.server", server.baseUrl() + "/down");
        tap.run();
        // shutdown lets queued work finish and awaitTermination blocks up to 10 seconds for it;
        // only then are the address and the pool restored.
        RemoteDataHandler.threadPool.shutdown();
        RemoteDataHandler.threadPool.awaitTermination(10, TimeUnit.SECONDS);
        System.setProperty("b2c.server", server.baseUrl());
        RemoteDataHandler.threadPool = pool;
        // Runs the main looper so callbacks posted by that finished work are handled before the
        // test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling the looper; the tap that follows idles it.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the main screen's tab shown by the given fragment class. */
    static String tab(MainActivity main, Class<?> fragment) {
        return visibleText(fragment(main, fragment).getView());
    }

    /** The fragment of the given class, among the activity's fragments and theirs. */
    static Fragment fragment(FragmentActivity activity, Class<?> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        // Searches depth-first, matching each fragment by class first and descending into the
        // child managers of added fragments only; returns null when nothing matches.
        for (Fragment f : manager.getFragments()) {
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }
}
