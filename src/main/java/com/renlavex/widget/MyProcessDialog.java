/*
 * A modal progress dialog in the app's own style and layout, whose message text setMsg can change.
 */
package com.renlavex.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.alvenia.b2c.R;

public class MyProcessDialog extends Dialog {

	private TextView txt_info;
	
	
	
	public MyProcessDialog(Context context) {
		super(context, R.style.MyProgressDialog);
		setContentView(R.layout.progress_dialog);
		txt_info = (TextView)findViewById(R.id.txt_wait);
		this.setCanceledOnTouchOutside(false);
		
	}
	
	public void setMsg(String msg){
		// Skips the update when the layout has no txt_wait view.
		if(txt_info!=null){
			txt_info.setText(msg);
		}
	}
	
	
	
}
