/*
 * Shows and edits the signed-in user's profile and a few app settings. onCreate binds the views
 * and reads the login ticket and user id. It then starts initData, which posts the ticket to fetch
 * the profile; ShowDate writes that profile into the text views and the avatar. Row taps arrive in
 * onBindClick, which either opens an editor screen with a request code or acts at once. Editor
 * results come back through onActivityResult, which refreshes the matching text; for sex and
 * avatar it also calls SaveData to send the change to the server. The language toggle changes the
 * locale, retags push messages and restarts from the main screen.
 */
package com.alvenia.b2c.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.utils.BitmapUtils;
import com.renlavex.widget.CallDialog;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.ClearCacheActivity;
import com.alvenia.b2c.GenderDialogActivity;
import com.alvenia.b2c.MainActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.ReSetPassWordActivity;
import com.alvenia.b2c.UserHeadimgSetDialogActivity;
import com.alvenia.b2c.bean.BaseBean;
import com.alvenia.b2c.common.Constants;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.usercentre.CardNumberActivity;
import com.alvenia.b2c.usercentre.RealNameActivity;
import com.alvenia.b2c.usercentre.UserEmailActivity;
import com.alvenia.b2c.usercentre.UserNameActivity;
import com.alvenia.b2c.utils.ActivityManager;
import com.alvenia.b2c.utils.Date_pick;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * The annotated view fields below are filled by ButterKnife.bind in onCreate, so they are null
 * before that call.
 */
