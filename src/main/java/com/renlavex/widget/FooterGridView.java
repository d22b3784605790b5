/*
 * Turns a GridView into an infinite-scroll grid: whatever adapter is set gets wrapped so the last
 * row is padded with invisible spacer cells and a full-width footer cell follows, holding an
 * inflated loading view. The grid listens to its own scrolling, and when scrolling stops with the
 * last cell's bottom inside the view, it asks the OnLoadMoreListener for more, but only while
 * hasMore is true. Callers report results through onLoadComplete or setHasMore, which detach or
 * re-attach the footer view. The grid and the wrapping adapter share one FixedViewInfo, and each
 * measure pass pushes the current column count, column width and item height into the adapter.
 */
package com.renlavex.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.alvenia.b2c.R;

/**
 * 实现上拉加载更多功能的GridView，继承于 {@link GridView}
 * 
 * @see android.widget.GridView
 */
public class FooterGridView extends GridView implements AbsListView.OnScrollListener {

	private static final String TAG = "FooterGridView";
	
	/**
	 * 创建一个接口，当滑动到底部的时候实现接口的下载方法（监听上拉）
	 */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}
	
    /**
     * 上拉数据的时候的接口回调方法
     */
	private OnLoadMoreListener mOnLoadMoreListener;
	private View footerView;
	/**
	 * Starts true so the first scroll to the bottom can trigger a load, and is copied into the
	 * shared FixedViewInfo so the adapter sees the same flag.
	 */
	private boolean hasMore = true;
	
	// 以下两个是实现OnScrollListener
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//如果滑动到底部，而且数据还是有，上拉刷新--紧接着加载更多数据
		if (scrollState == SCROLL_STATE_IDLE && isBottomReached()
				&& mOnLoadMoreListener != null && hasMore) {
			//数据是否还有，由 setHasMore / onLoadComplete 设置
			mOnLoadMoreListener.onLoadMore();
		}
		// The grid has taken the real scroll listener slot for itself, so callers who need scroll
		// events get them through this delegate after the load check has run.
		if (mDelegateOnScrollListener != null) {
			mDelegateOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (mDelegateOnScrollListener != null) {
			mDelegateOnScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
	}

	/**
	 * 判断是否滑动到底部
	 */
	private boolean isBottomReached() {
		boolean bl = false;
		
		// This is the wrapping adapter when one is set, so its count includes spacer cells and the
		// footer cell.
		final Adapter adapter = getAdapter();
		// 无条目返回false
		if (adapter == null || adapter.isEmpty()) {
			return false;
		}
		
		// 获得gridView中最后一个条目的位置
		int lastItemPosition = adapter.getCount() - 1;
		// 获得最后一个可见条目的位置，下标的最大值
		int lastVisiblePosition = getLastVisiblePosition();
		
		// 如果gridView中，最后一个可见条目 和 最后一个条目位置相同
		if (lastVisiblePosition == lastItemPosition) {
			// 最后一个条目在可见子视图中的下标
			final int lastItemIndex = lastVisiblePosition - getFirstVisiblePosition();
			// 最后一个条目对应的子视图
			final View lastItemView = getChildAt(lastItemIndex);
			// 获得最后一个条目的底部位置 
			final int lastItemBottom = lastItemView.getBottom();
			// gridView 自身的底部位置
			final int footerViewBottom = getHeight();
			// 如果最后一个条目底部，小于等于，gridView底部，说明已经到底，加载更多数据
			bl = (lastItemBottom <= footerViewBottom);
		}
		return bl;
	}

	private DelegateOnScrollListener mDelegateOnScrollListener;

	public DelegateOnScrollListener getDelegateOnScrollListener() {
		return mDelegateOnScrollListener;
	}

	public void setDelegateOnScrollListener(DelegateOnScrollListener delegateOnScrollListener) {
		this.mDelegateOnScrollListener = delegateOnScrollListener;
	}

	public OnLoadMoreListener getOnLoadMoreListener() {
		return mOnLoadMoreListener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.mOnLoadMoreListener = onLoadMoreListener;
	}

	public FooterGridView(Context context) {
		super(context);
		// Every constructor builds the footer and registers the scroll listener, so a grid
		// inflated from XML behaves the same as one created in code.
		initFooterView(context);
	}

	public FooterGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooterView(context);
	}

	public FooterGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initFooterView(context);
	}

	/**
	 * 加载完毕
	 * 
	 * @param hasMore
	 */
	public void onLoadComplete(boolean hasMore) {
		// Both copies of the flag must change together: this one gates onLoadMore, and the
		// FixedViewInfo copy gates whether the adapter re-attaches the footer view in getView.
		this.hasMore = hasMore;
		mFooterViewInfo.hasMore = hasMore;
		if (!hasMore) {
			// 没有数据要加载，删除所有视图
			mFooterViewInfo.viewContainer.removeAllViews();
		}
	}

	/**
	 * Lets paging start again after onLoadComplete(false); the parent check keeps the footer view
	 * from being added to the container twice, which would throw.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		mFooterViewInfo.hasMore = hasMore;
		// FooterView 尚未添加到容器时才添加
		if (hasMore && mFooterViewInfo.view.getParent() == null) {
			mFooterViewInfo.viewContainer.addView(mFooterViewInfo.view);
		}
	}

	private void initFooterView(Context context) {
		// The container, not the inflated view, is what the adapter returns for the footer cell,
		// so removing or re-adding the child never swaps the cell view itself.
		FullWidthFixedViewLayout container = new FullWidthFixedViewLayout(context);
		//总要有一个地方是加载更多的数据
		//这是个布局文件--包括progressbar和TextView
		View v = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_footer_view, container, false);
		mFooterViewInfo = new FixedViewInfo();
		mFooterViewInfo.view = v;
		mFooterViewInfo.viewContainer = container;
		mFooterViewInfo.hasMore = hasMore;
		//设置监听
		super.setOnScrollListener(this);
	}

	private FixedViewInfo mFooterViewInfo;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.GridView#setAdapter(android.widget.ListAdapter)
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void setAdapter(ListAdapter adapter) {
		//当传入的adapter 不是我们自定义的  FooterViewGridAdapter
		//那么用 FooterViewGridAdapter 包装它
		if (adapter == null || adapter instanceof FooterViewGridAdapter) {
			// A null adapter clears the grid, and an adapter that is already wrapped is passed
			// through so it is not wrapped a second time.
			super.setAdapter(adapter);
		} else {
			FooterViewGridAdapter footerViewGridAdapter = new FooterViewGridAdapter(adapter, mFooterViewInfo);
			//列数
			int numColumns = getNumColumns();
			// Column data is set here only when more than one column is known at this point;
			// otherwise the adapter keeps one column until onMeasure supplies the real values.
			if (numColumns > 1) {
				//传入列数，列宽和行高
				footerViewGridAdapter.setNumColumns(numColumns, getColumnWidth(), getItemHeight());
			}
			super.setAdapter(footerViewGridAdapter);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.GridView#onMeasure(int, int)
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The column count and width are only final after the GridView has measured, so the
		// adapter is updated afterwards, and the setNumColumns call notifies observers.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof FooterViewGridAdapter) {
			FooterViewGridAdapter footerViewGridAdapter = (FooterViewGridAdapter) adapter;
			footerViewGridAdapter.setNumColumns(getNumColumns(), getColumnWidth(), getItemHeight());
		}
	}

	/**
	 * 获取条目高度
	 * 
	 * @return
	 */
	private int getItemHeight() {
		ListAdapter adapter = getAdapter();
		int itemHeight = 0;
		if (adapter != null && adapter instanceof FooterViewGridAdapter) {
			int itemCount = 0;
			FooterViewGridAdapter footerViewGridAdapter = (FooterViewGridAdapter) adapter;
			if (footerViewGridAdapter.getWrappedAdapter() != null) {
				itemCount = footerViewGridAdapter.getWrappedAdapter().getCount();
			}
			if (itemCount > 0) {
				// The row height is taken from the first real item, measured without constraints,
				// so spacer cells match it; with no real items the height stays 0.
				View itemView = adapter.getView(0, null, this);
				itemView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
				itemHeight = itemView.getMeasuredHeight();
			}
		}
		return itemHeight;
	}

	/**
	 * 包装原 Adapter：补齐最后一行的空位，并在末尾追加 footer
	 */
	private static class FooterViewGridAdapter implements WrapperListAdapter, Filterable {

		private final ListAdapter mAdapter;
		private final DataSetObservable mObservable = new DataSetObservable();
		private int numColumns = 1;
		private int mColumnWidth;
		private int mRowHeight;
		private FixedViewInfo mFixedViewInfo;

		public FooterViewGridAdapter(ListAdapter adapter, FixedViewInfo fixedViewInfo) {
			mAdapter = adapter;
			mFixedViewInfo = fixedViewInfo;
		}

		/**
		 * 设置列的参数
		 * 
		 * @param numColumns
		 * 
		 * @param columnWidth
		 * 
		 * @param rowHeight
		 */
		public void setNumColumns(int numColumns, int columnWidth, int rowHeight) {
			// Changing the column count changes getCount, so observers must be told to recount.
			this.numColumns = numColumns;
			mColumnWidth = columnWidth;
			mRowHeight = rowHeight;
			notifyDataSetChange();
		}

		/**
		 * 得到被包装的 Adapter
		 */
		public ListAdapter getWrappedAdapter() {
			return mAdapter;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#areAllItemsEnabled()
		 */
		public boolean areAllItemsEnabled() {
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#isEnabled(int)
		 */
		public boolean isEnabled(int position) {
			// Spacer and footer positions are never clickable.
			return position < mAdapter.getCount() ? mAdapter.isEnabled(position) : false;
		}

		public void registerDataSetObserver(DataSetObserver observer) {
			// Observers are registered both here and on the wrapped adapter, so they hear its data
			// changes as well as column changes from setNumColumns.
			mObservable.registerObserver(observer);
			if (mAdapter != null) {
				mAdapter.registerDataSetObserver(observer);
			}
		}

		public void unregisterDataSetObserver(DataSetObserver observer) {
			mObservable.unregisterObserver(observer);
			if (mAdapter != null) {
				mAdapter.unregisterDataSetObserver(observer);
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {
			// Pads to a multiple of the column count and adds one footer cell. Example with 3
			// columns: 7 items leave 1 in the last row, so 2 spacers are added and 7 + 2 + 1 = 10;
			// 6 items give 7; 0 items give 0, so an empty list has no footer.
			int count = mAdapter.getCount();
			if (count == 0) {
				count = 0;
			} else if (count % numColumns == 0) {
				count = count + 1;
			} else {
				int fixedCount = numColumns - (count % numColumns);
				count = count + fixedCount + 1;
			}
			return count;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) {
			return position < mAdapter.getCount() ? mAdapter.getItem(position) : null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position < mAdapter.getCount() ? mAdapter.getItemId(position) : -1;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#hasStableIds()
		 */
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			// Real positions use the wrapped adapter's view; spacers get a fresh invisible View at
			// least one cell in size, so the last row keeps its height; the footer is the shared
			// container.
			getItemViewType(position);
			View view = convertView;
			if (getItemViewType(position) == mAdapter.getItemViewType(position)) {
				view = mAdapter.getView(position, convertView, parent);
			} else {
				if (getItemViewType(position) == mAdapter.getViewTypeCount()) {
					view = new View(parent.getContext());
					view.setVisibility(View.INVISIBLE);
					view.setMinimumHeight(mRowHeight);
					view.setMinimumWidth(mColumnWidth);
				} else if (getItemViewType(position) == mAdapter.getViewTypeCount() + 1) {
					view = mFixedViewInfo.viewContainer;
					View fixedView = mFixedViewInfo.view;
					// Puts the footer view back only while more data is expected, undoing the
					// removeAllViews done by onLoadComplete(false).
					if (fixedView.getParent() == null && mFixedViewInfo.hasMore) {
						mFixedViewInfo.viewContainer.addView(mFixedViewInfo.view);
					}
				}
			}
			return view;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#getItemViewType(int)
		 */
		public int getItemViewType(int position) {
			// Type numbers past the wrapped adapter's range are added: its viewTypeCount marks a
			// spacer and viewTypeCount + 1 the footer. Example with 3 columns and 7 items:
			// positions 7 and 8 are spacers, and 9 is the footer.
			int type = 0;
			if (position < mAdapter.getCount()) {
				type = mAdapter.getItemViewType(position);
			} else if (mAdapter.getCount() % numColumns != 0) {
				if (position >= mAdapter.getCount() && position < (getCount() - 1)) {
					type = mAdapter.getViewTypeCount();
				} else {
					type = mAdapter.getViewTypeCount() + 1;
				}
			} else {
				type = mAdapter.getViewTypeCount() + 1;
			}
			return type;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#getViewTypeCount()
		 */
		public int getViewTypeCount() {
			// Two extra types cover the spacer and the footer, so recycled real views are never
			// handed to those cells.
			return mAdapter.getViewTypeCount() + 2;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.ListAdapter#isEmpty()
		 */
		public boolean isEmpty() {
			return mAdapter.isEmpty();
		}

		public Filter getFilter() {
			return mAdapter != null ? ((Filterable) mAdapter).getFilter() : null;
		}

		public void notifyDataSetChange() {
			mObservable.notifyChanged();
		}
	}

	/**
	 * 宽度撑满 GridView 内容区的 footer 容器
	 */
	private class FullWidthFixedViewLayout extends FrameLayout {

		public FullWidthFixedViewLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Sizes the footer to the grid's full inner width instead of one column, so the
			// loading view spans the row while the incoming measure mode is kept.
			int targetWidth = FooterGridView.this.getMeasuredWidth() - FooterGridView.this.getPaddingLeft()
					- FooterGridView.this.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.getMode(widthMeasureSpec)),
					heightMeasureSpec);
		}
	}

	/**
	 * One instance is shared by the grid and its adapter, so the view, the container and hasMore
	 * stay the same on both sides.
	 */
	private static class FixedViewInfo {
		public View view;
		public ViewGroup viewContainer;
		public Object data;
		public boolean isSelectable;
		public boolean hasMore;
	}

	public interface DelegateOnScrollListener {
		void onScrollStateChanged(AbsListView view, int scrollState);

		void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}
}
