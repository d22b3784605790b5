/*
 * Shows a list of id/description pairs in a popup 80% of the screen width, with a title and a
 * cancel/OK bar that appears only in multiple-choice mode. refreshData fills the list, checks the
 * entries whose ids appear in a string array, and then picks the popup height. A tap on an item is
 * passed straight to the IOnItemSelectListener; OK gathers the checked entries into a list and
 * passes it to the listener's other method.
 */
package com.renlavex.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.List;

public class ListPopuWindow extends PopupWindow implements
		AdapterView.OnItemClickListener,View.OnClickListener {
	private ListView mListView;
	private Context mContext;
	private View view;
	private LinearLayout parent;
	private IOnItemSelectListener mItemSelectListener;
	private MyAdapter mAdapter;
	private Button cancel;
	private Button ok;
	private LinearLayout select;
	private TextView title;

	public ListPopuWindow(Context context,LinearLayout parent) {
		super(context);
		this.mContext = context;
		this.parent =parent;
		init();
	}

	public void setItemListener(IOnItemSelectListener listener) {
		this.mItemSelectListener = listener;
	}

	private void init() {
		view = LayoutInflater.from(mContext).inflate(
				R.layout.spiner_window_layout1, parent,false);
		this.setContentView(view);
		this.setWidth((int) (MyApp.getScreenWidth() * 0.8f));
		this.setFocusable(true);
		// 让后退键或菜单键起作用
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		this.setOutsideTouchable(false);// 默认为False(不能点击)

		mListView = (ListView) view.findViewById(R.id.listview);
		// Single choice is the default, so the cancel/OK bar stays in whatever state the layout
		// gives it until setListViewChoiceModle is called.
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mListView.setOnItemClickListener(this);
		title = (TextView) view.findViewById(R.id.title);

		select = (LinearLayout) view.findViewById(R.id.select);
		cancel = (Button) view.findViewById(R.id.cancel);
		ok = (Button) view.findViewById(R.id.ok);

		cancel.setOnClickListener(this);
		ok.setOnClickListener(this);
	}

	/**
	 * 刷新指定的数据。
	 * 
	 * @param list
	 * @param selIndex
	 */
	public void refreshData(List<Modle> list, String[] selIndex) {
		// A null list keeps the previous adapter, and the height below is then taken from that
		// adapter.
		if (list != null) {
			mAdapter = new MyAdapter(list, mContext);
			mListView.setAdapter(mAdapter);

			for (int i = 0; i < list.size(); i++) {
				int id = list.get(i).id;
				// 选中 id 出现在 selIndex 中的条目
				for (int j = 0; j < selIndex.length; j++) {
					if (selIndex[j].equals(String.valueOf(id))) {
						mListView.setItemChecked(i, true);
						break;
					} else {
						mListView.setItemChecked(i, false);
					}
				}
			}

		}
		int height_default = (int) (MyApp.getScreenHeight() * 0.7f);
		// A spec of 0 means unspecified with size 0, so the popup and each row report their
		// natural heights.
		view.measure(0, 0);
		int popHeight = view.getMeasuredHeight();
		int realHeight = 0;
		int count = mAdapter != null ? mAdapter.getCount() : 0;
		for (int i = 0; i < count; i++) {
			View item = mAdapter.getView(i, null, mListView);
			if (item != null) {
				item.measure(0, 0);
				int subHeigth = item.getMeasuredHeight();
				realHeight += subHeigth;
			}
		}
		// Content that fits under 70% of screen height wraps; anything taller is capped at 70%,
		// and the ListView scrolls.
		if (popHeight + realHeight < height_default) {
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			this.setHeight(height_default);
		}
	}

	public void setTitle(CharSequence text) {
		title.setText(text);
	}

	public void setTitle(int resid) {
		title.setText(resid);
	}

	public void setListViewChoiceModle(int choiceModle) {
		mListView.setChoiceMode(choiceModle);
		// The cancel/OK bar shows only in multiple-choice mode, where a separate confirm step is
		// needed to collect several checked items.
		if (choiceModle == ListView.CHOICE_MODE_MULTIPLE) {
			select.setVisibility(View.VISIBLE);
		} else {
			select.setVisibility(View.GONE);
		}
	}

	public static interface IOnItemSelectListener {
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id);

		void onClick(List<Modle> selModle);
	}

	public static class Modle {
		public String desc;
		public int id;
	}

	static class MyAdapter extends BaseAdapter {
		List<Modle> list;
		Context context;

		public MyAdapter(List<Modle> list, Context context) {
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {

			// Returns the position, not the entry's id; the entry's id is kept in each row's tag
			// instead.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CheckedView view = null;
			if (convertView == null) {
				view = new CheckedView(context);
			} else {
				// Recycled rows are assumed to be CheckedView, since this adapter creates no other
				// kind of row.
				view = (CheckedView) convertView;
			}
			Modle modle = (Modle) getItem(position);
			view.setText(modle.desc);
			view.setTag(modle.id);
			return view;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (mItemSelectListener != null) {
			mItemSelectListener.onItemClick(parent, view, position, id);
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			dismiss();
			break;

		case R.id.ok:
			List<Modle> l = new ArrayList<Modle>();
			// The sparse array can hold positions that were unchecked, so only true values are
			// collected; the popup is not dismissed here.
			SparseBooleanArray array = mListView.getCheckedItemPositions();
			int size = array.size();
			for (int i = 0; i < size; i++) {
				// 键为条目位置，值为是否选中
				boolean b = array.valueAt(i);
				if (b) {
					Modle m = (Modle) mAdapter.getItem(array.keyAt(i));
					l.add(m);
				}
			}
			if(mItemSelectListener!=null){
				mItemSelectListener.onClick(l);
			}
			break;
		}
	}
}
