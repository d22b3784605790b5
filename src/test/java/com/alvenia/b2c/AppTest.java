package com.alvenia.b2c;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.bean.ShippingAddress;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.shopingcar.ShopingCarUtils;
import com.alvenia.b2c.utils.HistoryUtils;
import com.lidroid.xutils.DbUtils;
import com.renlavex.common.HttpHelper;

import org.junit.AfterClass;
import org.simple.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Starts the backend stand-in for each test class, points the app at it, and waits the way a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    /**
     * Static state outlives a test: ButterKnife drops clicks until a posted reset runs, and the
     * screens of earlier tests stay subscribed to the one EventBus, and the guest cart and
     * the browsing history stay in their databases.
     */
    @Before
    public void resetStaticState() throws Exception {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ((Map<?, ?>) ReflectionHelpers.getField(EventBus.getDefault(), "subscribers")).clear();
        ((Map<?, ?>) ReflectionHelpers.getField(EventBus.getDefault(), "stickyEvents")).clear();
        DbUtils.create(MyApp.getInstance(), ShopingCarUtils.DBNAME).deleteAll(HoneAdapterEntity.class);
        DbUtils.create(MyApp.getInstance(), HistoryUtils.DBNAME).deleteAll(HoneAdapterEntity.class);
        for (String user : new String[]{"13800000001", "13800000002", "13800000003"}) { // the address picked last
            DbUtils.create(MyApp.getInstance(), user).deleteAll(ShippingAddress.class);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("b2c.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs in through the login screen, as a user does. */
    protected static void signIn(String phone, String password) {
        String before = server.captcha();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> server.captcha() != before); // the code this screen asked for, not an earlier screen's
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((EditText) login.findViewById(R.id.etvalidate)).setText(server.captcha());
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> !MyApp.getInstance().getUserTicket().isEmpty());
    }

    /** Sends a request to the stand-in as the signed-in user, for a test's setup. */
    protected static String post(String path, String... keysAndValues) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyApp.getInstance().getUserTicket());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return HttpHelper.post("http://203.0.113.1" + path, params);
    }

    /** Opens the screen that the activity started last. */
    protected static <T extends Activity> T started(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** Taps a view and lets the screen settle, as the next tap comes later. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pays with the method at that place in the shown pay-method dialog. */
    protected static void payWith(int method) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioGroup) d.findViewById(R.id.rg_payMethod)).getChildAt(method).performClick();
        d.findViewById(R.id.btn_commit_payMethod).performClick();
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The texts of the shown views, in order. */
    protected static String visibleText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    protected static String screen(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }
}
