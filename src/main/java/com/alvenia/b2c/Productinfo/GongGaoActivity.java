/*
 * Shows announcements as tabbed pages. onCreate binds the views, computes the tab width and asks
 * GonggaoPresenter for the categories. When the category list arrives through the IView callback
 * getSysNiceTitle, an extra "all" category with id 0 is put first. That list becomes the data
 * behind a fragment pager adapter, and the tab strip then follows the pager. Each page is a
 * GongaoFragment built from its category id and position.
 */
package com.alvenia.b2c.Productinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.renlavex.ui.BaseFragment;
import com.renlavex.utils.CommonUtils;
import com.alvenia.b2c.Productinfo.gonggaofragment.GongaoFragment;
import com.alvenia.b2c.Productinfo.productinfo_fragment.GonggaoPresenter;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.Gonggao;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告
 */
public class GongGaoActivity extends BaseFragment implements GonggaoPresenter.IView {

	@Bind(R.id.LL_gonggao_fanhui)
	LinearLayout LL_gonggao_fanhui;// 返回键
	/** 根据tab导航条要显示的内容初始化tab */
	private List<Gonggao> catalogs = new ArrayList<Gonggao>();
	private MyPagerAdapter adapter;
	
	@Bind(R.id.viewpager_gg)
	ViewPager pager;
	@Bind(R.id.tabs)
	PagerSlidingTabStrip tabs;
	private TextView[] textViews;
	/** 初始位置 */
	private int currentPage = 0;
	private int mScrollViewWidth;
	private int navItemWidth;// 单个tab的宽度
	private int pageIndex = 0;
	private GonggaoPresenter mPresenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gong_gao);
		ButterKnife.bind(this);
		mPresenter = new GonggaoPresenter(this);
		initViews();
		initData();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Four tabs share the screen width minus 24dp. On a 1080px screen at density 3 that is
		// (1080 - 72) / 4 = 252px per tab.
		navItemWidth = (MyApp.getScreenWidth() - CommonUtils
				.dip2px(this, 24)) / 4;
	}
	@OnClick({R.id.LL_gonggao_fanhui})
	public void click(View view) {
		switch (view.getId()) {
		case R.id.LL_gonggao_fanhui:
			finish();
			break;

		default:
			break;
		}
	}
	/**
	 * 请求数据
	 */
	private void initData() {
		mPresenter.getSysNiceTitle();
	}
	@Override
	public void getSysNiceTitle(List<Gonggao> list) {
		Gonggao gonggao = new Gonggao();
		gonggao.setNicetypeid(0);
		gonggao.setType(getString(R.string.all_gonggao));
		// The list passed in is changed in place, so the caller's list also gains the "all" entry
		// at index 0.
		list.add(0, gonggao);
		// Keeping as many pages as there are categories stops fragments from being destroyed while
		// swiping.
		pager.setOffscreenPageLimit(list.size());
		catalogs = list;
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		// The tab strip reads its tabs from the pager's adapter, so it must be attached after
		// setAdapter.
		tabs.setViewPager(pager);
	}
	public class MyPagerAdapter extends FragmentPagerAdapter implements
			PagerSlidingTabStrip.CustomTabProvider {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Reads the catalogs field on each call rather than a copy taken when the adapter was
			// built.
			return catalogs.size();
		}

		@Override
		public Fragment getItem(int position) {
			Gonggao gonggao = catalogs.get(position);
			int knowledgeId = gonggao.getNicetypeid();
			return GongaoFragment.newInstance(knowledgeId,position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return catalogs.get(position).getType();
		}

		@Override
		public View getCustomTabView(ViewGroup parent, int position) {
			View view = LayoutInflater.from(GongGaoActivity.this).inflate(
					R.layout.item_top_nav_layout, parent, false);
			// Inflating with the parent but not attaching gives the view layout params, whose
			// width is then forced to navItemWidth.
			ViewGroup.LayoutParams params = view.getLayoutParams();
			params.width = navItemWidth;
			return view;
		}

		@Override
		public void tabSelected(View tab) {

		}

		@Override
		public void tabUnselected(View tab) {

		}
	}
	
	@Override
	public Context getContext() {
		return GongGaoActivity.this;
	}
}
