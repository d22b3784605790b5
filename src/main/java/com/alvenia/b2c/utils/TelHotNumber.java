/*
 * Fetches a title and phone number from the server and shows them in a HotNumberDialog over the
 * given activity. TelNumber posts one request with textflag=1. The callback parses the JSON reply
 * and, when its status is "1", builds the dialog from the data array. Malformed JSON or a missing
 * key is caught and printed, so no dialog appears.
 */
package com.alvenia.b2c.utils;

import android.app.Activity;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.alvenia.b2c.R;
import com.alvenia.b2c.dialog.HotNumberDialog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TelHotNumber {
    /**
     * Hosts the request and owns the dialog; it is read again inside the async callback.
     */
    private Activity mActivity;

    public TelHotNumber(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void TelNumber() {

        String url = "http://203.0.113.1/systext/getinfo.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("textflag", "1");

        RemoteDataHandler.asyncPost(url, params, mActivity, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String response = data.getJson();
                // A null, empty or "null" reply is dropped without any message to the user.
                if (!StringUtils.isNull(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String status = object.getString("status");
                        if ("1".equals(status)) {
                            // Throws when "message" is absent, which ends in the catch below with
                            // no dialog shown.
                            object.getString("message");
                            JSONArray array = object.getJSONArray("data");
                            String title = null;
                            String telnumber = null;
                            // the last entry wins
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                title = obj.getString("title");
                                telnumber = obj.getString("text");
                            }
                            // With an empty data array, title and telnumber stay null and the
                            // dialog is still shown with them.
                            HotNumberDialog botDialog = new HotNumberDialog(mActivity,
                                    R.style.quick_option_dialog, title, telnumber);
                            botDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
