/*
 * Shows a looping picture carousel for a product. A broadcast with action com.lbt.fragment whose
 * commodityid matches the activity's own starts a detail request. The reply's pictures become
 * AdModle entries, padded with a copy of the last one at the front and of the first one at the
 * end, and are handed to the pager. displayViewPager builds one indicator dot per entry, hides the
 * two padding dots and starts a handler that advances the page every 4000 ms; onPageSelected jumps
 * from either padding page to the matching real page. onDestroy stops the loop, marks the fragment
 * destroyed so late replies are dropped, and unregisters the receiver.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.AdModle;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.LanguageSettings;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.ProductInfoLunBoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 等到商品Id数据 请求商品轮播图数据
 */
public class ProductLbFragment extends Fragment{

    @ViewInject(R.id.productinfo_viewPager)
    ViewPager viewPager;
    @ViewInject(R.id.productinfo_indicater)
    LinearLayout indicater;

    /**
     * One dot per entry in ads, padding included; it is indexed by currentIndex and lastIndex.
     */
    private ImageView[] imgs;

	/**
	 * Pager position whose dot is selected; 1 is the first real picture, since position 0 is
	 * padding.
	 */
	private int currentIndex;
	
	private ProductInfoLunBoAdapter adapter;
	
	private GetProductDataReceiver getProductDataReceiver = null;
	
	List<AdModle> ads;
	
	private IntentFilter intentFilter;
	
	private View view;

	/**
	 * Set in onDestroy; replies that arrive afterwards are ignored.
	 */
	private boolean isDestroy;
	
	private int currentPage = 1;
	
	/**
	 * Gates the auto-advance loop: each tick reschedules itself only while this is true.
	 */
	private boolean isRunning = false;
	public ProductLbFragment() {
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across calls; on reuse it is first detached from its old
		// parent, because a view can have only one parent.
		if (view == null) {
			view = LayoutInflater.from(getActivity()).inflate(
					R.layout.fragment_productinfo_lunbo, container, false);
		} else {
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		}
		/**注册接收数据广播*/
		intentFilter = new IntentFilter();
		 
		//轮播图显示数据的广播
		intentFilter.addAction("com.lbt.fragment");
		// The receiver is created and registered once, however often the view is recreated;
		// onDestroy unregisters it.
		if (getProductDataReceiver == null) {
			getProductDataReceiver = new GetProductDataReceiver();
	        
			//注册
			getActivity().registerReceiver(getProductDataReceiver,intentFilter);
		}
		isDestroy = false;
		// Fills the ViewInject fields from view; initviews in onViewCreated relies on them.
		ViewUtils.inject(this,view);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initviews();
	}
	
