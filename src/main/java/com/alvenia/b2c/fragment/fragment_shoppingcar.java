/*
 * Shows the shopping cart as a list with a bottom bar for select-all, a running total and
 * checkout, in two modes. Normal mode picks items to buy; edit mode picks items to remove or move
 * to the collection. Without a user ticket, presenter.refresh loads the cart and answers through
 * onLoadDataComplete; with a ticket, PresenterAdd.getDataFromServer answers through getDataFinish,
 * and both paths end in ShowShopCar, which recomputes the total and the select-all look. The
 * fields state, isAllSelected, totalePrice and compileList are shared by onClick, ShowShopCar and
 * the adapter's row listeners, and getView reads isAllSelected to force each row's flag.
 * onCreateView must run before onResume and the callbacks, since it builds the presenters,
 * adapter, refresh listener and handler they use.
 */
package com.alvenia.b2c.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.alvenia.b2c.shopingcar.OrderPayActivity;
import com.alvenia.b2c.shopingcar.ShopingCarPresenterAdd;
import com.alvenia.b2c.shopingcar.ShopingCarUtils;
import com.alvenia.b2c.shopingcar.presenter.ShopingCarPresenter;
import com.alvenia.b2c.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class fragment_shoppingcar extends Fragment implements IView<HoneAdapterEntity>, ShopingCarPresenterAdd.View {
    /**
     * Values for state. STATE_COMPILE is edit mode, where row taps fill compileList and the bottom
     * buttons act as remove and move to collection. STATE_COMPLETE is normal mode, where row taps
     * change isChecked and the total.
     */
    private static final int STATE_COMPILE = 1;
    private static final int STATE_COMPLETE = 2;
    private int state = STATE_COMPLETE;
    /**
     * Message code the handler receives after a server-side delete has finished.
     */
    private static final int UPDATASHOPCAR = 0;
    @Bind(R.id.compile)
    TextView compile;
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
    @Bind(R.id.lin_bottom)
    LinearLayout linBottom;
    private Context mContext;
    private ShopingCarPresenter presenter;
    private MyListAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Rows ticked in edit mode. It is cleared when edit mode starts, on every pull-to-refresh, and
     * by ShowShopCar when new rows arrive during edit mode.
     */
    private List<HoneAdapterEntity> compileList = new ArrayList<HoneAdapterEntity>();
    /**
     * Sum of unit price times quantity over rows whose isChecked is "1". Row taps and the plus and
     * minus buttons adjust it step by step; ShowShopCar and select-all recompute it from scratch.
     */
    private double totalePrice = 0;
    /**
     * Command read by getView: 1 forces every drawn row on, 0 forces it off, and 3 leaves each
     * row's own flag. Every row tap sets it back to 3, so later redraws keep individual choices.
     */
    private int isAllSelected = 3;
    /**
     * Holds the normal-mode isAllSelected while edit mode runs, and is restored when editing ends.
     */
    private int select_state;
    private int totleNum=0;
    private ShopingCarPresenterAdd PresenterAdd;
    private String token;
    private MyApp myApp;
    private Handler mHandler;
    /**
     * The select-all image's selected state, saved on entering edit mode so the normal-mode look
     * can be restored afterwards.
     */
    private boolean isImageAllSelected;
    @Override
    public void onAttach(Activity activity) {
        // mContext is the context used later for inflation, toasts, preferences and both
        // presenters.
        mContext = getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_shoppingcar, container, false);
        // Binding must come before any line below that touches the annotated views.
        ButterKnife.bind(this, v);
        // PresenterAdd serves the ticket path (getDataFromServer, DeleteShopCar, ShopCarAddOrSub),
        // while presenter serves the local path (refresh, delete, moveCollection).
        PresenterAdd = new ShopingCarPresenterAdd(this, mContext);
        presenter = new ShopingCarPresenter(this);
        myApp = MyApp.getInstance();
        // onResume reads this ticket again, and the delete path uses the value held at that point.
        token = myApp.getUserTicket();
        linBottom.setVisibility(View.GONE);
        // The adapter made here is what the refresh listener, onClick and every data callback read
        // and fill.
        initalListView();
        initalSwipeRefresh();
        initalView();
        // The handler is built on the main thread, so handleMessage runs there even though
        // getDataFinish queues the message.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case UPDATASHOPCAR://删除购物车商品后
                        // After a server delete the dialog has already set state to
                        // STATE_COMPLETE, but the button still shows the complete label. This
                        // click therefore takes the leave-edit-mode branch and restores the normal
                        // texts before the cart is fetched again.
                        compile.performClick();
                        PresenterAdd.getDataFromServer(getNewShopCarParams(), mContext);
                        break;
                }
            }
        };
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bottom bar stays hidden until ShowShopCar finds at least one row.
        linBottom.setVisibility(View.GONE);
        token = MyApp.getInstance().getUserTicket();
        // A literal "null" string is treated the same as a missing or empty ticket; each of these
        // means the local path.
        if (token == null || "null".equals(token) || "".equals(token)) {
            // The work is posted so it runs once the layout is attached. setRefreshing(true) shows
            // the spinner but does not call the listener, so onRefresh is called directly. If edit
            // mode was on, the compile click leaves it.
            swipeRefresh.post(() -> {
                swipeRefresh.setRefreshing(true);
                refreshListener.onRefresh();
                if (state == STATE_COMPILE) {
                    compile.performClick();
                }
            });
        } else {
            // With a ticket only the server is asked, and the rows arrive in getDataFinish with
            // type "fromserver".
            PresenterAdd.getDataFromServer(getNewShopCarParams(), mContext);
        }

    }

    private void initalView() {
        // Shows the total formatted from 0.0 until the first data arrives.
        totalMoney.setText(getString(R.string.totalMoney, 0d));
    }

    private void initalSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.swipeRefresh_color);
        swipeRefresh1.setColorSchemeResources(R.color.swipeRefresh_color);
        // Clears rows, total and edit selection before presenter.refresh, whose result arrives in
        // onLoadDataComplete. The list view is notified right after adapter.clear, so the emptied
        // list is drawn until new data is added.
        refreshListener = () -> {

            adapter.clear();
            adapter.notifyDataSetChanged();
            totalePrice = 0d;
            compileList.clear();
            presenter.refresh();
        };
        // One listener serves both layouts. swipeRefresh1 becomes the list's empty view in
        // ShowShopCar, so the pull gesture also reloads an empty cart.
        swipeRefresh.setOnRefreshListener(refreshListener);
        swipeRefresh1.setOnRefreshListener(refreshListener);
    }

    private void initalListView() {
        adapter = new MyListAdapter();
        listview.setAdapter(adapter);
        listview.setHasMore(false);
    }

    @OnClick({R.id.image_all, R.id.toSum, R.id.tv_select_all, R.id.total_money, R.id.compile})
    public void onClick(View v) {
        switch (v.getId()) {
            // This button acts only in edit mode, where it reads move to collection; in normal
            // mode it only displays the total.
            case R.id.total_money:
                if (state == STATE_COMPILE) {//这是编辑模式下收藏
                    if (compileList.isEmpty()) {
                        Toast.makeText(mContext, "未选中任何商品", Toast.LENGTH_SHORT).show();
                    } else {
                        if (LoginUtils.checkLogin(getActivity())) {
                            ToastUtils.show(mContext, "收藏成功");
                            presenter.moveCollection(compileList);
                        }
                    }

                }
                break;
            case R.id.toSum:
                // In edit mode toSum is the remove button, and in normal mode it is checkout.
                if (state == STATE_COMPILE) {//编辑模式下的删除界面
                    if (compileList.isEmpty()) {
                        Toast.makeText(mContext, "未选中任何商品", Toast.LENGTH_SHORT).show();
                    } else {
                        AttentionDialog dialog = new AttentionDialog(mContext);
                        dialog.show();
                        dialog.setOkText(R.string.ok);
                        // The delete hint is formatted with the count of ticked rows; for example,
                        // three ticked rows put 3 into the text.
                        dialog.setText(getString(R.string.delete_hint, compileList.size()));
                        dialog.setmCallback(() -> {
                            //dialog的确认/删除按钮回调的方法
                            state = STATE_COMPLETE;
                            // With a ticket the delete goes to the server and the result returns
                            // through getDataFinish. Without one the local delete runs and the
                            // count event is posted when it completes.
                            if (token != null && !"null".equals(token) && !"".equals(token)) {
                                getDeleteShopCarParams(compileList);
                            } else {
                                presenter.delete(mContext, compileList);
                            }
                        });

                    }
                } else {
                    // Checkout collects rows whose isChecked is exactly "1" and passes them as an
                    // ArrayList, which putExtra accepts as a Serializable.
                    List<HoneAdapterEntity> allItems = adapter.getAllItems();
                    ArrayList<HoneAdapterEntity> SubmitCommitlist = new ArrayList<>();
                    for (HoneAdapterEntity allItem : allItems) {
                        String ischecked = allItem.getIsChecked();
                        if ("1".equals(ischecked)) {
                            SubmitCommitlist.add(allItem);
                        }
                    }
                    if (SubmitCommitlist.isEmpty()) {
                        Toast.makeText(mContext, "未选中任何商品", Toast.LENGTH_SHORT).show();
                    } else {
                        if (LoginUtils.checkLogin(getActivity())) {
                            Intent intent = new Intent(mContext, OrderPayActivity.class);
                            intent.putExtra("data", SubmitCommitlist);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.image_all:
            case R.id.tv_select_all:



                    // The current label sets the direction. If it reads select_all, everything is
                    // selected; if it reads unselect_all, everything is cleared. Any other text
                    // changes nothing, but the list is still redrawn.
                    String uncheckText = tvSelectAll.getText().toString().trim();

                    String checkedText = getString(R.string.select_all);
                    String uncheckedText = getString(R.string.unselect_all);
                if (checkedText.equals(uncheckText)) {//选中 已全选
                    isAllSelected =1;
                    tvSelectAll.setText(uncheckedText);
                    imageAll.setImageResource(R.drawable.shop_rb01_sel);
                    imageAll.setSelected(true);
                    // Edit mode only fills compileList here; the rows' compileState becomes "1"
                    // when getView redraws them with isAllSelected set to 1.
                    if (state == STATE_COMPILE) {
                        compileList.clear();
                        compileList.addAll(adapter.getAllItems());
                    } else {
                        // Recomputes the total from every row, treating an empty or "null" price
                        // as 0. For example, price "2.5" with quantity 2 plus price "10" with
                        // quantity 1 gives 15.0.
                        double unitPrice=0, allPrdictPrice, sumPrice = 0;
                        int count = adapter.getCount();
                        for (int i=0;i<count;i++){
                            HoneAdapterEntity item = (HoneAdapterEntity) adapter.getItem(i);
                            item.setIsChecked("1");
                            String commodityprice = item.getCommodityprice();
                            unitPrice = 0;
                            if (!TextUtils.isEmpty(commodityprice) && !"null".equals(commodityprice)) {
                               unitPrice = Double.valueOf(commodityprice);
                            }
                            int num = item.getNum();
                            totleNum +=num;
                            allPrdictPrice = unitPrice * num;
                            sumPrice +=allPrdictPrice;
                        }
                        totalePrice = sumPrice;
                        totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                        // The "selectedAll" preference holds 1 after select-all, 0 after clearing
                        // all, and 2 after a single-row change that leaves the cart partly ticked.
                        // ShopingCarUtils.updataAll gets the same flag as a string.
                        mContext.getSharedPreferences("shopingCar", mContext.MODE_PRIVATE).edit().putInt("selectedAll", 1).commit();
                        ShopingCarUtils.updataAll("1");
                    }
                } else if (uncheckedText.equals(uncheckText)) {
                    isAllSelected = 0;
                    tvSelectAll.setText(checkedText);
                    imageAll.setImageResource(R.drawable.shop_rb01_nor);
                    imageAll.setSelected(false);
                    if (state == STATE_COMPILE) {
                        compileList.clear();
                    } else {
                        // Marks every entity "0" directly. getView would also force this on
                        // redraw, since isAllSelected is now 0.
                        totalePrice = 0;
                        for (HoneAdapterEntity item : adapter.getAllItems())
                            item.setIsChecked("0");
                        totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                        mContext.getSharedPreferences("shopingCar", mContext.MODE_PRIVATE).edit().putInt("selectedAll", 0).commit();
                        ShopingCarUtils.updataAll("0");

                    }
                }
                // The redraw makes getView apply isAllSelected to every visible row.
                adapter.notifyDataSetChanged();
                break;
            case R.id.compile:
                String nowText = compile.getText().toString().trim();
                String compileText = getString(R.string.compile);
                String completeText = getString(R.string.complete);
                // Entering edit mode saves isAllSelected and the image state, then shows the bar
                // unselected with isAllSelected 0. getView then clears each row's compileState,
                // while the normal-mode isChecked values are left untouched.
                if (compileText.equals(nowText)) {//点击编辑 转成完成
                    compileList.clear();
                    state = STATE_COMPILE;
                    select_state = isAllSelected;
                    isImageAllSelected = imageAll.isSelected();
                    isAllSelected = 0;
                    tvSelectAll.setText(R.string.select_all);
                    imageAll.setImageResource(R.drawable.shop_rb01_nor);
                    compile.setText(R.string.complete);
                    toSum.setText(R.string.remove);
                    totalMoney.setText(R.string.move_to_collection);
                } else if (completeText.equals(nowText)) {
                    state = STATE_COMPLETE;
                    isAllSelected = select_state;
                    if (isImageAllSelected) {
                        tvSelectAll.setText(R.string.unselect_all);
                        imageAll.setImageResource(R.drawable.shop_rb01_sel);
                    } else {
                        tvSelectAll.setText(R.string.select_all);
                        imageAll.setImageResource(R.drawable.shop_rb01_nor);
                    }
                    compile.setText(compileText);
                    toSum.setText(R.string.gotoSum);
                    totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onLoadDataComplete(List<HoneAdapterEntity> data, boolean hasNextPage) {//关闭刷新图标
        swipeRefresh.postDelayed(() -> {
            swipeRefresh.setRefreshing(false);
        }, 800);
        swipeRefresh1.postDelayed(() -> {
            swipeRefresh1.setRefreshing(false);
        }, 800);

        // This local variable reads the ticket fresh and hides the token field.
        String token = MyApp.getInstance().getUserTicket();
        if (token == null || "null".equals(token) || "".equals(token)) {
            adapter.clear();
            adapter.addAll(data);
            ShowShopCar(data);
        } else {
            PresenterAdd.getDataFromServer(getNewShopCarParams(), mContext);//从服务器中获取
        }
    }

    /**
     * Rebuilds the bottom bar and total from the given rows. The rows must already be in the
     * adapter, because the empty check reads adapter.getCount rather than data.
     */
    private void ShowShopCar(List<HoneAdapterEntity> data) {
        if (adapter.getCount() == 0) {
            linBottom.setVisibility(View.GONE);
            swipeRefresh1.setVisibility(View.VISIBLE);
            // An empty cart shows swipeRefresh1 in place of the list, so it can still be pulled to
            // reload.
            listview.setEmptyView(swipeRefresh1);
        } else {
            swipeRefresh1.setVisibility(View.GONE);
            linBottom.setVisibility(View.VISIBLE);
        }

        if (null != data) {
            double dekaPrice;
            double allPrdictPrice;
            double totalP = 0d;
            // isAllChoosed starts true and turns false on the first row marked "0". An empty list
            // therefore counts as all selected.
            boolean isAllChoosed = true;
            for (HoneAdapterEntity honeAdapterEntity : data) {
                String commodityprice = honeAdapterEntity.getCommodityprice();//提价
                String postageprice = honeAdapterEntity.getPostageprice();//配送价
                String ischecked = honeAdapterEntity.getIsChecked();
                // Only ticked rows add commodity price times quantity. For example, rows (price
                // "3", quantity 2, "1") and (price "5", quantity 1, "0") give 6.0, and select-all
                // stays off.
                if ("1".equals(ischecked)) {
                    double daecarPrice = 0d;
                    if (!TextUtils.isEmpty(postageprice) && !"null".equals(postageprice)) {
                        daecarPrice = Double.valueOf(postageprice);
                    }
                    dekaPrice = 0d;
                    if (!TextUtils.isEmpty(commodityprice) && !"null".equals(commodityprice)) {
                        dekaPrice = Double.valueOf(commodityprice);
                    }
                    int num = honeAdapterEntity.getNum();
                    allPrdictPrice = dekaPrice * num;
                    totalP += allPrdictPrice;
                }
                // Any row marked "0" sets isAllSelected to 3, so getView keeps each row's own
                // flag.
                if ("0".equals(ischecked)) {
                    isAllChoosed = false;//表示没有全部选中
                    isAllSelected = 3;
                }
                if (!isAllChoosed && "1".equals(ischecked)) {
                    isAllSelected = 3;
                }

            }
            totalePrice = totalP;
            if (isAllChoosed) {//所有商品选中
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
        // This also runs when data is null, which redisplays the previous totalePrice.
        totalMoney.setText(mContext.getString(R.string.totalMoney, totalePrice));
        // In edit mode the tick list is emptied because the adapter now holds the newly delivered
        // entities.
        if (state == STATE_COMPILE) {
            if (data!=null)
                compileList.clear();
        }
    }


    @Override
    public void onDeleteComplete() {//编辑模式下删除商品完成
        // The dialog has already set state to STATE_COMPLETE, so this click, with the button still
        // on complete, restores the normal texts. The cart is then reloaded, and the count event
        // is posted under its tag.
        compile.performClick();
        refreshListener.onRefresh();
        EventBus.getDefault().post("ShopCarNumber","ShopCarNumber");
    }


    @Override
    public void getDataFinish(List<HoneAdapterEntity> ShopCarList, String types, int code) {
        // types picks the case: "fromserver" refills the list, "deleteshopcar" leaves edit mode
        // and refetches through mHandler, and "addsun" only posts the count event. Any other type
        // and the code are ignored.
        if ("fromserver".equals(types)) {
            adapter.clear();
            adapter.addAll(ShopCarList);
            ShowShopCar(ShopCarList);
            EventBus.getDefault().post("ShopCarNumber","ShopCarNumber");
        } else if ("deleteshopcar".equals(types)) {
            // sendMessage queues the message on the main looper, so leaving edit mode and
            // refetching happen after this callback returns.
            Message message = new Message();
            message.what = UPDATASHOPCAR;
            mHandler.sendMessage(message);

        } else if ("addsun".equals(types)) {
            EventBus.getDefault().post("ShopCarNumber","ShopCarNumber");
        }

    }

    public HashMap<String, String> getNewShopCarParams() {
        // The ticket is read at call time, unlike getDeleteShopCarParams, which uses the field set
        // in onResume.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyApp.getInstance().getUserTicket());//获取用户的token
        map.put("language", LanguageSettings.getInsagnce().getLanguage());
        return map;
    }

    /**
     * Joins the selected ids with commas, for example 11, 12, 13 gives "11,12,13", with the
     * trailing comma cut off. A null or empty list sends no request. The token is the one read in
     * onResume.
     */
    public void getDeleteShopCarParams(List<HoneAdapterEntity> list) {
        HashMap<String, String> map = new HashMap<>();
        String carids = "";
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String carid = list.get(i).getSetProtityId();
                carids = carids + carid + ",";
            }
            String substring = carids.substring(0, carids.length() - 1);
            map.put("carids", substring);
            map.put("token", token);
            PresenterAdd.DeleteShopCar(map, mContext);
        }
    }


    /**
     * Holds one row's views. It is stored in the row's tag so a recycled row skips the id lookups.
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
     * Keeps its own ArrayList. getAllItems returns that same list, so onClick and the row
     * listeners change flags on the live entities that getView draws.
     */
    class MyListAdapter extends BaseAdapter {
        List<HoneAdapterEntity> list = new ArrayList<>();
        /**
         * Dates use the device locale; for example, a createtime of 0 shows as 1970.01.01 in UTC.
         */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        /**
         * Images are decoded as RGB_565 and cached in memory and on disk. A placeholder shows for
         * an empty URI or a failed load, and a loading image shows meanwhile.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.mipmap.zanwu)
                //URI为空时返回的图片id
                .showImageOnFail(R.mipmap.zanwu)
                //加载失败时显示的图片id
                .showImageOnLoading(R.mipmap.loading)//加载过程中显示的图片id
                .build();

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
         * Does not notify the list. Callers either call notifyDataSetChanged themselves or follow
         * with addAll, which does.
         */
        public void clear() {
            list.clear();
        }

        /**
         * 添加一个集合元素到集合,并通知刷新
         *
         * @param data 需要添加的数据
         */
        public void addAll(List<HoneAdapterEntity> data) {
            if (data == null) {
                return;
            }
            list.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * 添加一个元素到集合,并通知刷新
         *
         * @param ana 需要添加的数据
         */
        public void add(HoneAdapterEntity ana) {
            list.add(ana);
            notifyDataSetChanged();
        }

        public void removeAll(List<HoneAdapterEntity> data) {
            if (data == null) {
                return;
            }
            list.removeAll(data);
            notifyDataSetChanged();
        }

        // 移除一条数据
        public void remove(HoneAdapterEntity entity) {
            // Unlike add and removeAll, this does not notify the list.
            list.remove(entity);
        }

        /**
         * 得到集合的所有元素
         *
         * @return
         */
        public List<HoneAdapterEntity> getAllItems() {
            return list;
        }

        @Override
        public boolean isEmpty() {
            return list.isEmpty();
        }

        public MyListAdapter() {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no view to recycle; otherwise the holder is
            // taken from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopingcar_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HoneAdapterEntity entity = list.get(position);
            String commodityName = entity.getCommodityname();
            // A literal "null" name shows as blank text.
            holder.title.setText("null".equals(commodityName) ? "" : commodityName);
            String createtime = entity.getCreatetime();
            // createtime is parsed as epoch milliseconds, so a null or non-numeric value throws
            // NumberFormatException.
            long createTime = Long.parseLong(createtime);
            String time = sdf.format(new Date(createTime));
            holder.time.setText(time);
            String priceS = entity.getCommodityprice();//获取商品提价

            holder.tv_price.setText(!TextUtils.isEmpty(priceS) && !"null".equals(priceS) ? getResources().getString(R.string.dollarMoney, Double.parseDouble(priceS)) : "");
            // The price is captured as final for the listeners below, with 0 when it is empty or
            // "null".
            final double price;
            if (!TextUtils.isEmpty(priceS) && !"null".equals(priceS)) {
                price = Double.parseDouble(priceS);
            } else {
                price = 0d;
            }
            int n = entity.getNum();
            // The field shows at least 1; for example, a stored quantity of 0 shows as 1 while the
            // entity keeps 0.
            final int num = Math.max(1, n);
            holder.number.setText(Integer.toString(num));
            // A select-all command is written into the entity itself, so every row drawn while
            // isAllSelected is 0 or 1 has its flag overwritten. Edit mode changes only
            // compileState, and normal mode changes only isChecked.
            if (isAllSelected == 0) {
                if (state == STATE_COMPILE) {
                    entity.setCompileState("0");
                } else {
                    entity.setIsChecked("0");
                }
            } else if (isAllSelected == 1) {
                if (state == STATE_COMPILE) {
                    entity.setCompileState("1");
                } else {
                    entity.setIsChecked("1");
                }
            }
            // The checkbox shows the flag that belongs to the current mode. Any value other than
            // "0", null included, shows as selected.
            if (state == STATE_COMPILE) {
                String ischecks = entity.getCompileState();
                if ("0".equals(ischecks)) {
                    holder.checkbox.setSelected(false);
                } else {
                    holder.checkbox.setSelected(true);
                }
            } else {
                String ischeck = entity.getIsChecked();
                if ("0".equals(ischeck)) {
                    holder.checkbox.setSelected(false);
                } else {
                    holder.checkbox.setSelected(true);
                }
            }

            // The listener is replaced on every bind, so it captures this row's entity and price.
            holder.checkbox.setOnClickListener(v -> {
                isAllSelected = 3;
                if (v.isSelected()) {//已经选中，点时候
                    if (state == STATE_COMPILE) {
                        entity.setCompileState("0");
                        compileList.remove(entity);
                        imageAll.setImageResource(R.drawable.shop_rb01_nor);
                        imageAll.setSelected(false);
                        tvSelectAll.setText(R.string.select_all);

                    } else {
                        entity.setIsChecked("0");
                        int newN = entity.getNum();
                        // Unticking subtracts quantity times unit price; for example, quantity 3
                        // at 4.5 takes 13.5 off the total.
                        totalePrice = totalePrice - (newN * price);
                        totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                        mContext.getSharedPreferences("shopingCar", mContext.MODE_PRIVATE).edit().putInt("selectedAll", 2).commit();
                        imageAll.setImageResource(R.drawable.shop_rb01_nor);
                        imageAll.setSelected(false);
                        tvSelectAll.setText(R.string.select_all);
                        ShopingCarUtils.updata(entity);
                    }
                    v.setSelected(false);
                } else {     //未选中，点时候,
                    if (state == STATE_COMPILE) {
                        entity.setCompileState("1");
                        compileList.add(entity);
                        // Select-all lights up only once compileList holds every item in the
                        // adapter.
                        if (compileList.containsAll(adapter.getAllItems())) {

                            imageAll.setImageResource(R.drawable.shop_rb01_sel);
                            tvSelectAll.setText(R.string.unselect_all);
                            imageAll.setSelected(true);
                        }
                    } else {//改变总价
                        entity.setIsChecked("1");
                        int newN = entity.getNum();
                        totalePrice = totalePrice + (newN * price);
                        totalMoney.setText(getResources().getString(R.string.totalMoney, totalePrice));
                        boolean isSelectAll = true;
                        // Every row is checked here, and getIsChecked must return non-null because
                        // equals is called on it.
                        for (HoneAdapterEntity allItem : adapter.getAllItems()) {
                            if (allItem.getIsChecked().equals("0")) {
                                isSelectAll = false;
                            }
                        }
                        if (isSelectAll) {
                            mContext.getSharedPreferences("shopingCar", mContext.MODE_PRIVATE).edit().putInt("selectedAll", 1).commit();
                            imageAll.setImageResource(R.drawable.shop_rb01_sel);
                            tvSelectAll.setText(R.string.unselect_all);
                            imageAll.setSelected(true);


                        } else {
                            mContext.getSharedPreferences("shopingCar", mContext.MODE_PRIVATE).edit().putInt("selectedAll", 2).commit();
                        }

                        ShopingCarUtils.updata(entity);
                    }

                    v.setSelected(true);
                }
            });


            //点击加减也得存

            holder.sub.setOnClickListener(v -> {
                // The quantity is read from the text field, not the entity, and 1 is the floor.
                // Non-numeric text makes Integer.valueOf throw.
                String s = holder.number.getText().toString().trim();

                if (!"".equals(s)) {
                    int parseInt = Integer.valueOf(s);
                    if (parseInt == 1) {
                        return;
                    }
                    int i = parseInt - 1;
                    entity.setNum(i);
                    holder.number.setText(Integer.toString(i));
                    String token = MyApp.getInstance().getUserTicket();
                    if (token == null || "null".equals(token) || "".equals(token)) {
                        ShopingCarUtils.updata(entity);
                    } else {
                        String setProtityId = entity.getSetProtityId();
                        // With a ticket, the new quantity is sent to the server as a string with
                        // the row's id; otherwise it is saved through ShopingCarUtils.updata.
                        PresenterAdd.ShopCarAddOrSub(i + "", setProtityId);
                    }
                    EventBus.getDefault().post("ShopCarNumber","ShopCarNumber");
                    // A ticked row's total falls by exactly one unit price; for example, going
                    // from 3 to 2 at 4.5 takes 4.5 off.
                    if ("1".equals(entity.getIsChecked())) {
                        totalePrice = totalePrice - price;
                        totalMoney.setText(getString(R.string.totalMoney, totalePrice));
                    }

                }
            });
            holder.add.setOnClickListener(v -> {
                // There is no upper bound; for example, "2" becomes 3, and a ticked row adds one
                // unit price to the total.
                String s = holder.number.getText().toString().trim();
                if (!"".equals(s)) {
                    int i = Integer.valueOf(s);
                    int newN = i + 1;
                    holder.number.setText(Integer.toString(newN));
                    entity.setNum(newN);
                    ShopingCarUtils.updata(entity);
                    String token = MyApp.getInstance().getUserTicket();
                    if (token == null || "null".equals(token) || "".equals(token)) {
                        ShopingCarUtils.updata(entity);
                    } else {
                        String setProtityId = entity.getSetProtityId();
                        PresenterAdd.ShopCarAddOrSub(newN + "", setProtityId);
                    }
                    EventBus.getDefault().post("ShopCarNumber","ShopCarNumber");
                    if ("1".equals(entity.getIsChecked())) {
                        totalePrice = totalePrice + price;
                        totalMoney.setText(getString(R.string.totalMoney, totalePrice));
                    }
                }
            });
            // The placeholder is set first, so a recycled row does not keep its previous image.
            // Only http and https addresses are loaded; any other value keeps the placeholder.
            holder.image.setImageResource(R.mipmap.zanwu);
            String commoditypicture = entity.getCommoditypicture();
            if (!TextUtils.isEmpty(commoditypicture)) {
                if (commoditypicture.startsWith("http://") || commoditypicture.startsWith("https://")) {
                    ImageLoader.getInstance().displayImage(commoditypicture, holder.image, options);
                }
            }
            String commodityid = entity.getCommodityid();
            //点击跳转到详情界面
            convertView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ProductInfoActivity.class);
                intent.putExtra("commodityid", commodityid);
                startActivity(intent);
            });

            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
