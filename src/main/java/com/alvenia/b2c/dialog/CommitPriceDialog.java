/*
 * Bottom sheet for entering a bid increment on an auction item. setData stores the current price
 * and minimum increment and pre-fills the field with that increment. The up and down buttons
 * change the field by one increment. A TextWatcher keeps the typed increment in screenprice and
 * the total, current price plus increment, in etpricenew. Commit checks screenprice against the
 * minimum, hands etpricenew and the goods id to MesCallBack, then dismisses. showDialog clears the
 * field, so setData must be called after showDialog for the pre-filled increment to survive.
 */
package com.alvenia.b2c.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.utils.ToastUtils;

/**
 * 竞拍时候输入加价时手机价格的Dialog
 */
public class CommitPriceDialog implements View.OnClickListener {
    private int clickNum = 0;
    private TextView tv_upPrice;
    private TextView tv_downPrice;
    private EditText et_showPrice;
    private Button btn_commit_price;
    private TextView tv_totalPrice;
    private TextView tv_maxPrice;
    private Dialog dlg;

    private Context mContext;

    private MyApp mApp;

    private double currentPrice;
    private double bidincrement;

    private MesCallBack mCallBack;
    private String goodId;

    public CommitPriceDialog(Context context) {

        mContext = context;

        // The dialog is built once per instance, so the same views are reused every time it is
        // shown.
        dlg = new Dialog(mContext, R.style.AlertDialogStyle);
        dlg.setCanceledOnTouchOutside(true);
        mApp = MyApp.getInstance();
        initDialog();
    }

