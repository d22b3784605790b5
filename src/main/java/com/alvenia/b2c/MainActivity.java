/*
 * Hosts the app's five main pages in a NoScrollViewPager and switches between them through a
 * bottom row of tab containers. onCreate binds the views, registers for EventBus events and
 * applies a stored language. It then builds the pages, reacts to intent extras that open the cart
 * or the personal page, and starts the version check, push setup and storage permission request.
 * The tab field holds the selected container, so each switch deselects it before selecting the new
 * one and moving the pager. The cart badge is refreshed on resume and on the ShopCarNumber event,
 * either through a ShopingCarUtils callback or through the presenter, whose result comes back in
 * getDataFinish.
 */
package com.alvenia.b2c;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.autoupdata.CheckVersion;
import com.renlavex.common.SystemHelper;
import com.renlavex.ui.BaseFragment;
import com.renlavex.widget.NoScrollViewPager;
import com.alvenia.b2c.adapter.MainAdapter;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.fragment.FragmentCategory;
import com.alvenia.b2c.fragment.Fragment_category;
import com.alvenia.b2c.fragment.Fragment_mainPage_auction;
import com.alvenia.b2c.fragment.fragment_main;
import com.alvenia.b2c.fragment.fragment_person;
import com.alvenia.b2c.fragment.fragment_shoppingcar;
import com.alvenia.b2c.shopingcar.ShopingCarPresenterAdd;
import com.alvenia.b2c.shopingcar.ShopingCarUtils;
import com.umeng.message.IUmengCallback;
import com.umeng.message.MessageSharedPrefs;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseFragment implements ShopingCarPresenterAdd.View{

    @Bind(R.id.category_text)
    TextView categoryText;
    private long lastBackPressTime;
    public static boolean falg = true;
    /**
     * Set in onCreate and cleared in onDestroy, so code reading it sees null once the activity is
     * destroyed.
     */
    public static MainActivity instance;
    private FragmentCategory fragmentCategoryContainer;
    private ShopingCarPresenterAdd PresenterAdd;

    @Bind(R.id.rb_main)
    LinearLayout rb_main;

    @Bind(R.id.rb_category)
    LinearLayout rb_category;

    @Bind(R.id.rb_auction)
    LinearLayout rb_auction;

    @Bind(R.id.rb_myinfo)
    LinearLayout rb_myinfo;

    @Bind(R.id.rl_shopping_item)
    LinearLayout rl_shopping_item;

    @Bind(R.id.vp_containMain)
    NoScrollViewPager vp_containMain;

    @Bind(R.id.tv_gwcNum)
    TextView tv_gwcNum;

    /**
     * The highlighted bottom tab; initParams starts it as rb_main, and setIndex, PAIMAI,
     * MainActivityIndex and getIntentParams swap it.
     */
    private LinearLayout tab;
    private List<Fragment> mList;
    private Context mContext;
    private Handler handler = new Handler();
    private NetWorkRecevierCast mNetAlert;//网络监听
    private int isAucOrNot;//拍卖或者正价
    private PushAgent mPushAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initParams and the intent handlers below, which use the pager
        // and tab fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//事件绑定
        instance = this;
        //购物车数量
        PresenterAdd = new ShopingCarPresenterAdd(this,this);
        String language = myApp.getLanguage();
         // A null or empty language leaves the current locale in place.
         if(language != null && !"".equals(language)){
             updateActivity(language);
         }
        initParams();
        initNetAlert();

        // Runs after initParams because it calls setSelected on tab, which is only assigned there.
        getIntentParams();
        CheckVersion.update(MainActivity.this);//检测更新
        initUmeng();
        // 申请动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE_CONTACT = 101;
            String[] perissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String str : perissions) {
                // One ungranted permission is enough to request both in a single call; the break
                // stops the loop from issuing the request again.
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(perissions, REQUEST_CODE_CONTACT);
                    break;
                }
            }
        }

    }

    /**
     * 购物车进来
     */
    private void getIntentParams(){
        String shopcar = getIntent().getStringExtra("SHOPCAR");
        // Index 3 is the cart fragment's position in mList; false switches pages without a scroll
        // animation.
        if("SHOPCAR".equals(shopcar)){
            tab.setSelected(false);
            tab = rl_shopping_item;
            tab.setSelected(true);
            vp_containMain.setCurrentItem(3, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //初始化友盟
    private void initUmeng() {
        PushAgent mPushAgent = PushAgent.getInstance(MainActivity.this);
        mPushAgent.onAppStart();
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                MessageSharedPrefs.getInstance(MainActivity.this).setIsEnabled(true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPushAgent.getRegistrationId();
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.v("MainActivity", s + " this " + s1);
            }
        });
    }



    private void initParams() {
        // add fragments

        mContext = this;
        mList = new ArrayList<Fragment>();
        mList.add(new fragment_main());
        mList.add(new Fragment_category());
        mList.add(new Fragment_mainPage_auction());
        mList.add(new fragment_shoppingcar());
        mList.add(new fragment_person());
        vp_containMain.setAdapter(new MainAdapter(getSupportFragmentManager(),
                mList));
        // Keeping as many offscreen pages as there are fragments (five) lets every page stay alive
        // while switching tabs.
        vp_containMain.setOffscreenPageLimit(mList.size());
        vp_containMain.setCurrentItem(0);
        tab = rb_main;
        tab.setSelected(true);

        getRegActivityInfo();
    }

    /**
     * 注册跳转我的界面
     */
    private void getRegActivityInfo(){
        String regtag = getIntent().getStringExtra("RegActivity");
        // The extra must equal the literal "regtag"; any other value, or none, leaves the home
        // page selected.
        if("regtag".equals(regtag)){
            setIndex(rb_myinfo,4);
        }
    }

    /**
     * 初始化
     */
    private void initNetAlert() {
        SystemHelper.isConnected(mContext);
        mNetAlert = new NetWorkRecevierCast();
        IntentFilter intentfilter = new IntentFilter();
        // Registered here and unregistered in onDestroy; each delivery only posts a checkNetWork
        // event.
        intentfilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mNetAlert, intentfilter);
    }

    @OnClick({R.id.rb_main, R.id.rb_category,R.id.rb_auction,R.id.rl_shopping_item, R.id.rb_myinfo})
    public void onRadioButtonClicked(View v) {
        // Each case passes the clicked container and its pager index, matching the order in which
        // initParams added the fragments.
        switch (v.getId()) {
            case R.id.rb_main:
                setIndex(rb_main,0);
                break;
            case R.id.rb_category:
                setIndex(rb_category,1);
                break;
            case R.id.rb_auction://拍卖模块
                setIndex(rb_auction,2);
                break;
            case R.id.rl_shopping_item:
                setIndex(rl_shopping_item,3);
                break;
            case R.id.rb_myinfo:
                setIndex(rb_myinfo, 4);
                break;
        }
    }

    /**
     * Event-bus counterpart of tapping the auction tab: selects rb_auction and page 2 without
     * animation; the string payload is ignored.
     */
    @Subscriber(tag = "PAIMAI")
    private void PAIMAI(String PAIMAI){
        tab.setSelected(false);
        tab = rb_auction;
        tab.setSelected(true);
        vp_containMain.setCurrentItem(2, false);
    }

    private void setIndex(LinearLayout rb_type,int index) {
        tab.setSelected(false);
        tab = rb_type;
        tab.setSelected(true);
        vp_containMain.setCurrentItem(index, false);
    }

    //购物车
    @Override
    public void getDataFinish(List<HoneAdapterEntity> list, String type, int sum) {
        // Only results tagged getNumber update the badge; other types from the presenter are
        // ignored here.
        if("getNumber".equals(type)){
            GetNumber(sum);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShopCarNumber("");
    }

    /**
     * 首页
     */
    @Subscriber(tag = "MainActivityIndex")
    public void MainActivityIndex(String MainActivityIndex){
        tab.setSelected(false);
        tab = rb_main;
        tab.setSelected(true);
        vp_containMain.setCurrentItem(0,false);
    }

    /**
     * 购物车数量
     */
    @Subscriber(tag = "ShopCarNumber")
    public void ShopCarNumber(String ShopCarNumber){
        String token = MyApp.getInstance().getUserTicket();
        // Without a usable ticket (null, the text "null", or empty) the count comes from
        // ShopingCarUtils through a callback; with one, the presenter fetches it and answers
        // through getDataFinish.
        if (token == null||"null".equals(token)||"".equals(token)) {
            ShopingCarUtils.getSum(new ShopingCarUtils.Callback() {
                @Override
                public void callBack(int sum) {
                    GetNumber(sum);
                }
            });
        } else {
            PresenterAdd.getCarNum();
        }
    }

    private void GetNumber(int sum) {
        // For example, sum 150 shows "99+", sum 7 shows "7", and zero or a negative sum hides the
        // badge.
        if(sum>0){
            tv_gwcNum.setVisibility(View.VISIBLE);
            tv_gwcNum.setVisibility(View.VISIBLE);
            tv_gwcNum.setText(sum+"");
            if(sum >99){
                tv_gwcNum.setText("99+");
            }else{
                tv_gwcNum.setText(sum+"");
            }
        }else{
            tv_gwcNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Mirrors the receiver registration in initNetAlert and the EventBus registration in
        // onCreate.
        unregisterReceiver(mNetAlert);
        EventBus.getDefault().unregister(this);//事件解绑
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            Fragment hxDetail = getSupportFragmentManager().findFragmentByTag("HxDetailFragment");
            // Double-press exit applies only with at most one back-stack entry and no
            // HxDetailFragment present; otherwise default handling runs. For example, a first
            // press at 5000 ms stores 5000 and shows a toast, and a second at 5600 ms is 600 ms
            // later, under 1000, so the activity finishes.
            if(backStackEntryCount <= 1 && hxDetail == null){
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastBackPressTime < 1000) {
                    this.finish();
                    return true;
                }

                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 判断网络广播
     *
     */
    public class NetWorkRecevierCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Posts 0 under the checkNetWork tag for subscribers to recheck the network; the
            // intent's contents are not read.
            EventBus.getDefault().post(0,"checkNetWork");
        }
    }
    //设置语言；
    private void updateActivity(String lan) {
        Locale myLocale = new Locale(lan);
        Resources res = getResources(); //得到资源
        DisplayMetrics dm = res.getDisplayMetrics(); //得到一个手机屏幕的相关数据
        Configuration conf = res.getConfiguration(); //得到一个配置相关的东西
        // The language code becomes the locale of the activity's resources, applied through
        // updateConfiguration with the current display metrics.
        conf.locale = myLocale; //更新配置的语言
        res.updateConfiguration(conf, dm); //通知系统更改语言类型；
    }

}
