/*
 * Shows the user's messages on three pages of a view pager (all, unread, read), with a clickable
 * header for each page and a sliding underline. onCreate binds the views and builds the pager
 * once, and onResume fetches the three counts again each time the screen comes back. Header clicks
 * and swipes both keep page selection in step through currentfragmentIndex, which indexes both the
 * fragment list and mLayouts.
 */
package com.alvenia.b2c.Productinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyProcessDialog;
import com.renlavex.widget.ShopViewPager;
import com.nineoldandroids.view.ViewHelper;
import com.alvenia.b2c.Productinfo.messagefragment.AllMessageFragment;
import com.alvenia.b2c.Productinfo.messagefragment.ReadMessageFragment;
import com.alvenia.b2c.Productinfo.messagefragment.UnReadMessageFragment;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.FragmentAdapter;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Message extends FragmentActivity implements
        View.OnClickListener{
    @Bind(R.id.ll_all_message)
	LinearLayout ll_all_message;
    @Bind(R.id.message_all_count)
	TextView message_all_count;
    @Bind(R.id.ll_message_unread)
	LinearLayout ll_message_unread;
    @Bind(R.id.tv_message_unread)
	TextView tv_message_unread;
	@Bind(R.id.ll_message_read)
	LinearLayout ll_message_read;
	@Bind(R.id.tv_message_read)
	TextView tv_message_read;
	@Bind(R.id.message_fanhui)
	LinearLayout message_fanhui;
	@Bind(R.id.viewpager_message)
	ShopViewPager viewpager_message;
	@Bind(R.id.view_tab)
	ImageView view_tab;
	private Context mContext;
	private MyApp mApp;
	private Fragment AllMessage, ReadMessage, UnReadMessage;
	private List<Fragment> fragments;
	private int currentfragmentIndex;
	private FragmentAdapter fragmentadapter;
    private String token;
	private MyProcessDialog mDialog;
	/**
	 * Header layouts in the same order as the fragments, so one index selects both a page and its
	 * header.
	 */
	private LinearLayout[] mLayouts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		
		mApp = MyApp.getInstance();
		token = mApp.getUserTicket();
		// Binding comes before initView because initView dereferences the bound pager and layouts.
		ButterKnife.bind(this);
		initView();
	}

	protected void onResume() {
		super.onResume();
		// Counts are fetched again on every resume, so they refresh each time the screen returns
		// to the foreground.
		initData();
	};
	  /**
     * 我的消息个数
     */
    private void initData() {
       String url = "https://203.0.113.1/sysMsg/auth/getSysMsgCount.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token",token);
        RemoteDataHandler.asyncTokenPost(url,this,false,params,new RemoteDataHandler.Callback() {
			
			@Override
			public void dataLoaded(ResponseData data) {
				if (message_all_count == null) {
					return;
				}
				String json = data.getJson();
				String newMsgNum= "0";
				String oldMsgNum= "0";
				String totalNum= "0";
				// Counts default to "0". A JSONException from a missing key stops parsing at that
				// key, so keys read before it keep their values and the rest stay "0". When the
				// body is null or the text "null", the labels are left as they were.
				if(json != null && !"null".equals(json))
				{
					try {
						JSONObject object = new JSONObject(json);
						// message and status are read and discarded, so a response that lacks
						// either one throws here and leaves all three counts at "0".
						object.getString("message");
						object.getString("status");
						JSONObject obj = object.getJSONObject("data");
						newMsgNum = obj.getString("newMsgNum");
						oldMsgNum = obj.getString("oldMsgNum");
						totalNum = obj.getString("totalNum");
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					message_all_count.setText("(" + totalNum +")");
					tv_message_read.setText("(" + oldMsgNum +")");
					tv_message_unread.setText("(" + newMsgNum +")");
				}
			}
		});
}
	private void initView() {
		mContext = this;
		mApp = MyApp.getInstance();
		mDialog=new MyProcessDialog(mContext);
		AllMessage = new AllMessageFragment();
		ReadMessage = new ReadMessageFragment();
		UnReadMessage = new UnReadMessageFragment();
		fragments = new ArrayList<Fragment>();
		fragments.add(AllMessage);
		fragments.add(UnReadMessage);
		fragments.add(ReadMessage);
		// A limit equal to the page count (3) keeps every fragment alive instead of recreating it
		// on swipe.
		viewpager_message.setOffscreenPageLimit(fragments.size());
		fragmentadapter = new FragmentAdapter(
				getSupportFragmentManager(), fragments);
		viewpager_message.setAdapter(fragmentadapter);
		mLayouts = new LinearLayout[]{ll_all_message,ll_message_unread,ll_message_read};
		mLayouts[0].setOnClickListener(this);
		mLayouts[1].setOnClickListener(this);
		mLayouts[2].setOnClickListener(this);
		currentfragmentIndex = 0;
		viewpager_message.setCurrentItem(currentfragmentIndex);
		// Page 0 and its header start selected, so the first click or swipe has a header to
		// deselect.
		mLayouts[currentfragmentIndex].setSelected(true);
		viewpager_message.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				DisplayMetrics metrics = new DisplayMetrics(); 
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int view_tab_width = view_tab.getWidth();
				// Moves the underline by whole tab widths plus the swipe fraction. With a 360px
				// tab, position 1 and offset 0.5, it sits at 180 + 360 = 540px.
				int w = (int) (view_tab_width*positionOffset) + position * view_tab_width;
				ViewHelper.setTranslationX(view_tab, w);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageSelected(int position) {
				// Deselects the old header before the index changes. This also runs after a header
				// click, because setCurrentItem there causes a page change.
				mLayouts[currentfragmentIndex].setSelected(false);
				viewpager_message.setCurrentItem(position);
				mLayouts[position].setSelected(true);
				currentfragmentIndex = position;
			}
		});
		
	}
	@OnClick({R.id.message_fanhui})
	void onClickView(View view){
		switch (view.getId()) {
		case R.id.message_fanhui:
			this.finish();
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onClick(View v) {
		mLayouts[currentfragmentIndex].setSelected(false);
		// An unrecognised id leaves the index unchanged, so the previous header is simply selected
		// again.
		switch (v.getId()) {
		case R.id.ll_all_message:
			currentfragmentIndex = 0;
			break;
		case R.id.ll_message_unread:
			currentfragmentIndex = 1;
			break;
		case R.id.ll_message_read:
			currentfragmentIndex = 2;
			break;

		default:
			break;
		}
		mLayouts[currentfragmentIndex].setSelected(true);
		viewpager_message.setCurrentItem(currentfragmentIndex, true);
	}

	public void onDestroy() {
    	// Unbinding nulls the view fields, which the pending count callback checks before touching
    	// them.
    	ButterKnife.unbind(this);
		super.onDestroy();
	}
}
