/*
 * Fetches the signed-in user's shopping addresses: each static method reads the ticket from the
 * application object, sends it as the token parameter, and parses the JSON reply with Gson into a
 * BaseBean wrapper whose data field goes to the caller's Callback. The default address comes back
 * as one ShopingAddressBean and the full list as a List of them, and the two requests go through
 * different RemoteDataHandler post methods.
 */
package com.alvenia.b2c.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.alvenia.b2c.bean.BaseBean;
import com.alvenia.b2c.bean.ShopingAddressBean;
import com.alvenia.b2c.common.MyApp;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class AddressPresenter {

    private Context mContext;

    /**
     * Receives the parsed data field; it is not called at all when the reply body is empty.
     */
    public interface Callback<T>{
        void onFetchFinish(T t);
    }

    /**
     * 获取默认地址
     * @param context
     * @param callback Callback
     */
    public static void fetchDefaultShopingAddress(Context context,final Callback<ShopingAddressBean> callback){
        String url = "https://203.0.113.10/mbShoppingaddr/auth/getDefaultAddr.json";
        HashMap<String,String> params = new HashMap<>();
        // The cast requires the application object to be a MyApp, otherwise it throws
        // ClassCastException.
        MyApp app = ((MyApp) context.getApplicationContext());
        String ticket = app.getUserTicket();
        params.put("token",ticket);

        RemoteDataHandler.asyncTokenPost(url, context, true, params, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String jsonStr = data.getJson();
                if(!TextUtils.isEmpty(jsonStr)){
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson fills
                    // data as a ShopingAddressBean instead of a raw map.
                    Type type = new TypeToken<BaseBean<ShopingAddressBean>>() {
                    }.getType();
                    BaseBean<ShopingAddressBean> jo = gson.fromJson(jsonStr, type);
                    ShopingAddressBean shopingAddressBean = jo.getData();
                    if(callback != null)callback.onFetchFinish(shopingAddressBean);
                }
            }
        });

    }


    public static void fetchShopingAddressList(Context context,final Callback<List<ShopingAddressBean>> callback){
        String url = "https://203.0.113.10/mbShoppingaddr/auth/getUserAddrList.json";
        HashMap<String,String> params = new HashMap<>();
        MyApp app = ((MyApp) context.getApplicationContext());
        String ticket = app.getUserTicket();
        params.put("token",ticket);

        RemoteDataHandler.asyncPost(url, params, context, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String jsonStr = data.getJson();
                if(!TextUtils.isEmpty(jsonStr)){
                    Gson gson = new Gson();
                    // Same nested type trick as for the default address, here for a List of beans.
                    Type type = new TypeToken<BaseBean<List<ShopingAddressBean>>>() {
                    }.getType();
                    BaseBean<List<ShopingAddressBean>> jo = gson.fromJson(jsonStr, type);
                    List<ShopingAddressBean> list = jo.getData();
                    if(callback != null)callback.onFetchFinish(list);
                }
            }
        });

    }
}
