/*
 * Fills a home-screen list in which each row is one category: a header picture and name, a "more"
 * area, and up to four product pictures in fixed slots. getView alternates layouts by row. Even
 * rows use the left block and odd rows use the right block. clearSlot resets all eight slots
 * before the row's products are placed, so a recycled view does not keep another row's pictures.
 * Each filled slot holds its product entity as the view tag, which ToNextPager reads on click to
 * open the product page, while the "more" area opens the category search screen with the row's
 * typeId.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.bean.ShouyeAdapterEntity;
import com.alvenia.b2c.setting.Activity_searchGoods;

import java.util.List;

public class MyShouYeAdapter extends BaseAdapter{
    private Context mContext;
    private List<ShouyeAdapterEntity> mList;
    private ShouyeHoriListviewAdapter hAdapterOne;
    private ShouyeHoriListviewAdapterT hAdapterTwo;
    /**
     * Shared by every picture this adapter shows. It sets the loading image while fetching,
     * zanwu_long for an empty or failed URL, caching in memory and on disk, and RGB_565 decoding,
     * which uses two bytes per pixel instead of four.
     */
    DisplayImageOptions options;
    AnimateFirstDisplayListener animateFirstDisplayListener;
    public MyShouYeAdapter(Context context, List<ShouyeAdapterEntity> list) {
        this.mContext=context;
        this.mList=list;

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.loading)
                .showImageForEmptyUri(R.mipmap.zanwu_long)
                .showImageOnFail(R.mipmap.zanwu_long)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        animateFirstDisplayListener = new AnimateFirstDisplayListener();

    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so no rows are shown.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id refers to a different category once the
        // list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // Standard recycling: a new row inflates shouye_listview_item and caches its views in a
        // ViewHolder stored as the tag. A recycled row reuses that holder and still shows whatever
        // the previous row put there until it is cleared below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shouye_listview_item, parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All eight slots on both sides are cleared because a recycled view may come from a row of
        // the other parity or with products in other slots. A slot that no product names stays
        // blank with a null tag.
        clearSlot(viewHolder.left_big_icon);
        clearSlot(viewHolder.left_top_icon);
        clearSlot(viewHolder.left_bottom_icon1);
        clearSlot(viewHolder.left_bottom_icon2);
        clearSlot(viewHolder.right_big_icon);
        clearSlot(viewHolder.right_top_icon);
        clearSlot(viewHolder.right_bottom_icon1);
        clearSlot(viewHolder.right_bottom_icon2);

        // Each product in the row is placed by its commodityposition. The header, visibility and
        // click listeners do not depend on i, so they are set again on every pass with the same
        // result. A row with an empty product list still runs one pass, with no product to place.
        int count = mList.get(position).getSouyelist().size();
        for (int i = 0; i < Math.max(count, 1); i++) {
            // Past the end of the list, which happens only when count is 0, the entity, slot key
            // and URL are all null, so no slot matches and only the header is drawn.
            final HoneAdapterEntity honeAdapterEntity= i < count ? mList.get(position).getSouyelist().get(i) : null;
            String commodityposition= honeAdapterEntity == null ? null : honeAdapterEntity.getCommodityposition();
            String imgUrl= honeAdapterEntity == null ? null : honeAdapterEntity.getCommoditypicture();
            // The category's header picture URL, shown in the round image of whichever block is
            // visible.
            String imgUrltitle=mList.get(position).getTypepic();//标题
            // Even rows show block three with the left-hand slots, and odd rows show block four
            // with the right-hand slots. For example, rows 0 and 2 fill left_big_icon and its
            // neighbours, and row 3 fills right_big_icon and its neighbours.
            if(position % 2==0){
                viewHolder.ll_parent_three.setVisibility(View.VISIBLE);
                viewHolder.ll_parent_four.setVisibility(View.GONE);

                ImageLoader.getInstance().displayImage(imgUrltitle, viewHolder.shouye_product_icon3, options, animateFirstDisplayListener);
                String typeName=mList.get(position).getTypeName();
                // A missing name, or the literal text "null" from the data, is shown as an empty
                // string.
                if(typeName==null||"null".equals(typeName)){
                    typeName="";
                }
                viewHolder.shouye_product_text_item_three.setText(typeName);

                // commodityposition picks the slot: "0" is big, "1" is top, and "2" and "3" are
                // the two bottom ones. Any other value, or null, places nothing. When two products
                // name the same slot, the later one in the list wins, since it overwrites the tag
                // and the image.
                if("0".equals(commodityposition)){
                    // The tag is what ToNextPager reads on click, so it must be set for the slot
                    // to open this product.
                    viewHolder.left_big_icon.setTag(honeAdapterEntity);
                    ImageLoader.getInstance().displayImage(imgUrl, viewHolder.left_big_icon, options, animateFirstDisplayListener);
                }else if("1".equals(commodityposition)){
                    viewHolder.left_top_icon.setTag(honeAdapterEntity);
                    ImageLoader.getInstance().displayImage(imgUrl, viewHolder.left_top_icon, options, animateFirstDisplayListener);
                }else if("2".equals(commodityposition)){
                    viewHolder.left_bottom_icon1.setTag(honeAdapterEntity);
                    ImageLoader.getInstance().displayImage(imgUrl, viewHolder.left_bottom_icon1, options, animateFirstDisplayListener);
                }else if("3".equals(commodityposition)){
                    viewHolder.left_bottom_icon2.setTag(honeAdapterEntity);
                    ImageLoader.getInstance().displayImage(imgUrl, viewHolder.left_bottom_icon2, options, animateFirstDisplayListener);
                }

                // Every slot gets a listener even when empty, so a click on an empty slot reaches
                // ToNextPager with a null tag.
                viewHolder.left_big_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToNextPager(v);
                    }
                });
                viewHolder.left_top_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToNextPager(v);
                    }
                });
                viewHolder.left_bottom_icon1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToNextPager(v);
                    }
                });
                viewHolder.left_bottom_icon2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToNextPager(v);
                    }
                });

                // typeId is read when the click happens, from whatever category is at this
                // position in the list at that moment, not the one bound earlier.
                viewHolder.ll_Hone_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String typeId = mList.get(position).getTypeId();
                        mContext.startActivity(new Intent(mContext,Activity_searchGoods.class).putExtra("typeId", typeId));
                    }
                });
            }else{
                // Mirror of the even branch using block four and the right-hand slots, with the
                // same slot keys and rules.
                viewHolder.ll_parent_three.setVisibility(View.GONE);
                viewHolder.ll_parent_four.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imgUrltitle, viewHolder.shouye_product_icon4, options, animateFirstDisplayListener);
                String typeName=mList.get(position).getTypeName();
                if(typeName==null||"null".equals(typeName)){
                    typeName="";
                }
                viewHolder.shouye_product_text_item_four.setText(typeName);
                if("0".equals(commodityposition)){
                    viewHolder.right_big_icon.setTag(honeAdapterEntity);

                    ImageLoader.getInstance().displayImage(imgUrl, viewHolder.right_big_icon, options, animateFirstDisplayListener);
                }else if("1".equals(commodityposition)){
                    viewHolder.right_top_icon.setTag(honeAdapterEntity);

                    ImageLoader.getInstance().displayImage(imgUrl, viewHolder.right_top_icon, options, animateFirstDisplayListener);
                }else if("2".equals(commodityposition)){
                    viewHolder.right_bottom_icon1.setTag(honeAdapterEntity);

                    ImageLoader.getInstance().displayImage(imgUrl, viewHolder.right_bottom_icon1, options, animateFirstDisplayListener);
                }else if("3".equals(commodityposition)){
                    viewHolder.right_bottom_icon2.setTag(honeAdapterEntity);

                    ImageLoader.getInstance().displayImage(imgUrl, viewHolder.right_bottom_icon2, options, animateFirstDisplayListener);
                }

                viewHolder.right_big_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToNextPager(v);
                    }
                });
                viewHolder.right_top_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToNextPager(v);
                    }
                });
                viewHolder.right_bottom_icon1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToNextPager(v);
                    }
                });
                viewHolder.right_bottom_icon2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToNextPager(v);
                    }
                });

                viewHolder.ll_Htwo_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String typeId = mList.get(position).getTypeId();
                        mContext.startActivity(new Intent(mContext,Activity_searchGoods.class).putExtra("typeId", typeId));
                    }
                });
            }
            
        }

        return convertView;
    }

    /**
     * Drops the slot's product tag and displays a null URL, which cancels a pending load for this
     * view and shows the empty-URI image from options.
     */
    private void clearSlot(ImageView slot) {
        slot.setTag(null);
        ImageLoader.getInstance().displayImage(null, slot, options);
    }

    /**
     * Opens the product page for the entity stored on the clicked slot. The commodityid extra is
     * added only when a tag is present, so a cleared slot starts ProductInfoActivity with no
     * commodityid extra.
     */
    private void ToNextPager(View v) {
        Intent intent=new Intent(mContext, ProductInfoActivity.class);
        HoneAdapterEntity honeAdapterEntity= (HoneAdapterEntity) v.getTag();
        if (honeAdapterEntity!=null&&!"null".equals(honeAdapterEntity)) {
            String commodityid=honeAdapterEntity.getCommodityid();
            intent.putExtra("commodityid",commodityid);
        }
        mContext.startActivity(intent);
    }

    class ViewHolder {
        @ViewInject(R.id.ll_parent_three)
        LinearLayout ll_parent_three;
        @ViewInject(R.id.ll_Hone_more)
        LinearLayout ll_Hone_more;
        @ViewInject(R.id.shouye_product_item_three)
        RelativeLayout product_item_three_rl;
        @ViewInject(R.id.shouye_product_text_item_three)
        TextView shouye_product_text_item_three;
        @ViewInject(R.id.shouye_product_icon3)
        RoundImageView shouye_product_icon3;
        @ViewInject(R.id.ll_left_big_icon)
        ImageView left_big_icon;
        @ViewInject(R.id.ll_left_top_icon)
        ImageView left_top_icon;
        @ViewInject(R.id.ll_left_bottom_icon1)
        ImageView left_bottom_icon1;
        @ViewInject(R.id.ll_left_bottom_icon2)
        ImageView left_bottom_icon2;

        @ViewInject(R.id.ll_parent_four)
        LinearLayout ll_parent_four;
        @ViewInject(R.id.ll_Htwo_more)
        LinearLayout ll_Htwo_more;
        @ViewInject(R.id.shouye_product_item_four)
        RelativeLayout product_item_four_rl;
        @ViewInject(R.id.shouye_product_text_item_four)
        TextView shouye_product_text_item_four;
        @ViewInject(R.id.shouye_product_icon4)
        RoundImageView shouye_product_icon4;
        @ViewInject(R.id.ll_right_big_icon)
        ImageView right_big_icon;
        @ViewInject(R.id.ll_right_top_icon)
        ImageView right_top_icon;
        @ViewInject(R.id.ll_right_bottom_icon1)
        ImageView right_bottom_icon1;
        @ViewInject(R.id.ll_right_bottom_icon2)
        ImageView right_bottom_icon2;
        public ViewHolder(View convertView) {
            ViewUtils.inject(this,convertView);
        }
    }
}
