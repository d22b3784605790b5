/*
 * Shows the payment screen for an auction item: order and item data arrive as a sticky event, and
 * the items are listed read-only between an address header and a footer, with goods and postage
 * totals. The shipping address comes from a local lookup, from the picker screen, or from a server
 * request for the default address. On commit, a payment-method dialog either pays an existing
 * order whose details were cached on the activity's Intent, or first asks the presenter to create
 * an order. Paying always posts the address to the server first, and the queued payment call runs
 * only when that post succeeds. The pay-finish event then opens the order detail screen.
 */
package com.alvenia.b2c.auc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.renlavex.utils.DoubleUtils;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.KeyboardLayout1;
import com.renlavex.widget.LanguageSettings;
import com.alvenia.b2c.IndentDetail;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.bean.ShippingAddress;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.pay.Alipay;
import com.alvenia.b2c.pay.PayMethodDialog;
import com.alvenia.b2c.pay.Virtualpay;
import com.alvenia.b2c.pay.WxPay;
import com.alvenia.b2c.setting.ShippingAddressActivity;
import com.alvenia.b2c.shopingcar.ShopingCarUtils;
import com.alvenia.b2c.shopingcar.adapter.OrderPayAdapter;
import com.alvenia.b2c.shopingcar.presenter.OrderPayPresenter;
import com.alvenia.b2c.utils.AddressUtils;
import com.alvenia.b2c.utils.StringUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 活动到场物品支付订单界面
 */
public class AucPayActivity extends BaseActivity implements OrderPayAdapter.Callback, OrderPayPresenter.IView {
    private static final String TAG = "AucPayActivity";

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Used only to build row views once in receiveData; it is never attached to a list view.
     */
    private OrderPayAdapter adapter;
    /**
     * Items taken from the event; the first one gets its unit price derived in receiveData.
     */
    private ArrayList<HoneAdapterEntity> data;
    /**
     * The address used for the order; null means none is chosen yet, and commit is refused until
     * it is set.
     */
    private ShippingAddress shopingAddress;

    private View headerView;
    private View footerView;
    private String tel;
    private String thirdId;
    private String token;
    /**
     * Running goods total (quantity times unit price) and postage total; their sum is the payable
     * amount shown and sent.
     */
    private double sumMoney;
    private double sumPostagePrice;

    @Bind(R.id.total_money)
    TextView totalMoney;


    @Bind(R.id.root)
    KeyboardLayout1 root;

    @Bind(R.id.linear_bottom)
    LinearLayout linearBottom;

    @Bind(R.id.tv_commit_order)
    TextView tvCommit;

    @Bind(R.id.title)
    TextView title;

    private PayMethodDialog dialog;

    private OrderPayPresenter mPresenter;
    /**
     * The buyer message, trimmed from the footer input, is filled before paying and sent with the
     * address update.
     */
    private String mytrim="";

    /**
     * Order id of the payment in progress; onPayFinish parses it as an integer.
     */
    private String orderId;

