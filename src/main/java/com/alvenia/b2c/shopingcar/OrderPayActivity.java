/*
 * Checkout screen. It shows a shipping-address header, one row per cart item taken from the
 * intent's "data" list, and a footer with postage and a buyer message. It keeps running goods and
 * postage totals: caculateSum sets them once, and callback then adjusts them each time the adapter
 * reports a quantity change. Committing requires an address and opens PayMethodDialog, whose
 * commit sends generateParams to OrderPayPresenter.preOrder. onPreOrderComplete then hands the
 * trade number to the payment class chosen in that dialog. hasPreOrder and the commit button's
 * enabled state stop one order from being placed twice, and an EventBus event tagged TAG_ONFINISH
 * opens the order detail screen.
 */
package com.alvenia.b2c.shopingcar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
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
import com.alvenia.b2c.shopingcar.adapter.OrderPayAdapter;
import com.alvenia.b2c.shopingcar.presenter.OrderPayPresenter;
import com.alvenia.b2c.utils.AddressUtils;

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
 * 功能：设置收货地址，选择支付方式并下单
 */
public class OrderPayActivity extends BaseActivity implements OrderPayAdapter.Callback, OrderPayPresenter.IView,
        ShopingCarPresenterAdd.View {

    private static final String TAG = "AucPayActivity";
    public static final String TAG_ONFINISH = "onPayFinish";

    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.total_money)
    TextView totalMoney;
    @Bind(R.id.root)
    KeyboardLayout1 root;
    @Bind(R.id.linear_bottom)
    LinearLayout linearBottom;
    @Bind(R.id.tv_commit_order)
    TextView tvCommit;
    private View headerView;
    private View footerView;
    private ArrayList<HoneAdapterEntity> data;
    private OrderPayAdapter adapter;
    private PayMethodDialog dialog;
    private OrderPayPresenter mPresenter;
    /**
     * Goods subtotal, the sum of price times quantity. It is kept apart from postage so the footer
     * can show postage alone while the bottom bar shows the sum of both.
     */
    private double sumMoney;
    private double sumPostagePrice;
    private String thirdId;
    private String token;
    @Bind(R.id.title)
    TextView title;
    /**
     * 该订单是否已经下过单
     */
    private boolean hasPreOrder;
    /**
     * Order id returned by the last successful pre-order. onPayFinish parses it as an integer, so
     * it has to be set before that event arrives.
     */
    private String orderId;
    private ShippingAddress shopingAddress;
    /**
     * Receiver phone recorded by generateParams and passed on to Virtualpay after the pre-order.
     */
    private String tel;
    private ShopingCarPresenterAdd PresenterAdd;
    /**
     * Comma-joined cart ids sent with the order. generateParams resets it to empty first, so
     * repeated commits do not pile up ids.
     */
    private String carids="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Binding must come before initailView, which uses container, title, root and
        // linearBottom.
        ButterKnife.bind(this);
        PresenterAdd=new ShopingCarPresenterAdd(this,this);
        // Registered here and unregistered in onDestroy, so onPayFinish can only fire while the
        // activity exists.
        EventBus.getDefault().register(this);
        // initailize has to run first because initailView builds the adapter and the totals from
        // data.
        initailize();
        initailView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initailize() {
        mPresenter = new OrderPayPresenter(this);
        // Null when the extra is missing. initailView then skips the total calculation, and
        // generateParams falls back to "购物车" as the order name.
        data = (ArrayList<HoneAdapterEntity>) getIntent().getSerializableExtra("data");
    }

    private void initailView() {
        // Moves initial focus to the title, so the screen opens with focus there rather than in
        // the buyer-message field of the footer.
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        title.requestFocus();
        token = myApp.getUserTicket();
        thirdId = myApp.getThirdId();
        // Inflated with container as parent so its layout params apply, then attached by hand. The
        // HeaderHolder stored as its tag is how bindData and the address callback reach its views.
        headerView = getLayoutInflater().inflate(R.layout.header_item_orderpay, container, false);
        HeaderHolder headerHolder = new HeaderHolder(headerView);
        headerView.setTag(headerHolder);
        container.addView(headerView);
        headerView.setOnClickListener(view -> {
            // Request code 0 is the one onActivityResult handles to receive the chosen address.
            startActivityForResult(new Intent(OrderPayActivity.this, ShippingAddressActivity.class)
                    .putExtra("Pro_info_Tag","1"), 0);
        });
// 添加商品信息
        adapter = new OrderPayAdapter(this, data);
        adapter.setCallback(this);
        // Rows come from calling the adapter's getView directly, with no recycled view, and are
        // appended to the LinearLayout one by one, so each item gets a freshly built row.
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, container);
            container.addView(view);
        }
