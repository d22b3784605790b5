/*
 * Shows a product's reviews: per-rating counts in text views and a list filled through an adapter.
 * Once the activity exists, the fragment registers with EventBus and calls getCommodityIdpl with
 * an empty id, which proceeds only if the activity's own id is also empty. After that, events
 * tagged getCommodityIdpl, the load-more callback and the retry text all call getCommodityIdpl,
 * which ignores any id unlike the hosting activity's commodityid extra. Each reply fills the
 * counts and hands the parsed page to the adapter; currentPage, typeId and isLoading carry state
 * between these calls.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.AutoListView;
import com.renlavex.widget.MyListView;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.ProductInfo_pingjiaAdapter;
import com.alvenia.b2c.bean.EvaluateEntity;
import com.alvenia.b2c.bean.ZJ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 商品详情  评论
 */
public class PingLunFragment extends Fragment implements MyListView.LoadDataListener
,View.OnClickListener{
	
	@Bind(R.id.no_evaluate)
	TextView no_evaluate;
	@Bind(R.id.good_evaluate)
	TextView good_evaluate;
	@Bind(R.id.mid_evaluate)
	TextView mid_evaluate;
	@Bind(R.id.all_evaluate)
	TextView all_evaluate;
	@Bind(R.id.pingjia_listView)
	AutoListView pingjia_listView;
	@Bind(R.id.scrollview)
	LinearLayout scrollview;
	@Bind(R.id.tv_all_evaluate)
	TextView tv_all_evaluate;
	@Bind(R.id.common_no_data_layout)
	LinearLayout no_data;//暂无数据提示
	@Bind(R.id.common_click_retry_tv)
	TextView click_try;//点击重试
	
	ProductInfo_pingjiaAdapter adapter;
	List<EvaluateEntity> evaluateList;
	/**
	 * Page number sent with each request; it starts at 1 and is raised only by onLoadMore.
	 */
	int currentPage = 1;
	/**
	 * Number of reviews asked for per page; it also sets the scroll target for later pages.
	 */
	int pageSize = 100;
	/**
	 * Set by onLoadMore and cleared near the end of a reply with status 1, so further load-more
	 * calls are ignored until that reply has been parsed.
	 */
	boolean isLoading = false;
	private View view;
	private Handler mHandler = new Handler();
	private MyProcessDialog dialog;
	private boolean isRefreshing = false;
	
	private Context mContext;
	
	/**
	 * Last id that passed the check in getCommodityIdpl; load-more and retry send it again.
	 */
	private String typeId;
	
	@Override
	public void onAttach(Activity activity) {
		mContext = getActivity();
		super.onAttach(activity);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = LayoutInflater.from(mContext).inflate(R.layout.productinfo_fragmentpinglun,container,false);
		
		// Fills the annotated fields from the inflated layout; they stay null until this runs, so
		// initViews has to come later.
		ButterKnife.bind(this,view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// While registered, posts tagged getCommodityIdpl reach this fragment; onDestroy removes
		// the registration.
		EventBus.getDefault().register(this);
		initViews();
		getCommodityIdpl("");
	}
	
	/**
	 * 初始化评论列表
	 */
	private void initViews() {
		adapter = new ProductInfo_pingjiaAdapter(mContext);
		pingjia_listView.setAdapter(adapter);
		no_data.setVisibility(View.INVISIBLE);
		// The list shows no_data by itself whenever the adapter is empty; no_data starts out
		// invisible.
		pingjia_listView.setEmptyView(no_data);
		click_try.setOnClickListener(this);
		
	}
	
	/**
	 * Posts the id together with currentPage and pageSize, then parses the reply in the callback
	 * and updates the views there.
	 */
	@Subscriber(tag="getCommodityIdpl")
	private void getCommodityIdpl(String commodityid){
		// Every open product screen hears it; each loads the reviews of its own product only.
		if (!TextUtils.equals(commodityid, getActivity().getIntent().getStringExtra("commodityid"))) {
			return;
		}
		// Stored only after the check, so later page and retry requests reuse an accepted id.
		typeId = commodityid;
		String url = "http://203.0.113.1/commodity/getCommodityEvaluate.json";
		
		HashMap<String,String> params = new HashMap<String, String>();
		
		params.put("commodityid", commodityid);
		params.put("currentPage", currentPage+"");
		params.put("pageSize", pageSize+"");
		
		RemoteDataHandler.asyncPost(url, params, getActivity(), true, new RemoteDataHandler.Callback() {
			
			@Override
			public void dataLoaded(ResponseData data) {
				
				String json = data.getJson();
				
				// The body is parsed only when it is present and is not the text null; otherwise
				// nothing on screen changes.
				if(json != null&&!"null".equals(json)&&!"".equals(json)){
					
					try {
						JSONObject object = new JSONObject(json);
						
						String status = object.getString("status");
						
						String message = object.getString("message");
						
						// Any status other than 1 leaves the views as they were.
						if("1".equals(status)){
							
							JSONObject obj = object.getJSONObject("data");
							
							// The three counts feed the labelled totals; for example, 5, 2 and 1
							// show 8 in all_evaluate and a header ending in (8).
							int count0 = obj.getInt("count0");
							int count1 = obj.getInt("count1");
							int count2 = obj.getInt("count2");
							
							good_evaluate.setText(count0+"");
							mid_evaluate.setText(count1+"");
							no_evaluate.setText(count2+"");
							all_evaluate.setText(count0+count1+count2+"");
							tv_all_evaluate.setText("全部评价("+(count0+count1+count2)+")");
							
							JSONArray array = obj.getJSONArray("list");
							
							if("null".equals(array.length())||"".equals(array.length())){
								
								no_data.setVisibility(View.VISIBLE);
								return;
							}
							
							// A fresh list is built for each reply, so adapter.loadData receives
							// only this page's entries.
							evaluateList = new ArrayList<EvaluateEntity>();
							
							for (int i = 0; i < array.length(); i++) {
								
								JSONObject objlist = array.getJSONObject(i);
								
								String evaluatestar = objlist.getString("evaluatestar");
								
								String evaluatetime = objlist.getString("evaluatetime");
								
								String evaluatecontent = objlist.getString("evaluatecontent");
								
								String username = objlist.getString("username");
								
								String additionalcontent = objlist.getString("additionalcontent");
								
								String parentid = objlist.getString("parentid");
								
								//当前评论下追加评论的集合
								
								JSONArray zj = objlist.getJSONArray("zj");
								
								// Follow-up texts for this review; only the evaluatecontent of
								// each one is kept.
								List<ZJ> listzj = new ArrayList<ZJ>();
								
								for (int j = 0; j < zj.length(); j++) {
									
									if(zj.length()==0||zj==null||"null".equals(zj)){
										return;
									}
									
									JSONObject objzj = zj.getJSONObject(j);
									
									String appendpl = objzj.getString("evaluatecontent");
									
									ZJ entityzj = new ZJ();
									
									entityzj.setEvaluatecontent(appendpl);
									
									listzj.add(entityzj);
									
								}
								
								//单条商品的评论信息
								EvaluateEntity evaluate = new EvaluateEntity();
								
								evaluate.setEvaluatetime(evaluatetime);
								evaluate.setEvaluatestar(evaluatestar);
								evaluate.setEvaluatecontent(evaluatecontent);
								evaluate.setUsername(username);
								evaluate.setAdditionalcontent(additionalcontent);
								evaluate.setParentid(parentid);
								evaluate.setListzj(listzj);
								
								evaluateList.add(evaluate);
								
							}
							
							adapter.loadData(evaluateList);
							
							if(evaluateList.size()==0){
								no_data.setVisibility(View.VISIBLE);
								
							}else{
								pingjia_listView.setVisibility(View.VISIBLE);
							}
							
							if(array.length()<pageSize){
							}
							//非第一页时定位到本页第一条
							if(currentPage>1) {
								// With pageSize 100 and currentPage 3, this selects position 200.
								pingjia_listView.setSelection(pageSize * (currentPage - 1));
								adapter.notifyDataSetChanged();
							}
							
							if(isLoading){
								isLoading = false;
							}
							
							pingjia_listView.postDelayed(new Runnable() {
								
								@Override
								public void run() {
									 
								}
							}, 60);	
							
						}
						
					} catch (JSONException e) {
						// A malformed reply or a missing key stops parsing here; views that were
						// already set keep their values, and isLoading stays set.
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		pingjia_listView.setFocusableInTouchMode(false);
		pingjia_listView.setFocusable(false);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onActivityCreated, so a destroyed fragment no longer
		// receives tagged events.
		EventBus.getDefault().unregister(this);
	}


	@Override
	public void onLoadMore() {
		// The guard drops repeated load-more calls until the pending reply has been parsed;
		// currentPage is raised inside the delayed task, just before the request.
		if (!isLoading) {
			isLoading = true;
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					currentPage++;
					getCommodityIdpl(typeId);
				}
			}, 10);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_click_retry_tv://点击重试
			// Retries with the stored id and the current page number.
			getCommodityIdpl(typeId);
			break;

		default:
			break;
		}
	}
}
