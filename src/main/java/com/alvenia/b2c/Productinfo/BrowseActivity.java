/*
 * Shows the web page named by the intent's "adurl" extra in a WebView, with a loading dialog that
 * closes when a page finishes and a header that shows each page's title. The activity stores
 * itself and its WebView in static fields, so the static Reload can call a JavaScript function in
 * the current page, chosen by reloadType and userid. onDestroy clears those statics only if this
 * activity is still the stored instance.
 */
package com.alvenia.b2c.Productinfo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavex.ui.BaseActivity;
import com.alvenia.b2c.R;

/**
 *网址网页浏览器
 */
public class BrowseActivity extends BaseActivity {
	
	private LinearLayout linearLayoutBack;
	private TextView TextView02;
	public static WebView wbShow;
	private ProgressDialog progressDialog = null;
	private String bUrl;
	private String title;
	private String WXPay = "";
	
	public 	static BrowseActivity instance = null ;
	public 	static String reloadType = "1";
	public 	static String userid = "";
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this ;
		
		Intent intent = getIntent();
		bUrl = intent.getStringExtra("adurl");
		title = intent.getStringExtra("title");
		// A title that is the literal text "null" is treated as empty.
		if("null".equals(title))title = "";
		WXPay = intent.getStringExtra("WXPay");
		setContentView(R.layout.activity_browse);
		linearLayoutBack = (LinearLayout) findViewById(R.id.linearLayoutBack);
		linearLayoutBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		TextView02 = (TextView) findViewById(R.id.TextView02);
		
		
		progressDialog = ProgressDialog.show(this, null, getString(R.string.webView_loading), true);
		// The back key can close the dialog, but a tap outside it cannot.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		
		wbShow = (WebView) findViewById(R.id.wbShow);
		wbShow.clearCache(true);
		loadData(bUrl);
	}

	/**
	 * Does nothing when no WebView is live or reloadType is not "1", "2" or "3"; for "3", userid
	 * is inserted into the script without quotes.
	 */
	public static void Reload(){
		if(wbShow == null) return;
		if(reloadType.equals("1")){
			wbShow.loadUrl("javascript:andriod();");
		}else if(reloadType.equals("2")){
			wbShow.loadUrl("javascript:andriod2();");
		}else if(reloadType.equals("3")){
			wbShow.loadUrl("javascript:andriodDenglu("+userid+");");
		}
		
	}
	
	public void loadData(String bUrl) {
		wbShow.getSettings().setAllowFileAccess(false);
		wbShow.getSettings().setJavaScriptEnabled(true);
		wbShow.loadDataWithBaseURL(null, "", "text/html", "utf-8" ,null);
		wbShow.loadUrl(bUrl);
		wbShow.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
				if (wbShow.getContentHeight() != 0) {
				}

				if (progressDialog != null)
					progressDialog.dismiss();

			}

			// Every link opens in this same WebView, and returning true marks the navigation as
			// handled.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				view.loadUrl(url);
				return true;
			}
		});
		wbShow.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				
				super.onProgressChanged(view, newProgress);
			}
			public void onReceivedTitle(WebView view,
					String title) {
				TextView02.setText(title);
				super.onReceivedTitle(view, title);
			}
		});

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page history first; only when none is left does the default
		// handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& wbShow.canGoBack()) { // 表示按返回键
			wbShow.goBack(); // 后退
			return true; // 已处理
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Checking the instance keeps an older activity being destroyed from clearing a newer
		// one's statics.
		if (instance == this) {
			instance = null;
			wbShow = null;
		}
		super.onDestroy();
	}

	

}