	//请求数据
		private void getProductInfoData(String commodityid) {
			String url = "http://203.0.113.1/commodity/getCommodityDetail.json";
			
			HashMap<String,String> params = new HashMap<String, String>();
			String mation = LanguageSettings.getInsagnce().getLanguage();
			params.put("language", mation);
			
			params.put("commodityid", commodityid);
			
			RemoteDataHandler.asyncPost(url, params, getActivity(), true, new RemoteDataHandler.Callback() {
				
				@Override
				public void dataLoaded(ResponseData data) {
					String json = data.getJson();
					
					// Besides empty or null bodies, replies that arrive after onDestroy are
					// dropped, so no views of a destroyed fragment are touched.
					if(json != null&&!"null".equals(json)&&!"".equals(json)&&!isDestroy){
						try {
							JSONObject object = new JSONObject(json);
							String status = object.getString("status");
							
							String message = object.getString("message");
							
							if("1".equals(status)){
								
								ads = new ArrayList<AdModle>();
								
								JSONObject obj = object.getJSONObject("data");
								
								String commodityid0 = obj.getString("commodityid");
								String commodityname = obj.getString("commodityname");
								
								//商品轮播图集合
								JSONArray arraypiclb = obj.getJSONArray("commodityPic");
								for (int i = 0; i < arraypiclb.length(); i++) {
									JSONObject objlb = arraypiclb.getJSONObject(i);
									
									int picid = objlb.getInt("picid");
									String commoditylbid = objlb.getString("commodityid");
									String picisurl = objlb.getString("picisurl");
									
									AdModle modle = new AdModle();
									modle.setAdpicture(picisurl);
									modle.setAdid(picid);
									modle.setAccountid(commoditylbid);
									
									ads.add(modle);
								}
								
								// Padding for the loop: pictures A, B, C become C, A, B, C, A, so
								// pages 0 and 4 are copies; a single picture A becomes A, A, A.
								// With no pictures nothing is displayed.
								if(ads.size()>0){
									AdModle adModle = ads.get(0);
									AdModle adModle1 = ads.get(ads.size() - 1);
									
									ads.add(0, adModle1);
									ads.add(adModle);
									
									displayViewPager();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				
				}
			});
		}
		
	private class GetProductDataReceiver extends BroadcastReceiver{
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			String commodityid = intent.getStringExtra("commodityid");
			// Every open product screen hears it; each shows the pictures of its own product only.
			if (TextUtils.equals(commodityid, getActivity().getIntent().getStringExtra("commodityid"))) {
				getProductInfoData(commodityid);
			}
		}
		
	}
	
	 private void initviews(){
		 //轮播图适配器
		 adapter = new ProductInfoLunBoAdapter(getActivity());
		 
		 viewPager.setAdapter(adapter);
		 
	 }
	
	 private void displayViewPager() {
	        int pageCount = ads.size();
	        imgs = new ImageView[pageCount];

	        indicater.removeAllViews(); // 清空指示点 防止重复

	        // Three entries means one real picture plus its two copies, so the dots are hidden.
	        if (pageCount == 3)
	        	indicater.setVisibility(View.GONE);
	        else
	            indicater.setVisibility(View.VISIBLE);

	        for (int i = 0; i < pageCount; i++) {
	            imgs[i] = new ImageView(getActivity());
	            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	            lp.setMargins(10, 0, 0, 0);
	            imgs[i].setLayoutParams(lp);

	            imgs[i].setBackgroundResource(R.drawable.viewpager_indicator); // 设置正常状态时的背景

	            // The dots for the two padding pages are hidden, so the visible dots match the
	            // real pictures.
	            if (i == 0 || i == imgs.length - 1) {
	                imgs[i].setVisibility(View.GONE);
	            }
	            indicater.addView(imgs[i]);
	        }

	        // Keeps every page, padding included, alive off screen.
	        viewPager.setOffscreenPageLimit(pageCount);

	        adapter.loadData(ads);

	        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
	            @Override
	            public void onPageSelected(int position) {
	                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	                lp.setMargins(10, 0, 0, 0);
	                imgs[lastIndex].setLayoutParams(lp);

	                imgs[currentIndex].setSelected(false);

	                // Landing on padding page 0 jumps without animation to the last real page,
	                // count - 2; landing on the last padding page jumps to page 1. With 5 entries,
	                // page 0 goes to 3 and page 4 goes to 1.
	                if (position == 0) {
	                    currentIndex = viewPager.getAdapter().getCount() - 2;
	                    viewPager.setCurrentItem(currentIndex, false);
	                } else if (position == viewPager.getAdapter().getCount() - 1) {
	                    currentIndex = 1;
	                    viewPager.setCurrentItem(currentIndex, false);
	                } else {
	                    currentIndex = position;
	                    // lastIndex is updated only on real pages, so it never points at a padding
	                    // dot.
	                    lastIndex = position;
	                }

	                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
	                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	                lp1.setMargins(10, 0, 0, 0);
	                imgs[currentIndex].setLayoutParams(lp1);

	                imgs[currentIndex].setSelected(true);
	            }

	            @Override
	            public void onPageScrolled(int arg0, float arg1, int arg2) {
	            }

	            @Override
	            public void onPageScrollStateChanged(int arg0) {

	            }
	        });
	        
	        // Starts on page 1, the first real picture, with its dot selected.
	        currentIndex = 1;

	        imgs[currentIndex].setSelected(true);

	        viewPager.setCurrentItem(1);

	        // 开始轮播
	        isRunning = true;
	        // Removing pending messages first keeps a second reply from starting a second loop, so
	        // there is one tick every 4000 ms.
	        handler.removeMessages(0);
	        handler.sendEmptyMessageDelayed(0, 4000);
	    }
	 
	 // 轮播消息
	    Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	                case 0:
	                    // Each tick moves to the next page with animation and schedules the
	                    // following tick; once isRunning is false, nothing more is scheduled and
	                    // the loop ends.
	                    if (isRunning) {
	                        imgs[currentIndex].setSelected(false);

	                        if (currentIndex == 0)
	                            currentIndex = viewPager.getAdapter().getCount();
	                        else if (currentIndex == viewPager.getAdapter().getCount() - 1)
	                            currentIndex = 1;
	                        else
	                            currentIndex++;

	                        viewPager.setCurrentItem(currentIndex, true);

	                        // 循环轮播
	                        handler.sendEmptyMessageDelayed(0, 4000);
	                    }
	                    break;
	            }
	        }
	    };

	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        // Stops the loop at its next tick, and isDestroy makes any pending reply do nothing.
	        isRunning = false;
	        isDestroy = true;
	        getActivity().unregisterReceiver(getProductDataReceiver);
	    }

	    /**
	     * Last real page selected; its dot gets fresh layout params on each page change, and it
	     * starts at 0.
	     */
	    private int lastIndex;
}
