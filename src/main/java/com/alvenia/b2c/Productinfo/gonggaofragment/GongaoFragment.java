/*
 * Shows a paged list of notices filtered by a type id, with pull-to-refresh, load-more at the list
 * end and a tap that opens a notice's detail screen. The refresh and load-more listeners each set
 * their flag, adjust currentPage and call initData. The asynchronous callback of initData parses
 * the reply, fills the shared adapter and resets the flags. The flags keep a second request of the
 * same kind from starting while one is running. A fragment with position 0 starts loading once its
 * view is created; others start when setUserVisibleHint reports them visible.
 */
package com.alvenia.b2c.Productinfo.gonggaofragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.widget.LanguageSettings;
import com.renlavex.widget.MyListView;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.GGInfoMessageActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.GgAdapter;
import com.alvenia.b2c.bean.BaseBean;
import com.alvenia.b2c.bean.SysniceEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Function:公告页面
 */
public class GongaoFragment extends Fragment {

	// 声明组件
	@Bind(R.id.common_swiperefresh)
	SwipeRefreshLayout mSrl;
	@Bind(R.id.common_listview)
	MyListView mListView;
	@Bind(R.id.empty_view)
	SwipeRefreshLayout emptyView;
	private View view;
	private MyProcessDialog myProcessDialog;
	private GgAdapter adapter;
	private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
	private List<String> list;
	/**
	 * Pages are 1-based; refresh resets this to 1 and each load-more adds 1 before the request.
	 */
	private int currentPage = 1;// 当前页是第几页
	private final int pageSize = 10;// 每页条数
	private boolean isLoading = false;
	private boolean isRefreshing = false;
	private static final String POSITION = "position";
	private static final String ARG_POSITION = "nicetypeid";
	private int position;
	private int nicetypeid;
	private Context mContext;
	private boolean isDistroy;// fragment
														// 被销毁后，在这里设置boolean变为true，来作判断

	public static GongaoFragment newInstance(int nicetypeid, int position) {
		GongaoFragment f = new GongaoFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, nicetypeid);
		b.putInt(POSITION, position);

		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nicetypeid = getArguments().getInt(ARG_POSITION);
		position = getArguments().getInt(POSITION);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        		ViewGroup.LayoutParams.MATCH_PARENT,
        		ViewGroup.LayoutParams.MATCH_PARENT);
        // The inflated layout is wrapped in a FrameLayout that fills its parent, and that wrapper
        // is returned as the fragment's view.
        FrameLayout fl = new FrameLayout(getActivity()); 
        fl.setLayoutParams(params);
		view = LayoutInflater.from(getActivity()).inflate(
				R.layout.gonggao_fragment_all, container, false);
		ButterKnife.bind(this, view);
		mContext = getActivity();
		initViews(view);
        
        fl.addView(view);
        
		isDistroy = false;
		return fl;
	}

	private void initViews(View view) {
		myProcessDialog = new MyProcessDialog(getActivity());
		adapter = new GgAdapter(getActivity());
		mListView.setAdapter(adapter);
		//刷新监听
		onRefreshListener = () -> {
				// Ignores a refresh while one is in flight; initData's callback clears the flag.
				if(!isRefreshing) {
					isRefreshing = true;
					currentPage = 1;
					initData();
				}
		};
		mSrl.setColorSchemeResources(R.color.swipeRefresh_color);
		mSrl.setOnRefreshListener(onRefreshListener);
		emptyView.setOnRefreshListener(onRefreshListener);
		//加载监听
		mListView.setLoadDataListener(() -> {
				// currentPage is raised before the request; an empty reply makes the callback step
				// it back.
				if(!isLoading) {
					isLoading = true;
					currentPage++;
					initData();
				}
		});

		mListView.setOnItemClickListener((parent, view1, position1, id) -> {
					SysniceEntity entity = adapter.getItem(position1);

					int niceid = entity.getNiceid();
					Intent intent = new Intent(mContext,GGInfoMessageActivity.class);
					intent.putExtra("niceId",niceid+"");
					mContext.startActivity(intent);

				}
		);


		
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When position is above 0, loading waits until the fragment is shown, then turns the
		// spinner on and runs the refresh 800 ms later.
		if (isVisibleToUser  && position > 0) {
			// 手动刷新一次
			mSrl.setRefreshing(true);
			mSrl.postDelayed(() -> onRefreshListener.onRefresh(), 800);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 开始拿数据
		// 判断当前引用的位置
		if (position == 0) {
			// 手动刷新一次
			mSrl.post(()-> {mSrl.setRefreshing(true);onRefreshListener.onRefresh();});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isDistroy = true;

	}

	@OnClick({})
	public void onClick(View view) {
		switch (view.getId()) {


		}
	}

	private void initData() {
		String url = "http://203.0.113.10/SysNice/getSysNiceList.json";
		HashMap<String, String> params = new HashMap<String, String>();
			params.put("language", LanguageSettings.getInsagnce().getLanguage());
			// A type id of 0 sends an empty niceType instead of "0".
			if(nicetypeid==0){
				params.put("niceType", "");
				}
			else{
				params.put("niceType", nicetypeid+"");
			}
			params.put("currentPage", currentPage + "");
			params.put("pageSize", "10");
			RemoteDataHandler.asyncPost(url, params, mContext, true, (data) ->{

				String json = data.getJson();
				if (!TextUtils.isEmpty(json)) {
					// 解析数据
					if (isDistroy) {
						// Returns before touching the adapter or views once onDestroy has set
						// isDistroy.
						return;
					}

					Gson gson = new Gson();
					TypeToken<BaseBean<List<SysniceEntity>>> typeToken =
							new TypeToken<BaseBean<List<SysniceEntity>>>(){};
					Type type = typeToken.getType();
					// The reply is read as a BaseBean wrapping a list of SysniceEntity, and
					// getData gives that list.
					BaseBean<List<SysniceEntity>> baseBean = gson.fromJson(json,type);
					List<SysniceEntity> sysniceEntities = baseBean.getData();

					// A refresh replaces the list, while a load-more appends to it.
					if(isRefreshing) adapter.clear();
					adapter.addAll(sysniceEntities);

					// With nothing in the adapter after the merge, the empty view is shown and
					// registered as the list's empty view.
					if (adapter.getCount() == 0) {
						emptyView.setVisibility(View.VISIBLE);
						mListView.setEmptyView(emptyView);
					}else {
						emptyView.setVisibility(View.GONE);
					}

					if(isLoading){
						isLoading = false;
						// Passes true only for a full page: 10 items give true, 7 give false.
						mListView.onLoadComplete(sysniceEntities.size()>=pageSize);
					}

					if(isRefreshing) {
						isRefreshing = false;
						//刷新
						mSrl.postDelayed(() -> {
								mSrl.setRefreshing(false);
								emptyView.setRefreshing(false);
						}, 800);
					}
				} else {
					if(isLoading){
						isLoading = false;
						// Undoes the earlier increment, so a failure on page 3 leaves currentPage
						// at 2 and the next load-more asks for page 3 again.
						currentPage--;
						mListView.onLoadComplete(true);
					}
					if(isRefreshing) {
						isRefreshing = false;
						mSrl.setRefreshing(false);
						emptyView.setRefreshing(false);
					}
				}
			});
	}
}
