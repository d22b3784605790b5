/*
 * Shows a screen-wide payment sheet anchored to the bottom. The user picks one of three pay
 * methods, ticks an agreement box and confirms. Tapping a method image sets payMethod and
 * type_pay, and changePayType highlights the matching entry of imgs. The agreement image toggles
 * isSure. Commit checks payMethod first and isSure second, and only when both pass does it dismiss
 * and hand payMethod to the OnCommitPay_Auc listener. setMargin should be called before
 * showDialog, because the amount is formatted into the view at show time.
 */
package com.alvenia.b2c.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.Activity_Auction_XZ;

public class RealPayDialog implements View.OnClickListener {
	private Context mContext;
	private Dialog mDialog;
	private TextView tv_title_realPay;
	private ImageView iv_payZFB;
	private ImageView iv_pay_WX;
	private ImageView iv_pay_XNB;
	private Button mComit;
	private ImageView iv_flagDeal;
	private boolean isSure = false;
	private ImageView[] imgs;
	private int type_pay = 0;
	private TextView tv_margin_dig;
	private double margin;
	private String titleStr = "您支付的金额";
	public RealPayDialog(Context context) {
		this.mContext = context;
		initDialog();
	}

	/**
	 * Stays -1 until a method image is tapped, and commit treats any negative value as "nothing
	 * chosen". The values 0, 1 and 2 match the order of imgs.
	 */
	private int payMethod = -1;
	
	
	public int getPayMethod() {
		return payMethod;
	}

	private void initDialog() {
		mDialog = new Dialog(mContext,R.style.AlertDialogStyle);
		mDialog.setCanceledOnTouchOutside(true);
		Window view = mDialog.getWindow();
		view.setContentView(R.layout.dialog_pay);
		// Full screen width from MyApp and a wrapped height, together with bottom gravity, make
		// the sheet span the bottom edge.
		view.setLayout(MyApp.getScreenWidth(), LayoutParams.WRAP_CONTENT);
		view.getAttributes();
		view.setGravity(Gravity.BOTTOM);
	
		tv_title_realPay = (TextView) view.findViewById(R.id.tv_title_realPay);
		iv_payZFB = (ImageView) view.findViewById(R.id.iv_payZFB);
		iv_pay_WX = (ImageView) view.findViewById(R.id.iv_pay_WX);
		iv_pay_XNB = (ImageView) view.findViewById(R.id.iv_pay_XNB);
		iv_flagDeal = (ImageView) view.findViewById(R.id.iv_flagDeal);
		tv_margin_dig = (TextView) view.findViewById(R.id.tv_margin_dig);

		// This order fixes the index mapping used by onClick and changePayType: 0 is iv_payZFB, 1
		// is iv_pay_WX and 2 is iv_pay_XNB.
		imgs = new ImageView[] { iv_payZFB, iv_pay_WX, iv_pay_XNB };
		
		view.setWindowAnimations(R.style.showWindowAnim);
		
		mComit = (Button) view.findViewById(R.id.btn_commit);

		iv_payZFB.setOnClickListener(this);
		iv_pay_WX.setOnClickListener(this);
		iv_pay_XNB.setOnClickListener(this);
		mComit.setOnClickListener(this);
		view.findViewById(R.id.user_xieyi).setOnClickListener(this);
		iv_flagDeal.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Flips the agreement flag that commit reads. On, the image is selected with a
				// black background; off, it is unselected with a white one.
				RealPayDialog.this.isSure =  !isSure;
				if( RealPayDialog.this.isSure){
					RealPayDialog.this.iv_flagDeal.setSelected(true);
					
					 RealPayDialog.this.iv_flagDeal.setBackgroundColor(Color.parseColor("#000000"));
				}else{
					RealPayDialog.this.iv_flagDeal.setSelected(false);
					RealPayDialog.this.iv_flagDeal.setBackgroundColor(Color.parseColor("#ffffff"));
				}
				
			}
		});
	
	

	}

	public void showDialog() {
		
		// The amount is formatted from the current margin on every call, so a setMargin between
		// two shows appears on the next show.
		tv_margin_dig.setText(mContext.getString(R.string.dollar_dobule, margin));
		if(mDialog!=null){
			mDialog.show();
		}
	}

	public void disMissDialog() {
		if (mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_payZFB:
			type_pay = 0;
			payMethod = 0;
			changePayType();
			break;
		case R.id.iv_pay_WX:
			payMethod = 1;
			type_pay = 1;
			changePayType();
			break;
		case R.id.iv_pay_XNB:
			payMethod = 2;
			type_pay = 2;
			changePayType();
			break;

		case R.id.user_xieyi:
			// Opens Activity_Auction_XZ with extra "data" set to "4" and leaves the dialog open.
			mContext.startActivity(new Intent(mContext,Activity_Auction_XZ.class).putExtra("data", "4"));
			break;
		case R.id.btn_commit:
			// Checks run in order: no method first, then the agreement left unticked. Each shows
			// its own toast and leaves the dialog open.
			if(payMethod<0){
				Toast.makeText(mContext, mContext.getString(R.string.pay_method), Toast.LENGTH_SHORT).show();
			}else if(!isSure){
				Toast.makeText(mContext, mContext.getString(R.string.user_pm_xieyi), Toast.LENGTH_SHORT).show();
			}else{
				// Dismisses before the callback runs. If no listener was set, the chosen method
				// goes nowhere.
				mDialog.dismiss();
				if(onCommitPay!=null){
					onCommitPay.onCommitClick(payMethod);
				}
			}
		
			
			break;
		}

	}

	public boolean getDealState() {
		return isSure;
	}

	/**
	 * 改变支付方式
	 */
	private void changePayType() {
		// Marks exactly one image as selected. For example, with type_pay 1, index 1 is selected
		// and indexes 0 and 2 are cleared.
		for (int i = 0; i < imgs.length; i++) {
			if (i == type_pay) {
				imgs[type_pay].setSelected(true);
			} else {
				imgs[i].setSelected(false);
				
			}
		}
	}

	public void setMargin(double margin) {
		this.margin = margin;
	}
	public void setTitle(int type){
		// Only type 1 changes the title; any other value keeps the layout's own text.
		if(type==1){
			tv_title_realPay.setText(mContext.getString(R.string.zhifujine));
		}
	}
	
	
	/**
	 * Called only after validation passes, with the chosen method index from 0 to 2.
	 */
	public interface OnCommitPay_Auc{
		 void onCommitClick(int payMethod);
	}
	
	private OnCommitPay_Auc onCommitPay;
	
	
	public void setOnCommitPay(
			OnCommitPay_Auc onCommitPay) {
		this.onCommitPay = onCommitPay;
	}
}
