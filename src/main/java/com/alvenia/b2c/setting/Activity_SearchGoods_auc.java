/*
 * Shows a list screen whose AutoListView gets a CompeteAuctionAdapter after the layout is inflated
 * and bound.
 */
package com.alvenia.b2c.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.widget.AutoListView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.CompeteAuctionAdapter;

public class Activity_SearchGoods_auc extends Activity {

	private Context mContext;

	@Bind(R.id.lv_searchgood_auc)
	AutoListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// setContentView must run before ButterKnife.bind, which would otherwise fail to find
		// lv_searchgood_auc. initView comes last because mListView stays null until bind.
		setContentView(R.layout.activity_searchgoods_auc);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		mListView.setAdapter(new CompeteAuctionAdapter(mContext));
	}

}
