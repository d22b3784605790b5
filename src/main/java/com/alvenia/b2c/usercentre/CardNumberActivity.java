/*
 * Lets the user edit an identity card number. The field is prefilled from the launching intent,
 * and it gets focus and the soft keyboard shortly after start. Save trims the text and checks it
 * with IDCard. A valid number is posted with the user ticket and third id to the change-user-info
 * endpoint. When the reply carries status "1", the number is put in a result intent under result
 * code 4 and the activity finishes; every other outcome shows a toast and leaves the screen open.
 * Type_date is read once in initView and gates both the prefill and the result extra.
 */
package com.alvenia.b2c.usercentre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.utils.IDCard;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改身份证号码
 *
 */
public class CardNumberActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.compil_data)
    CustomClearEditText compil_data;
    @Bind(R.id.ll_fanhui)
    LinearLayout ll_fanhui;
    @Bind(R.id.ll_save)
    LinearLayout ll_save;
    @Bind(R.id.iv_dismiss)
    ImageView iv_dismiss;
    /**
     * Type_date selects what this screen edits, and only "userNumber" triggers prefill and the
     * result extra. Type_name carries the current value passed in by the caller.
     */
    private String Type_date, Type_name;
    private MyProcessDialog mDialog;
    /**
     * Intent 返回数据
     */
    private Intent mIntent = new Intent();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout is also used by RealNameActivity, so the title is set in initView rather
        // than in the layout.
        setContentView(R.layout.activity_username);
        mDialog = new MyProcessDialog(this);
        // Binding must come after setContentView, because the views must exist, and before
        // initView, which dereferences every bound field.
        ButterKnife.bind(this);

        initView();


    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.setting_idnumber_title));
        //获得Intent
        Intent intent = getIntent();
        Type_date = intent.getStringExtra("Type_date");
        Type_name = intent.getStringExtra("Type_name");
        if (Type_date.equals("userNumber")) {
            // A null value, the literal text "null" and an empty string all count as no current
            // number, so the hint is shown instead.
            if (Type_name != null && !Type_name.equals("null") && !Type_name.equals("")) {
                compil_data.setText(Type_name);
            } else {
                compil_data.setHint("请输入您的证件号码");
            }
        }
        // The focus and keyboard request is posted to the main thread and runs 300 ms after
        // initView returns.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                compil_data.setFocusable(true);
                compil_data.setFocusableInTouchMode(true);
                compil_data.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) compil_data.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(compil_data, 0);
            }
        }, 300);

        //保存
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveData();
            }
        });

        //返回
        ll_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only clears the field; nothing is sent to the server.
                compil_data.setText("");
            }
        });
    }

    private void SaveData() {
        //隐藏键盘
        InputMethodManager imms = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before validation, so it also closes when the input is rejected.
        if (imms.isActive()) {
            //如果开启，关闭软键盘
            imms.hideSoftInputFromWindow(compil_data.getWindowToken(), 0);
        }
        final String dataString = compil_data.getText().toString()
                .trim();
        // IDCardValidate returns an empty string for a valid number. Any other text means
        // rejection, and the user then sees a fixed toast, not that returned text.
        String msg=IDCard.IDCardValidate(dataString);
        if ("".equals(msg)) {
            mDialog.show();
            // The ticket is read at save time, so the current login is used.
            String token = MyApp.getInstance().getUserTicket();
            //调用改变用户信息接口
            String url = "https://203.0.113.10/mbuser/auth/changeUserInfo.json";
            HashMap<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("idcard", dataString);
            params.put("userid", MyApp.getInstance().getThirdId());


            RemoteDataHandler.asyncTokenPost(url, this, false, params, new RemoteDataHandler.Callback() {
                /**
                 * 身份证号码修改成功的返回码
                 */
                public static final int INFO_USER_NUMBER = 4;

                @Override
                public void dataLoaded(ResponseData data) {
                    String json = data.getJson();
                    // The dialog is dismissed before parsing, so it closes on every branch below.
                    mDialog.dismiss();
                    if (json != null && !json.equals("")) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // Only the status field decides success. A missing "status" key throws
                            // JSONException and ends in the same error toast.
                            if (object.getString("status").equals("1")) {
                                if (Type_date.equals("userNumber")) {

                                    mIntent.putExtra("userNumber", dataString);
                                    // setResult is called before Result finishes the activity, so
                                    // the caller gets both the code and the "userNumber" extra.
                                    setResult(INFO_USER_NUMBER, mIntent);
                                }

                                Result();
                            } else {
                                Toast.makeText(CardNumberActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(CardNumberActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(CardNumberActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else{
            Toast.makeText(CardNumberActivity.this, "请输入正确的身份证", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the screen after a successful save.
     */
    private void Result() {
        finish();
    }
}
