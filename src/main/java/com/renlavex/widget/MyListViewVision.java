/*
 * A ListView that asks for the next page when scrolling stops at the bottom and shows a loading
 * footer meanwhile. On idle, onScrollStateChanged checks isBottomReached; with hasMore it shows
 * the footer, sets isLoading and calls the LoadDataListener, otherwise it hides the footer. The
 * caller must call onLoadComplete when a page arrives, and setHasMore(false) once no pages remain.
 * On KitKat and later the footer is added and removed for each load; on older releases it is added
 * once in the constructor and only shown or hidden.
 */
package com.renlavex.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.alvenia.b2c.R;

public class MyListViewVision extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Changed only through setHasMore; onLoadComplete does not update it.
	 */
	private boolean hasMore = true;// 后面是否还有更多数据
	/**
	 * Blocks a second onLoadMore while a page is still loading.
	 */
	private boolean isLoading = false;
	private  View mFooterView;
	private LoadDataListener loadDataListener;
	public LoadAdapterView loadAdapterView;
	
	public MyListViewVision(Context context) {
		this(context, null);
	}

	public MyListViewVision(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyListViewVision(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

		mFooterView = LayoutInflater.from(getContext() ).inflate(
				R.layout.pull_to_refresh_footer_view, this, false);
		
		if (mFooterView != null){

			// This empty branch leaves the footer detached; it is added when a load starts.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){//4.4.2
				
			}else{
				//除了4.4.2以上版本 需要添加在setAdapter之前 不然会报错
				addFooterView(mFooterView);
				mFooterView.setVisibility(View.GONE);
			}
		}
        
		setOnScrollListener(this);// 添加滚动监听

		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

			
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				if (isBottomReached()) {
					if (!hasMore) {// 没有更多搜索结果

						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){//4.4.2
							removeFooterView(mFooterView);
						}else{
							//除了4.4.2以上版本 需要添加在setAdapter之前 不然会报错
							mFooterView.setVisibility(View.GONE);
						}
					} else {
						//有更多数据

						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){//4.4.2再添加
							// Another idle at the bottom during a load returns here, so the
							// listener fires once per load.
							if (isLoading) {
				                return ;
				            }
				            addFooterView(mFooterView, null, true);
				    		// Scrolls to the last row, which is the new footer, so the loading
				    		// view comes into sight.
				    		smoothScrollToPosition(getAdapter().getCount() - 1);
				    		isLoading = true;
						}else{
							//除了4.4.2以上版本 需要添加在setAdapter之前 不然会报错
							if (isLoading) {
								return ;
							}
							mFooterView.setVisibility(View.VISIBLE);
							isLoading = true;
						}					
						
								
						if(loadDataListener != null){//执行加载下一页数据监听
							loadDataListener.onLoadMore();
						}
						
					}
				}
			}
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// Asks the provider for the view of each visible position, stops at the first null and
		// skips positions the provider reports as out of range.
		if (loadAdapterView == null) return;
		for (int i = firstVisibleItem;i < firstVisibleItem + visibleItemCount;i++) {
			
			try {
				
				View convertView = loadAdapterView.getView(i);
				if(convertView == null){
					return;
				}
				Log.i("chengs", "调用+MyListViewVisionon"+i);
				
				int[] location  = new int[2];
				
				Log.i("chengs", "X="+location[0]+",Y="+location[1]);

			}catch (IndexOutOfBoundsException e){
				
			}
				
		}

		
	}
	
	
	/**
	 * 判断list是否到底部
	 */
	private boolean isBottomReached() {

		Adapter adapter = getAdapter();
		// A missing or empty adapter counts as the bottom, so an idle scroll on an empty list can
		// start a load.
		if (adapter == null || adapter.isEmpty()) {
			return true;
		} else {
			int lastItemPosition = getCount() - 1;
			int lastVisiblePosition = getLastVisiblePosition();
			// Example: 21 rows including the footer give lastItemPosition 20, so a last visible
			// position of 19 or 20 passes.
			if (lastVisiblePosition >= lastItemPosition - 1) {// 减一的原因是因为添加了footview
				final int childIndex = lastVisiblePosition
						- getFirstVisiblePosition();
				// getChildAt counts only visible children, hence the subtraction of the first
				// visible position.
				final View lastVisibleChild = getChildAt(childIndex);
				if (lastVisibleChild != null) {
					// The bottom counts as reached only when that row's lower edge lies fully
					// inside the list.
					return lastVisibleChild.getBottom() <= getHeight();
				}
			}
		}
		return false;
	}
	
	// 加载监听
	public interface LoadDataListener {
		public void onLoadMore();
	}
	
	public interface LoadAdapterView{
		public View getView(int i);
	}
	
	
	public void setLoadDataListener(LoadDataListener listener) {
		this.loadDataListener = listener;
	}
	
	/**
	 * Must follow every onLoadMore, whether the load succeeds or fails; otherwise isLoading stays
	 * true and no further load can start.
	 */
	public void onLoadComplete(boolean hasMore) { // 加载完数据
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){//4.4.2
			removeFooterView(mFooterView);
			isLoading = false;
		}else{
			//除了4.4.2以上版本 需要添加在setAdapter之前 不然会报错
			mFooterView.setVisibility(View.GONE);
			isLoading = false;
		}

	}
	

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	
	
	public void setLoadAdapterView(LoadAdapterView loadAdapterView){
		this.loadAdapterView = loadAdapterView;
	}
	
	

}
