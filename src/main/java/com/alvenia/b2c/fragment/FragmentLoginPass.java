/*
 * Lets a logged-in user change the login password. A confirm click builds an empty map,
 * checkParams validates the three fields and fills the map, and only on success does resetPassword
 * post it asynchronously. The JSON reply then drives a toast and, on status 1, a start of
 * MainActivity. context is taken in onAttach and used for toasts, the request and the intent.
 * Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.alvenia.b2c.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.CustomClearEditText;
import com.alvenia.b2c.MainActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLoginPass extends Fragment {


    @Bind(R.id.ed_oldPass)
    CustomClearEditText edOldPass;
    @Bind(R.id.ed_newPass)
    CustomClearEditText edNewPass;
    @Bind(R.id.ed_newPass2)
    CustomClearEditText edNewPass2;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    View view;
    private Context context;

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only this Activity overload stores context, so toasts and the request depend on it
        // having run.
        this.context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.login_money_pass_fragment, container, false);
        // Binding fills the @Bind fields; they are null before this call and again after unbind.
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // A fresh map is made on each click. checkParams is the only thing that fills it, and it
        // is sent only when that returns true.
        HashMap<String, String> param = new HashMap<>();
        if (checkParams(param)) {
            resetPassword(param);
        }
    }


    private void resetPassword(HashMap<String, String> param) {
        String url = "https://203.0.113.10/mbuser/changePass.json";

        // The post is asynchronous and dataLoaded runs with the reply.
        RemoteDataHandler.asyncPost(url, param, context, false, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                Log.e("TAG", String.valueOf(json));
                // An empty or null body gives no feedback. A missing "status" or "message" key, or
                // bad JSON, throws JSONException, which the catch below turns into a generic
                // failure toast.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jso = new JSONObject(json);
                        Log.e("TAG", "jso-----------" + jso.toString());

                        int status = jso.getInt("status");

                        String message = jso.getString("message");
                        // Status 1 shows the server message and starts MainActivity. Any other
                        // status shows the message and stays on this screen.
                        if (status == 1) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                            Intent intents = new Intent(context, MainActivity.class);

                            startActivity(intents);

                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }


    /**
     * Returns true only when every check passes, stopping at the first failure with a toast.
     * Values are trimmed first. For example, a new password of "abc12" fails on length, "abc123"
     * with confirmation "abc124" fails as a mismatch, and two matching six-character values pass.
     * Only the new password's length is tested; the old password goes through unchecked.
     */
    private boolean checkParams(HashMap<String, String> param) {
        String oldPass = edOldPass.getText().toString().trim();
        String newPass = edNewPass.getText().toString().trim();
        String newPass2 = edNewPass2.getText().toString().trim();


        if (newPass.length() < 6) {
            Toast.makeText(context, "密码不得少于6位", Toast.LENGTH_SHORT).show();

        } else {
            if (newPass.length() == 0) {
                Toast.makeText(context, "请输入新密码", Toast.LENGTH_SHORT).show();
            } else {
                if (newPass2.length() == 0) {
                    Toast.makeText(context, "请输入确认密码", Toast.LENGTH_SHORT).show();
                } else {
                    if (!newPass2.equals(newPass)) {
                        Toast.makeText(context, "输入的密码不一致", Toast.LENGTH_SHORT).show();
                    } else {
                        // The map holds the old password under "password", the confirmation (equal
                        // to the new one) under "newPass", and the user ticket from MyApp under
                        // "token".
                        String token = MyApp.getInstance().getUserTicket();
                        param.put("password", oldPass);
                        param.put("newPass", newPass2);
                        param.put("token", token);

                        return true;
                    }
                }
            }


        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null so they no longer point at the destroyed
        // views.
        ButterKnife.unbind(this);
    }
}
