/*
 * Edits the user's email address on a single-field form and sends it to the server. onCreate
 * inflates the layout, creates the progress dialog and binds the views. initView then prefills the
 * field from the intent extras, focuses it and raises the keyboard after a short delay, and wires
 * the save, back and clear controls. SaveData checks the input and posts it with the user ticket
 * and id; on a status of "1" it returns the new address to the caller with result code 2 and
 * closes. Any other reply shows a toast and leaves the screen open.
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

import com.renlavex.common.ValidateHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEmailActivity extends BaseActivity {

    @Bind(R.id.compil_data)
    CustomClearEditText compil_data;
    @Bind(R.id.ll_fanhui)
    LinearLayout ll_fanhui;
    @Bind(R.id.ll_save)
    LinearLayout ll_save;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_dismiss)
    ImageView iv_dismiss;

    //获取传递值
    private String Type_name;
    /**
     * Mode key from the caller; only "usermail" triggers the prefill and the returned value.
     */
    private String Type_date;
    private MyProcessDialog dialog;
    /**
     * Created once and filled in the success callback just before setResult.
     */
    private Intent mIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username);
        dialog = new MyProcessDialog(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // The layout is shared with the nickname screen, so the title is set here in code to the
        // email heading.
        tvTitle.setText(getResources().getString(R.string.setting_email_title));

        Intent intent  = getIntent();
        Type_date = intent.getStringExtra("Type_date");
        Type_name = intent.getStringExtra("Type_name");
        // The caller must pass a Type_date extra, since equals is called on it without a null
        // check.
        if((Type_date.equals("usermail"))){

                // A missing, empty or literal "null" current address shows a prompt hint instead
                // of text.
                if (Type_name == null || Type_name.equals("null") || Type_name.equals("")) {
                    compil_data.setHint("请输入您的邮箱");
                } else {
                    compil_data.setText(Type_name);
                }
        }

        //计时器300毫秒
        new Handler().postDelayed(new Runnable() {
            // Delayed by 300 ms so that focusing the field and showing the keyboard happen after
            // the screen is up rather than during onCreate.
            public void run() {

                compil_data.setFocusable(true);
                compil_data.setFocusableInTouchMode(true);
                compil_data.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)
                        compil_data.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(compil_data, 0);

            }
        }, 300);

        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveData();
            }
        });

        ll_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                compil_data.setText("");
            }
        });

    }
    /*********提交数据**********************/
    private void SaveData() {
        //隐藏输入法
        InputMethodManager imms = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before validation, so it is down whether the input is rejected or
        // sent.
        if (imms.isActive()) {
            imms.hideSoftInputFromWindow(compil_data.getWindowToken(), 0);
        }

        // The input is trimmed first, so a value of only spaces counts as empty.
        final String dataString = compil_data.getText().toString().trim();
        if(dataString.equals("")){
            Toast.makeText(this,"请输入内容",Toast.LENGTH_SHORT).show();
        }else if(!ValidateHelper.isEmail(dataString)){
            Toast.makeText(this,"请正确输入邮箱格式",Toast.LENGTH_SHORT).show();
        }else{
            // The dialog stays up until the callback dismisses it, which it does before handling
            // any outcome.
            dialog.show();
            final String token = MyApp.getInstance().getUserTicket();
            String url = "https://203.0.113.1/mbuser/auth/changeUserInfo.json";
            HashMap<String, String> params = new HashMap<String, String>();

            params.put("token",token);
            //传递更改数据
            params.put("userMail",dataString);
            // The server receives the ticket and the user id alongside the single changed field.
            params.put("userid", MyApp.getInstance().getThirdId());

            RemoteDataHandler.asyncTokenPost(url, UserEmailActivity.this,false,params, new RemoteDataHandler.Callback() {
                // Result code the caller receives for an email change: 2 here, against 1 on the
                // nickname screen.
                public static final int INFO_USER_EMAIL = 2;

                @Override
                public void dataLoaded(ResponseData data) {
                    String json = data.getJson();
                    dialog.dismiss();
                    // An empty or null body, a status other than "1" and a parse failure all
                    // produce the same toast and keep the screen open for another try.
                    if(json != null && !json.equals("")){
                        {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String status = jsonObject.getString("status");
                                if (status.equals("1")){
                                    //数据请求成功返回相应的结果
                                        if(Type_date.equals("usermail")){
                                            mIntent.putExtra("usermail", dataString);
                                            setResult(INFO_USER_EMAIL, mIntent);
                                        }

                                    Result();
                                } else {
                                    Toast.makeText(UserEmailActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(UserEmailActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(UserEmailActivity.this,"服务器或网络异常", Toast.LENGTH_SHORT).show();

                    }

                }
            });
        }

    }

    //成功之后返回响应的结果
    private void Result() {

        // Only finishes; the caller sees whatever setResult stored before this call.
        finish();
    }

}
