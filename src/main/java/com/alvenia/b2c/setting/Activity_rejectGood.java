/*
 * Lets a user ask for a refund on goods from one order: it reads the order passed in the launching
 * intent, drops goods with no returnable count, and shows one row per remaining good where the
 * user picks a count, writes a problem description and chooses photos. Rows write their edits into
 * the RejectGood_item objects, which serve both as the adapter's data and as the submission input.
 * Photo picking goes through a separate album screen, with Bimp.tempSelectBitmap as the shared
 * hand-off list and tempGoodItem marking the good awaiting the result. Submitting validates each
 * good with a count above zero, then on pool threads uploads each good's photos and posts one
 * refund request per good, and finally, on the main thread, either closes the screen or re-enables
 * the button.
 */
package com.alvenia.b2c.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.common.HttpHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.ui.BaseActivity;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.utils.Bimp;
import com.renlavex.utils.BitmapUtils;
import com.renlavex.utils.CommonUtils;
import com.renlavex.utils.ImageItem;
import com.renlavex.widget.EditTextContent;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.NoScrollGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.GsonUtils;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.UploadImgGridAdapter;
import com.alvenia.b2c.bean.BaseBean;
import com.alvenia.b2c.common.Constants;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.user.CommontObject;
import com.alvenia.b2c.user.RejectGood_item;
import com.alvenia.b2c.utils.StringUtils;
import com.alvenia.b2c.utils.Time_toMis;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.simple.eventbus.EventBus;

public class Activity_rejectGood extends BaseActivity {

