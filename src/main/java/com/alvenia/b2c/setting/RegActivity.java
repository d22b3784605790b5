/*
 * Registration screen that collects a phone number, an SMS verification code and a password
 * entered twice, then posts them to one of two server endpoints. onCreate binds views and reads
 * optional open-login extras from the launching Intent. A non-empty userOpenType sets isChangeUrl,
 * and both checkParams and register read that flag to choose the parameter names and the endpoint.
 * Tapping the code link checks the phone number, requests a code and, on success, starts a
 * 60-second CountDown that keeps the link disabled. Tapping register checks connectivity, lets
 * checkParams fill the params map, and only if it returns true calls register, which saves the
 * login on MyApp, opens MainActivity and finishes.
 */
package com.alvenia.b2c.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.renlavex.common.ValidateHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.NetUtils;
import com.alvenia.b2c.LoginActivity;
import com.alvenia.b2c.MainActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegActivity extends Activity implements View.OnClickListener {
    private String TAG = "RegActivity";
    public static int RESULTE_CODE = 10001;


    private MyProcessDialog dialog;
    private CustomClearEditText etPhone,
            etValidate, etbNewPass, etNewPass2;
    private TextView tvValidate;
    private Button btnRegist;
    private MyApp myApp;
    private LinearLayout back;
    private Context mContext;
    /**
     * phoneNum is set by getValidate for the code request. mobile and password are captured in
     * onClick just before register runs, so register's success callback saves the values that
     * passed checkParams.
     */
    private String phoneNum, mobile, password;
    private LoginActivity loginActivity;
    private String userOpenType;
    private String userOpenId;
    private String openToken;
    private Intent mIntent;
    /**
     * True only when the launching Intent carries a non-empty userOpenType; it switches
     * checkParams to the open-account fields and register to the open-account endpoint.
     */
    private boolean isChangeUrl = false;
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        loginActivity = new LoginActivity();
        dialog = new MyProcessDialog(this);
        // init must run before setOnClick, because setOnClick calls methods on back, tvValidate
        // and btnRegist, which are only assigned by the lookups in init.
        init();
        setOnClick();
        //1,初始化获取数据
        initToken();
    }

    private void init() {
        myApp = MyApp.getInstance();
        mContext = this;
        back = (LinearLayout) findViewById(R.id.ll_reg_back);
        etPhone = (CustomClearEditText) findViewById(R.id.etPhone);
        etValidate = (CustomClearEditText) findViewById(R.id.etValidate);
        etbNewPass = (CustomClearEditText) findViewById(R.id.etbNewPass);
        etNewPass2 = (CustomClearEditText) findViewById(R.id.etNewPass2);
        tvValidate = (TextView) findViewById(R.id.tvValidate);
        btnRegist = (Button) findViewById(R.id.btnRegist);
    }

    /**
     * 绑定点击事件
     */
    private void setOnClick() {
        back.setOnClickListener(this);
        tvValidate.setOnClickListener(this);
        btnRegist.setOnClickListener(this);
    }

    /**
     * Without extras, all three open-login values stay null and isChangeUrl stays false, so plain
     * registration is used. An empty userOpenType string also leaves the flag false.
     */
    private void initToken() {
        mIntent = getIntent();
        Bundle bundle = mIntent.getExtras();
        if (bundle != null) {
            userOpenType = bundle.getString("userOpenType");
            userOpenId = bundle.getString("userOpenId");
            openToken = bundle.getString("openToken");
            if (userOpenType != null && !userOpenType.equals("")) {
                isChangeUrl = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //注册获取验证码
            case R.id.tvValidate:
                getValidate();
                break;
            //返回操作
            case R.id.ll_reg_back:
                if (this != null) {
                    finish();
                }
                break;
            //注册
            case R.id.btnRegist:
                // When offline, only a toast is shown and no request is built or sent.
                if (NetUtils.isNet(mContext)) {

                    HashMap<String, String> params = new HashMap<String, String>();

                    // checkParams both validates the input and fills params. On any failure it
                    // returns false with params left empty, and nothing is posted.
                    if (checkParams(params)) {
                        mobile = etPhone.getText().toString().trim();
                        password = etbNewPass.getText().toString().trim();
                        register(params);
                    }

                } else {
                    Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT)
                            .show();
                }

                break;
        }
    }

    //获得短信验证码
    private void getValidate() {
        phoneNum = etPhone.getText().toString().trim();
        if (!ValidateHelper.isPhoneNumberValid(phoneNum)) {  //判断电话号码是否是有效的
            Toast.makeText(RegActivity.this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        } else {
            // type "1" is sent with the phone number; the response's success and msg fields decide
            // whether the countdown starts.
            String url = "https://203.0.113.1/mbuser/getChangPasswordVeriftyCell.json";
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("cell", phoneNum);
            params.put("type", "1");
            RemoteDataHandler.asyncPost(url, params, this, false, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {

                    String json = data.getJson();
                    // An empty response is ignored silently, with no toast and the link still
                    // enabled.
                    if (TextUtils.isEmpty(json)) return;
                    try {
                        JSONObject object = new JSONObject(json);
                        Log.e("TAG", "object" + object);
                        // getString throws JSONException when msg or success is missing; the catch
                        // below only prints the trace, so the user sees nothing.
                        String message = object.getString("msg");

                        if (object.getString("success").equals("true")) {
                            // Even when success is "true", the code is treated as not sent if msg
                            // equals the account-exists text. The user is told they are already
                            // registered and no countdown starts.
                            if ("存在帐号".equals(message)) {
                                Toast.makeText(RegActivity.this, "您已是用户", Toast.LENGTH_SHORT).show();
                            } else {
                                // 60000 ms in total with a 1000 ms tick. The link is disabled here
                                // and re-enabled only in CountDown.onFinish, so a new code can be
                                // requested at most once a minute from this screen.
                                CountDown countDown = new CountDown(60000, 1000);
                                countDown.start();
                                tvValidate.setEnabled(false);
                                Toast.makeText(RegActivity.this, "已发送短信验证码", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(RegActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //验证码计时器
    class CountDown extends CountDownTimer {

        // 最大时间，时隔时间
        public CountDown(long millisInFuture, long countDownInterval) {
            // millisInFuture is the total running time and countDownInterval the spacing between
            // onTick calls, both in milliseconds.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59400 ms remaining is shown as 59.
            tvValidate.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Re-enables the link that getValidate disabled and restores its original label.
            tvValidate.setEnabled(true);
            tvValidate.setText("获取验证码");
        }
    }

    // 注册
    private void register(HashMap<String, String> params) {
        String url;
        // Plain registration and open-account registration go to different endpoints, matching the
        // two parameter sets built in checkParams.
        if (!isChangeUrl) {
            url = "https://203.0.113.1/mbuser/regSetPassword.json";
        } else {
            url = "https://203.0.113.1/mbuser/registByOpen.json";
        }
        RemoteDataHandler.asyncPost(url, params, this, false, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                // An empty response is ignored, leaving the user on this screen without feedback.
                if (TextUtils.isEmpty(json)) return;
                try {
                    JSONObject jso = new JSONObject(json);

                    String message = jso.getString("message");
                    // Success is the string "1" in status. The code then requires token, uid,
                    // thirdid and userNick under data; if any is missing, JSONException is only
                    // printed and no login is saved.
                    if (jso.getString("status").equals("1")) {
                        Toast.makeText(RegActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        JSONObject date = jso.getJSONObject("data");

                        String token = date.getString("token");
                        String userid = date.getString("uid");
                        String thirdid = date.getString("thirdid");
                        String userNick = date.getString("userNick");
                        // mobile and password come from the fields captured in onClick, not from
                        // the response.
                        myApp.setUserLogin(mobile, password, token, userid,
                                thirdid, userNick);
                        myApp.setLastMobile(mobile);
                        // The launch of MainActivity carries the extra key RegActivity with the
                        // value regtag.
                        startActivity(new Intent(RegActivity.this, MainActivity.class).putExtra("RegActivity", "regtag"));
                        // Finishing removes the registration screen, so Back from MainActivity
                        // does not return here.
                        finish();
                    } else {
                        Toast.makeText(RegActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: phone, code, password present, both passwords at least 6
     * characters, confirmation present, passwords equal. Only the first failure is reported, and
     * only a full pass fills params and returns true.
     */
    private boolean checkParams(HashMap<String, String> params) {

        boolean flag = false;
        // These locals shadow the phoneNum and password fields, so running this check does not
        // change those fields.
        String phoneNum = etPhone.getText().toString().trim();
        Log.e("TAG", "phoneNum" + phoneNum);
        String password = etbNewPass.getText().toString().trim();
        String repeatPasswrod = etNewPass2.getText().toString().trim();

        if (!ValidateHelper.isPhoneNumberValid(phoneNum)) {  //判断电话号码是否是有效的
            Toast.makeText(RegActivity.this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        } else {
            String verifyCode = etValidate.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                Toast.makeText(RegActivity.this, "请输入验证码！", Toast.LENGTH_SHORT).show();
            } else {
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(RegActivity.this, "请设置密码！", Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6 || repeatPasswrod.length() < 6) {
                    Toast.makeText(RegActivity.this, "密码最少六位", Toast.LENGTH_SHORT).show();
                    etbNewPass.setText("");
                    etNewPass2.setText("");
                } else {
                    if (TextUtils.isEmpty(repeatPasswrod)) {
                        Toast.makeText(RegActivity.this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                    } else if (!password.equals(repeatPasswrod)) {
                        // A mismatch clears both boxes, so both passwords must be typed again.
                        etbNewPass.setText("");
                        etNewPass2.setText("");
                        Toast.makeText(RegActivity.this, "两次密码输入不一致,请重新输入", Toast.LENGTH_SHORT).show();
                    } else {

                        // language is sent in both modes. Plain mode uses cell and password as
                        // field names, while open mode sends the phone and password as userMobile
                        // and userPass alongside the three open-login values.
                        params.put("language", LanguageSettings.getInsagnce().getLanguage());
                        if (!isChangeUrl) {
                            params.put("cell", phoneNum);
                            params.put("code", verifyCode);
                            params.put("password", password);
                            params.put("appType", "1");
                        } else {
                            params.put("userOpenType", userOpenType);
                            params.put("userOpenId", userOpenId);
                            params.put("userOpenToken", openToken);
                            params.put("userMobile", phoneNum);
                            params.put("userPass", password);
                            params.put("code", verifyCode);
                            params.put("appType", "1");
                        }

                        flag = true;
                    }
                }
            }
        }
        return flag;
    }


}
