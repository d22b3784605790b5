/*
 * Shows a fixed category list with no remote loading. When the view is created, it binds the list
 * view, builds six fixed strings and hands them, together with the context, to
 * Adapter_goodsCategory_aus. The list never changes after that.
 */
package com.alvenia.b2c.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_goodsCategory_aus;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 拍卖 -> "分类"
 */
public class Fragment_SecondPage_auction extends Fragment {

    @Bind(R.id.lv_goodsCategory)
    ListView mListView;
    private List<String> mStringList;
    public Context mContext;

    @Override
    public void onAttach(Activity activity) {
        // The context is stored here, before onCreateView runs, so that initView can pass it to
        // the adapter.
        mContext = getActivity();
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_secondpage, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mStringList = new ArrayList<>();
        // Two passes of three adds give six rows, with the same three strings repeating in the
        // same order.
        for (int i = 0; i < 2; i++) {
            mStringList.add("奥沙利文");
            mStringList.add("塞比尔");
            mStringList.add("马奎尔");
        }
        mListView.setAdapter(new Adapter_goodsCategory_aus(mContext,mStringList));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
