/*
 * Recommended product grid built from raw JSON objects: each cell shows the picture, a price after
 * the dollar string, the comment count and the name. The caller owns the list and updates it in
 * place, so refreshData only notifies.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * “我的”页推荐商品网格：图片、价格、评论数和名称
 */
public class Adapter_recommend extends ArrayAdapter<JSONObject> {

    public Adapter_recommend(Context context, List<JSONObject> list) {
        super(context, 0, list);
    }

    /** list 就是构造时传入、由调用方原地更新的列表，这里只需刷新 */
    public void refreshData(List<JSONObject> list) {
        // The argument is unused; the adapter always shows the list it was constructed with.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_recommend_item, parent, false);
        }
        JSONObject object = getItem(position);
        // The pattern drops trailing zeros, and the point itself for whole values, with no
        // grouping: 12.50 shows as 12.5 and 30.0 as 30. A missing commodityprice falls back to 0,
        // and a missing commentnumber or commodityname shows as empty text because optString
        // returns "".
        DecimalFormat format = new DecimalFormat("###################.###########");
        ((TextView) convertView.findViewById(R.id.tv_price_goods)).setText(getContext().getString(R.string.dollar)
                + format.format(object.optDouble("commodityprice", 0)));
        ((TextView) convertView.findViewById(R.id.tv_commentNum)).setText(object.optString("commentnumber"));
        ((TextView) convertView.findViewById(R.id.tv_goodsInfo)).setText(object.optString("commodityname"));
        ImageLoader.getInstance().displayImage(object.optString("commoditypicture"), (ImageView) convertView.findViewById(R.id.iv_recommendGoods));
        return convertView;
    }
}
