/*
 * Shows the user's collected commodities in a list, one JSONObject per row, and lets each row be
 * removed from the collection or opened. getView reuses row views through the ViewHolder tag,
 * fills in the name, price and picture from the JSON, and attaches two click handlers. The cancel
 * button posts the token and commodity id; on status "1" it removes that object from mList and
 * refreshes. Tapping the row itself opens ProductInfoActivity with the commodity id.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectAdapter extends BaseAdapter {
    
    private Context mContext;
    private List<JSONObject> mList;
    private AnimateFirstDisplayListener animListener;
    private DisplayImageOptions mOptions;


    /**
     * Sent with each cancel request; it stays null with the two-argument constructor and is then
     * put into the parameters as null.
     */
    String token ;
    public CollectAdapter(Context mContext, List<JSONObject> mList) {
        super();
        this.mContext = mContext;
        // The list is kept by reference, so the caller's list also loses the item when a cancel
        // succeeds.
        this.mList = mList;
        this.initData();
    }
    public CollectAdapter(Context mContext, List<JSONObject> mList , String token) {
        super();
        this.mContext = mContext;
        this.mList = mList;
        this.token = token ;
        this.initData();
    }
    
    /**
     * Both constructors call this once. Empty or failed picture URLs show zanwu_long, and the
     * loading image shows meanwhile. RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a
     * 200×200 picture takes 80,000 bytes instead of 160,000.
     */
    private void initData() {
        mOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.zanwu_long)
                .showImageOnFail(R.mipmap.zanwu_long)
                .showImageOnLoading(R.mipmap.loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        animListener = new AnimateFirstDisplayListener();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; nothing here looks rows up by id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh ;
        // A row is inflated only when there is no view to recycle; storing the holder as the tag
        // lets a recycled view skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.collect_listview_item, null , false);
            vh = new ViewHolder(convertView) ;
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        JSONObject data = mList.get(position);
        try {
            final String commodityname = data.getString("commodityname");
            double commodityprice = data.getDouble("commodityprice");
            String commoditypicture = data.getString("commoditypicture");
            final Long commodityid = data.getLong("commodityid");
            Log.e("TAG","commodityid============================" + commodityid) ;
            vh.tvName.setText(commodityname);
            // The price double is passed as the format argument of the dollarMoney string
            // resource.
            vh.tvPrice.setText(mContext.getResources().getString(R.string.dollarMoney,commodityprice));
            if (!commoditypicture.equals(null)) {
                ImageLoader.getInstance().displayImage(commoditypicture, vh.ivIcon, mOptions, animListener);
            }
            final HashMap<String ,String > params = new HashMap<>() ;
            params.put("token",token) ;
            // The long id is sent as decimal text, so 1024 becomes "1024".
            params.put("tickid", "" + commodityid);
            Log.e("TAG","commodityid"+commodityid) ;//通过点击或者取消收藏可得商品id
            // The listener captures this row's position and the parameters built above; rebinding
            // it on every getView keeps both in step with the list after a removal.
            vh.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delectDate(params,position);
                }
            });
            
        } catch (JSONException e) {
            // Clearing the fields and the listener keeps a recycled row from showing, or
            // cancelling, the commodity it held before.
            e.printStackTrace();
            vh.tvName.setText("");
            vh.tvPrice.setText("");
            ImageLoader.getInstance().displayImage(null, vh.ivIcon, mOptions, animListener);
            vh.btnCancel.setOnClickListener(null);
        }

        // Set outside the try, so the row stays clickable even when parsing failed. The id is read
        // again at click time as a string; a failed read or an empty id makes the click do
        // nothing.
        vh.rl_parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String commodityid = null;
                try {
                    commodityid = mList.get(position).getString("commodityid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //跳转到商品详情页
                if (commodityid != null && !commodityid.equals("")) {
                    Intent intent = new Intent(mContext, ProductInfoActivity.class) ;
                    intent.putExtra("commodityid", commodityid) ;
                    mContext.startActivity(intent);
                }
            }
        });
        
        return convertView;
    }

//点击按钮删除收藏商品的方法
    private void delectDate(HashMap<String, String> params ,final int position ) {
        // The object is taken before the request and later removed by reference, so the right
        // entry goes even if the list shifts while the request is in flight.
        final JSONObject item = mList.get(position);
        String url = "https://203.0.113.1/mbConllect/auth/delcollect.json" ;
        RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {

            @Override
            public void dataLoaded(ResponseData data) {
                String jsonStr = data.getJson();
                // A null body leaves the list unchanged and shows no message; a parse error is
                // only logged.
                if (jsonStr != null) {
                    try {
                        JSONObject obj = new JSONObject(jsonStr);
                        String status = obj.getString("status");
                        // Only status "1" counts as success; any other status shows the failure
                        // toast.
                        if ("1".equals(status)) {
                            mList.remove(item);
                            // setData receives the same list, so its only effect here is
                            // notifyDataSetChanged, which redraws the rows.
                            setData(mList);
                            Toast.makeText(mContext,"取消收藏成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(mContext,"取消收藏失败，请检查网络是否连接",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        });

    }

    /**
     * Replaces the backing list by reference and redraws; later edits a caller makes to the passed
     * list change what the adapter shows.
     */
    public void setData(List<JSONObject> list) {
        this.mList = list ;
        notifyDataSetChanged();
    }
    /**
     * Holds one row's views; ButterKnife.bind runs CollectAdapter$ViewHolder$$ViewBinder, which
     * throws if any of the five ids is missing from the row layout.
     */
    static class ViewHolder {
        @Bind(R.id.iv_commodity_icon) ImageView ivIcon;
        @Bind(R.id.tv_commodity_name) TextView tvName;
        @Bind(R.id.tv_commodity_price) TextView tvPrice;
        @Bind(R.id.btn_cancel_collection) Button btnCancel;
        @Bind(R.id.rl_parent) RelativeLayout rl_parent ;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
