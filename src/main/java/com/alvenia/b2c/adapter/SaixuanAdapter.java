/*
 * Builds a list of filter sections, each a titled grid of options the user can pick. An optional
 * first section comes from the brand list, then there is one section per ShuxingBean. Every bind
 * gives the section's grid a new SX_gridView_Adapter. Taps on grid cells add or remove the tapped
 * bean in selectPinpai or selectProperty, which callers read through the getters and empty with
 * reset. Whether the brand section exists depends only on whether setPinpaiBean received a
 * non-null list, and that section shifts every other index by one.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavex.widget.MyGridView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.CommodityFilterEntity;

import java.util.ArrayList;
import java.util.List;

public class SaixuanAdapter extends BaseAdapter {
    private static final String TAG = "SaixuanAdapter";
    private Context mContext;
    private List<CommodityFilterEntity.ShuxingBean> mList;
    /**
     * Null means no brand row. setPinpaiBean does not call notifyDataSetChanged, so the changed
     * row count shows only at a later refresh, such as the one addAll triggers.
     */
    private List<CommodityFilterEntity.PinpaiBean> pinpai;
    /**
     * Filled by taps in the brand grid. Membership is tested with indexOf and remove, so whether a
     * bean counts as picked depends on the beans' equals.
     */
    private List<CommodityFilterEntity.PinpaiBean> selectPinpai;
    /**
     * Holds picks from every property section together, not one list per section.
     */
    private List<CommodityFilterEntity.ShuxingBean.PropertyBean> selectProperty;

    public SaixuanAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        selectPinpai = new ArrayList<>();
        selectProperty = new ArrayList<>();
    }

    public void addAll(List<CommodityFilterEntity.ShuxingBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns true only when something was picked before the lists were cleared, so the caller can
     * tell whether anything changed. It does not notify the adapter or touch the cell backgrounds
     * that the tap handlers set.
     */
    public boolean reset() {
        boolean result = !(selectPinpai.isEmpty() && selectProperty.isEmpty());
        selectPinpai.clear();
        selectProperty.clear();
        return result;
    }

    public void clear() {
        mList.clear();
    }

    public void setPinpaiBean(List<CommodityFilterEntity.PinpaiBean> pinpai) {
        this.pinpai = pinpai;
    }

    /**
     * Returns the live list, not a copy, so later taps and reset change what the caller holds.
     */
    public List<CommodityFilterEntity.PinpaiBean> getSelectPinpai() {
        return selectPinpai;
    }

    public List<CommodityFilterEntity.ShuxingBean.PropertyBean> getSelectProperty() {
        return selectProperty;
    }

    @Override
    public int getCount() {
        // With a brand list and 3 ShuxingBeans the count is 4; without the brand list it is 3.
        return pinpai == null ? mList.size() : mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 with a brand list returns the whole brand list rather than a single bean.
        // Other positions map to mList at position minus one.
        return pinpai == null ? mList.get(position) : (position == 0) ? pinpai : mList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The brand row is type 0 and all other rows type 1. getViewTypeCount must stay 2 so a recycled
        // view is only reused for the same type.
        return pinpai != null && position == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 0 is the brand row and everything else is a property row. Because the view types
        // are separated, a recycled view always comes from a row of the same type.
        if (getItemViewType(position) == 0) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.saixuan_layout_lable_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text_title = (TextView) convertView.findViewById(R.id.text_title);
                viewHolder.sx_My_gridView = (MyGridView) convertView.findViewById(R.id.sx_My_gridView);
                viewHolder.linear = (LinearLayout) convertView.findViewById(R.id.linear);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.text_title.setText(mContext.getString(R.string.brand));
            // The new adapter starts collapsed, so each rebind of this row shows only the first 3
            // brands, whatever state the header was in.
            SX_gridView_Adapter<CommodityFilterEntity.PinpaiBean> adapter_sx_gridview = new SX_gridView_Adapter<>(mContext);
            viewHolder.sx_My_gridView.setAdapter(adapter_sx_gridview);
            adapter_sx_gridview.addAll(pinpai);

            // Tapping works as a toggle. A brand already in selectPinpai is removed and its cell
            // gets the unselected background; otherwise the brand is added and its cell is
            // highlighted.
            viewHolder.sx_My_gridView.setOnItemClickListener((adapterView, view, pos, id) -> {
                CommodityFilterEntity.PinpaiBean pb = (CommodityFilterEntity.PinpaiBean) adapter_sx_gridview.getItem(pos);

                if (selectPinpai.indexOf(pb) >= 0) {
                    selectPinpai.remove(pb);
                    view.setBackgroundResource(R.drawable.pramter_unselect);
                } else {
                    selectPinpai.add(pb);
                    view.setBackgroundResource(R.drawable.pramter_select);
                }
            });
            // One tap flips both the grid's expand flag and the header's selected state, so the
            // two stay paired as long as they start out matching.
            viewHolder.linear.setOnClickListener(view -> {
                adapter_sx_gridview.setExpand();
                view.setSelected(!view.isSelected());
            });
        } else {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.saixuan_layout_lable_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text_title = (TextView) convertView.findViewById(R.id.text_title);
                viewHolder.sx_My_gridView = (MyGridView) convertView.findViewById(R.id.sx_My_gridView);
                viewHolder.linear = (LinearLayout) convertView.findViewById(R.id.linear);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Minus one skips the brand row at position 0, when there is one.
            CommodityFilterEntity.ShuxingBean shuxingBean = mList.get(pinpai == null ? position : position - 1);


            // Each ShuxingBean must have a non-null big property, because its name becomes the
            // section title.
            String bigpropertyname = shuxingBean.getBigProperty().getBigpropertyname();
            viewHolder.text_title.setText(bigpropertyname);
            SX_gridView_Adapter<CommodityFilterEntity.ShuxingBean.PropertyBean> adapter_sx_gridview = new SX_gridView_Adapter<>(mContext);
            viewHolder.sx_My_gridView.setAdapter(adapter_sx_gridview);
            // Copies this section's options into the new adapter, which shows the first 3 until
            // the header is tapped.
            adapter_sx_gridview.addAll(shuxingBean.getProperty());

            // The same toggle as the brand grid, but it writes into selectProperty, which is
            // shared across all property sections.
            viewHolder.sx_My_gridView.setOnItemClickListener((adapterView, view, pos, id) -> {
                CommodityFilterEntity.ShuxingBean.PropertyBean propertyBean = (CommodityFilterEntity.ShuxingBean.PropertyBean) adapter_sx_gridview.getItem(pos);

                if (selectProperty.indexOf(propertyBean) >= 0) {
                    selectProperty.remove(propertyBean);
                    view.setBackgroundResource(R.drawable.pramter_unselect);
                } else {
                    selectProperty.add(propertyBean);
                    view.setBackgroundResource(R.drawable.pramter_select);
                }
            });
            // Flips the header state before expanding, the reverse of the brand row's order; both
            // end in the same state.
            viewHolder.linear.setOnClickListener(view -> {
                view.setSelected(!view.isSelected());
                adapter_sx_gridview.setExpand();
            });
        }

        return convertView;
    }

    /**
     * Both row types inflate the same layout, so one holder shape serves both branches of getView.
     */
    class ViewHolder {
        TextView text_title;
        MyGridView sx_My_gridView;
        LinearLayout linear;
    }
}
