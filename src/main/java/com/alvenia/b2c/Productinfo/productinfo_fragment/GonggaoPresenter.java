/*
 * Fetches notice titles for the current language with an asynchronous POST, parses the JSON into a
 * BaseBean holding a Gonggao list and hands that list to the view; the context is taken from the
 * view once, at construction, and getSysNiceTitle can be called repeatedly.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.LanguageSettings;
import com.alvenia.b2c.bean.BaseBean;
import com.alvenia.b2c.bean.Gonggao;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class GonggaoPresenter {
    public interface IView{
        Context getContext();

        void getSysNiceTitle(List<Gonggao> data);
    }

    private IView mIView;
    private Context mContext;

    public GonggaoPresenter(IView iView) {
        mIView = iView;
        mContext = mIView.getContext();
    }

    public void getSysNiceTitle(){
        String url = "http://203.0.113.10/SysNice/getSysNiceTitle.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("language", LanguageSettings.getInsagnce().getLanguage());
        RemoteDataHandler.asyncPost(url, params,mContext, true, new RemoteDataHandler.Callback() {


            @Override
            public void dataLoaded(ResponseData data) {

                String json = data.getJson();
                if (!TextUtils.isEmpty(json)){
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the nested generic type, so Gson
                    // builds Gonggao objects inside the list instead of plain maps.
                    Type type = new TypeToken<BaseBean< List<Gonggao> >>(){}.getType();
                    BaseBean<List<Gonggao>> baseBean;
                    // Malformed JSON ends the callback silently, and so does a null result; the
                    // view is not told of either.
                    try {
                        baseBean = gson.fromJson(json, type);
                    } catch (JsonParseException e) {
                        return;
                    }
                    if (baseBean == null) {
                        return;
                    }
                    List<Gonggao> gonggaos = baseBean.getData();
                    if (mIView != null) {
                        mIView.getSysNiceTitle(gonggaos);
                    }
                }
            }
        });
    }
}
