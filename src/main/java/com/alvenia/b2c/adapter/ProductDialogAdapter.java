/*
 * Shows a product's specification groups, one row per group: a label with the group name and a
 * wrapping container of tappable option tags. LoadData supplies the groups and refreshes the list.
 * Tapping a tag highlights it among the tags of its own row. It then posts two EventBus messages
 * keyed by the group name, one carrying the option text and one its numeric id, so subscribers to
 * those tags can collect the chosen specification.
 */
package com.alvenia.b2c.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.AutoNextLineLinearlayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.PropertiesEntity;
import com.alvenia.b2c.bean.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;

public class ProductDialogAdapter extends BaseAdapter {
    private Context mContext;
    private JSONArray mRecommandBeens;
    private List<PropertiesEntity> mlist;
    private DisplayImageOptions options;
    private AnimateFirstDisplayListener animListener=new AnimateFirstDisplayListener();
    public ProductDialogAdapter(Context mContext) {
        this.mContext=mContext;
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.zanwu_long)
                .showImageOnFail(R.mipmap.zanwu_long)
                .showImageOnLoading(R.mipmap.loading) // loading占位图片
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
                .build();
    }

    /**
     * The list is kept by reference; passing null makes the adapter empty.
     */
    public void LoadData(List<PropertiesEntity> mlist) {
        this.mlist=mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist==null?0:mlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the PropertiesEntity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.product_dialog_info_listview_item,
                    parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A blank name or the text "null" clears tv_color.
        final String bigpropertyname = mlist.get(position).getBigpropertyname();
        if(!TextUtils.isEmpty(bigpropertyname) && !"null".equals(bigpropertyname)){
            // For example, a group named "Color" is shown as "Color：" with a full-width colon.
            viewHolder.tv_color.setText(mlist.get(position).getBigpropertyname() + "：");
        }else{
            viewHolder.tv_color.setText("");
        }

        if (mlist.get(position).getProperty() != null) {
            String Proname;
            viewHolder.auto_lable_ys.removeAllViews();//删除视图，避免重复出现多个视图
            //设置商品属性标签容器
            final List<View> views = new ArrayList<>(mlist.size());
            for (int i = 0; i < mlist.get(position).getProperty().size(); i++) {
                Proname = mlist.get(position).getProperty().get(i).getPropertymodel();
                // The activity's content view is passed only to resolve layout params and the tag
                // is not attached there, so mContext must be an Activity for the cast.
                TextView textview_tag_ys = (TextView) LayoutInflater.from(mContext).inflate(
                        R.layout.textview_tag_lable,
                        (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content), false);
                textview_tag_ys.setText(Proname);
                views.add(textview_tag_ys);
                final int finalI = i;
                textview_tag_ys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // The tapped tag gets the selected background and the other tags of
                            // this row get the plain one. Tags in other rows keep their state, so
                            // each group holds its own choice.
                            for(View view:views){
                                if(v==view){
                                    view.setBackgroundResource(R.mipmap.product_info_un_lable_tag1);
                                    String propertymodel = mlist.get(position).getProperty().get(finalI).getPropertymodel();
                                    Map<String,String>Promap=new HashMap<>();
                                    Promap.put(bigpropertyname,propertymodel);
                                    // Example: group "Size" with option "XL" and id "12" posts
                                    // {Size=XL} with tag getProHsMap, then {Size=12} with tag
                                    // getProHsMapId.
                                    EventBus.getDefault().post(Promap, "getProHsMap");

                                    //传入规格属性ID
                                    String smallpropertyid = mlist.get(position).getProperty().get(finalI).getSmallpropertyid();
                                    int smallid=0;
                                    // A null or empty id is sent as 0. Any other text must parse
                                    // as an int, or Integer.parseInt throws NumberFormatException
                                    // inside the click.
                                    if(smallpropertyid!=null&&!"".equals(smallpropertyid)){
                                        smallid = Integer.parseInt(smallpropertyid);
                                    }
                                    Map<String,Integer>PromapId=new HashMap<>();
                                    PromapId.put(bigpropertyname,smallid);
                                    EventBus.getDefault().post(PromapId, "getProHsMapId");
                                }else{
                                    view.setBackgroundResource(R.mipmap.product_info_un_lable_tag);
                                }
                            }
                    }
                });
                viewHolder.auto_lable_ys.addView(textview_tag_ys);
            }
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_color)
        TextView tv_color;
        @Bind(R.id.auto_lable_ys)//商品属性的容器
                AutoNextLineLinearlayout auto_lable_ys;
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