//添加尾部信息
        footerView = getLayoutInflater().inflate(R.layout.footer_item_orderpay, container, false);
        FooterHolder footerHolder = new FooterHolder(footerView);
        footerView.setTag(footerHolder);
        // The footer must be attached and tagged before caculateSum runs, because that method
        // reads the FooterHolder from the footer's tag.
        container.addView(footerView);
// 计算总价
        if (data != null)
            caculateSum(data);

// 键盘状态变化时切换底部栏的显示
        root.setOnkbdStateListener(state -> {
            // State -3 hides the bottom bar through the view's message queue and -2 shows it
            // again. Any other state is ignored.
            switch (state) {
                case -3:
                    linearBottom.post(() -> linearBottom.setVisibility(View.GONE));
                    break;
                case -2:
                    linearBottom.setVisibility(View.VISIBLE);
                    break;
            }
        });
// 获取地址信息
        getDefaultShopingAddress();
    }
    //地址选择返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return on request code 0 rebinds the header. A cancel with no intent passes null,
        // which makes bindData fetch the server's default address.
        switch (requestCode) {
            case 0:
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
     * Sums over all items, setting both totals and both labels. Example: items (price "12.5", num
     * 2, postage "3") and (price "10", num 1, postage empty) give sumMoney 35, postage 6 and a
     * shown total of 41.
     */
    private void caculateSum(ArrayList<HoneAdapterEntity> data) {
        double money = 0;
        double postageMoney = 0;
        for (HoneAdapterEntity entity : data) {
            String commodityprice = entity.getCommodityprice();
            String postageprice = entity.getPostageprice();
            int num = entity.getNum();

            // A blank price or the literal text "null" counts as 0. Any other non-numeric text
            // makes Double.valueOf throw NumberFormatException.
            double price = !TextUtils.isEmpty(commodityprice) && !"null".equals(commodityprice) ? Double.valueOf(commodityprice) : 0;
            money += (num * price);
//            邮费
            double postagep = !TextUtils.isEmpty(postageprice) && !"null".equals(postageprice) ? Double.valueOf(postageprice) : 0;
            postageMoney += (num * postagep);
        }

        sumMoney = money;
        sumPostagePrice = postageMoney;
        totalMoney.setText(getString(R.string.totalMoney, sumMoney + sumPostagePrice));
        ((FooterHolder) footerView.getTag()).tvPay.setText(getString(R.string.pay_of_delivery, sumPostagePrice));
    }

    @OnClick({R.id.back, R.id.tv_commit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
//          点击确认提交，检查是否选择了收货地址
            case R.id.tv_commit_order:
                Log.d(TAG, "onClick: commit order");
                // The address check has to pass before the dialog opens, because generateParams
                // reads every receiver field from shopingAddress.
                if (shopingAddress == null) {
                    Toast.makeText(this, "你还没有选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button stays disabled until the dialog is dismissed without a pre-order or
                // the presenter reports an error.
                tvCommit.setEnabled(false);
                // Reset so the new dialog accepts one commit.
                hasPreOrder = false;
                showPayDialog();
                break;
        }
    }


    /**
     * Builds the pre-order request: one JSON object per item in commodityMessage, the joined cart
     * ids, both totals, the trimmed buyer message, the language and the selected address fields.
     * All values are strings, and payprice is the plain double text, so 41.0 becomes "41.0".
     */
    private HashMap<String, String> generateParams() {
        HashMap<String, String> params = new HashMap<>();
        carids = "";
        String token = myApp.getUserTicket();
        params.put("token", token);
        params.put("orderName", data != null && data.size() > 0 ? data.get(0).getCommodityname() : "购物车");
        JSONArray array = new JSONArray();
        for (HoneAdapterEntity entity : data) {
            try {
                JSONObject object = new JSONObject();
//                 商品单价
                object.put("eachprice", entity.getCommodityprice() + "");
//                 商品数量
                object.put("commoditynumber", String.valueOf(entity.getNum()) + "");
//                 商品id
                object.put("commodityid", entity.getCommodityid() + "");
//                商品名称
                object.put("commodityname", entity.getCommodityname());
                // With a non-empty token that is not the text "null", the item's commodityproperty
                // is sent; otherwise its getProtity value is sent.
                if (token != null && !"null".equals(token) && token.length() > 0) {
                    object.put("commodityproperty", entity.getCommodityproperty());
                } else {
                    object.put("commodityproperty", entity.getProtity());
                }
                carids = carids + entity.getSetProtityId() + ",";

                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Ids 5 and 7 build "5,7,", and the trailing comma is cut to give "5,7". With no items the
        // carids key is left out entirely.
        if (carids.length() >= 1) {
            String substring = carids.substring(0, carids.length() - 1);
            params.put("carids", substring);
        }

        //  String 商品信息
        params.put("commodityMessage", array.toString());
//  String 订单属性
        params.put("orderAttribute", "0");
        params.put("orderstatus", "0");
//  String 订单支付价格
        params.put("payprice", sumMoney + sumPostagePrice + "");
        FooterHolder holder = (FooterHolder) footerView.getTag();
//  String 买家留言
        String trim = holder.editBuyer.getText().toString().trim();
        params.put("buyerMessage", trim);
//  String 邮费
        params.put("postage", sumPostagePrice + "");
//  String 保证金类型
        params.put("marginType", "0");
//  String 收获人姓名
        String shippingname = shopingAddress.getShippingname();
        params.put("receiverName", shippingname);
//  String 收获地址
        String addressinfo = shopingAddress.getAddressinfo();
        params.put("receiverAddress", addressinfo);
//  String 手机号
        String shippingphonenum = shopingAddress.getShippingphonenum();
        params.put("receiverTel", shippingphonenum);
        // Saved for the Virtualpay call in onPreOrderComplete.
        tel = shippingphonenum;
//  String 语言
        params.put("language", LanguageSettings.getInsagnce().getLanguage());
//        地址id
        String addid = shopingAddress.getShippingaddrid();
        params.put("addrId", addid);
        return params;
    }

// 获取本地保存的地址，用于填充头部
    private void getDefaultShopingAddress() {
        // The locally stored address. A null result makes bindData ask the server for the default
        // address.
        ShippingAddress shippingAddress = AddressUtils.find();
        bindData(shippingAddress);
    }

//    地址绑定
    private void bindData(ShippingAddress bean) {
        // Stored even when null, so commit stays blocked until an address arrives from the picker,
        // the local store or the server reply.
        shopingAddress=bean;
        HeaderHolder holder = (HeaderHolder) headerView.getTag();
        if(bean==null){
            GetAddressdefaUltInfo(holder);
        }else {
            String shippingname = bean.getShippingname();
            String shippingphonenum = bean.getShippingphonenum();
            String shippingaddrdetail= bean.getAddressinfo();
            holder.tvName.setText(shippingname);
            holder.tvMobile.setText(shippingphonenum);
            holder.tvAddress.setText(shippingaddrdetail);
            holder.noDefaultAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the user ticket to the default-address endpoint. On status "1" it builds
     * shopingAddress from the returned fields and fills the header. For any other status, or an
     * empty reply, it shows the no-default-address hint instead.
     */
    private void GetAddressdefaUltInfo(HeaderHolder holder) {
        String url = "https://203.0.113.10/mbShoppingaddr/auth/getDefaultAddr.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyApp.getInstance().getUserTicket());
        RemoteDataHandler.asyncTokenPost(url, this, true, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                // A null body or the text "null" only shows the hint; shopingAddress stays null.
                if (json != null && !"null".equals(json)) {
                    JSONObject object = null;
                    String status = null;
                    try {
                        object = new JSONObject(json);
                        status = object.getString("status");
                        object.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If parsing failed, status is still null and this branch is skipped, so
                    // object is never used while null.
                    if ("1".equals(status)) {
                        String provincename=null;
                        String cityname=null;
                        String districname=null;
                        String shippingaddrdetail=null;
                        String shippingaddrid=null;
                        String shippingname=null;
                        String shippingphonenum=null;
                        try {
                            JSONObject obj = object.getJSONObject("data");
                            provincename = obj.getString("provincename");
                            cityname = obj.getString("cityname");
                            districname = obj.getString("districname");
                            shippingaddrdetail= obj.getString("shippingaddrdetail");
                            shippingaddrid = obj.getString("shippingaddrid");
                            shippingname = obj.getString("shippingname");
                            shippingphonenum = obj.getString("shippingphonenum");
                            // Reached only if every getString above succeeded. A missing key
                            // throws first, which leaves shopingAddress unchanged and the local
                            // strings partly null.
                            shopingAddress = new ShippingAddress();
                            shopingAddress.setShippingaddrid(shippingaddrid);
                            shopingAddress.setShippingname(districname);
                            shopingAddress.setShippingphonenum(provincename);
                            shopingAddress.setAddressinfo(AddressUtils.fullAddress(provincename, cityname, districname, shippingaddrdetail));
                            shopingAddress.setShippingname(shippingname);
                            shopingAddress.setShippingphonenum(shippingphonenum);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Missing or literal "null" parts become empty, so the header never shows
                        // "null". For example, province "A", city "B", district null and detail
                        // "12" display as "A B  12".
                        provincename=provincename==null||"null".equals(provincename)?"":provincename;
                        cityname=cityname==null||"null".equals(cityname)?"":cityname;
                        districname=districname==null||"null".equals(districname)?"":districname;
                        shippingaddrdetail=shippingaddrdetail==null||"null".equals(shippingaddrdetail)?"":shippingaddrdetail;

                        holder.tvName.setText(shippingname);
                        holder.tvMobile.setText(shippingphonenum);
                        holder.tvAddress.setText(provincename+" "+cityname+" "+districname+" "+shippingaddrdetail);
                        // The hint is hidden only when the raw body contains the text "data".
                        if(json.indexOf("data") != -1) {
                            holder.noDefaultAddress.setVisibility(View.GONE);
                        }else{
                            holder.noDefaultAddress.setVisibility(View.VISIBLE);
                        }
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
        // Reports the new quantity for this cart id to ShopingCarPresenterAdd. It then shifts the
        // totals by the quantity change instead of re-summing: going from 2 to 3 at price 10 with
        // postage "3" adds 10 to sumMoney and 3 to sumPostagePrice.
        PresenterAdd.ShopCarAddOrSub(currentNum+"",carid);
        sumMoney += (currentNum - previousNum) * price;
        double postageP = !TextUtils.isEmpty(postagePrice) && !"null".equals(postagePrice) ? Double.valueOf(postagePrice) : 0;
        sumPostagePrice += (currentNum - previousNum) * postageP;

        ((FooterHolder) footerView.getTag()).tvPay.setText(getString(R.string.pay_of_delivery, sumPostagePrice));
        totalMoney.setText(getString(R.string.totalMoney, sumMoney + sumPostagePrice));
    }

    @Override
    public void getDataFinish(List<HoneAdapterEntity> list, String type, int num) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    private void showPayDialog() {
        // A new dialog is built for each commit. The two listeners below close over this field, so
        // getPayMethod reads the dialog currently shown.
        dialog = new PayMethodDialog(this, R.style.AlertDialogStyle);
        dialog.setOnCommitClickListener(payMethod -> {
            // Once a pre-order has succeeded, any further commit from the same dialog is refused.
            if (hasPreOrder) {
                Toast.makeText(OrderPayActivity.this, "该订单已下单", Toast.LENGTH_SHORT).show();
                return;
            }
            // Method 1 needs the app package checked by isInstall to be present; without it no
            // request is sent.
            if (dialog.getPayMethod() == 1 && !isInstall("com.tencent.mm")) {
                Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.preOrder(generateParams());
        });
        dialog.show();
        // Dismissing re-enables the commit button only when no pre-order was made, so an order
        // already placed cannot be submitted again from this screen.
        dialog.setOnDismissListener((dialogInterface) -> {
            if (!hasPreOrder) {
                tvCommit.setEnabled(true);
            }
        });
    }

    @Override
    public void onPreOrderComplete(String tradeNo, String orderId, String totalPrice, String commodityName, String commodityMessage) {
//        预下单完成
//        清除购物车数据
        if (data != null)
            ShopingCarUtils.deleteAll(data);
        // After the ordered items are removed from the local cart store, the order is marked
        // placed and orderId is kept for onPayFinish.
        hasPreOrder = true;
        this.orderId = orderId;
        double price = Double.parseDouble(totalPrice);
        // US symbols force '.' as the decimal separator whatever the locale. The pattern has no
        // grouping and drops trailing zeros, so "41.50" becomes "41.5" and "41.00" becomes "41".
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########", DecimalFormatSymbols.getInstance(Locale.US));
        String totalMoney = decimalFormat.format(price);
        // Dispatch follows the dialog's choice: 0 goes to Alipay, 1 to WxPay, and 2 to Virtualpay,
        // which also receives tel. Any other value starts no payment.
        switch (dialog.getPayMethod()) {
            case 0:
                Alipay alipay = new Alipay(this);
                alipay.getOrderInfo(tradeNo, totalMoney, orderId, commodityName, commodityMessage);
                break;
            case 1:
                WxPay wxPay = new WxPay(this);
                wxPay.getOrderInfo(tradeNo, totalMoney, orderId, commodityName, commodityMessage, "0");
                break;
            case 2:
                Virtualpay virtualpay=new Virtualpay(this);
                virtualpay.getOrderInfo(tradeNo, orderId, totalMoney, commodityName, commodityMessage, tel, "0");
                break;
        }
    }

    @Override
    public void onError() {
        // Lets the user try again after a failed pre-order. hasPreOrder stays false, so the next
        // dialog accepts a commit.
        tvCommit.setEnabled(true);
    }

    @Subscriber(tag = TAG_ONFINISH)
    public void onPayFinish(int detailState) {
        // Opens the order detail for orderId with the event's state, then closes checkout.
        // Integer.valueOf throws if orderId is null or not numeric.
        Intent indentDetailIntent = new Intent(OrderPayActivity.this, IndentDetail.class);
        indentDetailIntent.putExtra("orderId", Integer.valueOf(orderId));
        indentDetailIntent.putExtra("detailState", detailState);
        startActivity(indentDetailIntent);
        finish();
    }

    /**********************
     * 检查应用是否已安装
     *********/
    private boolean isInstall(String packgeName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which leaves
            // packageInfo null and makes the result false.
            packageInfo = getPackageManager().getPackageInfo(packgeName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Holds the header row's views. The constructor fills them through ButterKnife from the
     * inflated header, and they are reached later through the view's tag.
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
     * Holds the footer row's views. Postage text is written to tvPay, and editBuyer supplies the
     * buyer message that generateParams trims and sends.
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
