/*
 * Runs commodity searches with paging and loads the filter labels, reporting results through
 * IView. refresh and loadMore set the shared currentPage counter and write it with pageSize and
 * language into the caller's map. fetchCommodity then posts that map and remembers the page it
 * asked for. When a reply arrives, that remembered page decides whether the reply is dropped,
 * handed to onRefresh or onLoadMore, or rolls the counter back.
 */
package com.alvenia.b2c.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.renlavex.widget.LanguageSettings;
import com.alvenia.b2c.bean.BaseBean;
import com.alvenia.b2c.bean.CommodityFilterEntity;
import com.alvenia.b2c.bean.HoneAdapterEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索商品业务相关的Presenter
 */
public class SearchGoodsPresenter {

    private IView mIView;//对外接口
    private Context mContext;
    /**
     * Page number of the latest search request, starting at 1; only refresh, loadMore and the
     * empty-reply rollback change it.
     */
    private int currentPage = 1;
    public static final int pageSize = 10;

    /**
     * The context is taken from the view once here and reused for every request.
     */
    public SearchGoodsPresenter(IView iView){
        mIView = iView;
        mContext = iView.getContext();
    }

    /**
     * 获取筛选商品时下标的名字
     */
    public void getParamters(){
        String url = "http://203.0.113.10/commodity/getBrandAndProperty.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("language", LanguageSettings.getInsagnce().getLanguage());
        RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                String jsonStr = data.getJson();
                if(!TextUtils.isEmpty(jsonStr)){
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseBean<CommodityFilterEntity>>() {
                    }.getType();
                    BaseBean<CommodityFilterEntity> jo = gson.fromJson(jsonStr, type);
                    CommodityFilterEntity commodityFilterEntity = jo.getData();
                    if(mIView != null)mIView.onLoadParamter(commodityFilterEntity);
                }
            }
        });
    }

    private void fetchCommodity(HashMap<String, String> params){
        String url = "http://203.0.113.10/commodity/getCommodityByCommodityName.json";
        // Captured so the callback knows which page this reply belongs to, even if currentPage has
        // moved by the time it arrives.
        final int page = currentPage;

        RemoteDataHandler.asyncPost(url, params, mContext, true, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                // Drops replies for pages above the current one: if loadMore reaches page 3 and
                // refresh then resets to 1, the late page-3 reply has 3 > 1 and is ignored.
                if(page > currentPage) return;
                String jsonStr = data.getJson();
                if(!TextUtils.isEmpty(jsonStr)){
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseBean<List<HoneAdapterEntity>>>() {
                    }.getType();
                    BaseBean<List<HoneAdapterEntity>> jo = gson.fromJson(jsonStr, type);
                    List<HoneAdapterEntity> commodityList = jo.getData();
                    if(mIView != null){
                        if(page == 1){
                            mIView.onRefresh(commodityList);
                        }else {
                            mIView.onLoadMore(commodityList);
                        }
                    }
                }else if(page > 1 && page == currentPage){
                    currentPage--;
                }
            }
        });

    }
    /**
     * 搜索商品，下拉刷新
     * @param params 参数
     */
    public void refresh(HashMap<String,String> params){
        currentPage = 1;
        // These puts write into the caller's map, so that map keeps the latest paging values
        // afterwards.
        params.put("currentPage",currentPage+"");
        params.put("pageSize",pageSize+"");
        params.put("language",LanguageSettings.getInsagnce().getLanguage());
        fetchCommodity(params);
    }

    /**
     * 搜索商品，上拉加载
     * @param params 参数
     */
    public void loadMore(HashMap<String,String> params){
        currentPage++;
        params.put("currentPage",currentPage+"");
        params.put("pageSize",pageSize+"");
        params.put("language",LanguageSettings.getInsagnce().getLanguage());
        fetchCommodity(params);
    }

    public interface IView{

        void onLoadParamter(CommodityFilterEntity commodityFilterEntity);

        void onRefresh(List<HoneAdapterEntity> entities);

        void onLoadMore(List<HoneAdapterEntity> entities);

        Context getContext();
    }
}
