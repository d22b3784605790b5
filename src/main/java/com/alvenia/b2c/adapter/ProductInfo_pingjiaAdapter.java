/*
 * Fills each row of a review list from an EvaluateEntity: the rating label, user name, review
 * date, review text and any follow-up reviews. loadData swaps in the list and asks the list view
 * to redraw. getCount reports zero until a list is loaded, so getView is only reached after
 * loadData. Each row view is inflated once and reused, with its ViewHolder kept in the view's tag
 * so later calls skip the id lookups.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.EvaluateEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class ProductInfo_pingjiaAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Null until loadData is called; the adapter keeps the caller's list reference rather than a
	 * copy.
	 */
	private List<EvaluateEntity> mList;

	public ProductInfo_pingjiaAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}

	 /**
     * 回调填充数据
     * @param mList
     */
    public void loadData(List<EvaluateEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


	class ViewHolder {
		@ViewInject(R.id.iv_one)
		ImageView iv_one;
		@ViewInject(R.id.iv_two)
		ImageView iv_two;
		@ViewInject(R.id.iv_three)
		ImageView iv_three;
		@ViewInject(R.id.iv_four)
		ImageView iv_four;
		@ViewInject(R.id.iv_fire)
		ImageView iv_fire;
		@ViewInject(R.id.ll_appendpinglun)
		LinearLayout ll_appendpinglun;
		@ViewInject(R.id.tv_good_pl)
		TextView tv_good_pl;

		@ViewInject(R.id.tv_name)
		TextView tv_name;
		@ViewInject(R.id.tv_date)
		TextView tv_date;
		@ViewInject(R.id.tv_pinglun)
		TextView tv_pinglun;
		@ViewInject(R.id.tv_appendpinglun)
		TextView tv_appendpinglun;
		@ViewInject(R.id.ll_liuyan)
		LinearLayout ll_liuyan;
		public ViewHolder(View view) {
			ViewUtils.inject(this, view);
		}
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A non-null convertView is a recycled row built by this branch, so its tag already
			// holds a ViewHolder and the cast below relies on that.
			if (convertView == null) {
				convertView=LayoutInflater.from(mContext).inflate(R.layout.productinfo_listviewpingjia_item,parent, false);
				viewHolder=new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}


		// Only the star codes "0", "1" and "2" set a label; for any other value the label text is
		// left as it is.
		String start=mList.get(position).getEvaluatestar();
		if ("0".equals(start)){
			viewHolder.tv_good_pl.setText("好评");
		}else if ("1".equals(start)){
			viewHolder.tv_good_pl.setText("中评");
		}else if ("2".equals(start)){
			viewHolder.tv_good_pl.setText("差评");
		}

		viewHolder.tv_name.setText(mList.get(position).getUsername());
		String evtetime=mList.get(position).getEvaluatetime();
			// The time string is read as epoch milliseconds and formatted in the device's default
			// time zone.
			long ettime=Long.parseLong(evtetime);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
		String time = sdf.format(ettime);
		viewHolder.tv_date.setText(time);

		viewHolder.tv_pinglun.setText(mList.get(position).getEvaluatecontent());
		// Follow-ups are joined one per line, with a null content giving an empty line, e.g. "A",
		// null, "B" gives "A\n\nB". With no follow-ups the whole block is hidden, so a reused row
		// drops an earlier row's follow-ups.
		if (mList.get(position).getListzj()!=null&&mList.get(position).getListzj().size()>0){
			viewHolder.ll_appendpinglun.setVisibility(View.VISIBLE);
			StringBuilder appendText = new StringBuilder();
			for (int i=0;i<mList.get(position).getListzj().size();i++){
				String appendpl=mList.get(position).getListzj().get(i).getEvaluatecontent();
				if (i > 0) {
					appendText.append("\n");
				}
				appendText.append(appendpl == null ? "" : appendpl);
			}
			viewHolder.tv_appendpinglun.setText(appendText);
		}else{
			viewHolder.ll_appendpinglun.setVisibility(View.GONE);
		}
		return convertView;
	}

}
