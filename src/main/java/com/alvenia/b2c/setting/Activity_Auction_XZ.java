/*
 * Shows a notice screen. It posts the text flag from the launching intent to a system-text
 * endpoint. When the reply has status 1 and a non-empty data array, it puts the first entry's
 * title and text into the two text views. Any other reply, a network failure or a parse error
 * leaves the layout's own text unchanged.
 */
package com.alvenia.b2c.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.renlavex.handler.RemoteDataHandler;
import com.alvenia.b2c.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞拍须知：显示 textflag 为 "data" 的系统文本，取不到时显示布局里的默认文本
 */
public class Activity_Auction_XZ extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xz_auc);
        findViewById(R.id.ll_back_xz).setOnClickListener(v -> finish());
        TextView tv_title_xz = (TextView) findViewById(R.id.tv_title_xz);
        TextView tv_content_xz = (TextView) findViewById(R.id.tv_content_xz);
        String url = "http://203.0.113.1/systext/getinfo.json";
        HashMap<String, String> params = new HashMap<String, String>();
        // The flag is the intent's "data" extra. If that extra is absent the value is null, and
        // HttpHelper.post leaves the parameter out of the body.
        params.put("textflag", getIntent().getStringExtra("data"));
        RemoteDataHandler.asyncPost(url, params, this, true, data -> {
            String json = data.getJson();
            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    JSONArray array = object.getJSONArray("data");
                    if (object.getInt("status") == 1 && array.length() > 0) {
                        tv_title_xz.setText(array.getJSONObject(0).getString("title"));
                        tv_content_xz.setText(array.getJSONObject(0).getString("text"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
