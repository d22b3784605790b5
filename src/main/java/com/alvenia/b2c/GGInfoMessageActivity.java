/*
 * Shows one notice whose id arrives as the niceId intent extra. onCreate binds the views through
 * ButterKnife, builds the image options, then posts the id and current language to the server.
 * When the reply's status is "1", showDate fills the date, title and header image. It also
 * rewrites the HTML body so every image is scaled to a fixed width, and loads that body into a
 * WebView from a cache file. onDestroy tears down the WebView held in the container.
 */
package com.alvenia.b2c;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.utils.FileUtil;
import com.renlavex.widget.LanguageSettings;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.common.Constants;
import com.alvenia.b2c.common.MyApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GGInfoMessageActivity extends Activity{
    private static final String TAG = "GGInfoMessageActivity";

    @Bind(R.id.ll_fanhui)
    LinearLayout llFanhui;
    @Bind(R.id.nice_title)
    TextView niceTitle;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.im_image)
    ImageView imImage;
    @Bind(R.id.container)
    LinearLayout container;
    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gg);
        // Binding must come before initView and initData, because showDate and setPicture write
        // into the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        // Empty URIs and failed loads both show the zanwu_long placeholder; results are cached in
        // memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.zanwu_long)
                .showImageOnFail(R.mipmap.zanwu_long)
                .showImageOnLoading(R.mipmap.loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    private void initData() {
        String url="http://203.0.113.10/SysNice/getSysNiceById.json";
        HashMap<String, String> params = new HashMap<>();
        String niceId=getIntent().getStringExtra("niceId");
        params.put("niceId",niceId);
        params.put("language", LanguageSettings.getInsagnce().getLanguage());
        RemoteDataHandler.asyncPost(url, params, this,true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                if (json != null && !json.equals("")) {
                    try {
                        JSONObject obj=new JSONObject(json);
                        String status = obj.getString("status");
                        // Only the string status "1" fills the screen; any other status, an empty
                        // body or a parse error leaves the views as laid out.
                        if ("1".equals(status)){
                            JSONObject object=obj.getJSONObject("data");
                            showDate(object);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showDate(JSONObject data) throws JSONException {
        String createtime=data.getString("createtime");
        // createtime is taken as epoch milliseconds; an empty value or the literal "null" falls
        // back to 0, the start of the Unix epoch, formatted in the device's default time zone.
        if (TextUtils.isEmpty(createtime)||"null".equals(createtime)){
            createtime="0";
        }
        long time = Long.valueOf(createtime);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
        String format = sdf.format(new Date(time));
        tvCreateTime.setText(getString(R.string.publish_time, format));
        niceTitle.setText(data.getString("nicetitle"));
        String path=data.getString("nicepicture");
        setPicture(path);
        String text=data.getString("nicetext");
        // 32% of the screen width in pixels, truncated: a 1080-pixel screen gives 345.
        int screenWidth = (int) (MyApp.getScreenWidth()*0.32f);
        if (text!=null){
            // Splitting on "<img" and rejoining with "<img name=\"cellImage\" " tags every image
            // so the script can find them by name. For example, "a<img src=x>b" becomes "a<img
            // name=\"cellImage\"  src=x>b". split drops trailing empty pieces, so a "<img" at the
            // very end of the text is not put back.
            String[] splitd=text.split("<img");

            StringBuffer sb=new StringBuffer();
            for (int i=0;i<splitd.length; i++){
                sb.append(splitd[i]);
                if (i==splitd.length-1){
                    continue;
                }
                sb.append("<img name=\"cellImage\" ");
            }
            // The script sets each tagged image to screenWidth and scales its height to keep the
            // aspect ratio: at width 345, a 200×100 image becomes 345×172.5 px.
            sb.append( "<script> " +
                    "var imgs = document.getElementsByName(\"cellImage\");" +
                    "var width =" + screenWidth + ";" +
                    "for(var i=0;i<imgs.length;i++){" +
                    "var img = imgs[i];" +
                    "var iWidth = img.offsetWidth;" +
                    "var iHeight = img.offsetHeight;" +
                    "var height = iHeight * width / iWidth;" +
                    "img.style.width = width + 'px';" +
                    "img.style.height = height + 'px';} </script>");
            text=sb.toString();
        }

        WebView webview=(WebView)findViewById(R.id.webView);
        // The second setLayerType overrides the first, so the view ends up on a hardware layer;
        // the log below reports whether acceleration is actually on.
        webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Alpha 00 makes the WebView background fully transparent.
        webview.setBackgroundColor(Color.parseColor("#00ffffff"));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setFocusableInTouchMode(false);
        webview.setFocusable(false);

        WebSettings webSettings = webview.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        File file=new File(Constants.ENVIROMENT_DIR_CACHE+"style.html");
        FileUtil.writeFile(file,text);
        webview.loadUrl("file://" + file.getPath());
        boolean hardwareAccelerated = webview.isHardwareAccelerated();//API 11之前不支持硬件加速
        Log.d(TAG, "hardwareAccelerated: "+hardwareAccelerated);
    }

    private void setPicture(String path) {
        // The placeholder is set first so that an empty or "null" path leaves it visible;
        // otherwise ImageLoader replaces it.
        imImage.setImageResource(R.mipmap.zanwu_long);
        if (!TextUtils.isEmpty(path) && !"null".equals(path)) {
            ImageLoader.getInstance().displayImage(path, imImage, options, animateFirstListener);//服务器上有图片时
        }
    }

    @OnClick(R.id.ll_fanhui)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Casts the container's first child to WebView, so the layout must keep a WebView in that
        // slot; its children are removed and it is destroyed before the container is emptied.
        WebView childAt = (WebView)container.getChildAt(0);
        childAt.removeAllViews();
        childAt.destroy();
        container.removeAllViews();
    }
}
