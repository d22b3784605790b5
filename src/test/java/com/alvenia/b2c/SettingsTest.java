package com.alvenia.b2c;

import static com.alvenia.b2c.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.AddAddressActivity;
import com.alvenia.b2c.setting.SettingActivity;
import com.alvenia.b2c.setting.ShippingAddressActivity;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;

public class SettingsTest extends AppTest {
    @Test
    public void settingsEditTheProfile() throws Exception {
        SettingActivity settings = openSettings("13800000001", "123456");
        assertTrue(waitFor(() -> screen(settings).contains("xiaoming@example.com")));
        assertTrue(screen(settings).contains("王小明\n") && screen(settings).contains("男\n"));
        edit(settings, R.id.ll_user_name, "", "请输入内容", "大明");
        edit(settings, R.id.ll_user_email, "ming.example.com", "请正确输入邮箱格式", "ming@example.com");
        edit(settings, R.id.ll_user_truename, "", "请输入内容", "王大明");
        edit(settings, R.id.ll_user_idnumber, "110105199003071238", "请输入正确的身份证", "110105199003071239");

        tap(settings.findViewById(R.id.ll_user_birthday));
        View date = shadowOf(settings.getApplication()).getLatestPopupWindow().getContentView();
        WheelView year = date.findViewById(R.id.date_year);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals((tomorrow.get(Calendar.YEAR) - 40) + " 1 1", shown(year) + " " + shown(date.findViewById(R.id.date_month)) + " " + shown(date.findViewById(R.id.date_day)));
        year.setCurrentItem(50);
        ((WheelView) date.findViewById(R.id.date_month)).setCurrentItem(11);
        ((WheelView) date.findViewById(R.id.date_day)).setCurrentItem(30);
        date.findViewById(R.id.date_ok).performClick();
        assertEquals("您选择的生日不能大于当前时间", ShadowToast.getTextOfLatestToast());
        year.setCurrentItem(10);
        date.findViewById(R.id.date_ok).performClick();

        tap(settings.findViewById(R.id.ll_user_sex));
        GenderDialogActivity gender = started(settings);
        gender.findViewById(R.id.rb_woman).performClick();
        giveBack(settings, gender);
        assertTrue(screen(settings).contains("女\n"));
        tap(settings.findViewById(R.id.ll_user_sex));
        GenderDialogActivity same = started(settings);
        same.findViewById(R.id.rb_woman).performClick(); // the sex already checked
        assertTrue(same.isFinishing());

        tap(settings.findViewById(R.id.ll_toCache));
        started(settings);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        tap(settings.findViewById(R.id.rl_ChangePhotos));
        UserHeadimgSetDialogActivity head = started(settings);
        tap(head.findViewById(R.id.tv_pickPhoto));
        Uri photo = Uri.parse("content://media/photo/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(head.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        giveBack(settings, head);
        assertTrue(waitFor(() -> userInfo().contains("/upload/")));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(waitFor(() -> screen(again).contains("大明\n")));
        String shown = screen(again);
        for (String s : new String[]{"ming@example.com\n", "王大明\n", "110105199003071239\n", "女\n", "/12/31\n"}) {
            assertTrue(s, shown.contains(s));
        }
    }

    @Test
    public void changePasswordSignsOut() throws Exception {
        SettingActivity settings = openSettings("13800000003", "888888");
        tap(settings.findViewById(R.id.ll_toPass));
        ReSetPassWordActivity reset = started(settings);
        tap(reset.findViewById(R.id.tvValidate));
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etPhone, "13800000003");
        tap(reset.findViewById(R.id.tvValidate));
        assertTrue(waitFor(() -> "已发送短信验证码".equals(ShadowToast.getTextOfLatestToast())));
        tap(reset.findViewById(R.id.btnok));
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etValidate, server.smsCode("13800000003"));
        tap(reset.findViewById(R.id.btnok));
        assertEquals("请设置密码！", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etbNewPass, "888");
        tap(reset.findViewById(R.id.btnok));
        assertEquals("密码最少六位", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etbNewPass, "888888");
        tap(reset.findViewById(R.id.btnok));
        assertEquals("新旧密码相同", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etbNewPass, "999999");
        type(reset, R.id.etNewPass2, "999990");
        tap(reset.findViewById(R.id.btnok));
        assertEquals("两次密码输入不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etbNewPass, "999999");
        type(reset, R.id.etNewPass2, "999999");
        tap(reset.findViewById(R.id.btnok));
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", MyApp.getInstance().getUserTicket());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing() && reset.isFinishing());
        signIn("13800000003", "999999");
        assertFalse(MyApp.getInstance().getUserTicket().isEmpty());
    }

    @Test
    public void switchLanguageRestartsOnHome() throws Exception {
        signIn("13800000002", "abc123");
        MainActivity old = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openSettings(old);
        tap(settings.findViewById(R.id.iv_tochange));
        MainActivity home = started(settings);
        assertTrue(settings.isFinishing() && old.isFinishing());
        assertTrue(waitFor(() -> screen(home).endsWith("Home\nCategories\nAuction\nCart\nMe\n") && screen(home).contains("Notices\nOn sale\n")));
        assertEquals("en", home.getResources().getConfiguration().locale.getLanguage());
        assertEquals("EN", LanguageSettings.getInsagnce().getLanguage());
        tap(home.findViewById(R.id.rb_myinfo));
        assertTrue(waitFor(() -> screen(home).contains("Virtual coins: 100\n")));
    }

