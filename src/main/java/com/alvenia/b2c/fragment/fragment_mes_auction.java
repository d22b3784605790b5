package com.alvenia.b2c.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavex.handler.RemoteDataHandler;
import com.renlavex.modle.ResponseData;
import com.nineoldandroids.view.ViewHelper;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.CompleteFragmentAdapter;
import com.alvenia.b2c.adapter.DepthTransformer;
import com.alvenia.b2c.adapter.MessageTotalAdapter;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.user.MessageNum;
import com.alvenia.b2c.user.MessageNum_item;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class fragment_mes_auction extends Fragment implements ViewPager.OnPageChangeListener{
    @Bind(R.id.vp_message_auc)
    ViewPager vp_message_auc;
    @Bind(R.id.ll_title_mes)
    LinearLayout ll_title_mes;
    @Bind(R.id.ll_title_Nomes)
    LinearLayout ll_title_Nomes;
    @Bind(R.id.ll_title_readMes)
    LinearLayout ll_title_readMes;
    @Bind(R.id.iv_cursor_mes)
    ImageView iv_cursor_mes;
    private int view_tab_width;
    @Bind(R.id.tv_allMess)
    TextView tv_allMess;
    @Bind(R.id.tv_noreadMess)
    TextView tv_noreadMess;
    @Bind(R.id.tv_readMess)
    TextView tv_readMess;
    @Bind(R.id.tv_allNum_mes)
    TextView tv_allNum_mes;
    @Bind(R.id.tv_noNum_mes)
    TextView tv_noNum_mes;
    @Bind(R.id.tv_readNum_mes)
    TextView tv_readNum_mes;
    private TextView[] mTexts;
    private CompleteFragmentAdapter mAdapter;
    private int mCurrentIndex = 0;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<Fragment> mFragmentList;
    private MyApp mApp;
    private Gson mJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mFragmentList = new ArrayList<Fragment>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mes_auction, container, false);
        ButterKnife.bind(this, view);//绑定
        initView();
        return view;
    }

    private void initView(){
        mApp = MyApp.getInstance();//应用实例
        mJson = new Gson();
        mTexts = new TextView[]{tv_allMess, tv_noreadMess, tv_readMess};
        mFragmentList.add(new Fragment_allMessage());
        mFragmentList.add(new Fragment_noReadMessage());
        mFragmentList.add(new Fragment_readReadMessage());
        mAdapter = new CompleteFragmentAdapter(getChildFragmentManager(), mFragmentList);
        vp_message_auc.setAdapter(mAdapter);
        vp_message_auc.setOnPageChangeListener(this);
        vp_message_auc.setPageTransformer(true, new DepthTransformer());
        loadData();
    }
    /**获取消息数目*/
    private void loadData(){
        String token = mApp.getUserTicket();
        if (!token.equals("")) {
            String url = "https://203.0.113.10/sysMsg/auth/getSysMsgCount.json?";
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            RemoteDataHandler.asyncPost(url, params, mContext,true, new RemoteDataHandler.Callback() {
                @Override
                public void dataLoaded(ResponseData data) {

                    String strJson = data.getJson();
                    boolean result = checkJsonNonNull(strJson);
                    if (!result) {
                        Type type = new TypeToken<MessageNum>() {
                        }.getType();
                        MessageNum baseCategory = mJson.fromJson(strJson, type);
                        //判断是否请求数据成功
                        if (baseCategory.getStatus() == 1) {
                            MessageNum_item baseCategories = baseCategory.getData();
                            if (baseCategories != null && !baseCategories.equals("")) {
                                showNum(baseCategories);

                            }
                        } else {
                            Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            });

        };

    }
    /**
     * 展示全部、未读和已读消息数目
     */
    private void showNum(MessageNum_item baseCategories){
        tv_allNum_mes.setText(baseCategories.getTotalNum());
        tv_noNum_mes.setText(baseCategories.getNewMsgNum());
        tv_readNum_mes.setText(baseCategories.getOldMsgNum());
    }
    /**
     * 检查返回的json内容是否为空
     *
     * @param json 服务器返回的json
     * @return 空返回true，非空返回false
     */
    private boolean checkJsonNonNull(String json) {
        return TextUtils.isEmpty(json);
    }
    @OnClick({R.id.ll_title_mes,R.id.ll_title_Nomes,R.id.ll_title_readMes})
    void onClick(View view){
        // mCurrentIndex is updated in onPageSelected so the previous tab can be deselected
        int index = mCurrentIndex;
        switch (view.getId()){
            case R.id.ll_title_mes:
                index = 0;
                break;
            case R.id.ll_title_Nomes:
                index = 1;
                break;
            case R.id.ll_title_readMes:
                index = 2;
                break;
        }
        vp_message_auc.setCurrentItem(index);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vp_message_auc.setAdapter(new MessageTotalAdapter(getChildFragmentManager(), mFragmentList));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
        /**
         * 获取一条横线即cursor的宽度
         */
        view_tab_width = iv_cursor_mes.getWidth();
        /**
         * positionOffset:当前页面滑动比例，如果页面向右翻动，这个值不断变大，最后在趋近1的情况后突变为0。如果页面向左翻动，这个值不断变小，最后变为0。不断的平动滚动
         * positionOffsetPixels:当前页面滑动像素，变化情况和positionOffset一致
          */
        int w = (int) (view_tab_width * positionOffset) + view_tab_width * position;
        //ViewHelper.setTranslationX(view, translationX)平移函数
        ViewHelper.setTranslationX(iv_cursor_mes, w);

    }
    @Override
    public void onPageScrollStateChanged(int state){
    }
    @Override
    public void onPageSelected(int position) {
        mTexts[mCurrentIndex].setSelected(false);
        mCurrentIndex = position;
        mTexts[mCurrentIndex].setSelected(true);
    }

}
