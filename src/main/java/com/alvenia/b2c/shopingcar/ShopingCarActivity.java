/*
 * Shows the shopping cart as a list with a select-all control, a running total and an edit mode
 * for deleting items or moving them to favorites. With a token that is not null, "null" or empty,
 * the cart comes from the server through ShopingCarPresenterAdd and is shown in getDataFinish;
 * otherwise ShopingCarPresenter reloads it and onLoadDataComplete shows the list it receives. Both
 * paths fill MyListAdapter and call ShowShopCar, which rebuilds the total and the select-all state
 * from each item's isChecked flag. The fields state, isAllSelected, totalePrice and compileList
 * are shared by onClick, ShowShopCar and the row listeners in getView, so a change in one place
 * must keep the others consistent.
 */
package com.alvenia.b2c.shopingcar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.LoginUtils;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.dialog.AttentionDialog;
import com.alvenia.b2c.shopingcar.Interface.IView;
import com.alvenia.b2c.shopingcar.presenter.ShopingCarPresenter;
import com.alvenia.b2c.utils.ToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class ShopingCarActivity extends BaseActivity implements IView<HoneAdapterEntity>, ShopingCarPresenterAdd.View {
    private static final String TAG = "ShopingCarActivity";
    // 编辑
    private static final int STATE_COMPILE = 1;
    // 完成
    private static final int STATE_COMPLETE = 2;
    @Bind(R.id.compile)
    TextView compile;// 编辑/完成
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.swipeRefresh1)
    SwipeRefreshLayout swipeRefresh1;

    @Bind(R.id.image_all)
    ImageView imageAll;
    @Bind(R.id.tv_select_all)
    TextView tvSelectAll;
    @Bind(R.id.total_money)
    TextView totalMoney;
    @Bind(R.id.toSum)
    TextView toSum;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * Starts in normal checkout mode; in STATE_COMPILE the row checkboxes show compileState
     * instead of isChecked, and the bottom buttons remove items or move them to favorites.
     */
    private int state = STATE_COMPLETE;
    /**
     * Items ticked in edit mode; delete and move-to-favorites act on this list, and it is emptied
     * on entering edit mode and whenever ShowShopCar gets new data during edit mode.
     */
    private List<HoneAdapterEntity> compileList = new ArrayList<HoneAdapterEntity>();
    private MyListAdapter adapter;
    /**
     * Sum of num × price over checked rows; ShowShopCar and select-all rebuild it, while row
     * checkbox and +/- clicks change it by differences.
     */
    private double totalePrice = 0d;
    /**
     * Selected state of the select-all icon, saved on entering edit mode and used to redraw the
     * control when edit mode ends.
     */
    private boolean isImageAllSelected;
    /**
     * Keeps isAllSelected while edit mode is active, so that leaving edit mode can put it back.
     */
    private int select_state;
    /**
     * getView forces the flag of every row it draws while this is 0 or 1; only 3 leaves each row's
     * own flag alone.
     */
    private int isAllSelected = 3;//0是取消全选，1是全选，3是单个选中状态改变
    private int totleNum = 0;
    private ShopingCarPresenterAdd PresenterAdd;
    private MyApp myApp;
    private String token;
    private ShopingCarPresenter presenter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Created in onCreate on the main thread; getDataFinish sends it a message, so the follow-up
     * to a server delete runs on that thread.
     */
    private Handler mHandler;

    @TargetApi(19)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoping_car);
        // Binding has to come before the init calls below, which use the bound views.
        ButterKnife.bind(this);
        PresenterAdd = new ShopingCarPresenterAdd(this, this);
        presenter = new ShopingCarPresenter(this);
        myApp = MyApp.getInstance();
        token = myApp.getUserTicket();
        // The adapter is created here, before refreshListener or any data callback can reach it.
        initalListView();
        initalSwipeRefresh();
        initalView();
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 0 follows a server delete: if the compile button still reads complete,
                // clicking it leaves edit mode and restores the normal bottom bar, then the server
                // cart is fetched again.
                switch (msg.what){
                    case 0:
                        if (getString(R.string.complete).equals(compile.getText().toString().trim()))
                            compile.performClick();//删除完成
                        PresenterAdd.getDataFromServer(getNewShopCarParams(),ShopingCarActivity.this);
                        break;
                }
            }
        };

    }

    @Override
    protected void onResume() {
        // Reloads on every resume: a logged-in user gets the server cart, anyone else gets the
        // spinner and a refresh through ShopingCarPresenter.
        super.onResume();
        String token = MyApp.getInstance().getUserTicket();
        if (token != null && !"null".equals(token) && !"".equals(token)) {
            PresenterAdd.getDataFromServer(getNewShopCarParams(),ShopingCarActivity.this);
        } else {
            // Posting runs this after the layout pass so the spinner shows; refreshListener clears
            // the adapter, the total and the edit selection before reloading.
            swipeRefresh.post(() -> {
                swipeRefresh.setRefreshing(true);
                refreshListener.onRefresh();
            });
        }

    }

    private void initalView() {
        totalMoney.setText(getString(R.string.totalMoney, 0d));
    }

    private void initalSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.swipeRefresh_color);
        swipeRefresh1.setColorSchemeResources(R.color.swipeRefresh_color);
        // Shared by both swipe layouts, the list's and swipeRefresh1, which ShowShopCar shows as
        // the empty view, so pulling either one resets the list, total and compileList before
        // presenter.refresh.
        refreshListener = () -> {
            adapter.clear();
            adapter.notifyDataSetChanged();
            totalePrice = 0d;
            compileList.clear();
            presenter.refresh();
        };
        swipeRefresh.setOnRefreshListener(refreshListener);
        swipeRefresh1.setOnRefreshListener(refreshListener);
    }

    private void initalListView() {
        adapter = new MyListAdapter();
        listview.setAdapter(adapter);
        listview.setHasMore(false);// 隐藏脚布局
    }

    @OnClick({R.id.back, R.id.image_all, R.id.total_money, R.id.compile, R.id.tv_select_all, R.id.toSum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.total_money:// 移到收藏
                // Acts only in edit mode, where this view reads as move to favorites; in normal
                // mode it shows the total and a click does nothing.
                if (state == STATE_COMPILE) {
                    if (compileList.isEmpty()) {
                        Toast.makeText(this, "未选中任何商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (LoginUtils.checkLogin(this)) {
                        ToastUtils.show(this, "收藏成功");
                        presenter.moveCollection(compileList);
                    }
                }
                break;
            case R.id.compile://编辑
                String text = compile.getText().toString().trim();
                String compile_string = getString(R.string.compile);
                String complete_string = getString(R.string.complete);
                // Entering edit mode saves the normal select-all state, and isAllSelected = 0
                // makes the next getView pass set every row's compileState to 0, so edit mode
                // starts with nothing ticked.
                if (compile_string.equals(text)) {
                    // 清除选中的列表
                    compileList.clear();
                    state = STATE_COMPILE;
                    select_state = isAllSelected;
                    isImageAllSelected = imageAll.isSelected();
                    isAllSelected = 0;
                    // 显示编辑中
                    tvSelectAll.setText(R.string.select_all);
                    imageAll.setImageResource(R.drawable.shop_rb01_nor);
                    compile.setText(R.string.complete);
                    toSum.setText(R.string.remove);
                    totalMoney.setText(R.string.move_to_collection);
                } else if (complete_string.equals(text)) {
                    state = STATE_COMPLETE;
                    // 显示全选状态
                    isAllSelected = select_state;
                    if (isImageAllSelected) {
                        tvSelectAll.setText(R.string.unselect_all);
                        imageAll.setImageResource(R.drawable.shop_rb01_sel);
                    } else {
                        tvSelectAll.setText(R.string.select_all);
                        imageAll.setImageResource(R.drawable.shop_rb01_nor);
                    }
                    compile.setText(compile_string);
                    toSum.setText(R.string.gotoSum);
                    totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                }
                // Redrawing makes every row switch between showing compileState and isChecked.
                adapter.notifyDataSetChanged();
                break;
            case R.id.image_all:// 全选的图标
            case R.id.tv_select_all:// 全选的文字
                String tv_str = tvSelectAll.getText().toString().trim();
                String select_all_string = getString(R.string.select_all);
                String unselect_all_string = getString(R.string.unselect_all);
                // Select all: in edit mode every item goes into compileList and the redraw ticks
                // each row; in normal mode each item is checked and the total is rebuilt from
                // zero.
                if (select_all_string.equals(tv_str)) {
                    isAllSelected = 1;
                    tvSelectAll.setText(unselect_all_string);
                    imageAll.setImageResource(R.drawable.shop_rb01_sel);
                    imageAll.setSelected(true);
                    if (state == STATE_COMPILE) {
                        compileList.clear();
                        compileList.addAll(adapter.getAllItems());
                    } else {
                        // Example: items (price "10", num 2) and (price "null", num 1) give 20.0 +
                        // 0 = 20.0, since an empty or "null" price counts as 0.
                        totalePrice = 0d;
                        int sum = 0;
                        int count = adapter.getCount();
                        for (int i = 0; i < count; i++) {
                            HoneAdapterEntity entity = (HoneAdapterEntity) adapter.getItem(i);
                            entity.setIsChecked("1");
                            String priceString = entity.getCommodityprice();
                            double priceDouble = 0d;
                            if (!TextUtils.isEmpty(priceString) && !"null".equals(priceString))
                                priceDouble = Double.valueOf(priceString);
                            int mStartNumber = entity.getNum();
                            totleNum += mStartNumber;
                            totalePrice += mStartNumber * priceDouble;
                        }
                        totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                        // selectedAll in the shopingCar preferences is 1 when all are ticked, 0
                        // when none are and 2 when only some are, as set here and by the row
                        // checkbox; commit writes it before returning.
                        SharedPreferences sp = getSharedPreferences("shopingCar", MODE_PRIVATE);
                        sp.edit().putInt("selectedAll", 1).commit();
                        ShopingCarUtils.updataAll("1");
                    }
                } else if (unselect_all_string.equals(tv_str)) {
                    // Unselect all: edit mode only empties compileList; normal mode unchecks every
                    // item and sets the total to 0 without reading prices.
                    isAllSelected = 0;
                    tvSelectAll.setText(select_all_string);
                    imageAll.setImageResource(R.drawable.shop_rb01_nor);
                    imageAll.setSelected(false);
                    if (state == STATE_COMPILE) {
                        compileList.clear();
                    } else {
                        totalePrice = 0d;
                        for (HoneAdapterEntity entity : adapter.getAllItems())
                            entity.setIsChecked("0");
                        totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                        SharedPreferences sp = getSharedPreferences("shopingCar", MODE_PRIVATE);
                        sp.edit().putInt("selectedAll", 0).commit();
                        ShopingCarUtils.updataAll("0");
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.toSum:// 结算
                // In edit mode this button deletes, but nothing is removed until the dialog's OK
                // callback runs.
                if (state == STATE_COMPILE) {
                    if (compileList.isEmpty()) {
                        Toast.makeText(this, "未选中任何商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AttentionDialog dialog = new AttentionDialog(this);
                    dialog.show();
                    dialog.setOkText(R.string.ok);
                    dialog.setText(getString(R.string.delete_hint, compileList.size()));// 确定要删除几个购物车吗？
                    dialog.setmCallback(() -> {
                        // state goes back to normal first, while the compile button still reads
                        // complete; the performClick in onDeleteComplete or in the handler then
                        // finishes leaving edit mode.
                        state = STATE_COMPLETE;
                        // Reads the current token before choosing.
                        token = MyApp.getInstance().getUserTicket();
                        if (token != null && !"null".equals(token) && !"".equals(token)) {//网络删除
                            // The server path sends one delete request per item from a pool
                            // thread.
                            getDeleteShopCarParams(compileList);
                        } else {//本地删除
                            presenter.delete(ShopingCarActivity.this, compileList);
                        }
                    });
                } else {
                    // 判断是不是选中的商品
                    List<HoneAdapterEntity> items = adapter.getAllItems();
                    // Checkout takes only rows whose isChecked is exactly "1".
                    List<HoneAdapterEntity> selectedItems = new ArrayList<>();
                    for (HoneAdapterEntity item : items) {
                        String isChecked = item.getIsChecked();
                        if ("1".equals(isChecked)) {
                            selectedItems.add(item);
                        }
                    }
                    if (selectedItems.isEmpty()) {
                        Toast.makeText(this, "未选中任何商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The selected items go as a Serializable extra, so the list and each item in
                    // it must be serializable at runtime; this activity then finishes.
                    if (LoginUtils.checkLogin(ShopingCarActivity.this)) {
                        Intent intent = new Intent(ShopingCarActivity.this, OrderPayActivity.class);
                        intent.putExtra("data", (Serializable) selectedItems);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadDataComplete(List<HoneAdapterEntity> listData, boolean isLoadComplete) {
        // Both spinners stop 800 ms later, whichever branch follows.
        swipeRefresh.postDelayed(() -> swipeRefresh.setRefreshing(false), 800);
        swipeRefresh1.postDelayed(() -> swipeRefresh1.setRefreshing(false), 800);
        String token = MyApp.getInstance().getUserTicket();
        // A logged-in user's received list is not shown; the server cart is fetched instead and
        // getDataFinish shows it when the type is fromserver.
        if (token != null && !"null".equals(token) && !"".equals(token)) {
            PresenterAdd.getDataFromServer(getNewShopCarParams(), ShopingCarActivity.this);
        } else {
            // Without a token, the received list replaces the adapter's contents.
            adapter.clear();
            adapter.addAll(listData);
            ShowShopCar(listData);
        }
    }

    /**
     * Updates the bottom bar, the select-all control and the total from listData, which every
     * caller has just put into the adapter.
     */
    private void ShowShopCar(List<HoneAdapterEntity> listData) {
        // An empty cart hides the bottom bar and makes swipeRefresh1 the list's empty view, so the
        // empty screen can still be pulled to refresh.
        if (adapter.getCount() == 0) {
            linBottom.setVisibility(View.GONE);
            swipeRefresh1.setVisibility(View.VISIBLE);
            listview.setEmptyView(swipeRefresh1);
        } else {
            swipeRefresh1.setVisibility(View.GONE);
            linBottom.setVisibility(View.VISIBLE);
        }
        // Stays true for an empty list and for rows whose flag is neither "0" nor "1", so an empty
        // cart shows select-all as on.
        boolean allselected = true;
        if (listData != null) {
            // Example: rows (12.5, num 2, "1"), (8, num 1, "0"), ("null", num 3, "1") give 25.0 +
            // 0 = 25.0, and the "0" row leaves isAllSelected at 3.
            double totalePrice1 = 0;
            for (int i = 0; i < listData.size(); i++) {
                HoneAdapterEntity entity = listData.get(i);
                String shopingPrice = entity.getCommodityprice();
                String postagePrice = entity.getPostageprice();
                String isChecked = entity.getIsChecked();
                if ("1".equals(isChecked)) {
                    if (TextUtils.isEmpty(postagePrice) || "null".equals(postagePrice))
                        postagePrice = "0.0";
                    double postagePrice1 = Double.valueOf(postagePrice);
                    double shopingPrice1 = 0d;
                    if (!TextUtils.isEmpty(shopingPrice) && !"null".equals(shopingPrice))
                        shopingPrice1 = Double.valueOf(shopingPrice);
                    int mStartNumber = entity.getNum();
                    totalePrice1 += mStartNumber * shopingPrice1;
                }
                // An unchecked row clears allselected and sets 3, so redraws keep each row's own
                // flag whatever the order of the rows.
                if ("0".equals(isChecked)) {
                    allselected = false;
                    isAllSelected = 3;
                }
                if (!allselected && "1".equals(isChecked)) {
                    isAllSelected = 3;
                }
            }
            // Replaces the running total instead of adding to it.
            this.totalePrice = totalePrice1;
            if (allselected) {
                isAllSelected = 1;
                imageAll.setImageResource(R.drawable.shop_rb01_sel);
                tvSelectAll.setText(R.string.unselect_all);
                imageAll.setSelected(true);
            } else {
                imageAll.setImageResource(R.drawable.shop_rb01_nor);
                tvSelectAll.setText(R.string.select_all);
                imageAll.setSelected(false);
            }
        }
        totalMoney.setText(getString(R.string.totalMoney, totalePrice));
        // New data in edit mode empties compileList, which would otherwise still hold items from
        // the previous list.
        if (state == STATE_COMPILE && listData != null) {
            compileList.clear();
        }
    }

    @Override
    public void onDeleteComplete() {
        // The click leaves edit mode, since the button still reads complete after the delete
        // dialog, and the cart then reloads through refreshListener.
        compile.performClick();//删除完成
        refreshListener.onRefresh();
    }

    @Override
    public void getDataFinish(List<HoneAdapterEntity> list, String type, int num) {
        // fromserver brings the server cart; deleteshopcar reports a server delete and hands the
        // follow-up to mHandler, which runs it on the main thread whatever thread calls this.
        if ("fromserver".equals(type)) {
            adapter.clear();
            adapter.addAll(list);
            ShowShopCar(list);
        } else if ("deleteshopcar".equals(type)) {
            Message message = new Message();
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Holds the items shown in listview; getAllItems returns this same list, so select-all,
     * checkout and the checkbox logic read and change the adapter's own data.
     */
    class MyListAdapter extends BaseAdapter {
        List<HoneAdapterEntity> list = new ArrayList<HoneAdapterEntity>();
        /**
         * Shows createtime, read as epoch milliseconds, as year.month.day.
         */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        /**
         * Rows show zanwu for an empty or failed URL and loading while an image loads; RGB_565
         * uses half the memory of ARGB_8888, and memory and disk caching avoid reloading on
         * scroll.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                // 设置图片解码的类型
                .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.mipmap.zanwu)
                // 设置空图片
                .showImageOnFail(R.mipmap.zanwu)// 设置加载失败图片
                .showImageOnLoading(R.mipmap.loading).build();// 设置加载中图片

        public MyListAdapter() {
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Does not notify the list; callers call notifyDataSetChanged themselves or use addAll,
         * which does.
         */
        public void clear() {
            list.clear();
        }

        public void addAll(List<HoneAdapterEntity> data) {
            if (data != null) {
                list.addAll(data);
                notifyDataSetChanged();
            }
        }

        public void add(HoneAdapterEntity data) {
            list.add(data);
            notifyDataSetChanged();
        }

        public void removeAll(List<HoneAdapterEntity> data) {
            if (data != null) {
                list.removeAll(data);
                notifyDataSetChanged();
            }
        }

        /**
         * Unlike add and removeAll, this does not redraw the list.
         */
        public void remove(HoneAdapterEntity data) {
            list.remove(data);
        }

        public List<HoneAdapterEntity> getAllItems() {
            return list;
        }

        @Override
        public boolean isEmpty() {
            return list.isEmpty();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the ViewHolder kept in the tag, so views are looked up once per
            // inflated row; each listener below is set again on every call so it refers to this
            // position's item.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ShopingCarActivity.this).inflate(R.layout.item_shopingcar_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 获取单个数据
            final HoneAdapterEntity entity = list.get(position);

            // 标题
            // ---------------------------
            String shopingCarTitle = entity.getCommodityname();// 商品标题
            // Only the literal text "null" is blanked.
            if ("null".equals(shopingCarTitle))
                shopingCarTitle = "";
            holder.title.setText(shopingCarTitle);


            // 时间
            String postTime = entity.getCreatetime();// 加入购物车的时间
            // createtime must be a numeric millisecond string; Long.parseLong throws
            // NumberFormatException for anything else, null included.
            long time = Long.parseLong(postTime);
            Date date = new Date(time);
            String formatTime = sdf.format(date);
            holder.time.setText(formatTime);

            //价格
            final String shopingPrice = entity.getCommodityprice();// 商品价格
            String priceFinal = "";
            // An empty or "null" price shows no price text and gives priceDouble 0, so such a row
            // adds nothing to any total.
            if (!TextUtils.isEmpty(shopingPrice) && !"null".equals(shopingPrice))
                priceFinal = getResources().getString(R.string.dollarMoney, Double.parseDouble(shopingPrice));
            holder.tv_price.setText(priceFinal);
            double priceDouble = 0d;
            if (!TextUtils.isEmpty(shopingPrice) && !"null".equals(shopingPrice))
                priceDouble = Double.parseDouble(shopingPrice);
            // Captured by the click listeners below, which change totalePrice by multiples of this
            // unit price.
            final double finalPriceDouble = priceDouble;

            // 数量和选中状态
            int mStartNumber = entity.getNum();
            // A stored num below 1 shows as 1; the +/- buttons work from this text, not from
            // entity.getNum().
            holder.number.setText(Integer.toString(Math.max(1, mStartNumber)));
            // While isAllSelected is 0 or 1, each row drawn has its flag for the current mode
            // overwritten: compileState in edit mode, isChecked otherwise.
            if (isAllSelected == 0) {
                if (state == STATE_COMPILE)   //编辑
                    entity.setCompileState("0");
                else
                    entity.setIsChecked("0");
            } else if (isAllSelected == 1) {
                if (state == STATE_COMPILE)
                    entity.setCompileState("1");
                else
                    entity.setIsChecked("1");
            }
            // The checkbox shows ticked for any flag other than "0", null included.
            if (state == STATE_COMPILE) {
                String compileState = entity.getCompileState();
                if ("0".equals(compileState)) {
                    holder.checkbox.setSelected(false);
                } else {
                    holder.checkbox.setSelected(true);
                }
            } else {
                String isChecked = entity.getIsChecked();
                if ("0".equals(isChecked)) {
                    holder.checkbox.setSelected(false);
                } else {
                    holder.checkbox.setSelected(true);
                }
            }
            holder.checkbox.setOnClickListener(v -> {
                // Any single tick moves isAllSelected to 3 so later redraws stop forcing every
                // row; the view's own selected state tells whether the row is ticked now.
                isAllSelected = 3;
                if (v.isSelected()) {// 从选中到不选中
                    if (state == STATE_COMPILE) {
                        entity.setCompileState("0");
                        compileList.remove(entity);
                        imageAll.setImageResource(R.drawable.shop_rb01_nor);
                        imageAll.setSelected(false);
                        tvSelectAll.setText(R.string.select_all);
                    } else {
                        entity.setIsChecked("0");
                        int newN = entity.getNum();
                        // Example: unticking num 2 at price 12.5 takes 25.0 off the total.
                        totalePrice -= newN * finalPriceDouble;
                        totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                        SharedPreferences sp = getSharedPreferences("shopingCar", MODE_PRIVATE);
                        // 2 records that only some items are ticked.
                        sp.edit().putInt("selectedAll", 2).commit();
                        imageAll.setImageResource(R.drawable.shop_rb01_nor);
                        imageAll.setSelected(false);
                        tvSelectAll.setText(R.string.select_all);
                        ShopingCarUtils.updata(entity);
                    }
                    v.setSelected(false);
                } else {// 从不选中到选中
                    if (state == STATE_COMPILE) {
                        entity.setCompileState("1");
                        compileList.add(entity);
                        // Select-all turns on once compileList holds every adapter item, while
                        // isAllSelected stays 3.
                        if (compileList.containsAll(adapter.getAllItems())) {
                            imageAll.setImageResource(R.drawable.shop_rb01_sel);
                            tvSelectAll.setText(R.string.unselect_all);
                            imageAll.setSelected(true);
                        }
                    } else {
                        entity.setIsChecked("1");
                        int newN = entity.getNum();
                        totalePrice += newN * finalPriceDouble;
                        totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                        // After a tick every item is scanned: if none is "0", select-all turns on
                        // and selectedAll is 1, otherwise selectedAll is 2.
                        boolean allSeleted = true;
                        for (HoneAdapterEntity honeAdapterEntity : adapter.getAllItems()) {
                            if (honeAdapterEntity.getIsChecked().equals("0"))
                                allSeleted = false;
                        }
                        if (allSeleted) {
                            SharedPreferences sp = getSharedPreferences("shopingCar", MODE_PRIVATE);
                            sp.edit().putInt("selectedAll", 1).commit();
                            imageAll.setImageResource(R.drawable.shop_rb01_sel);
                            tvSelectAll.setText(R.string.unselect_all);
                            imageAll.setSelected(true);
                        } else {
                            SharedPreferences sp = getSharedPreferences("shopingCar", MODE_PRIVATE);
                            sp.edit().putInt("selectedAll", 2).commit();
                        }
                        ShopingCarUtils.updata(entity);
                    }
                    v.setSelected(true);
                }
            });
            // 减号
            holder.sub.setOnClickListener(v -> {
                // Works from the shown count; an empty field is ignored, and a count of 1 goes no
                // lower.
                String s = holder.number.getText().toString().trim();
                if ("".equals(s))
                    return;
                int newN = Integer.valueOf(s);
                if (newN == 1)
                    return;
                newN--;
                entity.setNum(newN);
                holder.number.setText(Integer.toString(newN));
                // 加或减的时候，判断是否有token，没有的话就是没有登陆不让访问服务器端
                String token = MyApp.getInstance().getUserTicket();
                // The token is read again here, as the plus button also does.
                if (token != null && !"null".equals(token) && !"".equals(token)) {
                    String commodityid = entity.getSetProtityId();
                    PresenterAdd.ShopCarAddOrSub(newN + "", commodityid);
                } else {
                    ShopingCarUtils.updata(entity);
                    EventBus.getDefault().post("ShopCarNumber", "ShopCarNumber");
                }
                // A ticked row loses one unit price from the total: at 12.5, count 3 to 2 takes
                // that row's share from 37.5 to 25.0.
                if ("1".equals(entity.getIsChecked())) {
                    totalePrice = totalePrice - finalPriceDouble;
                    totalMoney.setText(getString(R.string.totalMoney, totalePrice));
                }
            });

            // 加号
            holder.add.setOnClickListener(v -> {
                // There is no upper limit; ShopingCarUtils.updata runs before the token check and
                // again when there is no token, while a token sends the new count to the server.
                String number = holder.number.getText().toString().trim();
                if ("".equals(number))
                    return;
                int newNum = Integer.valueOf(number);
                newNum++;
                holder.number.setText(Integer.toString(newNum));
                entity.setNum(newNum);
                ShopingCarUtils.updata(entity);
                String token = MyApp.getInstance().getUserTicket();
                if (token != null && !"null".equals(token) && !"".equals(token)) {
                    String proityId = entity.getSetProtityId();
                    PresenterAdd.ShopCarAddOrSub(newNum + "", proityId);
                } else {
                    ShopingCarUtils.updata(entity);
                    EventBus.getDefault().post("ShopCarNumber", "ShopCarNumber");
                }
                // A ticked row gains one unit price: at 12.5, count 2 to 3 raises the total by
                // 12.5.
                if ("1".equals(entity.getIsChecked())) {
                    totalePrice = totalePrice + finalPriceDouble;
                    totalMoney.setText(getString(R.string.totalMoney, totalePrice));
                }
            });

            // 图片
            // ---------------------------
            holder.image.setImageResource(R.mipmap.zanwu);
            // The placeholder set just above keeps a recycled row from showing the previous item's
            // picture when no load starts; only http and https URLs are loaded.
            String url = entity.getCommoditypicture();
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                ImageLoader.getInstance().displayImage(url, holder.image, options);
            }

            final String commodityid = entity.getCommodityid();
            // Tapping anywhere on the row opens the product page with this commodityid.
            convertView.setOnClickListener(v -> startActivity(new Intent(ShopingCarActivity.this, ProductInfoActivity.class).putExtra("commodityid", commodityid)));

            return convertView;
        }

    }

    /**
     * Row views bound by ButterKnife when getView builds the holder; checkbox is a LinearLayout
     * whose selected state stands for the tick.
     */
    static class ViewHolder {
        @Bind(R.id.checkbox)
        LinearLayout checkbox;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.sub)
        ImageView sub;
        @Bind(R.id.number)
        EditText number;
        @Bind(R.id.add)
        ImageView add;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Parameters for fetching the server cart; the token is read when this is called and may be
     * null, which HashMap accepts.
     */
    public HashMap<String, String> getNewShopCarParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyApp.getInstance().getUserTicket());
        map.put("language", LanguageSettings.getInsagnce().getLanguage());
        return map;
    }

    /**
     * Sends one delete request per item on RemoteDataHandler.threadPool. Each pass puts carids
     * in a new map before the call.
     */
    public void getDeleteShopCarParams(List<HoneAdapterEntity> list) {
        // The list is copied before the pool thread reads it, so later changes to compileList,
        // such as ShowShopCar emptying it, do not reach the loop; a null or empty list sends
        // nothing.
        final List<HoneAdapterEntity> items = list == null ? null : new ArrayList<>(list);
        RemoteDataHandler.threadPool.execute(() -> {
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    HashMap<String, String> params = new HashMap<>();
                    String carid = items.get(i).getSetProtityId();
                    params.put("carids", carid);
                    // Uses the token field, which the delete dialog's callback read again just
                    // before calling this.
                    params.put("token", token);
                    PresenterAdd.DeleteShopCar(params, ShopingCarActivity.this);
                }
            }
        });
    }
}
