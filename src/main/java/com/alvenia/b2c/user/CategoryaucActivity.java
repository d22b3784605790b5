/*
 * Shows a category screen with a vertical tab list beside a page per category. onCreate binds the
 * views, creates the adapter and requests the category list with commoditytype set from type and
 * the current language. A status of 1 fills three parallel collections in server order: titleStrs,
 * toolsList of names, and mSuperHashMap from name to sub-category list. It then messages mHandler,
 * which builds the tab rows and attaches the pager. Each tab's view id is its index, so a tap maps
 * straight to a page, and onPageSelected recolors the tabs and scrolls the chosen one toward the
 * middle of sv_reb.
 */
package com.alvenia.b2c.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.NoScrollViewPager;
import com.renlavex.widget.ReboundScrollView;
import com.alvenia.b2c.Productinfo.SearchActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.fragment.Fragment_pro_type;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class CategoryaucActivity extends FragmentActivity implements
		ViewPager.OnPageChangeListener {

	/**
	 * Sent as commoditytype; inside the response callback a local Type variable with the same name
	 * hides this field.
	 */
	private String type="1";
	private String TAG = "Fragment_category_auc";
	private Gson mGson;
	private LayoutInflater mInflater;
	private List<BaseCategory_item> titleStrs;
	/**
	 * A LinkedHashMap keeps names in arrival order. A repeated name replaces the earlier list
	 * while toolsList keeps both entries, so both pages then show the later list.
	 */
	private HashMap<String, ArrayList<BaseCategory_item>> mSuperHashMap;
	/**
	 * Index i here, in views and in toolsList, and pager position i, all refer to the same
	 * category.
	 */
	private TextView[] toolsTextViews;
	private View[] views;
	private List<String> toolsList;
	@Bind(R.id.ll_dynView)
	LinearLayout ll_dynView;
	@Bind(R.id.sv_reb)
	ReboundScrollView sv_reb;
	@Bind(R.id.common_no_data_layout)
	LinearLayout common_no_data_layout;
	@Bind(R.id.goods_pager)
	NoScrollViewPager goods_pager;
	@Bind(R.id.ll_jumpSearch)
	TextView ll_jumpSearch;
	@Bind(R.id.ll_back_search)
	LinearLayout ll_back_search;

	private View mainView;
	private Context mContext;

	private Handler mHandler;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_categoryauc);
		ButterKnife.bind(this);
		initView();
		loadHttpData();
		// The adapter is only attached to the pager in initViewPager, once the handler gets
		// message 1.
		shopAdapter = new ShopAdapter(getSupportFragmentManager());
	}

	private void initView() {
		mContext = this;
		mGson = new Gson();
		mInflater = LayoutInflater.from(CategoryaucActivity.this);
		titleStrs = new ArrayList<BaseCategory_item>();
		mSuperHashMap = new LinkedHashMap<String, ArrayList<BaseCategory_item>>();
		toolsList = new ArrayList<String>();
		// Built on the UI thread without a Looper argument, so handleMessage runs on the main
		// thread where views may be changed. Message 1 means the category lists are filled.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == 1){
					showView();
					initViewPager();
				}else{
					common_no_data_layout.setVisibility(View.VISIBLE);
				}
			}
		};
	}

	private void initViewPager() {
		goods_pager.setAdapter(shopAdapter);
		goods_pager.setOnPageChangeListener(this);
	}

	/**
	 * showView set each tab's id to its list index, so the id is the page number. setCurrentItem
	 * then raises onPageSelected, which moves the highlight and scrolls.
	 */
	View.OnClickListener mToolsClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			goods_pager.setCurrentItem(v.getId());
		}
	};
	private ShopAdapter shopAdapter;

	/**
	 * The search bar opens SearchActivity with the extra product set to "1"; the back area closes
	 * this screen.
	 */
	@OnClick({ R.id.ll_back_search, R.id.ll_jumpSearch })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_jumpSearch:
			Intent intent = new Intent(CategoryaucActivity.this, SearchActivity.class);
			
			intent.putExtra("product", "1");
			startActivity(intent);
			break;
		case R.id.ll_back_search:
			finish();
			break;
		}
	}

	private void showView() {
		// Both arrays are sized to the category count. With zero categories they stay empty and no
		// rows are added.
		toolsTextViews = new TextView[titleStrs.size()];
		views = new View[titleStrs.size()];
		if (titleStrs.size() == 0) {

		} else {
			for (int i = 0; i < titleStrs.size(); i++) {
				View textview = mInflater.inflate(R.layout.cly_listview_item,
						null);
				// The index is used as the id, and mToolsClickListener reads it back as the page
				// to show.
				textview.setId(i);
				TextView tv = (TextView) textview
						.findViewById(R.id.tv_categoryTitle);
				tv.setText(toolsList.get(i));

				textview.setOnClickListener(mToolsClickListener);
				ll_dynView.addView(textview);
				toolsTextViews[i] = tv;
				views[i] = textview;
			}
			// The first tab starts highlighted, which matches the starting value 0 of currentItem.
			changeTextColor(0);
		}
	}

	private void changeTextColor(int id) {
		// Without this check, views[id] below would fail on an empty list. Otherwise every other
		// row gets a transparent background and light text, then row id gets the highlight colors;
		// id must lie in 0..length-1.
		if (toolsTextViews.length > 0) {
			for (int i = 0; i < toolsTextViews.length; i++) {
				if (i != id) {
					views[i].setBackgroundResource(android.R.color.transparent);
					toolsTextViews[i].setTextColor(getResources().getColor(
							R.color.color_e0e0e0));
				}
			}
			views[id]
					.setBackgroundColor(getResources().getColor(R.color.color_3b4051));
			toolsTextViews[id].setTextColor(getResources().getColor(
					R.color.textcolor_5));
		}
	}

	/**
	 * The page last highlighted, used by onPageSelected to skip a repeated selection.
	 */
	private int currentItem;

	/**
	 * Both scroll values treat 0 as not yet measured and are cached once they are nonzero.
	 */
	private int scrollViewMiddle;
	private int scrollViewHeight;

	/**
	 * 加载分类
	 */
	private void loadHttpData() {
		String url = "http://203.0.113.10/commodity/getFenlei.json?";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("commoditytype", type);
		params.put("language", LanguageSettings.getInsagnce().getLanguage());
		RemoteDataHandler.asyncPost(url, params, this, true, new RemoteDataHandler.Callback() {

			@Override
			public void dataLoaded(ResponseData data) {
				String result = data.getJson();
				// A null or empty body leaves the screen unchanged: neither the tabs nor the
				// no-data layout appear.
				if (checkJsonNonNull(result)) {
					return;
				}
				Type type = new TypeToken<BaseCategoryObject>() {
				}.getType();
				BaseCategoryObject baseCategory = mGson.fromJson(result, type);
				int code = baseCategory.getStatus();
				if (code == 1) {
					List<BaseCategory> superList = baseCategory.getData();
					// The same name from getBustype goes in as both the map key and the toolsList
					// entry, which keeps getItem's lookups matching.
					for (int i = 0; i < superList.size(); i++) {
						mSuperHashMap.put(superList.get(i).getBustype()
								.getTypename(), superList.get(i)
								.getBustypelist());
						titleStrs.add(superList.get(i).getBustype());
						toolsList
								.add(superList.get(i).getBustype().getTypename());
					}
					// Views are built in the handler rather than here, after all three collections
					// are filled.
					mHandler.sendEmptyMessage(1);
				} else {
					common_no_data_layout.setVisibility(View.VISIBLE);
					Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * json为空时返回true
	 * @param str
	 * @return
	 */
	private boolean checkJsonNonNull(String str) {
		if (TextUtils.isEmpty(str)) {
			return true;
		}
		if (str.equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * 文字移动
	 * 
	 * @param position
	 */
	private void changeTextLocation(int position) {
		// Puts the row's centre at the middle of the scroll view. Example: a row with top 400 and
		// height 80 in a 600-high scroll view gives 400 - 300 + 40 = 140.
		int currentY = views[position].getTop() - getScrollViewMiddle()
				+ getViewheight(views[position]) / 2;
		sv_reb.smoothScrollTo(0, currentY);
	}

	/**
	 * 获取list置中需要的偏移量
	 * 
	 * @return
	 */
	private int getScrollViewMiddle() {
		// If the scroll view's height is still 0, the half height stays 0 and is measured again on
		// the next call.
		if (scrollViewMiddle == 0) {
			scrollViewMiddle = getScrollViewheight() / 2;
		}
		return scrollViewMiddle;
	}

	/**
	 * 获取ScrollView的高度
	 * 
	 * @return
	 */
	private int getScrollViewheight() {
		// This caches the scroll view's height in pixels, using the same
		// 0-means-unmeasured rule.
		if (scrollViewHeight == 0) {
			scrollViewHeight = sv_reb.getBottom() - sv_reb.getTop();
		}
		return scrollViewHeight;
	}

	/**
	 * 获取每个条目的高度
	 * 
	 * @param mview
	 * @return
	 */
	private int getViewheight(View mview) {
		return mview.getBottom() - mview.getTop();
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the pager in step when this is called with a position it is not showing.
		if (goods_pager.getCurrentItem() != position) {
			goods_pager.setCurrentItem(position);
		}
		// Reselecting the same page skips the recolor and the scroll.
		if (currentItem != position) {
			changeTextColor(position);
			changeTextLocation(position);
		}
		currentItem = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	private class ShopAdapter extends FragmentPagerAdapter {

		public ShopAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Makes a new fragment for each position. When its title has an entry, that category's
			// sub-list goes in under the key typename; otherwise the fragment gets no arguments.
			Fragment fragment = new Fragment_pro_type();
			Bundle args = new Bundle();
			String title = toolsList.get(position);
			
			if (title != null && mSuperHashMap.containsKey(title)) {
				
				args.putParcelableArrayList("typename", mSuperHashMap.get(title));
				fragment.setArguments(args);
			}
			return fragment;
		}

		
		@Override
		public int getCount() {
			
			// The page count equals the category count, so it stays 0 until a successful response
			// fills toolsList.
			return toolsList.size();
		}
	}
}
