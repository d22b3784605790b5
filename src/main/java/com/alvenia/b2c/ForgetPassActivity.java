/*
 * Runs a password-reset screen in two server round trips: tapping the verification link posts the
 * phone number to request an SMS code, and tapping the send button posts phone, code, new password
 * and user id to change the password. The verification link is disabled on tap and re-enabled
 * either at once when the number is invalid or when the 60-second CountDown finishes. CountDown
 * shows the remaining seconds on that link, and onDestroy cancels it. Both requests report back
 * through RemoteDataHandler callbacks that read a JSON reply and show a toast.
 */
package com.alvenia.b2c;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavex.common.ValidateHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.NetUtils;
import com.alvenia.b2c.common.MyApp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout back;
    private TextView tvValidate;
    private Button btnSend;
    private CustomClearEditText etPhone, etValidate, etbNewPass, etNewPass2;
    /**
     * Started in getVerifyCode, drives tvValidate's text and enabled state through its callbacks,
     * and is cancelled in onDestroy.
     */
    private CountDown countDown;
    private MyProcessDialog dialog;   //自定义等待对话框
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        init();
        setOnclik();
    }

    //初始化控件
    private void init() {
        // The activity itself, used by the network checks and toasts in onClick.
        mContext = ForgetPassActivity.this;
        back = (LinearLayout) findViewById(R.id.ll_forget_back);
        btnSend = (Button) findViewById(R.id.btnSend);
        etPhone = (CustomClearEditText) findViewById(R.id.etPhone);
        etValidate = (CustomClearEditText) findViewById(R.id.etValidate);
        etbNewPass = (CustomClearEditText) findViewById(R.id.etbNewPass);
        etNewPass2 = (CustomClearEditText) findViewById(R.id.etNewPass2);
        dialog = new MyProcessDialog(this);

        tvValidate = (TextView) findViewById(R.id.tvValidate);
        // 60000 ms total with a tick every 1000 ms, so tvValidate counts down about sixty seconds
        // before onFinish restores it.
        countDown = new CountDown(60000, 1000);
    }

    //设置控件监听
    private void setOnclik() {
        back.setOnClickListener(this);
        tvValidate.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onTick and onFinish from updating tvValidate after the activity is destroyed.
        countDown.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_forget_back:
                finish();
                break;
            case R.id.tvValidate:   //发送验证码
                if (NetUtils.isNet(mContext)){
                    // Disabled before the number is validated so further taps are ignored while a
                    // request or countdown is pending; getVerifyCode or CountDown.onFinish
                    // re-enables it.
                    tvValidate.setEnabled(false);
                    getVerifyCode();
                }else {
                    Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnSend:
                if (NetUtils.isNet(mContext)){
                    //确保连接网络
                    HashMap<String, String> params = new HashMap<>();
                    if (checkParams(params)) {
                        //请求网络，响应修改密码
                        resetPassword(params);
                    }
                }else {
                    Toast.makeText(mContext, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String UrlVerifyCode="https://203.0.113.10/mbuser/getChangPasswordVeriftyCell.json";
        String phoneNum = etPhone.getText().toString().trim();
        if (ValidateHelper.isPhoneNumberValid(phoneNum)) {
            // The countdown starts before the request is sent and does not depend on its reply, so
            // the link stays disabled until onFinish whatever the server answers.
            countDown.start();   //计时器进行倒计时
            HashMap<String, String> params = new HashMap<>();
            params.put("cell", phoneNum);
            RemoteDataHandler.asyncPost(UrlVerifyCode, params, this, false, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {
                    String json = data.getJson();
                    // An empty reply is ignored with no toast; a reply missing "success" or "msg"
                    // throws JSONException, which is only printed.
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject object = new JSONObject(json);
                            String status = object.getString("success");
                            String message = object.getString("msg");
                            // getString turns a JSON boolean true into the text "true", so either
                            // a boolean or a string value matches here.
                            if (status.equals("true")) {
                                Toast.makeText(ForgetPassActivity.this, "已发送验证码", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ForgetPassActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
            tvValidate.setEnabled(true);
        }
    }

    /**
     * 提交修改密码的参数
     */
    private boolean checkParams(HashMap<String, String> params) {
        // 验证参数完整性
        String mobile = etPhone.getText().toString().trim();
        // Checks run in the order phone, password length, confirmation, code; the first failure
        // shows its toast and returns false before params is touched.
        if (!ValidateHelper.isPhoneNumberValid(mobile)) {
            Toast.makeText(this, "手机号码错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        String newPass = etbNewPass.getText().toString().trim();
        // Length is counted after trimming, so " 12345 " (five characters once trimmed) is
        // rejected while "123456" passes.
        if (newPass.length() < 6) {
            Toast.makeText(this, "密码不得少于6位", Toast.LENGTH_SHORT).show();
            return false;
        }
        String newPass2 = etNewPass2.getText().toString().trim();
        // Both entries are trimmed before comparing, so surrounding spaces in either field do not
        // cause a mismatch.
        if (!newPass2.equals(newPass)) {
            Toast.makeText(this, "输入的密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        String code = etValidate.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Sent with the phone number and code as the "id" parameter of the reset request.
        String id=MyApp.getInstance().getUserid();
        // 格式化参数
        params.put("cell", mobile);
        params.put("code", code);
        params.put("password", newPass);
        params.put("id",id);

        return true;
    }

    /**
     * 请求修改密码
     */
    private void resetPassword(final HashMap<String, String> params) {
        String urlChangPass="https://203.0.113.10/mbuser/changePass.json";
        RemoteDataHandler.asyncPost(urlChangPass, params, this, false, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jso = new JSONObject(json);
                        // This reply carries an integer "status" and a "message", unlike the
                        // verification reply's "success" and "msg"; missing keys throw
                        // JSONException and no toast is shown.
                        int status = jso.getInt("status");
                        String message = jso.getString("message");
                        if (status == 1) {
                            Toast.makeText(ForgetPassActivity.this, "成功设置新密码", Toast.LENGTH_SHORT).show();

                            // The screen closes only when status is 1; any other status shows the
                            // server message and keeps the entered fields for another try.
                            finish();
                        } else {
                            Toast.makeText(ForgetPassActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 计时器，获取验证码倒计时
     */
    class CountDown extends CountDownTimer {
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 42500 ms remaining shows "42秒后重新获取".
            tvValidate.setText((millisUntilFinished / 1000) + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Runs after the full 60 s, making the link tappable again and restoring its colour
            // and label so a new code can be requested.
            tvValidate.setEnabled(true);
            tvValidate.setTextColor(getResources().getColor(R.color.white));
            tvValidate.setText("获取验证码");
        }
    }
}