public class SettingActivity extends BaseActivity {
    @Bind(R.id.rl_ChangePhotos)
    RelativeLayout rl_upPhoto;
    @Bind(R.id.tv_user_sex)
    TextView tv_user_sex;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.setting_more)
    ImageView settingMore;
    @Bind(R.id.ll_user_name)
    LinearLayout UserName;//昵称
    @Bind(R.id.ll_user_email)
    LinearLayout UserEmail;
    @Bind(R.id.ll_user_truename)
    LinearLayout UserTruename;
    @Bind(R.id.ll_user_birthday)
    LinearLayout UserBirthday;
    @Bind(R.id.ll_user_idnumber)
    LinearLayout UserIdnumber;
    @Bind(R.id.tv_user_bound_phone)
    TextView tvbound_phone;
    @Bind(R.id.ll_toAddress)
    LinearLayout llToAddress;
    @Bind(R.id.ll_toPass)
    LinearLayout llToPass;
    @Bind(R.id.ll_toCache)
    LinearLayout llToCache;
    @Bind(R.id.ll_toAbout)
    LinearLayout llToAbout;
    @Bind(R.id.ll_toChange)
    LinearLayout llToChange;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.iv_tochange)
    ImageView ivToChange;
    @Bind(R.id.image_headimg)
    RoundImageView image_headimg;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_email)
    TextView tvUserEmail;
    @Bind(R.id.tv_user_truename)
    TextView tvUserTruename;
    @Bind(R.id.ll_user_sex)
    LinearLayout llUserSex;
    @Bind(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @Bind(R.id.tv_user_idnumber)
    TextView tvUserIdnumber;

    /**
     * Login ticket read once in onCreate and sent with both the profile fetch and every change in
     * SaveData.
     */
    private String token;
    private AlertDialog.Builder sexBuilder;
    private LinearLayout ll_selector_nan;
    private LinearLayout ll_selector_nv;
    private Context context;
    private MyApp myApp;
    /**
     * User id sent as userid with each profile change in SaveData.
     */
    private String thirdid;
    /**
     * Image-loader options built in onCreate and reused for the avatar download in ShowDate.
     */
    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    private CallDialog dialog;
    private MyProcessDialog mDialog;
    /**
     * Request code for the avatar picker. It must stay distinct from the INFO_USER_* codes 1 to 5
     * so onActivityResult can tell the results apart.
     */
    private final static int PHOTO_REQUEST_CUT = 6;
    /**
     * Holds the compressed avatar from the start of the upload until the upload callback, which
     * shows it only after the server returns status 1.
     */
    private Bitmap bitmap;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static SettingActivity instance;
    /**
     * Raw sex code from the last profile load; ShowDate maps it to a label.
     */
    private String usersex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        instance = this;
        context = this;
        myApp = (MyApp) getApplication();
        mDialog = new MyProcessDialog(this);
        // This registration is paired with the unregister in onDestroy, both using the same
        // context object.
        EventBus.getDefault().register(context);
        token = MyApp.getInstance().getUserTicket();
        thirdid = MyApp.getInstance().getThirdId();
        // The birthday text view is handed to the picker, which the birthday row opens with
        // showPopu.
        date_pick = new Date_pick(this, tvUserBirthday);
        // Used by ShowDate to print the birthday timestamp in the default time zone, for example
        // 2000/01/01.
        format = new SimpleDateFormat("yyyy/MM/dd");
        //加载图片的配置信息
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.setting_touxiang) // resource or drawable
                .showImageForEmptyUri(R.mipmap.setting_touxiang) // resource or drawable
                .showImageOnFail(R.mipmap.setting_touxiang) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();


        // 检查是否获得了权限（Android6.0运行时权限）
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有获得授权，申请授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
        }
        // The permission request above does not block, so the profile load starts whether or not
        // storage access has been granted yet.
        initData();
    }

    /**
     * 从服务器加载个人信息，进行显示
     */
    private void initData() {
        //用户信息地址
        String url = "https://203.0.113.10/mbuser/getUserInfo.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);

        // The callback works on the raw response text and expects JSON with a status string and,
        // on status 1, a data object.
        RemoteDataHandler.asyncTokenPost(url, this, true, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                // A null or empty body returns quietly, with no toast, and the screen keeps its
                // layout defaults.
                if (json == null || json.equals("")) {
                    return;
                }
                // ShowDate fills the views one after another, so a missing key partway through can
                // leave the views above it already filled while the catch shows the error toast.
                try {
                    JSONObject obj = new JSONObject(json);
                    String status = obj.getString("status");
                    if (status.equals("1")) {
                        JSONObject date = obj.getJSONObject("data");
                        ShowDate(date);
                    } else {
                        Toast.makeText(SettingActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SettingActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 赋值
     */
    private void ShowDate(JSONObject date) throws JSONException, ParseException {
        //显示用户姓名
        String username = date.getString("username");
        // getString returns a JSON null as the text "null", so each value is compared with that
        // string and the view is left untouched when the server sent no value.
        if (username != null && !username.equals("null")) {
            tvUserTruename.setText(username);
        }
        //显示用户邮箱
        String usermail = date.getString("usermail");
        if (usermail != null && !usermail.equals("null")) {
            tvUserEmail.setText(usermail);
        }
        //显示用户昵称
        String usernick = date.getString("usernick");
        if (usernick != null && !usernick.equals("null")) {
            tvUserName.setText(usernick);
        }
        //显示用户生日
        if (date.getString("userbirthday") != null && !date.getString("userbirthday").equals("null")) {
            // The birthday is read as milliseconds since the epoch. For example, 946684800000 is
            // midnight UTC on 1 January 2000 and prints as 2000/01/01 when the default zone is
            // UTC.
            long userbirthday = date.getLong("userbirthday");
            String s = format.format(new Date(userbirthday));
            tvUserBirthday.setText("" + s);
        }
        //显示用户性别
        usersex = date.getString("usersex");
        // Only "1" and "0" map to a label. Any other code leaves whatever text the layout already
        // shows, while the raw code stays in usersex.
        if (usersex.equals("1")) {
            tv_user_sex.setText("男");
        }
        if (usersex.equals("0")) {
            tv_user_sex.setText("女");
        }


        //显示用户手机号
        String usermobile = date.getString("usermobile");
        if (usermobile != null && !usermobile.equals("null")) {
            tvbound_phone.setText(usermobile);
        }
        //显示用户身份证
        String usernumber = date.getString("usernumber");
        if (usernumber != null && !usernumber.equals("null")) {
            tvUserIdnumber.setText(usernumber);
        }
        //显示用户头像
        String userpic = date.getString("userpic");
        // The avatar is also skipped for an empty string. Otherwise the loader fetches it, shows
        // the placeholder while loading or on failure, and caches it in memory and on disk.
        if (!(userpic == null || "".equals(userpic) || "null".equals(userpic))) {
            ImageLoader.getInstance().displayImage(userpic, image_headimg, options, animateFirstListener);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_user_email, R.id.ll_user_name, R.id.ll_user_truename, R.id.ll_user_sex,
            R.id.ll_user_birthday, R.id.ll_user_idnumber,
            R.id.tv_user_bound_phone, R.id.rl_ChangePhotos, R.id.ll_toAddress, R.id.ll_toPass, R.id.ll_toCache, R.id.ll_toAbout,
            R.id.ll_toChange, R.id.iv_tochange, R.id.btn_exit})
    public void onBindClick(View view) {
        // Editor screens get the currently displayed text under Type_name and a field key under
        // Type_date. Each starts with its own request code, which onActivityResult later matches
        // to choose the view to refresh.
        switch (view.getId()) {
            //退出
            case R.id.ll_back:
                finish();
                break;
            //用户头像更改
            case R.id.rl_ChangePhotos:
                Intent intent = new Intent(this, UserHeadimgSetDialogActivity.class);
                // The avatar picker returns its image to onActivityResult under PHOTO_REQUEST_CUT,
                // which triggers the upload.
                startActivityForResult(intent, PHOTO_REQUEST_CUT);
                break;
            //用户昵称
            case R.id.ll_user_name:
                Intent intent_name = new Intent(this, UserNameActivity.class)
                        .putExtra("Type_date", "usernick")
                        .putExtra("Type_name", tvUserName.getText().toString().trim());
                startActivityForResult(intent_name, INFO_USER_NICK);
                break;
            //用户邮箱
            case R.id.ll_user_email:
                Intent intent1_email = new Intent(this, UserEmailActivity.class)
                        .putExtra("Type_date", "usermail")
                        .putExtra("Type_name", tvUserEmail.getText().toString().trim());
                startActivityForResult(intent1_email, INFO_USER_EMAIL);
                break;
            //用户姓名
            case R.id.ll_user_truename:
                Intent intent_nuname = new Intent(this, RealNameActivity.class)
                        .putExtra("Type_date", "truename")
                        .putExtra("Type_name", tvUserTruename.getText().toString().trim());
                startActivityForResult(intent_nuname, INFO_USER_NAME);
                break;
            //用户性别
            case R.id.ll_user_sex:
                // The gender picker receives the displayed label, not the numeric code held in
                // usersex.
                String sex_and = tv_user_sex.getText().toString().trim();
                Intent intent_sex = new Intent(this, GenderDialogActivity.class);
                intent_sex.putExtra("usersex", sex_and);
                startActivityForResult(intent_sex, INFO_USER_SEX);
                break;
            //用户生日
            case R.id.ll_user_birthday:
                // The birthday popup returns no activity result, so onActivityResult never sees a
                // birthday change.
                date_pick.showPopu();

                break;
            //用户身份证
            case R.id.ll_user_idnumber:
                Intent intent_idnumber = new Intent(this, CardNumberActivity.class).putExtra("Type_date", "userNumber")
                        .putExtra("Type_name", tvUserIdnumber.getText().toString().trim());
                startActivityForResult(intent_idnumber, INFO_USER_NUMBER);
                break;
            // The address, password, cache and about screens report nothing back, so plain
            // startActivity is enough for them.
            case R.id.ll_toAddress:
                startActivity(new Intent(this, ShippingAddressActivity.class));
                break;
            case R.id.ll_toPass:
                startActivity(new Intent(this, ReSetPassWordActivity.class));
                break;
            case R.id.ll_toCache:
                startActivity(new Intent(this, ClearCacheActivity.class));
                break;
            case R.id.ll_toAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.iv_tochange:
                // Taps on the toggle image switch the app language and restart from the main
                // screen.
                SettingLanguage();
                break;
            case R.id.btn_exit:
                // Logs out in the application first, then posts false to EventBus subscribers
                // under the isSuccessLogin tag.
                MyApp.getInstance().logout();
                EventBus.getDefault().post(false, "isSuccessLogin");
                // The screen closes about 300 ms later from a separate thread. If that thread is
                // interrupted while sleeping, finish is skipped.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(300);
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toggle image is refreshed each time the screen comes back, so it follows the
        // language currently held by LanguageSettings.
        LanguageAndBtn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference and unregistering from EventBus undo the matching steps in
        // onCreate.
        instance = null;
        EventBus.getDefault().unregister(context);
    }

    private void SettingLanguage() {
        // The two branches flip between "zh" and "en". Each updates the resource locale, stores
        // the choice in the application and switches LanguageSettings' own current language, so
        // all three agree afterwards.
        if (LanguageSettings.getInsagnce().getCurrentLanguage().equals("zh")) {
            updateActivity("en");
            myApp.setLanguage("en");
            LanguageSettings.getInsagnce().switchCurrentLanguage();
        } else {
            updateActivity("zh");
            myApp.setLanguage("zh");
            LanguageSettings.getInsagnce().switchCurrentLanguage();

        }

        // Push tags are redone for the new language before MainActivity starts. ActivityManager is
        // then asked to finish the other screens, identified by MainActivity's simple name.
        CheckTag();
        LanguageAndBtn();

        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
        startActivity(intent);
        ActivityManager.getInstance().finishOthers(MainActivity.class.getSimpleName());
    }

    private void LanguageAndBtn() {
        // The current language "zh" shows the off image, and any other value shows the on image.
        if (LanguageSettings.getInsagnce().getCurrentLanguage().equals("zh")) {
            ivToChange.setBackgroundResource(R.drawable.switchbutton_off);
        } else {
            ivToChange.setBackgroundResource(R.drawable.switchbutton_on);
        }
    }

    /**
     * Changes the locale on the shared resource configuration and reapplies it with the current
     * display metrics. Views that are already inflated keep their old text until they are
     * recreated.
     */
    private void updateActivity(String sta) {
        Locale myLocale = new Locale(sta);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    private Date_pick date_pick;
    private SimpleDateFormat format;
    /**
     * The label shown before the latest gender change. SaveData captures it so that a failed save
     * can put it back.
     */
    private CharSequence lastSex;
    /**
     * Request codes for the editor screens. Each one must differ from the others and from
     * PHOTO_REQUEST_CUT, which is 6.
     */
    private static final int INFO_USER_NAME = 1;
    private static final int INFO_USER_NICK = 2;
    private static final int INFO_USER_EMAIL = 3;
    private static final int INFO_USER_NUMBER = 4;
    private static final int INFO_USER_SEX = 5;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "data******************" + data);
        // A result with no data intent or no extras changes nothing, whatever request produced it.
        if (data != null) {
            if(data.getExtras()!=null) {
                if (requestCode == INFO_USER_SEX) {
                    if (data != null) {
                        String man = data.getStringExtra("man");
                        String woman = data.getStringExtra("woman");
                        // The current label is saved before it is overwritten, so SaveData can
                        // restore it if the server rejects the change.
                        lastSex = tv_user_sex.getText();
                        // The extra that is present decides the code that is sent: man gives "1"
                        // and woman gives "0". The variable man is reused to carry that code, and
                        // if both extras are present the woman branch runs last, so "0" is sent.
                        if (man != null) {
                            tv_user_sex.setText("男");
                            man = "1";
                        }
                        if (woman != null) {
                            tv_user_sex.setText("女");
                            man = "0";
                        }
                        // An empty first argument tells SaveData to send no picture, only the sex
                        // code.
                        SaveData("", man);
                    }
                }
                if (requestCode == PHOTO_REQUEST_CUT) {
                    // The picker returns the image as a Bitmap under the "data" extra, and it is
                    // compressed before it is written out.
                    bitmap = (Bitmap) data.getExtras().get("data");
                    bitmap = BitmapUtils.compressImage(bitmap);
                    if (bitmap != null) {
                        String url = "http://203.0.113.10/tool/uploadAPI.json";
                        HashMap<String, File> fileMap = new HashMap<>();
                        // The bitmap is written as a JPEG at quality 100 to one fixed file in the
                        // upload cache directory, replacing the previous upload's contents each
                        // time.
                        String filePath = Constants.CACHE_DIR_UPLOADING_IMG + "/lecenseimg.jpg";
                        File file = new File(filePath);
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(SettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                                // If the file cannot be created or written, the method stops
                                // before any upload request is made.
                                return;
                            }
                        }
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(SettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        fileMap.put("file", file);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("filemark", "6");
                        RemoteDataHandler.asyncMultipartPost(url, params, fileMap, new RemoteDataHandler.Callback() {
                            @Override
                            public void dataLoaded(ResponseData data) {
                                String json = data.getJson();
                                if (json != null && !json.equals("")) {
                                    try {
                                        JSONObject obj = new JSONObject(data.getJson());
                                        String status = obj.getString("status");
                                        String message = obj.getString("message");
                                        // Only status "1" shows the new bitmap and saves the
                                        // returned path. Backslashes in that path become forward
                                        // slashes first, so a\b.jpg becomes a/b.jpg.
                                        if (status.equals("1")) {
                                            image_headimg.setImageBitmap(bitmap);
                                            String mLecenseUrl = obj.getString("data").replace("\\", "/");
                                            // The empty second argument means no sex code is sent
                                            // and no label is restored if the save fails.
                                            SaveData(mLecenseUrl, "");
                                        } else {
                                            // On any other status the server's own message is
                                            // shown, and the old avatar stays on screen.
                                            Toast.makeText(SettingActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(SettingActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(SettingActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
                // Each editor returns the new value under the same key it was given as Type_date.
                // These results only refresh the display and do not call SaveData.
                if (requestCode == INFO_USER_NAME) {
                    tvUserTruename.setText(data.getStringExtra("truename"));
                }
                if (requestCode == INFO_USER_EMAIL) {
                    tvUserEmail.setText(data.getStringExtra("usermail"));
                }
                if (requestCode == INFO_USER_NICK) {
                    tvUserName.setText(data.getStringExtra("usernick"));
                }
                if (requestCode == INFO_USER_NUMBER) {
                    Log.e("TAG", "data.getStringExtra(\"userNumber\")" + data.getStringExtra("userNumber"));
                    tvUserIdnumber.setText(data.getStringExtra("userNumber"));
                }
            }
        }


    }

    /**
     * 更改用户信息
     */
    private void SaveData(String mLecenseUrl, String userSex) {
        // The progress dialog is shown before the request, and the callback dismisses it before
        // checking the response.
        mDialog.show();
        //修改用户信息地址
        String url = "https://203.0.113.10/mbuser/auth/changeUserInfo.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userid", thirdid);
        // Empty strings mean a field is left out, so one call can send the sex code, the picture
        // path, or both.
        if (!userSex.equals("")) {
            params.put("userSex", userSex);
        }
        if (!mLecenseUrl.equals("")) {
            params.put("userPic", mLecenseUrl);
        }
        // Only a sex change keeps a previous label to restore. For a picture-only save, previous
        // is null and the sex label is never touched.
        final CharSequence previous = userSex.equals("") ? null : lastSex;
        RemoteDataHandler.asyncTokenPost(url, this, false, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                mDialog.dismiss();
                // An empty response restores the old sex label, if one was kept, before showing
                // the error toast.
                if (json == null || json.equals("")) {
                    if (previous != null) {
                        tv_user_sex.setText(previous);
                    }
                    Toast.makeText(SettingActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject obj = new JSONObject(json);
                        String status = obj.getString("status");
                        // Status "1" needs no action, because the views were already updated
                        // before the request was sent.
                        if (!status.equals("1")) {
                            if (previous != null) {
                                tv_user_sex.setText(previous);
                            }
                            Toast.makeText(SettingActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // Unparseable JSON is handled like a failed status: the old label is
                        // restored and the error toast is shown.
                        e.printStackTrace();
                        if (previous != null) {
                            tv_user_sex.setText(previous);
                        }
                        Toast.makeText(SettingActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    private void showDialog() {

        final Dialog dialog = new Dialog(context);

        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(0xffffff));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showWindowAnim);
        window.setLayout(MyApp.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout_dialog = LayoutInflater.from(context).inflate(R.layout.layout_change_head, null, false);
        ViewGroup.LayoutParams layout_para = new ViewGroup.LayoutParams(MyApp.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(layout_dialog, layout_para);
        // 取消
        window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout_dialog.findViewById(R.id.changeImage).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //相册获取图片
                startActivityForResult(new Intent(context, AlbumActivity.class), 101);
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    private void uploadImage(final String path) {
        String url = "http://203.0.113.10/tool/uploadAPI.json";

        HashMap<String, String> params = new HashMap<>();
        params.put("filemark", "3");
        HashMap<String, File> fileMap = new HashMap<>();
        final File file = new File(path);
        fileMap.put("file", file);

        RemoteDataHandler.asyncMultipartPost(url, params, fileMap, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("status") == 1) {
                            Toast.makeText(SettingActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Type type = new TypeToken<BaseBean<String>>() {
                    }.getType();
                    Gson gson = new Gson();
                    BaseBean<String> baseBean = gson.fromJson(json, type);
                    String bodyData = baseBean.getData();

                }
            }
        });
    }

    /**
     * 重置推送标签，并按当前语言添加标签
     */
    private void CheckTag() {
        // Resets the push tags and then adds one tag for the language. The reset callback does
        // nothing, and the add is sent right away without waiting for it.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.getTagManager().reset(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {

            }
        });

        String language = LanguageSettings.getInsagnce().getLanguage();
        String Tag;
        // Only "CH" from getLanguage maps to the tag "zh"; any other value, including null, maps
        // to "en".
        if ("CH".equals(language)) {
            Tag = "zh";
        } else {
            Tag = "en";
        }
        mPushAgent.getTagManager().add(new TagManager.TCallBack() {
                                           @Override
                                           public void onMessage(boolean isSuccess, ITagManager.Result result) {

                                               Log.v("isSuccess", "result");
                                           }
                                       }
                ,
                Tag
        );
    }
}
