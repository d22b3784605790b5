/*
 * Manages the shopping cart stored locally in the xUtils "shopingcar" database. Each public
 * operation runs on RemoteDataHandler's thread pool and posts its result back through handler to
 * the IView. refresh reads all cart rows. moveCollection uploads items to the server's collection
 * list and removes them locally on success. delete removes rows locally.
 */
package com.alvenia.b2c.shopingcar.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renlavex.common.HttpHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.shopingcar.Interface.IView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopingCarPresenter {

	private int currentPage = 1;
	private final int pageSize = 10;
	private IView mIView;
	private boolean isRefreshing = false;
	private boolean isLoadMoreing = false;

	private Context context;
	private final DbUtils dbUtils;
	/**
	 * Created without a Looper, so it posts to the thread that constructed the presenter; all
	 * IView callbacks and toasts run there.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;

		}
	};

	/**
	 * A null view is rejected up front, because the context and the database both come from it.
	 */
	public ShopingCarPresenter(IView<HoneAdapterEntity> mIView) {
		if (mIView == null) {
			throw new IllegalArgumentException("mIView must not be null");
		} else {
			this.mIView = mIView;
		}

		context = mIView.getContext();
		dbUtils = DbUtils.create(context.getApplicationContext(), "shopingcar");
	}

	public void refresh() {
		loadData();
	}

	private void loadData() {
		RemoteDataHandler.threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final List<HoneAdapterEntity> findAll = dbUtils
							.findAll(Selector.from(HoneAdapterEntity.class));
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The second argument is true once at least pageSize rows exist: 10
							// rows give true, 7 give false, and null gives false.
							mIView.onLoadDataComplete(findAll,
									findAll == null ? false
											: findAll.size() >= pageSize);
						}
					});
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void moveCollection(final List<HoneAdapterEntity> collections) {
		RemoteDataHandler.threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					String result = doMove(collections);
					JSONObject o = new JSONObject(result);
					int status = o.getInt("status");
					String message = o.getString("message");
					// Besides status 1, a reply carrying this exact message text also counts as
					// success, so the items are removed locally.
					if (status == 1 || "该商品以保存".equals(message)) {
						dbUtils.deleteAll(collections);
						handler.post(new Runnable() {
							@Override
							public void run() {
								mIView.onDeleteComplete();
							}
						});
					} else {
						showMoveFailed(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showMoveFailed("移入收藏失败");
				} catch (IOException e) {
					e.printStackTrace();
					showMoveFailed("移入收藏失败");
				} catch (DbException e) {
					e.printStackTrace();
					showMoveFailed("移入收藏失败");
				}
			}
		});
	}

	/**
	 * Posts through handler so the toast is shown on the handler's thread, not on the pool thread.
	 */
	private void showMoveFailed(final String text) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context.getApplicationContext(), text,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	private String doMove(List<HoneAdapterEntity> collections)
			throws JSONException, IOException {
		String token = ((MyApp) (context.getApplicationContext()))
				.getUserTicket();
		JSONArray params = new JSONArray();

		// Each item becomes one object holding its commodity id and its sales mode as type, so two
		// items give an array of two objects, sent as one params string.
		for (HoneAdapterEntity collection : collections) {
			JSONObject o = new JSONObject();
			o.put("commodityId", collection.getCommodityid());
			o.put("type", collection.getSalesmode());
			params.put(o);
		}
		String url = "https://203.0.113.1/commodity/auth/saveMoreCollect.json";
		HashMap<String, String> paramsPOST = new HashMap<>();
		paramsPOST.put("params", params.toString());
		paramsPOST.put("token", token);
		// This is a blocking HTTP call, which is why moveCollection runs doMove on the pool
		// thread.
		return HttpHelper.post(url, paramsPOST);
	}

	public void delete(Context context, final List<HoneAdapterEntity> list) {
		RemoteDataHandler.threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					dbUtils.deleteAll(list);
					handler.post(new Runnable() {
						@Override
						public void run() {
							mIView.onDeleteComplete();
						}
					});
				} catch (DbException e) {
					e.printStackTrace();
				}

			}
		});

	}

}