    /**
     * Payment call built by realPay, run only after the address update reports success.
     */
    private Runnable pendingPay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // The views must be bound before initailView, which uses title, container, root and
        // linearBottom.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Sticky registration lets "aucpay" data posted before this screen existed still reach
        // receiveData.
        EventBus.getDefault().registerSticky(this);
        initailize();
        initailView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "aucpay")
    public void receiveData(JSONObject object) {
        // Removing the sticky event stops the same order data from being delivered again to a
        // later registration.
        EventBus.getDefault().removeStickyEvent(JSONObject.class,"aucpay");
        try {
            // The "commodity" string is parsed as a JSON list of items, and the list must hold at
            // least one, because the first entry is read without a check.
            String commodity = object.getString("commodity");
            Gson gson = new Gson();
            Type type = new TypeToken<List<HoneAdapterEntity>>() {}.getType();
            data = (ArrayList<HoneAdapterEntity>) gson.fromJson(commodity, type);
            HoneAdapterEntity entity = data.get(0);
            String spotprice = entity.getSpotprice();
            String margin = entity.getMargin();
            // The first item's unit price becomes spot price minus margin; for example, spot "120"
            // and margin "20" give 100.0, stored as the string "100.0".
            double v = DoubleUtils.parse(spotprice) - DoubleUtils.parse(margin);
            entity.setCommodityprice(v + "");
            adapter = new OrderPayAdapter(this, data);
            adapter.setCallback(this);
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Each row comes straight from the adapter into a plain vertical layout, with its
            // quantity controls disabled so amounts cannot change on this screen.
            for (int i = 0, count = adapter.getCount(); i < count; i++) {
                View view = adapter.getView(i, null, container);
                view.findViewById(R.id.sub).setEnabled(false);
                view.findViewById(R.id.add).setEnabled(false);
                view.findViewById(R.id.number).setEnabled(false);
                linearLayout.addView(view);
            }

            // Index 1 places the item list right after the header view that initailView added, and
            // before the footer.
            container.addView(linearLayout, 1);

            if (data != null) {
                caculateSum(data);
            }

            // This runs after caculateSum so that the cached totalPrice already includes goods
            // plus postage.
            cachaOrderMsg(object,entity);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts the order id, trade number, total, item name and description as extras on this
     * activity's own Intent, where hasPreOrder and showPayDialog read them back to pay this order
     * without creating a new one. Both ids are read before any extra is written, so if either is
     * missing getString throws and nothing is stored.
     */
    private void cachaOrderMsg(JSONObject object,HoneAdapterEntity entity) {
        try {
            String orderid = object.getString("orderid");
            String systemtradeno = object.getString("systemtradeno");

            Intent intent = getIntent();
            intent.putExtra("orderid", orderid);
            intent.putExtra("systemtradeno", systemtradeno);
            intent.putExtra("totalPrice", (sumMoney + sumPostagePrice)+"");
            intent.putExtra("commodityName", entity.getCommodityname());
            intent.putExtra("commodityMessage", entity.getCommoditydesc());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initailize() {
        mPresenter = new OrderPayPresenter(this);
    }

    private void initailView() {
        // Giving the title focus keeps focus off the footer's buyer-message input when the screen
        // starts.
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        token = myApp.getUserTicket();
        thirdId = myApp.getThirdId();

        // The header is inflated against container for its layout params and then added by hand;
        // its holder is stored as the view tag, which later code casts back.
        headerView = getLayoutInflater().inflate(R.layout.header_item_orderpay, container, false);
        HeaderHolder headerHolder = new HeaderHolder(headerView);
        headerView.setTag(headerHolder);
        container.addView(headerView);

        // Tapping the header opens the address picker with request code 0; the chosen address
        // comes back in onActivityResult.
        headerView.setOnClickListener(view ->
                startActivityForResult(new Intent(this, ShippingAddressActivity.class)
                                .putExtra("Pro_info_Tag", "1"),
                        0));

        footerView = getLayoutInflater().inflate(R.layout.footer_item_orderpay, container, false);
        FooterHolder footerHolder = new FooterHolder(footerView);
        footerView.setTag(footerHolder);
        container.addView(footerView);


        // 根据键盘状态切换底部栏的显示
        root.setOnkbdStateListener(state -> {
            // Keyboard state -3 hides the bottom bar and -2 shows it again, each after a 100 ms
            // delay; other states leave it unchanged.
            switch (state) {
                case -3:
                    linearBottom.postDelayed(() ->
                            linearBottom.setVisibility(View.GONE),100);
                    break;
                case -2:
                    linearBottom.postDelayed(() ->
                            linearBottom.setVisibility(View.VISIBLE),100);
                    break;
            }
        });

        // A locally stored address is tried first; if there is none, bindData falls back to the
        // server default.
        getDefaultShopingAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // When the picker returns no Intent, the address is cleared and the server default
                // is requested again; otherwise the parcelable under "data" becomes the address.
                if (data == null) {
                    bindData(null);
                    return;
                }
                ShippingAddress bean = data.getParcelableExtra("data");
                bindData(bean);
                break;
        }
    }



    /**
     * Sums quantity times price for goods and for postage separately, counting empty or "null"
     * prices as 0. For example, two units at "100.0" with postage "5" give 200 goods and 10
     * postage, shown as a total of 210 and a delivery cost of 10. A non-numeric price makes
     * Double.valueOf throw NumberFormatException.
     */
    private void caculateSum(ArrayList<HoneAdapterEntity> data) {
        double money = 0;
        double postageMoney = 0;
        for (HoneAdapterEntity entity : data) {
            String commodityprice = entity.getCommodityprice();
            String postageprice = entity.getPostageprice();
            int num = entity.getNum();
            double price = 0;
            if (!TextUtils.isEmpty(commodityprice) && !"null".equals(commodityprice)) {
                price = Double.valueOf(commodityprice);
            }
            money += num * price;
            double postagep = 0;
            if (!TextUtils.isEmpty(postageprice) && !"null".equals(postageprice)) {
                postagep = Double.valueOf(postageprice);
            }
            postageMoney += num * postagep;
        }
        sumMoney = money;
        sumPostagePrice = postageMoney;
        totalMoney.setText(getString(R.string.totalMoney, sumMoney + sumPostagePrice));
        // The footer holder comes from the view tag set in initailView, so that method must have
        // run first.
        FooterHolder tag = (FooterHolder) footerView.getTag();
        tag.tvPay.setText(getString(R.string.pay_of_delivery, sumPostagePrice));
    }

    @OnClick({R.id.back, R.id.tv_commit_order})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_commit_order:
                myApp.getUserTicket();
                // Commit is refused with a toast until an address exists, because generateParams
                // and SendAddressInfo read its fields.
                if(shopingAddress==null){
                    Toast.makeText(this,""+"你还没有选择收货地址",Toast.LENGTH_SHORT).show();
                    return;
                }
                showPayDialog();
                break;
        }
    }


    /**
     * Builds the order-creation request: token, order name (the first item's name, or a fixed
     * default for an empty list), a JSON array of price, quantity, id, name and property per item,
     * the payable and postage amounts, the trimmed buyer message, and the receiver's name,
     * address, phone and address id. As side effects it records the buyer message in mytrim and
     * the phone in tel. shopingAddress must be set.
     */
    private HashMap<String, String> generateParams() {
        HashMap<String, String> params = new HashMap<>();
        String token = myApp.getUserTicket();
        params.put("token", token);

        String orderName = "购物车";
        if (data != null && data.size() > 0) {
            orderName = data.get(0).getCommodityname();
        }
        params.put("orderName", orderName);
        JSONArray array = new JSONArray();
        for (HoneAdapterEntity entity : data) {
            // A JSON error on one item only leaves that item out of the array.
            try {
                JSONObject object = new JSONObject();
                object.put("eachprice", entity.getCommodityprice() + "");
                object.put("commoditynumber", entity.getNum() + "");
                object.put("commodityid", entity.getCommodityid() + "");
                object.put("commodityname", entity.getCommodityname());
                object.put("commodityproperty", entity.getProtity());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put("commodityMessage", array.toString());
        params.put("orderAttribute", "0");
        params.put("orderstatus", "0");
        params.put("payprice", (sumMoney + sumPostagePrice) + "");

        FooterHolder holder = (FooterHolder) footerView.getTag();
        String trim = holder.editBuyer.getText().toString().trim();

        mytrim = holder.editBuyer.getText().toString().trim();
        params.put("buyerMessage", trim);

        params.put("postage", "" + sumPostagePrice);
        params.put("marginType", "0");

        String shippingname = shopingAddress.getShippingname();
        params.put("receiverName", shippingname);

        String addressinfo = shopingAddress.getAddressinfo();
        params.put("receiverAddress", addressinfo);

        String shippingphonenum = shopingAddress.getShippingphonenum();
        params.put("receiverTel", shippingphonenum);
        tel = shippingphonenum;

        params.put("language", LanguageSettings.getInsagnce().getLanguage());

        String addid = shopingAddress.getShippingaddrid();
        params.put("addrId", addid);

        return params;
    }

    private void getDefaultShopingAddress() {
        ShippingAddress shippingAddress = AddressUtils.find();
        bindData(shippingAddress);
    }

    /**
     * Stores the address, which may be null, and fills the header. With null it leaves the header
     * texts as they are and asks the server for the default address, which fills both the header
     * and shopingAddress on success.
     */
    private void bindData(ShippingAddress bean) {
        shopingAddress = bean;
        HeaderHolder holder = (HeaderHolder) headerView.getTag();
        if (bean == null) {
            GetAddressdefaUltInfo(holder);
        } else {
            String shippingname = bean.getShippingname();
            String shippingphonenum = bean.getShippingphonenum();
            String shippingaddrdetail = bean.getAddressinfo();

            holder.tvName.setText(shippingname);
            holder.tvMobile.setText(shippingphonenum);
            holder.tvAddress.setText(shippingaddrdetail);
            holder.noDefaultAddress.setVisibility(View.GONE);
        }
    }

    private void GetAddressdefaUltInfo(HeaderHolder holder) {
        String url = "https://203.0.113.10/mbShoppingaddr/auth/getDefaultAddr.json";
        HashMap<String, String> params = new HashMap<>();
        String ticket = MyApp.getInstance().getUserTicket();
        params.put("token", ticket);
        // A missing or "null" body, an unparsable body, or a status other than "1" shows the
        // no-default label. With status "1", the fields under data become shopingAddress.
        RemoteDataHandler.asyncTokenPost(url, this, true, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                if (json == null || "null".equals(json)) {
                    holder.noDefaultAddress.setVisibility(View.VISIBLE);
                    return;
                }
                JSONObject object = null;
                String status = null;
                try {
                    object = new JSONObject(json);
                    status = object.getString("status");
                    object.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if ("1".equals(status)) {
                    String provincename = null;
                    String cityname = null;
                    String districname = null;
                    String shippingaddrdetail = null;
                    String shippingaddrid = null;
                    String shippingname = null;
                    String shippingphonenum = null;
                    try {
                        JSONObject obj = object.getJSONObject("data");
                        provincename = obj.getString("provincename");
                        cityname = obj.getString("cityname");
                        districname = obj.getString("districname");
                        shippingaddrdetail = obj.getString("shippingaddrdetail");
                        shippingaddrid = obj.getString("shippingaddrid");
                        shippingname = obj.getString("shippingname");
                        shippingphonenum = obj.getString("shippingphonenum");

                        // shopingAddress is replaced only when every field under data was read; if
                        // any read throws, it keeps its previous value.
                        shopingAddress = new ShippingAddress();
                        shopingAddress.setShippingaddrid(shippingaddrid);
                        shopingAddress.setDistricname(districname);
                        shopingAddress.setShippingphonenum(provincename);
                        shopingAddress.setCityname(cityname);
                        shopingAddress.setShippingaddrdetail(shippingaddrdetail);
                        shopingAddress.setShippingname(shippingname);
                        shopingAddress.setShippingphonenum(shippingphonenum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Parts that are null or the text "null" are blanked so they do not appear in
                    // the displayed or stored address.
                    if (provincename == null || "null".equals(provincename)) {
                        provincename = "";
                    }
                    if (cityname == null || "null".equals(cityname)) {
                        cityname = "";
                    }
                    if (districname == null || "null".equals(districname)) {
                        districname = "";
                    }
                    if (shippingaddrdetail == null || "null".equals(shippingaddrdetail)) {
                        shippingaddrdetail = "";
                    }
                    holder.tvName.setText(shippingname);
                    holder.tvMobile.setText(shippingphonenum);
                    // The header shows the parts joined with spaces, while the stored address
                    // joins them directly; for example, province A, city B, district C and detail
                    // D display as "A B C D" and are stored as "ABCD".
                    holder.tvAddress.setText(provincename + " " + cityname + " " + districname + " " + shippingaddrdetail);
                    if (shopingAddress != null) {
                        shopingAddress.setAddressinfo(provincename + cityname + districname + shippingaddrdetail);
                    }

                    // The label is hidden only when the raw response text contains "data"
                    // anywhere.
                    if (json.indexOf("data") != -1) {
                        holder.noDefaultAddress.setVisibility(View.GONE);
                    } else {
                        holder.noDefaultAddress.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.noDefaultAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void callback(String postagePrice, double price, int previousNum, int currentNum, String carid) {
        // Adjusts the totals by the change in quantity rather than recounting them: going from 1
        // to 3 units at price 50 with postage "5" adds 100 to goods and 10 to postage. A decrease
        // gives a negative change.
        sumMoney += (currentNum - previousNum) * price;
        double postageP = 0;
        if (!TextUtils.isEmpty(postagePrice) && !"null".equals(postagePrice)) {
            postageP = Double.valueOf(postagePrice);
        }
        sumPostagePrice += (currentNum - previousNum) * postageP;
        ((FooterHolder) footerView.getTag()).tvPay.setText(getString(R.string.pay_of_delivery, sumPostagePrice));
        totalMoney.setText(getString(R.string.totalMoney, sumMoney + sumPostagePrice));
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void showPayDialog() {
        // Each commit builds a new dialog. Its handler pays an order cached on the Intent
        // directly, re-reading the buyer message first. Otherwise, for method 1 it first requires
        // package com.tencent.mm to be installed, and then asks the presenter to create an order,
        // whose result arrives in onPreOrderComplete. The install check applies only when no order
        // is cached.
        dialog = new PayMethodDialog(this, R.style.AlertDialogStyle);
        dialog.setOnCommitClickListener(payMethod -> {
            if (hasPreOrder()){
                Intent intent = getIntent();
                String orderid = intent.getStringExtra("orderid");
                String systemtradeno = intent.getStringExtra("systemtradeno");
                String totalPrice = intent.getStringExtra("totalPrice");
                String commodityName = intent.getStringExtra("commodityName");
                String commodityMessage = intent.getStringExtra("commodityMessage");
                FooterHolder h = (FooterHolder) footerView.getTag();
                mytrim = h.editBuyer.getText().toString().trim();
                realPay(systemtradeno,orderid,totalPrice,commodityName,commodityMessage);
            }else if(dialog.getPayMethod()==1 && !isInstall("com.tencent.mm")){
                Toast.makeText(this, ""+"您还没有安装微信", Toast.LENGTH_SHORT).show();
            }else {
                mPresenter.preOrder(generateParams());
            }
        });
        dialog.show();
    }

    @Override
    public void onPreOrderComplete(String tradeNo,String orderId,String totalPrice,String commodityName,String commodityMessage) {
       // A new order now exists, so the ordered items are passed to ShopingCarUtils.deleteAll
       // before paying.
       if(data!=null){
           ShopingCarUtils.deleteAll(data);
       }
        realPay(tradeNo,orderId,totalPrice,commodityName,commodityMessage);
    }

    private void realPay(String tradeNo,String orderId,String totalPrice,String commodityName,String commodityMessage){
        this.orderId = orderId;

        // US symbols and a pattern without grouping give a dot decimal separator, up to 11
        // decimals and no trailing zeros: 210.0 becomes "210" and 99.5 stays "99.5".
        double price = Double.parseDouble(totalPrice);
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########", DecimalFormatSymbols.getInstance(Locale.US));
        String totalMoney = decimalFormat.format(price);

        // The method is read from the dialog now and captured in the queued call; nothing is paid
        // until SendAddressInfo succeeds.
        int payMethod = dialog.getPayMethod();
        pendingPay = () -> {
            // Methods 0, 1 and 2 each start their own payment flow with the same order data; any
            // other value queues a call that does nothing.
            switch (payMethod) {
                case 0://支付宝支付
                    Alipay alipay = new Alipay(this);
                    alipay.getOrderInfo(tradeNo,totalMoney,orderId,commodityName,commodityMessage);
                    break;
                case 1://微信支付
                    WxPay wxPay = new WxPay(this);
                    wxPay.getOrderInfo(tradeNo,totalMoney, orderId,commodityName,commodityMessage,"0");
                    break;
                case 2://虚拟币支付
                    Virtualpay virtualpay = new Virtualpay(this);
                    virtualpay.getOrderInfo(tradeNo,orderId,totalMoney, commodityName,commodityMessage,myApp.getUserMobile(),"0");
                    break;
            }
        };
        SendAddressInfo(orderId);
    }


    //发送订单的收货地址给服务器
    private void SendAddressInfo(String orderId) {

        // Posts the order id with the buyer message and the receiver's name, address and phone.
        // Only status "1" runs the queued payment; any other result, including a missing or
        // unparsable body, shows a retry toast.
        String url = "https://203.0.113.10/busOrder/updateOrderAddr.html";
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        params.put("buyerMessage", mytrim);
        params.put("receiverName", shopingAddress.getShippingname());
        params.put("receiverAddress", shopingAddress.getAddressinfo());
        params.put("receiverTel", shopingAddress.getShippingphonenum());
        RemoteDataHandler.asyncTokenPost(url, this, false, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                String status = null;
                try {
                    if (json != null) {
                        status = new JSONObject(json).getString("status");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(status)) {
                    if (pendingPay != null) {
                        pendingPay.run();
                    }
                } else {
                    Toast.makeText(AucPayActivity.this, "收货地址提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    /**
     * 判断是否已有预订单,已有时再次尝试支付不再进行预订单操作
     * */
    private boolean hasPreOrder(){
        // These values are the ones cachaOrderMsg put on the Intent. Because they stay there,
        // every later commit reuses the same order instead of creating another.
        Intent intent = getIntent();
        String orderid = intent.getStringExtra("orderid");
        String systemtradeno = intent.getStringExtra("systemtradeno");
        String totalPrice = intent.getStringExtra("totalPrice");
        intent.getStringExtra("commodityName");
        return !StringUtils.isNull(orderid) && !StringUtils.isNull(systemtradeno) && !StringUtils.isNull(totalPrice);
    }

    @Override
    public void onError() {
        tvCommit.setEnabled(true);
    }


    /**
     * 支付回调，跳转订单详情
     */
    @Subscriber(tag = "onPayFinish")
    public void onPayFinish(int detailState){
        Intent intent = new Intent(this, IndentDetail.class);
        // orderId must be numeric; Integer.valueOf throws NumberFormatException otherwise,
        // including when orderId is still null because no payment has started. Finishing
        // afterwards removes this screen from the back stack.
        intent.putExtra("orderId",Integer.valueOf(orderId));
        intent.putExtra("detailState",detailState);
        startActivity(intent);
        finish();
    }


    //判断是否安装了指定包名的应用
    private boolean isInstall(String packgeName){
        PackageInfo packageInfo = null;
        try {
            // An unknown package makes getPackageInfo throw NameNotFoundException, which leaves
            // packageInfo null and the result false.
            packageInfo = getPackageManager().getPackageInfo(packgeName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo!=null;
    }


    /**
     * Holds the header's address views. The constructor binds them from the inflated header, and
     * the instance is kept as the header view's tag.
     */
    public static class HeaderHolder {
        @Bind(R.id.tv_name)
        public TextView tvName;
        @Bind(R.id.tv_mobile)
        public TextView tvMobile;
        @Bind(R.id.tv_address)
        public TextView tvAddress;
        @Bind(R.id.header)
        public RelativeLayout header;
        @Bind(R.id.no_default_address)
        public TextView noDefaultAddress;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the footer's views. The buyer-message input is read both when building the order
     * params and right before paying a cached order.
     */
    public static class FooterHolder {
        @Bind(R.id.pay_linear)
        public LinearLayout linearPay;

        @Bind(R.id.tv_pay_delivery)
        public TextView tvPay;

        @Bind(R.id.edit_buyer)
        public CustomClearEditText editBuyer;

        public FooterHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
