/*
 * Builds an Android Dialog whose window decor is emptied, made transparent and filled with one of
 * two layouts picked by the constructor flag. With flag true the pay layout is inflated, and its
 * cancel, OK and title views are found and the two buttons are wired to this class. Otherwise the
 * message layout supplies only the OK and content views. Callers then use the setters and
 * showDialog/dismissDialog. Each setter reaches a view that is found for only one of the two
 * layouts.
 */
package com.alvenia.b2c.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.b2c.R;

public class PayDialog implements View.OnClickListener {

	private TextView dialogOK;
	private TextView cancel;
	Activity activity;
	private TextView dialogtitle;
	Dialog dialog;
	String callNumber;
	private boolean flag;
	private TextView dialogcontent;
	public PayDialog(Activity activity, String callNumber,Boolean flag ) {
		this.activity = activity;
		this.callNumber = callNumber;
		this.flag=flag;
		init();
	}

	private void init() {
		dialog = new Dialog(activity);
		dialog.setCanceledOnTouchOutside(true);
		// Removing the decor view's children and clearing its background lets the inflated layout
		// stand in for the default dialog frame.
		ViewGroup view = (ViewGroup) dialog.getWindow().getDecorView();
		view.removeAllViews();
		view.setBackgroundColor(Color.TRANSPARENT);
		
		if(flag){
			LayoutInflater.from(activity).inflate(R.layout.pay_dialog_layout, view, true);
			cancel = (TextView) view.findViewById(R.id.call_cancel);
			dialogOK = (TextView) view.findViewById(R.id.dialog_ok);
			dialogtitle=(TextView)view.findViewById(R.id.dialog_title);
			// Both buttons go to onClick, which acts only on call_cancel. The OK view does nothing
			// until setNegativeButtonListener replaces its listener.
			cancel.setOnClickListener(this);
			dialogOK.setOnClickListener(this);
		}else{
			LayoutInflater.from(activity).inflate(R.layout.message_dialog, view, true);
			// In this branch the OK view gets no listener here; setNegativeButtonListener is the
			// only place that gives it one.
			dialogOK = (TextView) view.findViewById(R.id.dialog_ok);
			dialogcontent = (TextView) view.findViewById(R.id.dialog_content);
		}
		
	}

	public void showDialog() {
		dialog.show();
	}

	public void dismissDialog() {
		dialog.dismiss();
	}
	public void setVisibility(boolean tag){
		if(tag){
			dialogtitle.setVisibility(View.VISIBLE);
		}else{
			dialogtitle.setVisibility(View.GONE);
		}
	}

	public void setDialogContentText(CharSequence nameString) {
		dialogcontent.setText(nameString);
	}
	
	public void setCancelText(CharSequence cancelString) {
		cancel.setText(cancelString);
	}

	public void setOkText(CharSequence okString) {
		dialogOK.setText(okString);
	}

	/**
	 * Replaces the OK view's listener, including the one init set in the pay layout.
	 */
	public void setNegativeButtonListener(View.OnClickListener clickLitener) {
		dialogOK.setOnClickListener(clickLitener);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Cancel dismisses the dialog. Any other id, such as the OK view before its listener is
		// replaced, falls through with no effect.
		case R.id.call_cancel:
			dialog.dismiss();
			break;

		default:
			break;
		}
	}

	private TextView findViewById(int okText) {
		return null;
	}

}