    @Test
    public void logOut() throws Exception {
        signIn("13800000002", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_myinfo));
        tap(main.findViewById(R.id.tv_persionSetting));
        SettingActivity settings = started(main);
        tap(settings.findViewById(R.id.btn_exit));
        assertTrue(waitFor(settings::isFinishing));
        assertEquals("", MyApp.getInstance().getUserTicket());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_unLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void addressBook() throws Exception {
        SettingActivity settings = openSettings("13800000001", "123456");
        tap(settings.findViewById(R.id.ll_toAddress));
        ActivityController<ShippingAddressActivity> lc = Robolectric.buildActivity(ShippingAddressActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        ShippingAddressActivity list = lc.get();
        assertTrue(waitFor(() -> screen(list).contains("北京市北京市朝阳区建国路88号")));
        tap(list.findViewById(R.id.btn_add_address));
        AddAddressActivity add = started(list);
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing())); // the regions are loaded
        Object[][] steps = {{R.id.ed_add_name, "", "请填写收货人"}, {R.id.ed_add_name, "张三", "请正确填写联系电话"},
                {R.id.ed_add_phone, "12345", "请正确填写联系电话"}, {R.id.ed_add_phone, "0755-12345678", "请填写地址"}};
        for (Object[] step : steps) {
            type(add, (Integer) step[0], (String) step[1]);
            tap(add.findViewById(R.id.ll_add_save));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        tap(add.findViewById(R.id.ll_add_address));
        Dialog region = ShadowDialog.getLatestDialog();
        assertEquals("广东省 深圳市 南山区", shown(region.findViewById(R.id.wheelcity_country)) + " " + shown(region.findViewById(R.id.wheelcity_city)) + " " + shown(region.findViewById(R.id.wheelcity_ccity)));
        region.findViewById(R.id.btn_alert_pos).performClick();
        assertEquals("广东省  深圳市  南山区", add.<TextView>findViewById(R.id.tv_add_address).getText().toString().trim());
        tap(add.findViewById(R.id.ll_add_save));
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        type(add, R.id.ed_add_detailed_address, "科技园");
        tap(add.findViewById(R.id.ll_add_save));
        assertEquals("详细地址不能少于5个字", ShadowToast.getTextOfLatestToast());
        type(add, R.id.ed_add_detailed_address, "科技园南路100号");
        tap(add.findViewById(R.id.iv_add_set));
        tap(add.findViewById(R.id.ll_add_save));
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && add.isFinishing()));
        lc.pause().resume();
        assertTrue(waitFor(() -> screen(list).contains("广东省深圳市南山区科技园南路100号")));
        assertFalse(isDefault(row(list, "科技园南路100号")));

        row(list, "科技园南路100号").findViewById(R.id.ll_edit).performClick();
        AddAddressActivity edit = started(list);
        type(edit, R.id.ed_add_detailed_address, "科技园南路200号");
        tap(edit.findViewById(R.id.ll_add_save));
        assertTrue(waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && edit.isFinishing()));
        lc.pause().resume();
        assertTrue(waitFor(() -> screen(list).contains("科技园南路200号")));
        assertTrue(isDefault(row(list, "建国路88号")));
        assertFalse(isDefault(row(list, "科技园南路200号")));

        row(list, "科技园南路200号").findViewById(R.id.ll_isdefault).performClick();
        assertTrue(waitFor(() -> isDefault(row(list, "科技园南路200号")) && !isDefault(row(list, "建国路88号"))));
        row(list, "科技园南路200号").findViewById(R.id.ll_delete).performClick();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen(list).contains("科技园南路200号"));
        lc.pause().resume();
        assertTrue(waitFor(() -> screen(list).contains("建国路88号")));
        assertFalse(screen(list).contains("科技园南路200号"));
    }

    private static SettingActivity openSettings(String phone, String password) throws Exception {
        signIn(phone, password);
        return openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Opens the settings from the Me tab of the home. */
    private static SettingActivity openSettings(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.rb_myinfo));
        tap(main.findViewById(R.id.ll_login));
        return started(main);
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void giveBack(Activity to, Activity from) {
        assertTrue(waitFor(from::isFinishing));
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Edits one profile field on its screen: a refused value with its message, then a kept one shown in the settings. */
    private static void edit(SettingActivity settings, int field, String bad, String message, String good) throws Exception {
        tap(settings.findViewById(field));
        Activity editor = started(settings);
        type(editor, R.id.compil_data, bad);
        tap(editor.findViewById(R.id.ll_save));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        type(editor, R.id.compil_data, good);
        tap(editor.findViewById(R.id.ll_save));
        giveBack(settings, editor);
        assertTrue(screen(settings).contains(good + "\n"));
    }

    /** Draws the wheel twice, as a screen does, and gives the text of its middle row, checked to lie within the row. */
    private static String shown(WheelView wheel) {
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888));
        wheel.draw(canvas);
        wheel.draw(canvas);
        View[] rows = ReflectionHelpers.getField(wheel, "itemViews");
        TextView middle = (TextView) rows[rows.length / 2];
        assertTrue(middle.getLayout().getLineRight(0) <= middle.getWidth());
        return middle.getText().toString();
    }

    private static String userInfo() {
        try {
            return post("/mbuser/getUserInfo.json");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static View row(ShippingAddressActivity list, String text) {
        ListView rows = list.findViewById(R.id.address_dialog_listView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleText(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean isDefault(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_isdefault)).getDrawable()).getCreatedFromResId() == R.mipmap.dd_rb01_sel;
    }
}