    private void initDialog() {
        Window window = dlg.getWindow();


        //设置显示在底部
        window.setGravity(Gravity.BOTTOM);
        window.getAttributes();
        //设置显示动画
        window.setWindowAnimations(R.style.showWindowAnim);
        //设置布局
        window.setContentView(R.layout.dialog_paycomple);
        //设置Dialog宽度为屏幕宽度
        window.setLayout(MyApp.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        tv_upPrice = (TextView) window.findViewById(R.id.tv_upPrice);
        tv_downPrice = (TextView) window.findViewById(R.id.tv_downPrice);
        btn_commit_price = (Button) window.findViewById(R.id.btn_commit_price);
        et_showPrice = (EditText) window.findViewById(R.id.et_showPrice);
        tv_totalPrice = (TextView) window.findViewById(R.id.tv_totalPrice);
        tv_maxPrice = (TextView) window.findViewById(R.id.tv_maxPrice);

        tv_upPrice.setOnClickListener(this);
        tv_downPrice.setOnClickListener(this);
        // The watcher also fires on every setText from setData and onClick, so the total tracks
        // both typed and button-driven changes.
        et_showPrice.addTextChangedListener(TextTwatcher);
    }

    private void setLayoutParam(WindowManager.LayoutParams layoutParam) {
        Rect dialogRect = new Rect();
        View dialogView = dlg.getWindow().getDecorView();
        dialogView.getWindowVisibleDisplayFrame(dialogRect);

        //宽度
        layoutParam.width = MyApp.screenWidth;

        //高度
        layoutParam.height = MyApp.getScreenHeight() - dialogRect.top;
    }

    public void showDialog() {
        dlg.show();
        // Clearing the field triggers the watcher, which resets screenprice to 0 and the total to
        // the current price.
        clickNum = 0;
        et_showPrice.setText("");
        // A new listener is set on every show. It reads the fields when the button is clicked, so
        // it always uses the latest watcher values.
        btn_commit_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("".equals(screenprice + "")) {
                    ToastUtils.show(mContext, mContext.getResources().getString(R.string.pleasejiajia));
                } else {
                    // With no callback set, nothing is validated and the dialog simply closes.
                    if (mCallBack != null) {
                        if (!"".equals(screenprice + "")) {
                            //与默认最小加价进行比较，如果小的话，那么就提示
                            if (screenprice < bidincrement) {
                                ToastUtils.show(mContext, mContext.getResources().getString(R.string.pm_jiajia_input));
                                return;
                            }
                        }

                        // Sends the total, not the increment. For example, a current price of 100
                        // and an increment of 10 send 110.
                        mCallBack.IsSuccess_mes(etpricenew, goodId);
                    }
                    if (dlg.isShowing()) {
                        dlg.dismiss();
                    }
                }
            }
        });
    }

    public MesCallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(MesCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Receives the total bid price and the goods id when a valid bid is committed.
     */
    public interface MesCallBack {

        void IsSuccess_mes(double etprice, String goodsId);
    }


    /**
     * Shows the current price as both the highest and the total price, then pre-fills the
     * increment field.
     */
    public void setData(double currentPrice, double bidincrement, String goodId) {

        this.currentPrice = currentPrice;
        this.bidincrement = bidincrement;
        tv_maxPrice.setText(mContext.getString(R.string.dollarMoney, currentPrice));
        tv_totalPrice.setText(mContext.getString(R.string.dollarMoney, currentPrice));
        // Setting the field fires the watcher. Once it parses the text, the total becomes current
        // price plus minimum increment, for example 100 + 10 shown as 110.
        et_showPrice.setText(mContext.getString(R.string.double_format, bidincrement - 0));

        this.goodId = goodId;
    }

    @Override
    public void onClick(View v) {
        // Commas become dots so text written with a decimal comma still parses.
        String et_price = et_showPrice.getText().toString().trim().replace(',', '.');
        // An empty field is refilled with the minimum increment and counts as 0 here. Up then
        // writes one increment, and down empties the field again.
        if ("".equals(et_showPrice.getText().toString().trim())) {
            et_showPrice.setText(bidincrement + "");
            et_price = "0";
        }

        // A partial number such as a lone "." counts as 0.
        double price_et;
        try {
            price_et = Double.parseDouble(et_price);
        } catch (NumberFormatException e) {
            price_et = 0;
        }
        double price = bidincrement;

        switch (v.getId()) {
            case R.id.tv_upPrice://加价
                // Adds one minimum increment. For example, 20 with an increment of 10 becomes 30.
                price_et = price_et + price;
                et_showPrice.setText(mContext.getString(R.string.double_format, price_et));
                break;
            case R.id.tv_downPrice://减价
                // Subtracts only while the result stays above zero, so 20 becomes 10 but 10 stays
                // 10. A field worth 0 is emptied.
                if (price_et > price) {
                    double price_etdouble = price_et - price;
                    et_showPrice.setText(mContext.getString(R.string.double_format, price_etdouble));
                } else if (price_et == 0) {
                    et_showPrice.setText("");
                }
                break;
        }
    }

    TextWatcher TextTwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Empty text and unparseable text both count as an increment of 0.
            String etprice = s.toString().trim().replace(',', '.');
            if ("".equals(etprice)) {
                etprice = "0";
            }
            try {
                screenprice = Double.parseDouble(etprice);
            } catch (NumberFormatException e) {
                etprice = "0";
                screenprice = 0;
            }
            if (!"".equals(etprice)) {
                double priceet = Double.parseDouble(etprice);
                // The total is current price plus typed increment. For example, 100 + 25.5 gives
                // 125.5, and etpricenew is what commit sends.
                etpricenew = currentPrice + priceet;
                tv_totalPrice.setText(mContext.getString(R.string.dollarMoney, etpricenew));

            } else {
                tv_totalPrice.setText(mContext.getString(R.string.dollarMoney, currentPrice));
                clickNum = 0;
            }
        }
    };
    /**
     * Holds the last total computed by the watcher and read by the commit button.
     */
    private double etpricenew;
    /**
     * Holds the last typed increment and is compared with the minimum on commit.
     */
    private double screenprice;
    private double totalprice;
    private double totalPrice;


}