    private static final String TAG = "Activity_rejectGood";
    @Bind(R.id.ll_return_back)
    LinearLayout return_back;
    @Bind(R.id.return_reject_listView)
    ListView return_reject_listView;
    @Bind(R.id.common_no_data_layout)
    LinearLayout common_no_data_layout;
    @Bind(R.id.common_click_retry_tv)
    TextView common_click_retry_tv;
    private RejectAdapter adapter;
    private Bitmap bitmap;
    private Bitmap tmpbitmap;
    private CommontObject mCommentObject;
    /**
     * The order's goods after init drops those with no returnable count; the adapter holds this
     * same list object, so its removals and the rows' edits act on it directly.
     */
    private List<RejectGood_item> mlist;
    private MyProcessDialog mDialog;
    private TextView tv_reject;
    /**
     * Goods chosen by the latest submit; rebuilt on each tap and read by the pool threads during
     * that submit.
     */
    private List<RejectGood_item> tempList;
    /**
     * 为了辅助更新
     */
    public static final int IMG_RESULT = 1;
    /**
     * Good whose photo grid opened the album; onActivityResult writes the chosen photos into it,
     * and its position in mlist is carried across recreation through the saved state.
     */
    private RejectGood_item tempGoodItem;
    private static final int PHOTO_REQUEST_GALLERY2 = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuihuo);
        ButterKnife.bind(this);
        init();
        // Restored only after init, so the saved index is looked up in the already filtered mlist;
        // -1 or an out-of-range index leaves tempGoodItem null.
        if (savedInstanceState != null) {
            int index = savedInstanceState.getInt("tempGoodIndex", -1);
            if (index >= 0 && index < mlist.size()) {
                tempGoodItem = mlist.get(index);
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempGoodItem != null) {
            // Saves the position rather than the object; indexOf gives -1 when the good is no
            // longer in mlist, which onCreate then ignores.
            outState.putInt("tempGoodIndex", mlist.indexOf(tempGoodItem));
        }
    }

    private void init() {
        // Only asks for storage permission, with request code 23; the rest of init runs at once
        // without waiting for the user's answer.
        if ( ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {	//如果没有获取到权限
            //申请存储权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
        }

        // The launching intent must carry the order under this key, and the goods list it returns
        // is then edited in place.
        mCommentObject = (CommontObject) getIntent().getSerializableExtra("rejectGoodInfo");
        mlist = mCommentObject.getGoodsIv();

        // Drops goods whose refunnum is empty, the text "null", or not above zero, using the
        // iterator so the list can shrink while being walked; e.g. "2" keeps the good and "0"
        // drops it. A non-numeric value makes Integer.valueOf throw.
        for (Iterator<RejectGood_item> iterator = mlist.iterator(); iterator.hasNext();) {
            RejectGood_item next = iterator.next();
            //退货数量
            String refunnum = next.getRefunnum();
           int refu = 0;
            if (!TextUtils.isEmpty(refunnum) && !"null".equals(refunnum)) {
                refu = Integer.valueOf(refunnum);
            }
            if (refu <= 0) {
                iterator.remove();
            }
        }
        initViews();
    }

    private void initViews() {
        mDialog = new MyProcessDialog(this);
        adapter = new RejectAdapter(this);
        return_reject_listView.setAdapter(adapter);
        // Hands the adapter mlist itself, not a copy.
        adapter.refreshData(mlist);
        //显示添加申请单的按钮
        View inflate = LayoutInflater.from(this).inflate(R.layout.return_reject_listview_footview, null);
        tv_reject = (TextView) inflate.findViewById(R.id.tv_reject);
        // The footer holds the submit button, so it sits after the last good's row and scrolls
        // with the list.
        return_reject_listView.addFooterView(inflate);
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlist != null) {
                    //申请退货的单
                    commitRejectCommodity();
                }
            }
        });
        return_back.setOnClickListener(v -> finish());
    }

    /**
     * Rejects a good with no description or no photo, showing a toast for the first missing part;
     * what counts as no description is whatever StringUtils.isNull treats as empty.
     */
    private boolean checkParams(RejectGood_item item) {
        String sayContent = item.getSayContent();
        if (StringUtils.isNull(sayContent)) {
            Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
            return false;
        }
        List<ImageItem> selectedItems = item.getSelectedItems();
        if (selectedItems.size() <= 0) {
            Toast.makeText(this, "请上传问题照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 申请单一笔申请
     */
    private void commitRejectCommodity() {
        //有退货数量
       tempList = new ArrayList<>();

        // Keeps only goods whose chosen count is above zero; e.g. counts 0, 2 and 1 give a
        // tempList of two goods.
        for (RejectGood_item item : mlist) {

            String etNumber = item.getEtNumber();
            if (Integer.valueOf(etNumber)>0) {
                tempList.add(item);
            }
        }

        // Validation stops at the first good missing a description or photo, so nothing is sent
        // unless every chosen good passes; with no chosen good at all the user is asked for a
        // count instead.
        if (tempList.size() != 0) {//申请退货
            for (RejectGood_item item : tempList) {
                if (!checkParams(item)){
                    return;
                }
            }
        }else{
            Toast.makeText(this, "请填写申请数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before the work starts so another tap cannot start a second submit; only the
        // failure path turns it back on.
        tv_reject.setEnabled(false);
        // The outer task waits on the inner one with get(), the inner task waits on a latch for
        // one task per good, and each of those waits on its own photo uploads; all layers run in
        // the same pool, so each waiting layer holds a pool thread.
        RemoteDataHandler.threadPool.execute(() -> {
            Future<?> submit = RemoteDataHandler.threadPool.submit(() -> {
                Log.d(TAG, "tempList.size() = : " + tempList.size());
                // One slot per good, written by index from that good's own task; await returning
                // after every countDown makes those writes visible before the loop below reads
                // them.
                boolean[] results = new boolean[tempList.size()];
                CountDownLatch countDownLatch = new CountDownLatch(tempList.size());
                for (int i=0; i<tempList.size(); i++) {
                    final RejectGood_item good = tempList.get(i);
                    int index = i;
                    RemoteDataHandler.threadPool.execute(() -> {
                        boolean commitItem = commitItem(good);
                        results[index] = commitItem;
                        // A good that was sent has its count reset to "0", so after a partial
                        // failure a retry resubmits only the goods that failed, because the next
                        // submit skips zero counts.
                        if (commitItem) {
                            good.setEtNumber("0");
                        }
                        Log.d(TAG, "commitItem: " + commitItem);
                        countDownLatch.countDown();
                    });
                }
                // r is true only when every slot is true; e.g. results {true, false, true} give
                // false, and an interrupt while waiting also gives false.
                boolean r;
                try {
                    countDownLatch.await();
                    r = true;
                    for (boolean res : results) {
                        if (!res) {
                            r = false;
                        }
                    }
                    Log.d(TAG, "r : " + r);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    r = false;
                }
                return r;
            });
            boolean ok = false;
            try {
                Object r = submit.get();
                // Any value other than Boolean.TRUE, and any exception from get(), leaves ok
                // false.
                ok = Boolean.TRUE.equals(r);
                Log.d(TAG, "commitRejectCommodity: " + r);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            final boolean success = ok;
            // View changes must run on the main thread, hence the post; on failure
            // notifyDataSetChanged redraws the rows so goods already sent show a count of 0.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (success) {
                    finish();
                } else {
                    tv_reject.setEnabled(true);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(Activity_rejectGood.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });

        });
    }

    /**
     * This uploads all of the item's pictures in parallel and waits for every upload. When every
     * upload returned a URL, it then sends the refund request with the collected URLs. URLs are
     * stored in completion order, not selection order.
     */
    private boolean commitItem(RejectGood_item item) {
        List<ImageItem> selectedItems = item.getSelectedItems();
        Log.d(TAG, "selectedItems.size(): " + selectedItems.size());
        // With no photos the latch starts at zero and await returns at once; checkParams keeps
        // such a good out of a submit.
        CountDownLatch countdownLatch = new CountDownLatch(selectedItems.size());
        CopyOnWriteArrayList<String> pList = new CopyOnWriteArrayList<>();
        for (ImageItem imageItem : selectedItems) {
            RemoteDataHandler.threadPool.execute(() -> {
                try {
                    String picUrl = uploadPic(imageItem);
                    // A null URL is left out, so the size check after await fails this good.
                    if (picUrl != null) {
                        pList.add(picUrl);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    countdownLatch.countDown();
                }
                Log.d(TAG, "commitItem: 332 " + countdownLatch.getCount());
            });
        }
        boolean commit;
        try {
            countdownLatch.await();
            // One missing URL fails the whole good before any refund request: e.g. 3 photos with 2
            // URLs returns false and sends nothing.
            if (pList.size() != selectedItems.size()) {
                return false;
            }
            item.setPicUrlList(pList);
            Log.d(TAG, "commitItem: await");
            commit = commit(item);
        } catch (InterruptedException e) {
            e.printStackTrace();
            commit = false;
        }
        return commit;
    }


    /**
     * Sends one refund request for the good and returns true only when the response is not empty
     * and its status is 1; an empty response or an IOException returns false.
     */
    private boolean commit(RejectGood_item item) {
        List<String> piclist = item.getPicUrlList();
        // Joins the URLs with commas and drops the trailing one: [a, b] becomes "a,b", and an
        // empty list gives "".
        StringBuffer bufurl = new StringBuffer();
        for (int j = 0; j < piclist.size(); j++) {
            bufurl.append(piclist.get(j));
            bufurl.append(",");
        }
        if (bufurl.length() > 0) {
            bufurl.deleteCharAt(bufurl.length() - 1);
        }
        String pic = bufurl.toString().trim();



        String url = "https://203.0.113.1/aliPay/auth/refundOrder.json";

        HashMap<String, String> params = new HashMap<>();
        // refundPrice is sent from getGoodTotalPrice, while refundNum carries the chosen count
        // separately.
        params.put("refundPrice", "" + item.getGoodTotalPrice());
        params.put("refundCause", item.getSayContent());
        params.put("refundPic", pic);
        params.put("commodityId", "" + item.getGoodId());
        params.put("refundNum", "" + item.getEtNumber());
        // The order-level values come from the intent's object and are the same for every good in
        // one submit.
        params.put("orderId", "" + mCommentObject.getOrderid());
        params.put("orderName", mCommentObject.getOrdername());
        params.put("refundAddress", mCommentObject.getRefundAddress());
        params.put("orderAttribute", "" + mCommentObject.getOrderAttribute());
        params.put("systemTradeNo", mCommentObject.getSystemtradeno());
        params.put("outTradeNo", mCommentObject.getOuttradeno());
        params.put("refundUserTel", mCommentObject.getThPhone());
        params.put("refundUserName", mCommentObject.getThPerson());
        params.put("token", mCommentObject.getToken());
        params.put("language", LanguageSettings.getInsagnce().getLanguage());
        try {
            String result = HttpHelper.post(url, params);
            if (!StringUtils.isNull(result)) {
                Type type = new TypeToken<BaseBean<Integer>>() {
                }.getType();
                BaseBean<Integer> bean = GsonUtils.format(result, type);

                if (bean.getStatus() == 1) {
                    Log.d(TAG, "commit: 退单id： " + String.valueOf(bean.getData()));
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compresses the photo into a cache file named by the current time in milliseconds, posts it
     * as the multipart part "file" with filemark 6, and returns the response's data field, which
     * commitItem treats as the picture URL; an IOException returns null.
     */
    private String uploadPic(ImageItem imageItem) {
        String imagePath = imageItem.getImagePath();
        float orientation = imageItem.getOrientation();



        String destPath = Constants.CACHE_DIR_UPLOADING_IMG + "/" + System.currentTimeMillis() + ".jpg";
        File resultFile = BitmapUtils.compressBitmap(imagePath, destPath, orientation);

        String url = "http://203.0.113.1/tool/uploadAPI.json";
        HashMap<String, File> fileMap = new HashMap<>();
        fileMap.put("file", resultFile);
        HashMap<String,String> params = new HashMap<>();
        params.put("filemark", "6");
        try {
            String result = HttpHelper.multipartPost(url, params, fileMap);

            Gson gson = new Gson();
            Type type = new TypeToken<BaseBean<String>>() {}
                    .getType();

            // The response is read as a BaseBean whose data is a String.
            BaseBean<String> baseBean = gson.fromJson(result, type);
            return baseBean.getData();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared album hand-off list so it does not keep this screen's picks after it
        // closes.
        ButterKnife.unbind(this);
        Bimp.tempSelectBitmap.clear();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen photos are read from Bimp.tempSelectBitmap, the list the grid click filled
        // before opening the album, and they replace the good's photo list in place.
        if (requestCode == IMG_RESULT) {     //相册的返回
            ArrayList<ImageItem> tempList = new ArrayList<>();
            // Relies on tempGoodItem set by the grid click, or restored in onCreate after the
            // activity was recreated.
            RejectGood_item rejectItem = tempGoodItem;
            //1.清除数据
            List<ImageItem> list = rejectItem.getSelectedItems();
            list.clear();
            //2.获取保存图片的集合
            list.addAll(Bimp.tempSelectBitmap);
            //这里更新item
            EventBus.getDefault().post("a", "RefreshUpload");
        }
    }

    /**
     * Draws one row per good and wires each row's controls to write back into that good's
     * RejectGood_item, so edits survive row recycling.
     */
    class RejectAdapter extends BaseAdapter {

        private Context mContext;
        private List<RejectGood_item> mList;
        private int width;
        private DisplayImageOptions mOptions;
        private AnimateFirstDisplayListener animListener;

        public RejectAdapter(Context context) {
            mContext = context;
            initParams();
            // Width of one grid cell: the screen width minus 60dp, split four ways; e.g. a 1080px
            // screen where 60dp is 180px gives (1080 - 180) / 4 = 225px.
            width = (MyApp.getScreenWidth() - CommonUtils.dip2px(mContext, 60f)) / 4;
        }
        private void initParams() {
            mOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.zanwu_long)
                    .showImageOnFail(R.mipmap.zanwu_long).showImageOnLoading(R.mipmap.loading)
                    .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            animListener = new AnimateFirstDisplayListener();
        }

        @Override
        public int getCount() {
            // Zero until refreshData supplies a list.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The holder is made once per inflated row and kept as its tag; recycled rows reuse
            // it, so each setter below must overwrite what the previous good left on the row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.return_ject_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RejectGood_item rejectGood_item = mList.get(position);
            ShowView(viewHolder.iv_return_icon, viewHolder.tv_return_name,
                    viewHolder.tv_return_date, viewHolder.tv_return_price,
                    viewHolder.tv_return_number, rejectGood_item);
            AmountViewisShow(viewHolder.add,viewHolder.sub,viewHolder.number,
                    viewHolder.tv_return_number,rejectGood_item);
            UploadImageView(viewHolder.img_grid,rejectGood_item);
            SayContent(viewHolder.et_content,rejectGood_item);
            return convertView;
        }

        /**
         * Removes the watcher the previous good left on this recycled field before setText,
         * otherwise setting the new text would be written into the old good; the new watcher is
         * kept under R.id.content for the next reuse.
         */
        private void SayContent(EditText content,RejectGood_item item){
            Object tag = content.getTag(R.id.content);
            if (tag!=null){
                TextWatcher watcher = (TextWatcher) tag;
                content.removeTextChangedListener(watcher);
            }
            content.setText(item.getSayContent());
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String sayContent = s.toString().trim();
                    // Stores the trimmed text, so whitespace-only input reaches checkParams as
                    // empty.
                    item.setSayContent(sayContent);
                }
            };
            content.addTextChangedListener(textWatcher);
            content.setTag(R.id.content,textWatcher);
        }

        class ViewHolder {
            @Bind(R.id.iv_return_icon)
            ImageView iv_return_icon;
            @Bind(R.id.tv_return_name)
            TextView tv_return_name;
            @Bind(R.id.tv_return_price)
            TextView tv_return_price;
            @Bind(R.id.tv_return_date)
            TextView tv_return_date;

            @Bind(R.id.tv_return_number)
            TextView tv_return_number;
            @Bind(R.id.sub)
            LinearLayout sub;
            @Bind(R.id.number)
            EditText number;
            @Bind(R.id.add)
            ImageView add;
            @Bind(R.id.et_content)
            EditTextContent et_content;
            @Bind(R.id.img_grid)
            NoScrollGridView img_grid;


            public ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }

        /**
         * Fills the row's picture, name, price, order date and returnable count from the good; its
         * refunnum must parse as an integer.
         */
        private void ShowView(ImageView iv_return_icon, TextView tv_return_name,
                              TextView tv_return_date,
                              TextView tv_return_price,
                              TextView tv_return_number,
                              RejectGood_item item) {

            String number = item.getRefunnum();
            int num = Integer.valueOf(number);
            if (num > 0) {    //商品未退
                // Shown as "X" plus the count, e.g. "X3"; AmountViewisShow later reads this text
                // back as the upper limit.
                tv_return_number.setText("X" + number);
                String time = mCommentObject.getOrderCreateTime();
                // Every row shows the order's creation time, converted by Time_toMis, and stores
                // the raw value in the good.
                tv_return_date.setText(Time_toMis.MisToGetTime(time));

                item.setCreateTime(time);
                //商品Name
                String name = item.getGoodName();
                tv_return_name.setText(name);
                item.setGoodName(name);
                //商品价格
                double price = item.getGoodTotalPrice();
                tv_return_price.setText(getString(R.string.dollarMoney, price));
                item.setSingleGoodPrice(price);
                //商品图片
                iv_return_icon.setImageResource(R.mipmap.zanwu_long);      //缺省图
                String picurl = item.getPicUrl();
                if (picurl != null && !"null".equals(picurl)) {
                    ImageLoader.getInstance().displayImage(picurl, iv_return_icon, mOptions, animListener);
                }
                double goodTotalPrice = item.getGoodTotalPrice();

                int proid = item.getGoodId();
                item.setGoodId(proid);

            } else {

                // A good with no returnable count is taken out of the shared list and the list is
                // redrawn.
                mList.remove(item);
                notifyDataSetChanged();
            }
        }

        /**
         * A tap on the cell whose position equals the photo count, the slot after the last photo,
         * opens the album; e.g. with 2 photos, position 2. It first marks this good as
         * tempGoodItem and fills the hand-off list with its current photos.
         */
        private void UploadImageView(NoScrollGridView img_grid,RejectGood_item item) {
            // 默认显示的图像
            List<ImageItem> selectedItems =item.getSelectedItems();
            img_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (position == selectedItems.size()) {
                        // 添加图片
                        tempGoodItem=item;
                        Bimp.tempSelectBitmap.clear();
                        Bimp.tempSelectBitmap.addAll(selectedItems);
                        Intent intent=new Intent(mContext, AlbumActivity1.class);
                        startActivityForResult(intent, IMG_RESULT);
                    }
                }
            });
            // Sets the grid height to one cell width as computed in the constructor.
            img_grid.getLayoutParams().height = width;
            img_grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // The grid adapter gets the good's own photo list, the one onActivityResult edits in
            // place.
            UploadImgGridAdapter uploadAdapter = new UploadImgGridAdapter(mContext, selectedItems);
            img_grid.setAdapter(uploadAdapter);


        }

        public void refreshData(List<RejectGood_item> list) {

            // Keeps the given list itself, not a copy.
            this.mList = list;
            notifyDataSetChanged();
        }

        /*
            加减商品数
         */
        private void AmountViewisShow(ImageView add, LinearLayout sub, EditText number,
                                      TextView tv_return_number,
                                      RejectGood_item item) {
            // The limit comes from the row text set by ShowView: "X3" gives 3. When the text is
            // "X" or shorter, none of the controls below are wired.
            String returnNumber = tv_return_number.getText().toString().trim();  //x1
            if (returnNumber.length() > 1) {     //至少两位
                String reNumber = returnNumber.substring(1, returnNumber.length());  //1
                int renumber = Integer.parseInt(reNumber);
                sub.setOnClickListener(new View.OnClickListener() {           //减
                    @Override
                    public void onClick(View view) {

                        String num = number.getText().toString().trim();
                        int tureNumber = Integer.parseInt(num);
                        // Minus stops at 0 and stores the new count in the good.
                        if (tureNumber > 0) {
                            tureNumber--;
                            item.setEtNumber(tureNumber + "");
                            number.setText(tureNumber + "");
                        }
                        number.clearFocus();

                    }
                });
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String num = number.getText().toString().trim();
                        int tureNumber = Integer.parseInt(num);
                        // Plus stops at the limit: with limit 3 and the field at 3, the field
                        // stays 3 and 3 is stored.
                        if (tureNumber < renumber) {
                            tureNumber++;
                            // setText fires the count watcher below, which stores the value first;
                            // the line after the branch stores it again.
                            number.setText(tureNumber + "");
                        } else {
                            number.setText(renumber + "");
                        }

                        //设置这个商品的退货数量
                        item.setEtNumber(tureNumber + "");
                        number.clearFocus();
                    }
                });

                 // The count field's watcher is kept in the plain tag, apart from the
                 // description's R.id.content tag; removing it before setText keeps the new good's
                 // count from being written into the previous good.
                 Object tag = number.getTag();
                if (tag != null) {
                    TextWatcher watcher = (TextWatcher) tag;
                    number.removeTextChangedListener(watcher);
                }
                String etNumber = item.getEtNumber();
                // An empty stored count shows as "0" without being stored, because the watcher is
                // added only afterwards.
                number.setText(TextUtils.isEmpty(etNumber) ? "0" : etNumber);
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A cleared field becomes "0", which re-enters this watcher and stores
                        // "0"; a value above the limit is replaced by the limit, e.g. typing 9
                        // with limit 3 shows and stores 3.
                        if (s.length() == 0) {
                            number.setText("0");
                        } else {
                            int num = Integer.valueOf(s.toString().trim());
                            if (num > renumber) {
                                number.setText(renumber + "");
                            }
                            String trim = number.getText().toString().trim();
                            // Moves the cursor to the end so typing continues after the number
                            // once it has been rewritten.
                            number.setSelection(trim.length(), trim.length());
                            item.setEtNumber(trim);
                        }
                    }
                };
                number.addTextChangedListener(textWatcher);
                number.setTag(textWatcher);
            }


        }
    }


}
