/*
 * Lets the user reset the login password with an SMS code. The code button validates the phone
 * number, starts a one-minute countdown that disables the button, and posts the number to request
 * a code. The confirm button checks the network; checkParams then validates the fields and fills a
 * parameter map, which RevisePassWord posts. When the response status is "1", the user is logged
 * out, the login screen opens, and the settings screen (if still referenced) and this screen both
 * close.
 */
package com.alvenia.b2c;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.common.ValidateHelper;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.ui.BaseFragment;
import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.NetUtils;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.setting.SettingActivity;
import com.sina.weibo.sdk.utils.MD5;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReSetPassWordActivity extends BaseFragment implements
		View.OnClickListener {
	@Bind(R.id.ll_forget_back)
	LinearLayout ll_forget_back;
	@Bind(R.id.etPhone)
	CustomClearEditText etPhone;
	@Bind(R.id.etValidate)
	CustomClearEditText etValidate;
	@Bind(R.id.etbNewPass)
	CustomClearEditText etbNewPass;
	@Bind(R.id.etNewPass2)
	CustomClearEditText etNewPass2;
	@Bind(R.id.tvValidate)
	TextView tvValidate;
	@Bind(R.id.btnok)
	TextView btnok;
	/**
	 * Created once in initView; each valid code request starts it, and onDestroy cancels it.
	 */
	private CountDown countDown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_re_set_pass_word);
		// Binding needs the layout inflated first, otherwise none of the ids are found and
		// findRequiredView throws.
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		// 60000 ms total with 1000 ms ticks makes the label count down about once per second for
		// one minute.
		countDown = new CountDown(60000,1000);
	}

	@OnClick({ R.id.ll_forget_back, R.id.tvValidate, R.id.btnok })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_forget_back://返回
			finish();
			break;
		case R.id.tvValidate:
			getValidate();
			break;

		case R.id.btnok://确定
			// The network is checked before any validation, so with no connection no field errors
			// are shown.
			if (NetUtils.isNet(this)) {
				HashMap<String, String> params = new HashMap<String, String>();
				// checkParams fills params only when it returns true; a false result means a toast
				// has already been shown.
				if (checkParams(params)) {
					RevisePassWord(params);
				}
			} else {
				Toast.makeText(this, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
			}
			break;

		}
	}

	private void RevisePassWord(HashMap<String, String> params) {
		String url="https://203.0.113.1/mbuser/changePass.json";
		
		RemoteDataHandler.asyncPost(url, params, this, true,
				new RemoteDataHandler.Callback() {

					@Override
					public void dataLoaded(ResponseData data) {
						String json = data.getJson();
						// An empty response is ignored with no toast.
						if (!TextUtils.isEmpty(json)) {
							String status = null;
							String message = null;
							// If parsing fails, status stays null, so the response is handled as a
							// failure.
							try {
								JSONObject object = new JSONObject(json);
								status = object.getString("status");
								message = object.getString("message");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if ("1".equals(status)) {
								Toast.makeText(ReSetPassWordActivity.this,
										"修改成功", Toast.LENGTH_SHORT).show();
								//成功后重新登录
								myApp.logout();
								startActivity(new Intent(ReSetPassWordActivity.this,LoginActivity.class));
								// Finishing the settings screen as well keeps neither it nor this
								// screen behind the login screen.
								if(SettingActivity.instance!=null){
									//关闭设置界面
									SettingActivity.instance.finish();
								}
								ReSetPassWordActivity.this.finish();
							} else {
								Toast.makeText(	ReSetPassWordActivity.this, message, Toast.LENGTH_SHORT).show();
							}
						}
					}

				});
	}
	 // 获取验证码
		public void getValidate() {
			// Trimmed so that leading or trailing spaces do not fail the phone check.
			String phoneNum = etPhone.getText().toString().trim();
			if (!ValidateHelper.isPhoneNumberValid(phoneNum)) {
				Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
			} else {
				// The countdown and disabled button begin before the request is sent and remain
				// even if the server reports failure; only onFinish re-enables the button.
				countDown.start();
				tvValidate.setEnabled(false);
				String url="https://203.0.113.1/mbuser/getChangPasswordVeriftyCell.json";
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("cell", phoneNum);//手机号码
				RemoteDataHandler.asyncPost(url, params, this,
						true, new RemoteDataHandler.Callback() {

							@Override
							public void dataLoaded(ResponseData data) {
								String json = data.getJson();
                              // Unlike the reset response, this one uses the "success" and "msg"
                              // keys, and success is compared as the string "true".
                              if(!TextUtils.isEmpty(json)){
                        		  JSONObject object;
								try {
									object = new JSONObject(json);
									 Log.e("TAG", "object"+object);
	                        		  String message =object.getString("msg");
	                        		  String success = object.getString("success");
	                        		  if(success.equals("true")){
	                        			  Toast.makeText(ReSetPassWordActivity.this,"已发送短信验证码",Toast.LENGTH_SHORT).show();
	                        		  }else{
	                        			  Toast.makeText(ReSetPassWordActivity.this,message,Toast.LENGTH_SHORT).show();  
	                        		  }
								} catch (JSONException e) {
									e.printStackTrace();
								}
                        		  
                              }
							}
						});
			}
		}

	@Override
	public void onDestroy() {
		// Cancelling before unbind stops later onTick calls from touching tvValidate after it has
		// been set to null.
		if (countDown != null) {
			countDown.cancel();
		}
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	/**
	 * Checks the fields in a fixed order and stops at the first problem with a toast. Returns true
	 * only when every check passes, after putting cell, code, password and thirdId into params.
	 * For example, a new password "12345" fails the six-character rule, and both password fields
	 * are cleared.
	 */
	private boolean checkParams(HashMap<String, String> params) {
		String phoneNum = etPhone.getText().toString().trim();// 电话号码
		 Log.e("TAG", "phoneNum"+phoneNum);
		String password = etbNewPass.getText().toString().trim();// 密码
		String repeatPasswrod = etNewPass2.getText().toString().trim();// 重复密码

		if (!ValidateHelper.isPhoneNumberValid(phoneNum)) {
			Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
		} else {
			String verifyCode = etValidate.getText().toString().trim();
			if (TextUtils.isEmpty(verifyCode)) {
				Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
				
			} else if (TextUtils.isEmpty(password)) {
				Toast.makeText(this, "请设置密码！", Toast.LENGTH_SHORT).show();
			} else if (password.length() < 6) {
				Toast.makeText(this, "密码最少六位", Toast.LENGTH_SHORT).show();
				// Both fields are cleared so the user retypes a matching pair.
				etbNewPass.setText("");
				etNewPass2.setText("");
			} else {
				
				String passwordLogin = myApp.getPasswordLogin();//旧登陆密码
				// The hash is used only for comparison with the stored login value; params later
				// receive the trimmed plain text.
				String codePass = MD5.hexdigest(password);
				if(codePass.equals(passwordLogin)){
					Toast.makeText(this, "新旧密码相同", Toast.LENGTH_SHORT).show();
					etbNewPass.setText("");
					etNewPass2.setText("");
				}else if (TextUtils.isEmpty(repeatPasswrod)) {
					Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
				}  else if (!password.equals(repeatPasswrod)) {
					etbNewPass.setText("");
					etNewPass2.setText("");
					Toast.makeText(this, "两次密码输入不一致,请重新输入", Toast.LENGTH_SHORT)
							.show();
				} else {
					params.put("cell", phoneNum);
					params.put("code", verifyCode);
					params.put("password", password);
					params.put("thirdId", MyApp.getInstance().getThirdId());
					return true;
				}
			}
		}

		return false;
	}

	class CountDown extends CountDownTimer {

		public CountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, e.g. 59400 ms left shows 59.
			tvValidate.setText(millisUntilFinished / 1000 + "秒后重新获取");

		}

		@Override
		public void onFinish() {
			// The only place the code button is re-enabled, once the full minute has run out.
			tvValidate.setEnabled(true);
			tvValidate.setText("获取验证码");
		}
	}
}
