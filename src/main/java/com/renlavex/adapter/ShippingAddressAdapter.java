/*
 * Shows the user's shipping addresses and lets each row be edited, deleted or made the default.
 * loadData swaps in a list and refreshes. getView then binds name, phone and the joined address,
 * and marks the default row with the selected image. Delete and set-default first pass the login
 * check in Tkenlogin. They then post through RemoteDataHandler while the progress dialog shows,
 * and change the in-memory list only when the reply's status is 1. Edit opens AddAddressActivity
 * with the row's fields as extras.
 */
package com.renlavex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.CallDialog;
import com.renlavex.widget.MyProcessDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alvenia.b2c.LoginActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.ShippingAddress;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.AddAddressActivity;
import com.alvenia.b2c.utils.AddressUtils;
import com.alvenia.b2c.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShippingAddressAdapter extends BaseAdapter{

	private Context context;
	private List<ShippingAddress> list;
	private MyApp myApp;
	/**
	 * Read once at construction. The login check and both requests read the ticket again at call
	 * time.
	 */
	String token;
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
    private AnimateFirstDisplayListener animListener=new AnimateFirstDisplayListener();
    private LayoutInflater inflater;
    /**
     * One progress dialog is shared by both requests. It is shown before posting and dismissed
     * first thing in each callback.
     */
    private MyProcessDialog dialog;
    private boolean isFlagdefault=false;

	public ShippingAddressAdapter(Context context) {
		super();
		this.context = context;
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.mipmap.zanwu)// 运行空白时默认显示的图片
				.showImageOnFail(R.mipmap.zanwu)// 设置图片加载或解码过程中发生错误显示的图片
				.showImageOnLoading(R.mipmap.loading)// 显示图片的时候使用的默认图片
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.bitmapConfig(Bitmap.Config.RGB_565)//设置图片16位位图模式
				.build();
		//初始化
		myApp = MyApp.getInstance();
		token = myApp.getUserTicket();
		dialog=new MyProcessDialog(context);
	}
	
	@Override
	public int getCount() {
		// Reports no rows until loadData has supplied a list.
		return list==null?0:list.size();
	}
	public void loadData(List<ShippingAddress> mlist) {
		// The list is kept by reference, so the later removal and default-flag changes also act on
		// the caller's list.
		this.list=mlist;
		notifyDataSetChanged();
	}
	@Override
	public Object getItem(int position) {
		// Call only after loadData has supplied a list.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView==null) {
			viewHolder=new ViewHolder();
			// Inflated against the parent without attaching it, so the item root's layout params
			// are honoured.
			convertView=LayoutInflater.from(context).inflate(R.layout.item_shipping_address, parent, false);
			viewHolder.tvUserName=(TextView) convertView.findViewById(R.id.tv_user_name);
			viewHolder.tvPhone=(TextView) convertView.findViewById(R.id.tv_phone);
			viewHolder.tvAddress=(TextView) convertView.findViewById(R.id.tv_address);
			viewHolder.llIsdefault=(LinearLayout) convertView.findViewById(R.id.ll_isdefault);
			viewHolder.ll_delete=(LinearLayout) convertView.findViewById(R.id.ll_delete);
			viewHolder.ll_edit=(LinearLayout) convertView.findViewById(R.id.ll_edit);
			viewHolder.ivIsdefault=(ImageView) convertView.findViewById(R.id.iv_isdefault);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.tvUserName.setText(list.get(position).getShippingname());
		viewHolder.tvPhone.setText(list.get(position).getShippingphonenum());
		// Province, city, district and street are concatenated with no separator for display.
		viewHolder.tvAddress.setText(list.get(position).getProvincename()+list.get(position).getCityname()+list.get(position).getDistricname()+list.get(position).getShippingaddrdetail());	
		// The default flag is a string. Only exactly 1 counts as default, and anything else, null
		// included, shows the unselected image.
		if ("1".equals(list.get(position).getShippingisdefault())) {
			viewHolder.ivIsdefault.setImageResource(R.mipmap.dd_rb01_sel);
		}else {
			viewHolder.ivIsdefault.setImageResource(R.mipmap.dd_rb01_nor);
		}
		viewHolder.ll_edit.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// 点击地址修改
				Intent  intent=new Intent(context,AddAddressActivity.class);
				intent.putExtra("shippingname", list.get(position).getShippingname());//收货人姓名
				// Here the region names are joined with two spaces, unlike the row text.
				intent.putExtra("shippingaddress", list.get(position).getProvincename()+"  "+list.get(position).getCityname()+"  "+list.get(position).getDistricname());//地址
				intent.putExtra("shippingdetail", list.get(position).getShippingaddrdetail());//详细街道地址
				intent.putExtra("shippingaddrid", list.get(position).getShippingaddrid());
				intent.putExtra("shippingfault",list.get(position).getShippingisdefault());
				intent.putExtra("shippingnum", list.get(position).getShippingphonenum());
				intent.putExtra("provinceId", list.get(position).getProvinceid());
				intent.putExtra("cityId", list.get(position).getCityid());
				intent.putExtra("districtId", list.get(position).getDistrictid());
				intent.putExtra("TAG", "UP");
				context.startActivity(intent);
			}
		});

		viewHolder.llIsdefault.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is sent when Tkenlogin finds no ticket; it shows the login prompt
				// instead.
				if (Tkenlogin()) {
					SetDefaultAddress(viewHolder,position);
				}
			}
		});
		viewHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Tkenlogin()) {
					DeleteCurrentData(position);
				}
			}
		});
		return convertView;
	}
	//删除地址
	private void DeleteCurrentData(final int position) {
		// position was captured when the row was bound. It indexes list both here and again in the
		// callback, so the list must keep its order while the request is in flight.
		dialog.show();
		String url = "https://203.0.113.10/mbShoppingaddr/auth/delete.json";
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("token", myApp.getUserTicket());
		params.put("ids", list.get(position).getShippingaddrid());
		RemoteDataHandler.asyncTokenPost(url, context, true, 
				params, new RemoteDataHandler.Callback() {

					@Override
					public void dataLoaded(ResponseData data) {
						String json=data.getJson();
						dialog.dismiss();
						// A null or null-text reply ends the callback silently, after the dialog
						// has closed.
						if (json==null||"null".equals(json)) {
							return;
						}
						JSONObject object;
						String status = null;
						String message = null;
						// If parsing fails, status stays null and the failure toast runs with its
						// default text.
						try {
							object = new JSONObject(json);
							 status=object.getString("status");
							 message=object.getString("message");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if ("1".equals(status)) {
							// The local store entry is removed first, while list.get(position)
							// still returns the deleted address, and only then is it removed from
							// the list.
							AddressUtils.delete(list.get(position));
							list.remove(position);
							notifyDataSetChanged();
							ToastUtils.show(context,"删除成功");
						}else {
							Toast.makeText(context, message != null ? message : "删除失败", Toast.LENGTH_SHORT).show();
						}
					}
		});
	}
	//设置为默认地址
	private void SetDefaultAddress(final ViewHolder viewHolder,final int position) {
		// Same request pattern as delete, but the reply only changes flags in memory and never
		// removes rows.
		dialog.show();
		String url = "https://203.0.113.10/mbShoppingaddr/auth/setAddrisDefault.json";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token",  myApp.getUserTicket());
		params.put("shippingaddrid",list.get(position).getShippingaddrid());
		RemoteDataHandler.asyncTokenPost(url, context, true, params, new RemoteDataHandler.Callback() {
			@Override
			public void dataLoaded(ResponseData data) {
				String json = data.getJson();
				dialog.dismiss();
				if (json!=null && !"null".equals(json)) {

					JSONObject object;
					String status = null;
					String message = null;
					try {
						object=new JSONObject(json);
						status=object.getString("status");
						message=object.getString("message");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if ("1".equals(status)) {
						// Keeps exactly one default: the tapped row becomes 1 and every other row
						// 0. Example: with three rows, tapping position 1 gives 0, 1, 0.
						for(int i=0;i<list.size();i++){
							ShippingAddress shippingAddress= list.get(i);
							if(i==position) {
								shippingAddress.setShippingisdefault("1");
							}else {
								shippingAddress.setShippingisdefault("0");
							}
						}
						notifyDataSetChanged();
					}else {
						Toast.makeText(context, message != null ? message : "设置失败", Toast.LENGTH_SHORT).show();
					}
				}else {
					// A null or null-text reply here shows a network error toast, whereas delete
					// stays silent.
					ToastUtils.show(context, "网络异常");
				}
			}
		});
	}
	class ViewHolder{
		TextView tvUserName,tvPhone,tvAddress;
		LinearLayout llIsdefault,ll_edit,ll_delete;
		ImageView ivIsdefault;
	}
	/**
	 * 登陆判定
	 */
	private Boolean Tkenlogin() {
		Boolean flag = true;
		String token = myApp.getUserTicket();
		// A ticket that is null, the text null or empty counts as logged out. The prompt is shown
		// and false is returned at once, without waiting for the user's choice.
		if (token == null || token.equals("null") || token.equals("")) {
			final CallDialog dialog = new CallDialog(context, "");
			dialog.setTitle(R.string.memo);
			dialog.setTitle2(R.string.message_memo);
			dialog.setOkText("确定");
			dialog.setNegativeButtonListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The negative button opens the login screen and then closes the prompt.
					context.startActivity(new Intent(context,LoginActivity.class));
					dialog.dismissDialog();
				}
			});
			dialog.showDialog();
			flag = false;
		}
		return flag;
	}

}
