/*
 * Shows one system message: the id comes from the launching intent, the content is fetched by an
 * asynchronous POST and written into the content view, and tapping the back container finishes the
 * activity. isDestroy, set false in init and true in onDestroy, keeps a late response from writing
 * to views after destruction.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_system_info_time)
    TextView tv_system_info_time;
    @Bind(R.id.fanhui)
    LinearLayout fanhui;
    @Bind(R.id.tv_system_info_content)
    TextView tv_system_info_content;
    private String MsgId;
    private MyProcessDialog mDialog;
    private boolean isDestroy;
    private MyApp mApp ;
    private String token ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        mApp = MyApp.getInstance();
        token = mApp.getUserTicket();
        // Views must be bound before init, which sets a click listener on fanhui.
        ButterKnife.bind(this);
         init();
    }

    private  void init() {
        //boolean 是否销毁
        isDestroy = false;
        fanhui.setOnClickListener(this);
        Intent intent =getIntent();
        // Without the extra, MsgId stays null and the request is still sent with a null value.
        if (intent.getStringExtra("MsgId") != null){
          MsgId  = intent.getStringExtra("MsgId");
        }
            String url = "http://203.0.113.10/sysMsg/getSysMsgById.json";
            HashMap<String, String> params = new HashMap<>();
        params.put("MsgId", MsgId);
        RemoteDataHandler.asyncPost(url, params,this, true, new RemoteDataHandler.Callback() {


            @Override
            public void dataLoaded(ResponseData data) {
                String jsonString = data.getJson();
                // Only null and the text null are skipped here; an empty string reaches the JSON
                // parser and its exception is caught.
                if (jsonString != null && !"null".equals(jsonString)) {
                    if (!isDestroy) {
                        // Defaults to empty, so a status other than 1 or a parse failure clears
                        // the content text rather than leaving it unchanged.
                        String msgcontent = "";
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                            JSONObject json = jsonObject.getJSONObject("data");
                           msgcontent = json.getString("msgcontent");
                        } }catch (JSONException e) {
                            e.printStackTrace();
                        }
                      tv_system_info_content.setText(msgcontent);
                        }
                    }
                }
        });
         }

    @Override
    public void onDestroy() {
        // Unbinding nulls the view fields, and isDestroy then makes any later response skip them.
        ButterKnife.unbind(this);
        isDestroy = true;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.fanhui:
                finish();
        }
    }
}
