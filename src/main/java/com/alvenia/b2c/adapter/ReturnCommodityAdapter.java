/*
 * Shows refund requests, one JSONObject per row, with order details, refund state, an optional
 * rejection reason and a product image loaded through Universal Image Loader. The constructor
 * stores the list and builds the image options and first-display listener once; setData later
 * swaps the list and asks for a redraw. getView reuses row views through a ViewHolder kept in the
 * tag. It resets each state-dependent view on every call, since a reused row may still show
 * another request.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnCommodityAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Read directly rather than copied; a null list gives zero rows until setData supplies one.
     */
    private List<JSONObject> mList;
    /**
     * Built once in initData and shared by every image request.
     */
    private DisplayImageOptions mOptions;
    private AnimateFirstDisplayListener  animListener;

    /**
     * initData runs here, so the options and listener exist before any getView call.
     */
    public ReturnCommodityAdapter(Context mContext, List<JSONObject> mList){
        this.mContext = mContext;
        this.mList = mList;
        initData();
    }

    /**
     * Images fall back to R.mipmap.zanwu_long for an empty URL or a failed load and show
     * R.mipmap.loading meanwhile. RGB_565 stores two bytes per pixel with no alpha, half the
     * memory of ARGB_8888.
     */
    private void initData() {
        mOptions = new DisplayImageOptions
                .Builder()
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
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.return_listview_item,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JSONObject object = mList.get(position);
        // Every key is read before any view is set. A missing key or a wrong type clears the row's
        // views, and the error is only logged.
        try {
            String systemtradeno = object.getString("systemrefundno");
            // The price is shown in both money fields by plain string conversion, e.g. 12.5 gives
            // "12.5" and 12 gives "12.0".
            double price =object.getDouble("orderprice");
            String name = object.getString("ordername");
            // getInt also accepts a numeric string; anything else throws and blanks the row.
            int refundstate = object.getInt("refundstate");
            String orderid = object.getString("outrefundno");
            long time = object.getLong("ordercreatetime");
            String count = object.getString("applynumber");
            String notrefundcause = object.getString("notrefundcause");
            // Both null and the text "null" become an empty reason, so the refund-case format
            // never shows "null".
            if (notrefundcause == null || "null".equals(notrefundcause)){
                notrefundcause = "";
            }
            // The picture is nested under the commdity object; if that object is missing, the
            // whole row goes through the catch.
            JSONObject commdity = object.getJSONObject("commdity");
            String picture = commdity.getString("commoditypicture");
            // ordercreatetime is epoch milliseconds, formatted on each call in the default time
            // zone.
            String times = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
            viewHolder.tvReturnTime.setText(times);
            viewHolder.tvProductName.setText(name);
            viewHolder.tvReturnCount.setText("x"+count);
            viewHolder.tvReturnMoney.setText(   price+"");
            viewHolder.tvTradeMoney.setText(price+"");
            // outrefundno given as the text "null" is shown as empty.
            viewHolder.tvReturnNumber.setText("null".equals(orderid)?"":orderid);
            viewHolder.tvReturnBianhao.setText(mContext.getString(R.string.systemtradeno,systemtradeno));
            // Hidden before the switch so only state 2 shows a reason; a reused row that was
            // rejected would otherwise keep it.
            viewHolder.refuseCase.setVisibility(View.GONE);
            // States 0, 1 and 3 use white text, and state 2 uses red with the reason shown; any
            // other value leaves the state text and color as they were.
            switch (refundstate){
                case 0:
                    viewHolder.tvReturnState.setText(R.string.tuikuan_request);
                    viewHolder.tvReturnState.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 1:
                    viewHolder.tvReturnState.setText(R.string.tuikuanzhong);
                    viewHolder.tvReturnState.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 2:
                    viewHolder.tvReturnState.setText(R.string.reject);
                    viewHolder.tvReturnState.setTextColor(Color.parseColor("#ff0000"));
                    viewHolder.refuseCase.setText(mContext.getString(R.string.refundCase,notrefundcause));
                    viewHolder.refuseCase.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewHolder.tvReturnState.setText(R.string.tuikuan_success);
                    viewHolder.tvReturnState.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
            }
            // The placeholder goes in first, so a reused row shows no stale image; a picture of
            // "null" keeps the placeholder.
            viewHolder.ivIcon.setImageResource(R.mipmap.zanwu_long);
            if(!picture.equals("null")){
                ImageLoader.getInstance().displayImage(picture,viewHolder.ivIcon,mOptions,animListener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            viewHolder.tvReturnTime.setText("");
            viewHolder.tvProductName.setText("");
            viewHolder.tvReturnCount.setText("");
            viewHolder.tvReturnMoney.setText("");
            viewHolder.tvTradeMoney.setText("");
            viewHolder.tvReturnNumber.setText("");
            viewHolder.tvReturnBianhao.setText("");
            viewHolder.tvReturnState.setText("");
            viewHolder.refuseCase.setVisibility(View.GONE);
            // Stops any load still pending for this ImageView from a previous row, so it cannot
            // replace the placeholder set next.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivIcon);
            viewHolder.ivIcon.setImageResource(R.mipmap.zanwu_long);
        }
        return convertView;
    }
    /**
     * Replaces the list reference and asks the list view to redraw.
     */
    public void setData(List<JSONObject> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }
    /**
     * Static, so the holder keeps no reference to the adapter; ButterKnife sets its fields through
     * the matching ViewBinder.
     */
    static class ViewHolder{
        @Bind(R.id.tv_return_bianhao)
        TextView tvReturnBianhao;
        @Bind(R.id.tv_return_state)
        TextView tvReturnState;
        @Bind(R.id.tv_return_dd)
        TextView tvReturnDd;
        @Bind(R.id.tv_return_number)
        TextView tvReturnNumber;
        @Bind(R.id.tv_return_time)
        TextView tvReturnTime;
        @Bind(R.id.iv_product_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_return_count)
        TextView tvReturnCount;
        @Bind(R.id.tv_trade_money)
        TextView tvTradeMoney;
        @Bind(R.id.tv_return_money)
        TextView tvReturnMoney;
        @Bind(R.id.refuseCase)
        TextView refuseCase;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
