/*
 * Fetches two pieces of auction home data from a fixed server and passes each to a MainView.
 * loadData posts the ad-list request and the request for the first page of the auction commodity
 * list. Gson maps the ad-list JSON to BaseBean<List<AdModle_aus>> for recommandLoadComplete, and
 * the "tuijian" and "liebiao" arrays of the commodity list go to adsLoadComplete. Each response
 * has its own callback and reaches the view only if its JSON is non-empty and parses. Build the
 * instance with the MainView constructor, which supplies the Context and Gson that both requests
 * use.
 */
package com.alvenia.b2c.common_interface;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.AdModle_aus;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.MyProcessDialog;
import com.alvenia.b2c.user.BaseBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuctionPresenter {
    private static String TAG = AuctionPresenter.class.getSimpleName();
    private Context mContext;
    private Gson gson;
    private MainView mMainView;
    private MyProcessDialog mDialog;

    public AuctionPresenter() {
    }


    /**
     * Takes the Context from the view through getContext1, so the view must already be able to
     * supply one when the presenter is built.
     */
    public AuctionPresenter(MainView<AdModle_aus, JSONArray, JSONArray> mainView) {
        mContext = mainView.getContext1();
        gson = new Gson();
        this.mMainView = mainView;
    }

    /**
     * Starts both requests one after the other without waiting. Each result reaches the view
     * through its own callback.
     */
    public void loadData() {
        loadAds();
        loadRecommand();
    }

    //广告页面
    private void loadAds() {
        // Posts type=1 to the ad-list endpoint. The response goes through the Gson path below.
        String url = "http://203.0.113.10/sysAd/getAdList.json" + "";
        Log.i(TAG, "推荐轮播连接" + url);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                Log.i(TAG, String.valueOf(json));
                // A null or empty response ends the callback here, and the view gets no call.
                if (checkJsonNonNull(json)) {
                    // The anonymous TypeToken subclass keeps the generic type
                    // BaseBean<List<AdModle_aus>>, which Gson needs to build the list elements as
                    // AdModle_aus.
                    Type type = new TypeToken<BaseBean<List<AdModle_aus>>>() {
                    }.getType();
                    BaseBean<List<AdModle_aus>> baseBean;
                    try {
                        // Malformed JSON throws JsonParseException. It is printed, the callback
                        // returns, and the view is not called.
                        baseBean = gson.fromJson(json, type);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Gson returns null for input such as the literal null. That also ends the
                    // callback without calling the view.
                    if (baseBean == null) {
                        return;
                    }
                    List<AdModle_aus> ads = baseBean.getData();
                    // The ad list goes to recommandLoadComplete. The commodity arrays go to
                    // adsLoadComplete.
                    mMainView.recommandLoadComplete(ads);
                }
            }
        });
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. Whitespace-only text counts as non-empty
     * and reaches the parser.
     */
    private boolean checkJsonNonNull(String json) {
        if (!TextUtils.isEmpty(json)) {
            return true;
        } else {
            return false;
        }
    }

    private void loadRecommand() {
        String url = "http://203.0.113.10/commodity/selectCommodityPaimaiPage.json?" + "";
        Log.i(TAG, "推荐信息连接" + url);
        HashMap<String, String> params = new HashMap<>();
        // Only page 1 is requested, with language fixed to CH.
        params.put("currentPage", "1");
        params.put("language", "CH");

        RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String json = data.getJson();
                if (checkJsonNonNull(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A missing status or message key, or missing data on success, throws
                        // JSONException, which is caught below, and the view gets nothing.
                        int status = jsonObject.getInt("status");
                        String message = jsonObject.getString("message");
                        // Status 1 means success. Any other status shows the server's message in a
                        // short toast instead of updating the view.
                        if (status == 1) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            // Both arrays are required. A missing key throws JSONException, which
                            // is caught below, and no partial result reaches the view.
                            JSONArray tjArray = jsonData.getJSONArray("tuijian");//推荐
                            JSONArray lbArray = jsonData.getJSONArray("liebiao");//列表
                            mMainView.adsLoadComplete(tjArray, lbArray);
                        } else {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * The view implements both result callbacks and supplies the Context through getContext1.
     */
    public interface MainView<T, E, S> {
        void recommandLoadComplete(List<T> ads);

        void adsLoadComplete(JSONArray tjArray, JSONArray lbArray);

        boolean isFragmentRemoving();

        Context getContext1();
    }

}
