/*
 * Runs the login screen: phone, password and captcha login, plus OAuth login through UMShareAPI.
 * init looks up the views, builds both cart presenters and a Handler, and fetches a captcha image.
 * onClick either validates the fields and calls login, or starts doOauthVerify, whose
 * umAuthListener passes the returned id and token to loginByOpen. A successful phone login stores
 * the user in myApp, registers a push alias and tags, and posts MESS_SUCCESSLOGIN, whose handler
 * refreshes the cart presenter. As the presenters' view, the activity uploads each received cart
 * entity through presenterAdd, then clears the local list and closes after a 300 ms pause.
 */
package com.alvenia.b2c;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavex.common.ValidateHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.RegActivity;
import com.alvenia.b2c.shopingcar.Interface.IView;
import com.alvenia.b2c.shopingcar.ShopingCarPresenterAdd;
import com.alvenia.b2c.shopingcar.ShopingCarUtils;
import com.alvenia.b2c.shopingcar.presenter.ShopingCarPresenter;
import com.alvenia.b2c.user.Code;
import com.alvenia.b2c.utils.ToastUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * <p>
 * 登陆注册
 * <p>
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, IView<HoneAdapterEntity>, ShopingCarPresenterAdd.View {
    //登录状态
    private static final int MESS_SUCCESSLOGIN = 1;
    /**
     * Codes sent to mHandler by the login callback and matched in handleMessage: 1 for success, 2
     * for failure, 0 for a server error.
     */
    private static final int MESS_FAILLOING = 2;
    private static final int MES_LOGINERROR = 0;
    /**
     * Platform codes kept in TYPE_THIRELOGIN and sent to the server as userOpenType; for example,
     * 3 goes with SHARE_MEDIA.SINA.
     */
    private static final int TYPE_WX = 1;
    private static final int TYPE_QQ = 2;
    private static final int TYPE_WB = 3;
    private Context mContext;
    //第三方登录类型
    private int TYPE_THIRELOGIN = 0;

    /**
     * Progress dialog shown while a captcha-free login or an OAuth flow is pending, and dismissed
     * in every callback and in onResume.
     */
    private MyProcessDialog mDialog;
    //登陆状态handler
    private Handler mHandler;
    /**
     * Created in init, and it must also be fed onActivityResult for umAuthListener to receive the
     * OAuth result.
     */
    private UMShareAPI mShareAPI = null;
    private SHARE_MEDIA platform = null;
    //验证码
    private ImageView iv_randomCode;

    private String TAG = "LoginActivity";

    /**
     * 分享授权的回调函数
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权完成的回调
         * @param platform 平台名称
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // data can be null, so its keys are logged only when present.
            Log.v("授权", data != null ? data.keySet().toString() : "null");
            mDialog.dismiss();
            // A null map means no credentials came back, so only a toast is shown and no server
            // login is attempted.
            if (data != null) {
                String uid;
                String userOpenToken;
                // Under TYPE_WB the platform id is read from the uid key; the other platforms
                // supply it as openid. All of them use access_token.
                if (TYPE_THIRELOGIN == TYPE_WB || TYPE_THIRELOGIN == TYPE_WB){
                    uid = data.get("uid");
                    userOpenToken = data.get("access_token");
                    Log.v(TAG, uid + "");
                }else {
                    uid = data.get("openid");
                    userOpenToken = data.get("access_token");
                    Log.v(TAG, uid + "");
                }

                Log.i("LoginActivity", data.keySet().toString());
                // TYPE_THIRELOGIN was set in onClick right before doOauthVerify, so it names the
                // platform this callback belongs to.
                loginByOpen(TYPE_THIRELOGIN, uid, userOpenToken);

            } else {
                Toast.makeText(LoginActivity.this, "get fail", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An error or a cancel only closes the dialog and leaves the user on this screen.
            mDialog.dismiss();
            Log.v("Faile", "Faile");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            mDialog.dismiss();
            Log.v("cancel", "cancel");

        }
    };
    private LinearLayout back;
    private ImageView imgWx;
    private ImageView imgWb;
    private ImageView imgQQ;

    private LinearLayout ll_forgetPass;
    private EditText etvalidate;
    private EditText etPassword;
    private EditText etPhone;
    private TextView forget_pass;
    private TextView newuser_regist;
    private Button btnLogin;
    /**
     * Holds the last list given to onLoadDataComplete, so that getDataFinish deletes exactly those
     * entries locally.
     */
    List<HoneAdapterEntity> MyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // init must run first, because setOnclik attaches listeners to the views that init looks
        // up.
        init();
        setOnclik();
    }

    private void init() {
        // Both presenters take this activity as their view; the activity's callback methods near
        // the end of the class receive their results.
        presenterAdd = new ShopingCarPresenterAdd(this, this);
        presenter = new ShopingCarPresenter(this);
        mCode = Code.getInstance();
        myApp.getUserTicket();
        mContext = this;
        mShareAPI = UMShareAPI.get(this);
        mDialog = new MyProcessDialog(mContext);

        // Tapping the captcha image loads a new code through onClick.
        iv_randomCode = (ImageView) findViewById(R.id.iv_randomCode);
        ll_forgetPass = (LinearLayout) findViewById(R.id.ll_forgetPass);
        back = (LinearLayout) findViewById(R.id.aci_left_btn);
        imgWx = (ImageView) findViewById(R.id.imgWx);
        imgWb = (ImageView) findViewById(R.id.imgWb);
        imgQQ = (ImageView) findViewById(R.id.imgQQ);
        etvalidate = (EditText) findViewById(R.id.etvalidate);
        etPassword = (EditText) findViewById(R.id.etPassword);
        etPhone = (EditText) findViewById(R.id.etPhone);
        forget_pass = (TextView) findViewById(R.id.forget_pass);
        newuser_regist = (TextView) findViewById(R.id.newuser_regist);
        btnLogin = (Button) findViewById(R.id.btnLogin);

        // Focus starts on the captcha field.
        etvalidate.requestFocus();
        mDialog = new MyProcessDialog(this);
        // The last used phone number is filled in unless it is null, empty or the literal text
        // "null".
        if (myApp.getLastMobile() != null && !"".equals(myApp.getLastMobile()) && !"null".equals(myApp.getLastMobile())) {
            etPhone.setText(myApp.getLastMobile());
        }

        // Turns the status codes sent by login's callback into a toast. Success also refreshes the
        // cart presenter and posts true under the isSuccessLogin tag.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case MES_LOGINERROR:
                        //服务器异常
                        ToastUtils.show(mContext, "服务器异常");
                        break;
                    case MESS_SUCCESSLOGIN:
                        //登陆成功
                        presenter.refresh();
                        ToastUtils.show(mContext, "登陆成功");
                        EventBus.getDefault().post(true, "isSuccessLogin");
                        break;
                    case MESS_FAILLOING:
                        ToastUtils.show(mContext, "登陆失败");
                        break;
                    default:
                        break;

                }
            }
        };
        // Requests the first captcha as soon as the screen is built.
        getVerifyCode();

    }

    private void setOnclik() {
        ll_forgetPass.setOnClickListener(this);
        back.setOnClickListener(this);
        forget_pass.setOnClickListener(this);
        newuser_regist.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        imgWx.setOnClickListener(this);
        imgWb.setOnClickListener(this);
        imgQQ.setOnClickListener(this);
        iv_randomCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.aci_left_btn:
                // checkLogin is called for its side effect: when no ticket is stored it shows a
                // LoginDialog. The activity finishes either way.
                if (LoginUtils.checkLogin(this) == true) {
                }
                finish();
                break;
            //　验证码
            case R.id.iv_randomCode:
                getVerifyCode();
                break;
            //   登陆
            case R.id.btnLogin:
                //发送请求进行登陆
                HashMap<String, String> params = new HashMap<String, String>();
                // params is filled only when checkParams returns true, so login never runs with a
                // partial map.
                if (checkParams(params)) {
                    login(params);
                }
                break;
            //忘记密码
            case R.id.forget_pass:
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
            //创建账号
            case R.id.newuser_regist:
                startActivity(new Intent(this, RegActivity.class));
                break;
            //微信登陆
            case R.id.imgWx:
                // OAuth starts only if isInstall finds the client package; otherwise a toast is
                // shown and no dialog appears.
                if (isInstall("com.tencent.mm") == true) {
                    mDialog.show();
                    TYPE_THIRELOGIN = TYPE_WX;
                    platform = SHARE_MEDIA.WEIXIN;
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                } else {
                    Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            //微博登陆
            case R.id.imgWb:
                // This branch has no install check and calls doOauthVerify directly.
                mDialog.show();
                TYPE_THIRELOGIN = TYPE_WB;
                platform = SHARE_MEDIA.SINA;
                mShareAPI.doOauthVerify(this, platform, umAuthListener);
                break;
            //qq登陆
            case R.id.imgQQ:
                boolean installQQ = this.isInstall("com.tencent.mobileqq");
                if (installQQ == false) {
                    Toast.makeText(this, "您还没有安装qq", Toast.LENGTH_SHORT).show();
                } else {
                    mDialog.show();
                    TYPE_THIRELOGIN = TYPE_QQ;
                    platform = SHARE_MEDIA.QQ;
                    mShareAPI.doOauthVerify(this, platform, umAuthListener);
                }
                break;
        }
    }

    //检测应用是否安装
    private boolean isInstall(String packgeName) {
        // getPackageInfo throws NameNotFoundException for an unknown package. packageInfo then
        // stays null, so the method returns false.
        PackageManager packageManager = getPackageManager();
        boolean install = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packgeName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            install = true;
        }
        return install;
    }

    //获取验证码
    private void getVerifyCode() {
        // On status 1 the server sends the captcha text in data, and mCode renders it locally as a
        // bitmap. Any other status shows a network toast. An empty or "null" body, or a JSON
        // error, is ignored without feedback.
        String url = "http://203.0.113.10/mbuser/getCode.json";
        RemoteDataHandler.asyncPost(url, null, this, false, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData entity) {
                String json = entity.getJson();

                if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("status") == 1) {
                            iv_randomCode.setVisibility(View.VISIBLE);
                            String VerifyCode = object.getString("data");
                            Bitmap bitmap = mCode.createBitmap(VerifyCode);
                            iv_randomCode.setImageBitmap(bitmap);
                        } else {
                            Toast.makeText(LoginActivity.this, "验证码获取失败，请检查网络是否连接", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Kept as a field because login's callback later saves it with setLastMobile.
     */
    private String mobile;
    /**
     * Checks the phone number, then the password, then the captcha, and toasts only the first
     * failure. Only when all three pass does it fill params with code, account, password and
     * appType "1", and return true.
     */
    private boolean checkParams(HashMap<String, String> params) {
        mobile = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String veriftyCode = etvalidate.getText().toString().trim();
        boolean b=false;

        if (!ValidateHelper.isPhoneNumberValid(mobile)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(veriftyCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            params.put("code", veriftyCode);
            params.put("account", mobile);
            params.put("password", password);
            params.put("appType", "1");
            b=true;
        }
        return b;
    }

    //登陆
    public void login(HashMap<String, String> params) {
        // A null body is reported as a server error, and an empty body is ignored. Otherwise
        // status and message are read, and message is toasted whatever the status. A JSONException
        // is reported as a server error.
        mDialog.show();
        String url = "https://203.0.113.10/mbuser/login.json";
        RemoteDataHandler.asyncLoginPost(url, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData entity) {
                String json = entity.getJson();
                mDialog.dismiss();
                if (json == null) {
                    mHandler.sendEmptyMessage(MES_LOGINERROR);
                } else if (json != null && !json.equals("")) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(json);
                        String status = obj.getString("status");
                        String message = obj.getString("message");
                        if (status.equals("1")) {
                            JSONObject date = obj.getJSONObject("data");
                            String token = date.getString("token");
                            String userid = date.getString("uid");
                            // Account and password come from the request params, not the response,
                            // so what gets stored is the trimmed text the user typed.
                            String mobileNum = params.get("account");
                            String password = params.get("password");
                            String thirdid = date.getString("thirdid");
                            String userNick = date.getString("userNick");
                            myApp.setUserLogin(mobileNum, password, token, userid, thirdid, userNick);
                            // This saves the mobile field, which checkParams set just before this
                            // request.
                            myApp.setLastMobile(mobile);

                            //友盟推送别名
                            String alias = userid+"alvenia";
                            String aliasType = "alvenia_type";
                            addAlias(alias, aliasType);

                            // Other screens subscribed to these tags learn of the login, and
                            // checkLoginStatus carries the new token.
                            EventBus.getDefault().post(true, "isSureLogin");
                            EventBus.getDefault().post(token, "checkLoginStatus");
                            // Sent after setUserLogin, so the cart uploads this leads to can read
                            // the stored ticket through MyApp.getUserTicket.
                            mHandler.sendEmptyMessage(MESS_SUCCESSLOGIN);
                        }
                        Toast.makeText(LoginActivity.this, message + "", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(MES_LOGINERROR);
                    }

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any dialog still shown when the user returns, for example from an OAuth screen or
        // from RegActivity.
        mDialog.dismiss();
    }

    // 第三方登陆
    public void loginByOpen(int typeid, String openId, String openToken) {
        String url = "https://203.0.113.10/mbuser/loginByOpenNew.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("userOpenType", typeid + "");
        params.put("userOpenId", openId);
        params.put("userOpenToken", openToken);
        Log.v(TAG, typeid + openId);
        RemoteDataHandler.asyncLoginPost(url, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData entity) {
                String json = entity.getJson();
                Log.i("LoginActivity 第三方登录", "dataLoaded");
                mDialog.dismiss();
                if (json != null && !json.equals("")) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(json);
                        String status = obj.getString("status");
                        if (status.equals("1")) {
                            //第三方登陆验证数据成功
                            JSONObject validData = obj.getJSONObject("data");
                            // getString throws JSONException when uid is missing from data, which
                            // skips the success branch.
                            validData.getString("uid");

                            String token = validData.getString("token");
                            String userid = obj.getString("uid");
                            String mobileNum = obj.getString("account");
                            String password = obj.getString("password");
                            String thirdid = obj.getString("thirdid");
                            String userNick = obj.getString("userNick");
                            myApp.setUserLogin(mobileNum, password, token, userid, thirdid, userNick);
                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();


                            finish();

                        } else if (status.equals("2")) {
                            //绑定手机号
                            Log.i("LoginActivity", "进入注册页面");
                            Intent intent = new Intent(LoginActivity.this, RegActivity.class);
                            Bundle bundle = new Bundle();
                            // RegActivity receives the token under the key openToken, not
                            // userOpenToken.
                            bundle.putString("userOpenType", typeid + "");
                            bundle.putString("userOpenId", openId);
                            bundle.putString("openToken", openToken);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("LoginActivity", "跳出异常");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so the OAuth flow can finish and call umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    //    验证码
    private Code mCode;

    /**
     * Logs in with a prebuilt params map and skips checkParams.
     */
    public void loginCommon(HashMap<String, String> params) {
        mDialog.show();
        login(params);
    }

    private ShopingCarPresenter presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    class CountDown extends CountDownTimer {
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    }


    private ShopingCarPresenterAdd presenterAdd;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadDataComplete(final List<HoneAdapterEntity> list, boolean hasMore) {
        MyList = list;

        if (null != list && !"null".equals(list) && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final int finalI = i;
                RemoteDataHandler.threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, String> params = new HashMap<String, String>();
                        // finalI is captured so that each task reads its own entry while the loop
                        // moves on.
                        String protityId = list.get(finalI).getSetProtityId();
                        String commodityid = list.get(finalI).getCommodityid();

                        String postageprice = list.get(finalI).getPostageprice();
                        String yfprice = "0";
                        if (null != postageprice && !"null".equals(postageprice) && !"".equals(postageprice)) {
                            double price = Double.parseDouble(postageprice);
                            // Locale.US symbols keep a dot as the decimal separator on any device.
                            // The pattern has no grouping and drops trailing zeros, so postage
                            // 5.50 becomes 5.5 and 5.0 becomes 5.
                            DecimalFormat df = new DecimalFormat("###################.###########", DecimalFormatSymbols.getInstance(Locale.US));
                            yfprice = df.format(price);
                        }
                        // For commodityid 12, property id 3 and postage 5.50 the key is 12_3-5.5.
                        // A null, empty or "null" postage gives 12_3-0.
                        String carid = commodityid + "_" + protityId + "-" + yfprice;
                        int num = list.get(finalI).getNum();
                        params.put("carid", carid);
                        params.put("commoditynum", "" + num);
                        params.put("language", LanguageSettings.getInsagnce().getLanguage());
                        // Reads the ticket that login stored just before this refresh.
                        params.put("token", MyApp.getInstance().getUserTicket());
                        // This activity is passed as the ShopingCarPresenterAdd view, so the
                        // upload result comes back through getDataFinish.
                        presenterAdd.DataBaseToServer(params, LoginActivity.this);
                    }
                });
            }
        } else {
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        // The 300 ms pause runs on a background thread, and finish is called from
                        // that thread.
                        sleep(300);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    @Override
    public void onDeleteComplete() {
    }

    @Override
    public void getDataFinish(List<HoneAdapterEntity> list, String type, int num) {
        // Deletes every entity from the last received list from local storage, then closes the
        // screen after 300 ms.
        ShopingCarUtils.deleteAll(MyList);
        new Thread() {
            public void run() {
                super.run();
                try {
                    sleep(300);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 友盟add别名
     *
     * @param alias     别名
     * @param aliasType 别名种类
     */
    private void addAlias(String alias, String aliasType) {
        // Registers the alias for targeted push, resets the device's tag set, then adds one
        // language tag: zh when the app language is CH, en otherwise. The callbacks do nothing
        // beyond logging a successful alias.
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.addAlias(alias, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                if (b) {
                    Log.d(TAG, "onMessage: " + b);
                }
            }
        });
//        重置标签组为空
        mPushAgent.getTagManager().reset(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {

            }
        });
//        为设备添加标签
        String language = LanguageSettings.getInsagnce().getLanguage();
        String Tag;
        if ("CH".equals(language)) {
            Tag = "zh";
        } else {
            Tag = "en";
        }
        mPushAgent.getTagManager().add(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {

            }
        }, Tag);
    }
}
