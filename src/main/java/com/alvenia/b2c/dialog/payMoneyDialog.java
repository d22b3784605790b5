/*
 * Creates a Dialog that closes on an outside touch and holds the dialog_pay layout, keeping it in
 * a private field with no views or listeners wired.
 */
package com.alvenia.b2c.dialog;

import android.app.Dialog;
import android.content.Context;

import com.alvenia.b2c.R;

public class payMoneyDialog {
	
	private Context mContext;
	private Dialog mDialog;
	
	public payMoneyDialog( Context context ){
		this.mContext = context;
		initDialog();
	}
	
	
	private void initDialog(){
		mDialog = new Dialog(mContext);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setContentView(R.layout.dialog_pay);
		
	}

}
