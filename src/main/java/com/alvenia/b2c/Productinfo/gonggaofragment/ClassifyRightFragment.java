/*
 * Shows a grid of category items passed in through the fragment arguments, or a no-data layout
 * when none are passed. The list is read when the view is created and the views are bound onto the
 * fields. Once the activity exists, the list is checked and either handed to an adapter on the
 * grid or the empty layout is made visible.
 */
package com.alvenia.b2c.Productinfo.gonggaofragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.widget.NoScrollGridView;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.Adapter_Category_aus;
import com.alvenia.b2c.adapter.ClassifyGridViewAdapter;
import com.alvenia.b2c.user.BaseCategory_item;

import java.util.ArrayList;

//**分类的右侧的 */
public class ClassifyRightFragment extends Fragment {

    @Bind(R.id.classify_gridView)
    NoScrollGridView cly_gredview;
    @Bind(R.id.common_no_data_layout)
    LinearLayout common_no_data_layout;
    private ClassifyGridViewAdapter adapter;

    private Context mContext;
    private View mainView;
    private ArrayList<BaseCategory_item> typename;
    private Adapter_Category_aus mAdapter;

    @Override
    public void onAttach(Activity activity) {
        mContext = getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = LayoutInflater.from(mContext).inflate(R.layout.classify_gridview, container, false);
        // getArguments must be non-null here; a missing "typename" key yields null, which later
        // leads to the no-data layout.
        typename = getArguments().getParcelableArrayList("typename");


        // Binding must come before onActivityCreated, which reads cly_gredview and
        // common_no_data_layout.
        ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        checkValideData();
    }

    private void checkValideData() {

        // An empty list is treated like null, so both show the no-data layout rather than an empty
        // grid.
        if (typename != null && typename.size() > 0) {
//            加载数据

            mAdapter = new Adapter_Category_aus(mContext,typename);
            cly_gredview.setAdapter(mAdapter);



        } else {
//            显示出无数据的布局
            common_no_data_layout.setVisibility(View.VISIBLE);
        }


    }
}
