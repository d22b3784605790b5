/*
 * Edits one profile field in a single text box, the field being chosen by the Type_date extra:
 * usernick, email, truename or idnumber. initView sets the title and fills the box with the
 * current value from Type_name, or shows a hint, then opens the keyboard after a short delay.
 * Tapping the title bar's save text sends the trimmed value with the user's token to the
 * profile-change endpoint. On status 1 the activity sets a result code and an extra naming the
 * field, then finishes; otherwise it shows an error toast.
 */
package com.alvenia.b2c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseActivity;
import com.renlavex.widget.MyTitleLayout;
import com.alvenia.b2c.common.MyApp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CompileDataActivity extends BaseActivity {
	private EditText compil_data;
	private MyTitleLayout topTitle;
	/**
	 * Field key from the caller, compared against the same four strings here and in SaveData. Any
	 * other key leaves the title unset and sends only the token.
	 */
	private  String Type_date;
	/**
	 * Current value of the field; null, the literal text null and the empty string all count as no
	 * value and show the hint instead.
	 */
	private  String Type_name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compile_data);

		initView();
		
	}
	public void initView(){
		compil_data = (EditText) findViewById(R.id.compil_data);
		topTitle = (MyTitleLayout)findViewById(R.id.topTitle);
		topTitle.setRightText("保存");
		topTitle.setRightTextVisible(true);
		topTitle.setRightTextListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SaveData();//保存的点击事件
			}
		});
		Intent intent=getIntent();
		Type_date=intent.getStringExtra("Type_date");
		Type_name=intent.getStringExtra("Type_name");
		if(Type_date.equals("usernick")){
			topTitle.setTitle("昵称");
			if (Type_name != null&&!Type_name.equals("null")&&!Type_name.equals("")) {
				compil_data.setText(Type_name);
			}else {
				compil_data.setHint("请输入您的昵称");
			}

		}
		if(Type_date.equals("email")){
			topTitle.setTitle("邮箱");
			if (Type_name != null&&!Type_name.equals("null")&&!Type_name.equals("")) {
				compil_data.setText(Type_name);
			}else {
				compil_data.setHint("请输入您的邮箱");
			}
		}
		if(Type_date.equals("truename")){
			topTitle.setTitle("真实姓名");
			if (Type_name != null&&!Type_name.equals("null")&&!Type_name.equals("")) {
				compil_data.setText(Type_name);
			}else {
				compil_data.setHint("请输入您的真实姓名");
			}

		}
		if(Type_date.equals("idnumber")){
			topTitle.setTitle("身份证");
			if (Type_name != null&&!Type_name.equals("null")&&!Type_name.equals("")) {
				compil_data.setText(Type_name);
			}else {
				compil_data.setHint("请输入您的身份证");
			}

		}

		// The 300 ms delay lets the layout settle before focus is requested and the keyboard is
		// shown.
		new Handler().postDelayed(new Runnable() {  //延迟后获取焦点并弹出软键盘
			@Override
			public void run() {
				compil_data.setFocusable(true);
				compil_data.setFocusableInTouchMode(true);
				compil_data.requestFocus();
				InputMethodManager inputManager = (InputMethodManager)compil_data.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(compil_data, 0);

			}
		}, 300);
		
	}
	
	/**
	 * Result intent that gets exactly one extra, the one matching Type_date, before setResult.
	 */
	private Intent mIntent=new Intent();
	private void SaveData(){
		InputMethodManager imms = (InputMethodManager)CompileDataActivity.this.
				getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before validation, so the toast or the finish happens with it
		// closed.
		if (imms.isActive()) {
			imms.hideSoftInputFromWindow(compil_data.getWindowToken(), 0);
		}

		final String dataString = compil_data.getText().toString().trim();

		// Blank or whitespace-only input is rejected here and nothing is sent.
		if(dataString.equals("")){
			Toast.makeText(CompileDataActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
		}else {
			String token = MyApp.getInstance().getUserTicket();
			String url = "https://203.0.113.10/mbuser/auth/changeUserInfo.json";
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("token", token);
			// Server parameter names: truename to userName, email to userMail, usernick to
			// userNick, idnumber to userNumber.
			if (Type_date.equals("truename")) {
				params.put("userName", dataString);
				Log.e("TAG", "truename===****==========="+dataString);
			}
			if (Type_date.equals("email")) {
				params.put("userMail", dataString);
			}
			if (Type_date.equals("usernick")) {
				params.put("userNick", dataString);
				Log.e("TAG", "usernick===****"+dataString);
			}
			if (Type_date.equals("idnumber")) {
				params.put("userNumber", dataString);
			}
			// The request is asynchronous; dataString is final so the callback stores the same
			// value that was sent.
			RemoteDataHandler.asyncPost(url, params, CompileDataActivity.this, false, new RemoteDataHandler.Callback() {
						// Result codes for the caller: 1 nickname, 2 email, 3 real name, 4 ID
						// number. The caller tells the edited field apart by this code and reads
						// the matching extra.
						public static final int INFO_USER_NICK = 1;
						public static final int INFO_USER_EMAIL = 2;
						public static final int INFO_USER_NAME = 3;
						public static final int INFO_USER_NUMBER = 4;

						@Override
						public void dataLoaded(ResponseData data) {
							String message = data.getJson();
							Log.e("TAG", "message==" + message);
							// A null or empty body, a status other than 1 and unparsable JSON all
							// end in the same error toast and leave the screen open for another
							// try.
							if (message != null && !message.equals("")) {
								try {
									JSONObject jsonObj = new JSONObject(message);
									// A missing status key throws JSONException and lands in the
									// catch below.
									String status = jsonObj.getString("status");
									if (status.equals("1")) {
										if (Type_date.equals("truename")) {
											mIntent.putExtra("username", dataString);
											setResult(INFO_USER_NAME,mIntent);
											Log.e("TAG", " mIntent.putExtra(\"username\", dataString);"+dataString);
										}
										if (Type_date.equals("email")) {
											mIntent.putExtra("usermail", dataString);
											setResult(INFO_USER_EMAIL,mIntent);
										}
										if (Type_date.equals("usernick")) {
											mIntent.putExtra("usernick", dataString);
											setResult(INFO_USER_NICK,mIntent);
										}
										if (Type_date.equals("idnumber")) {
											mIntent.putExtra("usernumber", dataString);
											setResult(INFO_USER_NUMBER,mIntent);
										}

										// Finishing only after setResult delivers the new value to
										// the caller's onActivityResult.
										Result();
									} else {
										Toast.makeText(CompileDataActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
									}

								} catch (JSONException e) {
									e.printStackTrace();
									Toast.makeText(CompileDataActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
								}

							} else {
								Toast.makeText(CompileDataActivity.this, "服务器或网络异常", Toast.LENGTH_SHORT).show();
							}
						}
					});
		}
	}

	private void Result(){
		finish();
	}



	
	/**
	 * onResume and onPause only call through to the base activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

}
