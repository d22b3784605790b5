/*
 * Shows a screen where the user rates and reviews each product of one order, then submits every
 * review at once. The order arrives as a GoodCommend extra, and its item list is shared with the
 * row adapter. Each row writes the chosen star and typed text straight back into its item. On
 * submit, the items are checked on the main thread. Then one request per item runs on a thread
 * pool while a background thread waits on a latch. The combined result, success or failure, is
 * posted back to the main thread, which dismisses the dialog, shows a toast and closes the screen.
 */
package com.alvenia.b2c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.common.HttpHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.MyProcessDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.user.GoodCommend;
import com.alvenia.b2c.user.GoodCommend_item;
import com.alvenia.b2c.view.CustomEditText;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodComment extends BaseActivity {


	@Bind(R.id.ll_finishComment)
	LinearLayout ll_finishComment;
	@Bind(R.id.tv_commitCommend)
	TextView tv_commitCommend;
	@Bind(R.id.lv_commend)
	ListView lv_commend;
	@Bind(R.id.tv_content_commend)
	TextView tv_content_commend;


	private Context mContext;
	private String token;
	/**
	 * The adapter holds this same list object, so the edits made in the rows are exactly what
	 * checkParams and submitAll read.
	 */
	private List<GoodCommend_item> goodList;

	private GoodCommend mComment;

	private CommendAdapter mAdapter;
	/**
	 * Shown before a submit starts and dismissed on the main thread once every request has
	 * finished or the wait is interrupted.
	 */
	private MyProcessDialog mDialog;

	// ///// 加载图片
	private AnimateFirstDisplayListener animListener;
	private DisplayImageOptions mOptions;
	//评价类型
	private String evaluateState;
	//是否是已评价
	private boolean isHasGrade = false;
	//订单号
	private int orderId;
	/**
	 * ButterKnife.bind must run before initView, which uses lv_commend. initParams must also run
	 * first, because it creates the adapter that initView attaches.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_comment);


		ButterKnife.bind(this);
		initParams();
		initView();
	}

	private void initView() {
		lv_commend.setAdapter(mAdapter);
	}

	private void initParams() {
		// Without this extra, token, orderId and evaluateState keep their defaults and goodList
		// stays null. The list then shows no rows, and submit does nothing.
		mComment = getIntent().getParcelableExtra("commentObject");
		if (mComment != null) {
			// The state is read from the first item only, and that value picks the endpoint for
			// every item in the order.
			evaluateState=mComment.getGoodList().get(0).getEvaluateState();
			token = myApp.getUserTicket();
			orderId = mComment.getOrderid();
			goodList = mComment.getGoodList();
		}
		mContext = this;
		mAdapter = new CommendAdapter(mContext,goodList);
		mDialog = new MyProcessDialog(mContext);
		// RGB_565 uses 2 bytes per pixel instead of 4. Empty or failed image URIs show the
		// placeholder, and loaded images are cached in memory and on disk.
		mOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.mipmap.zanwu)
				.showImageOnFail(R.mipmap.zanwu)
				.showImageOnLoading(R.mipmap.loading)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		animListener = new AnimateFirstDisplayListener();
	}

	@OnClick({R.id.ll_finishComment, R.id.tv_commitCommend})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_finishComment:
				finish();
				break;
			case R.id.tv_commitCommend:
				//上传评价
				if (goodList != null) {
					// checkParams runs on the main thread because it shows toasts. The network
					// work goes to the pool because submitAll blocks on a latch.
					if(checkParams()){
						mDialog.show();
						// 线程池处理
						RemoteDataHandler.threadPool.execute(() -> submitAll());
					}
				}
				break;
		}
	}

	/**
	 * 检查是否填入
	 * @return
	 */
//确保都填写了评价星级和评价内容那么才能提交
	private boolean checkParams(){
		boolean result = false;
		// The loop stops at the first incomplete item and shows one toast. For example, if the
		// second item has star 0, the user sees the rating hint even if the third item has no
		// text.
		for(GoodCommend_item item : goodList){
			int evaluatestar = item.getEvaluatestar();
			String evaluatecontent = item.getEvaluatecontent();
			if(evaluatestar <= 0){
				Toast.makeText(this,getString(R.string.order_hint_comment), Toast.LENGTH_SHORT).show();
				return result;
			}
			// The literal text "null" counts as empty, matching the row's text watcher.
			if(TextUtils.isEmpty(evaluatecontent)||"null".equals(evaluatecontent)){
				Toast.makeText(this,getString(R.string.order_hint_evaluatecontent), Toast.LENGTH_SHORT).show();
				return result;
			}
		}
		// An empty list passes, and submitAll then reports success without sending any request.
		result = true;
		return result;
	}

	// 一键提交,同步进行
	private void submitAll() {
		// Each slot starts false, so an item whose request throws counts as a failure.
		final boolean[] results = new boolean[goodList.size()];//判断是否都评论成功
		// The latch starts at the item count. The latch.await below returns only after every
		// posted task has counted down.
		final CountDownLatch latch = new CountDownLatch(goodList.size());
		//获取商品数据并对goodlist遍历
		for (int i = 0; i < goodList.size(); i++) {
			GoodCommend_item item = goodList.get(i);//遍历过程中拿到item获取里面的数据
			// The values are copied into finals here, so each task sends what the item held at
			// submit time.
			final int commodityId = item.getCommodityId();
			final int evaluatestar = item.getEvaluatestar();
			final String evaluatecontent = item.getEvaluatecontent();
			final int p = i;
			RemoteDataHandler.threadPool.execute(() -> {
				try {
					results[p] = submitItem(commodityId, evaluatestar, evaluatecontent);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// countDown sits after the try/catch, so a task that hits an IOException or
				// JSONException still releases the waiting thread.
				latch.countDown();
			});
		}
		try {
			//判断是否都评价了
			latch.await();
			// Any false slot gives failure. For example, results [true, false, true] show the
			// failure toast, even though two reviews were saved.
			boolean r = true;
			for (boolean result : results) {
				if (!result) {
					r = false;
				}
			}
			String msg;
			if (r) {
				msg = "评价成功";
			} else {
				msg = "评价失败";
			}
			final String m = msg;
			// The dialog, toast and finish must run on the UI thread. The screen closes after both
			// success and failure.
			new Handler(Looper.getMainLooper()).post(() -> {
				mDialog.dismiss();
				Toast.makeText(this, m, Toast.LENGTH_SHORT).show();
				finish();
			});
		} catch (InterruptedException e) {
			e.printStackTrace();
			// When interrupted, only the dialog is dismissed, and the screen stays open.
			new Handler(Looper.getMainLooper()).post(() -> mDialog.dismiss());
		}
	}

	/**
	 * 提交评论
	 *
	 * @param commodityId
	 * @param evaluateStar
	 * @param content
	 */
	private boolean submitItem(int commodityId, int evaluateStar, String content) throws IOException, JSONException {
		boolean success = true;
		String token = myApp.getUserTicket();
		String url;
		// An evaluateState of "1" selects the additional-review endpoint. Any other value,
		// including null, selects the first-review endpoint.
		if("1".equals(evaluateState)){//补评
			url = "https://203.0.113.10/BusCommodityEvaluate/auth/additionalEvaluate.json";
		}else{
			url = "https://203.0.113.10/BusCommodityEvaluate/auth/insertEvaluate.json";
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("commodityid", commodityId + "");
		params.put("evaluatestar", evaluateStar + "");
		params.put("evaluatecontent", content);//得到评论的内容
		params.put("orderid", orderId + "");

		// This is a blocking call, which is why submitItem is called only from pool threads.
		String result = HttpHelper.post(url, params);
		JSONObject object = new JSONObject(result);
		// A missing or non-integer status throws JSONException, which submitAll records as a
		// failure.
		int status = object.getInt("status");
		if (status != 1) {//操作失败
			success = false;
		}
		return success;
	}

	/**
	 * 上传评论
	 */
	private void commitCommend(int goodId, int grade, String content) {
		// This uses the same endpoint choice and fields as submitItem, but it posts asynchronously
		// and handles the reply in the callback instead of blocking.
		mDialog.show();
		String token = myApp.getUserTicket();
		String url;
		if("1".equals(evaluateState)){//补评
			url = "https://203.0.113.10/BusCommodityEvaluate/auth/additionalEvaluate.json";
		}else{
			url = "https://203.0.113.10/BusCommodityEvaluate/auth/insertEvaluate.json";
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("commodityid", goodId + "");
		params.put("evaluatestar", grade + "");
		params.put("evaluatecontent", content);
		params.put("orderid", orderId + "");
		RemoteDataHandler.asyncTokenPost(url, mContext, true, params,
				new RemoteDataHandler.Callback() {

					@Override
					public void dataLoaded(ResponseData data) {
						String json = data.getJson();
						mDialog.dismiss();
						// A null body gives a generic failure toast. The dialog has already been
						// dismissed above.
						if (json == null) {
							Toast.makeText(GoodComment.this, "操作失败", Toast.LENGTH_SHORT).show();
						} else {
							try {
								JSONObject object = new JSONObject(json);
								int status = object.getInt("status");
								String message = object.getString("message");
								// Status 1 closes the screen. Any other status shows the server's
								// message and keeps the screen open for another try.
								if (status == 1) {
									Toast.makeText(mContext, "评价成功",
											Toast.LENGTH_SHORT).show();
									finish();
								} else {
									Toast.makeText(mContext, message,
											Toast.LENGTH_SHORT).show();
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});

	}

	public class CommendAdapter extends BaseAdapter {
		private Context mContext;
		private List<GoodCommend_item> goodList;

		public CommendAdapter(Context context,List<GoodCommend_item> goodList) {
			mContext = context;
			this.goodList=goodList;
		}

		public int getCount() {
			// A null list, which happens when no order was passed in, gives an empty list view.
			return goodList == null ? 0 : goodList.size();
		}

		public Object getItem(int position) {
			return goodList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated only when there is no recycled view. A recycled row reuses the
			// holder stored in its tag.
			ViewHolder viewHolder = null;
					if (convertView == null) {
						convertView = LayoutInflater.from(mContext).inflate(
								R.layout.adapter_commend_item, parent, false);
						viewHolder = new ViewHolder(convertView);
						viewHolder.rg_comment = (RadioGroup) convertView
								.findViewById(R.id.rg_comment);
						viewHolder.rb_rankGood = (RadioButton) convertView
								.findViewById(R.id.rb_rankGood);
						viewHolder.rb_rankMid = (RadioButton) convertView
								.findViewById(R.id.rb_rankMid);
						viewHolder.rb_rankBad = (RadioButton) convertView
								.findViewById(R.id.rb_rankBad);
						viewHolder.et_gradeContent = (CustomEditText) convertView
								.findViewById(R.id.et_gradeContent);
						viewHolder.iv_goodPhoto_commend = (ImageView) convertView
								.findViewById(R.id.iv_goodPhoto_commend);
						convertView.setTag(viewHolder);
					} else {
						viewHolder = (ViewHolder) convertView.getTag();
					}

			// This item is final because the watcher and radio listener created below capture it
			// and write into it.
			final GoodCommend_item item = goodList.get(position);
			String picStr =item.getPicStr();
			if(picStr!=null&&!picStr.equals("")){
				ImageLoader.getInstance().displayImage(picStr, viewHolder.iv_goodPhoto_commend,mOptions,animListener);
			}

			// The tag holds the watcher added on this row's last bind. It must be removed before
			// setText, or the new text would be written into the previous item.
			Object tag = viewHolder.et_gradeContent.getTag();
			if (tag != null) {
				TextWatcher watcher = (TextWatcher) tag;
				viewHolder.et_gradeContent.removeTextChangedListener(watcher);
			}
			// setText comes before the new watcher is added, so loading the saved text does not
			// write back through it.
			viewHolder.et_gradeContent.setText(item.getEvaluatecontent());
			//评价内容
			TextWatcher watcher = new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
										  int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Text is trimmed before storing. For example, "  nice " is stored as "nice",
					// and "null" or whitespace is stored as "", which checkParams rejects.
					String content = s.toString().trim();
					if (!TextUtils.isEmpty(content)&&!"null".equals(content)) {
						item.setEvaluatecontent(content);
					} else {
						item.setEvaluatecontent("");
					}
				}
			};
			viewHolder.et_gradeContent.addTextChangedListener(watcher);
			viewHolder.et_gradeContent.setTag(watcher);

			// 选择评价等级
			viewHolder.rg_comment.setOnCheckedChangeListener(null);
			// The listener was cleared just above, so checking a button here does not write into
			// whatever item this recycled row showed before. Star 1 checks rb_rankGood, 2
			// rb_rankMid, 3 rb_rankBad, and 0 or anything else clears the group.
			switch (item.getEvaluatestar()) {
				case 1:
					viewHolder.rg_comment.check(R.id.rb_rankGood);
					break;
				case 2:
					viewHolder.rg_comment.check(R.id.rb_rankMid);
					break;
				case 3:
					viewHolder.rg_comment.check(R.id.rb_rankBad);
					break;
				default:
					viewHolder.rg_comment.clearCheck();
					break;
			}
			viewHolder.rg_comment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(RadioGroup group,
													 int checkedId) {
							// The default case covers checkedId -1 from a cleared group and leaves
							// the item's star unchanged.
							switch (checkedId) {
								case R.id.rb_rankGood:
									item.setEvaluatestar(1);
									break;
								case R.id.rb_rankMid:
									item.setEvaluatestar(2);
									break;
								case R.id.rb_rankBad:
									item.setEvaluatestar(3);
									break;
								default:
									break;
							}
						}
					});

			return convertView;
		}

	}

	/**
	 * The constructor does nothing. getView fills the view fields right after creating a holder.
	 */
	static class ViewHolder {

		CustomEditText et_gradeContent;
		RadioButton rb_rankGood, rb_rankMid, rb_rankBad;
		RadioGroup rg_comment;
		ImageView iv_goodPhoto_commend;
		private String contentStr;
		private int Type;

		public ViewHolder(View view) {
		}

	}
}
