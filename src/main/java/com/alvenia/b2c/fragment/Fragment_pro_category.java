/*
 * Shows a grid of categories passed in through the fragment arguments and opens a goods search for
 * the one tapped. onCreateView reads the list, inflates the layout and binds the annotated views;
 * onActivityCreated, which the lifecycle calls after it, then fills the grid or shows the
 * empty-state layout and installs the click listener.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.widget.NoScrollGridView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_Category_aus;
import com.alvenia.b2c.setting.Activity_searchGoods;
import com.alvenia.b2c.user.BaseCategory_item;

import java.util.ArrayList;

public class Fragment_pro_category extends Fragment{

	private View        mainView;
	private Context     mContext;
	private Adapter_Category_aus mAdapter;
	@Bind(R.id.gv_category_auc)
	NoScrollGridView gv_category_auc;
	private ArrayList<BaseCategory_item> typename;
	@Bind(R.id.common_no_data_layout)
	LinearLayout common_no_data_layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		mContext = getActivity();
		// getArguments() must not be null here; a missing "typename" entry leaves the list null,
		// which checkValideData handles like an empty list.
		typename = getArguments().getParcelableArrayList("typename");
		mainView = inflater.inflate(R.layout.fragment_pro_type, container, false);
		ButterKnife.bind(this,mainView);
		return mainView;
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		checkValideData();
		gv_category_auc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
				typename.get(position).getTypename();
				// position indexes typename directly because the adapter was built from this same
				// list; the numeric id travels as a string under "typeId", e.g. 42 becomes "42".
				int typeId = typename.get(position).getTypeid();

				Intent intent = new Intent(mContext, Activity_searchGoods.class);
				intent.putExtra("typeId", typeId+"");
				startActivity(intent);
			}
		});
	}
	private void checkValideData() {
		// With a null or empty list the grid gets no adapter, so it stays empty and only the
		// no-data layout becomes visible.
		if (typename!=null&&typename.size()>0) {
			mAdapter = new Adapter_Category_aus(mContext, typename);
			gv_category_auc.setAdapter(mAdapter);
		}else{
			common_no_data_layout.setVisibility(View.VISIBLE);
		}
	}

}
