/*
 * Shows up to four chosen images in a grid, plus an "add" cell while fewer than four are chosen.
 * The ImageItem list is the caller's own: each image's delete button removes the item from that
 * list directly. An EventBus "RefreshUpload" event redraws the grid after changes made elsewhere.
 * Two view types keep the add cell and the image cells in separate recycle pools; both inflate the
 * same layout, sized to a square a quarter of the screen width less 60dp. The adapter registers
 * itself on EventBus in its constructor.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.utils.CommonUtils;
import com.renlavex.utils.ImageItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

import java.io.File;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UploadImgGridAdapter extends BaseAdapter {
    /** 统一选择发布时回显已选图片时用于标记所显图片class */
    private int selectedPosition = -1;

    /**
     * Side of each square cell in pixels, recomputed whenever a cell is inflated.
     */
    private int width;
    Context c;
    private LayoutInflater inflater;
    private List<ImageItem> imageItems;
    DisplayImageOptions options;
    public UploadImgGridAdapter(Context context, List<ImageItem> imageItems) {
        // Registration is what delivers tagged events to RefreshUpload.
        EventBus.getDefault().register(this);
        this.inflater = LayoutInflater.from(context);
        this.imageItems = imageItems;
        c=context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.loading) 	// 设置下载的图片显示
                .showImageForEmptyUri(R.mipmap.zanwu_long)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.zanwu_long) 		// 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .build();

        animateFirstListener = new AnimateFirstDisplayListener();
    }

    public int getCount() {
        // With fewer than four images one extra cell is added for the add button, otherwise the
        // count is capped at four; for example 2 images give 3 cells (two images, then add), and 4
        // or more give 4 cells with no add cell.
        int count = imageItems.size() < 4 ? imageItems.size() + 1 : 4;
        return count;
    }

    /**
     * Returns the position itself, not the ImageItem.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at the index equal to the list size, just after the last image; with
        // four images the count stops at 4, so that index is never reached.
        return position == imageItems.size() ? 1 : 0;

    }

    @Override
    public int getViewTypeCount() {
        // Two types keep a recycled add cell from being handed to an image position, or an image
        // cell to the add position.
        return 2;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {


        int type = getItemViewType(position);
        if (type == 1) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.delete_img = (ImageView) convertView
                        .findViewById(R.id.delete);
                holder.img_rel = (RelativeLayout) convertView
                        .findViewById(R.id.img_rel);
                convertView.setTag(holder);
               // For example, if the screen is 1080px wide and dip2px returns 180 for 60, the side
               // is (1080 - 180) / 4 = 225px.
               width = (MyApp.getScreenWidth()- CommonUtils.dip2px(c,60)) / 4;
                ViewGroup.LayoutParams layoutParams = holder.img_rel.getLayoutParams();
                // Width and height are both set to the same value so the cell is square.
                layoutParams.width = width;
                layoutParams.height = width;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The add cell hides the delete button, pads its icon by 30px on every side and shows
            // the plus drawable.
            holder.delete_img.setVisibility(View.GONE);
            holder.image.setPadding(30, 30, 30, 30);
            holder.image.setImageResource(R.drawable.dd_jiahao);
        } else {

            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.delete_img = (ImageView) convertView
                        .findViewById(R.id.delete);
                holder.img_rel = (RelativeLayout) convertView
                        .findViewById(R.id.img_rel);
                convertView.setTag(holder);
                width = (MyApp.getScreenWidth()- CommonUtils.dip2px(c,60)) / 4;
                ViewGroup.LayoutParams layoutParams = holder.img_rel.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Prefers imagePath and falls back to thumbnailPath when imagePath is null or empty,
            // since TextUtils.isEmpty accepts null.
            ImageItem imageItem = imageItems.get(position);
            String path = imageItem.imagePath;
            if (TextUtils.isEmpty(path)){
                path = imageItem.thumbnailPath;
            }
            Uri uri = Uri.fromFile(new File(path));
           ImageLoader.getInstance().displayImage(""+uri, holder.image, options, new AnimateFirstDisplayListener());
            holder.delete_img.setVisibility(View.VISIBLE);
            // Each bind installs a new listener with the current position, so a recycled cell
            // deletes the image it now shows.
            final int clickPosition = position;
            holder.delete_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes the item from the caller's list; the notify recounts the cells, so
                    // the add cell comes back once fewer than four images remain.
                    imageItems.remove(clickPosition);
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    /**
     * Any String posted with the "RefreshUpload" tag triggers a redraw; the message text is not
     * used.
     */
    @Subscriber(tag = "RefreshUpload")
    public void RefreshUpload(String message){
        notifyDataSetChanged();
    }
    /**
     * Static holder whose fields getView fills with findViewById when it inflates a cell.
     */
    public static class ViewHolder {
        RelativeLayout img_rel;
        ImageView image;
        ImageView delete_img;
    }

    /**
     * Static, and reassigned by every constructor call, so the latest adapter's listener is the
     * one held here.
     */
    private static ImageLoadingListener animateFirstListener;
}
