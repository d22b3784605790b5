/*
 * Hosts four tabs over a ViewPager of four child fragments, with a cursor image that slides under
 * the tabs. Tab clicks and page swipes both update mCurrentIndex and each tab's selected state, so
 * either path leaves title and page in step. Views are bound by ButterKnife in onCreateView, which
 * must happen before onActivityCreated runs initParams, because initParams reads the bound fields.
 * onPageScrolled moves the cursor in proportion to the scroll progress.
 */
package com.alvenia.b2c.fragment;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.CompleteFragmentAdapter;
import com.alvenia.b2c.common.MyApp;

import java.util.ArrayList;
import java.util.List;

public class Fragment_my_auction extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private int mScreenWidth;
    @Bind(R.id.tv_tab)
    TextView tv_tab;
    @Bind(R.id.tv_tab1)
    TextView tv_tab1;
    @Bind(R.id.tv_tab2)
    TextView tv_tab2;
    @Bind(R.id.tv_tab3)
    TextView tv_tab3;
    /**
     * Index into mTextViews and the pager page at once, from 0 to 3.
     */
    private int mCurrentIndex = 0;
    private TextView[] mTextViews; // 标题
    @Bind(R.id.lv_myComplete)
    ViewPager lv_myComplete;
    private CompleteFragmentAdapter mAdapter;
    private List<Fragment> mViews;
    @Bind(R.id.iv_cursor)
    ImageView iv_cursor; // 滑动标记
    @Bind(R.id.ll_back_myauc)
    LinearLayout ll_back_myauc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_auction, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initParams();
        initCursor();
    }

    private void initParams() {
        mContext = getActivity();
        mInflater = LayoutInflater.from(mContext);
        MyApp myApp = (MyApp)getActivity().getApplicationContext();
        mScreenWidth = MyApp.screenWidth;

        // Array order must match the page order and the ids mapped in onClick, because one index
        // selects both.
        mTextViews = new TextView[]{tv_tab, tv_tab1, tv_tab2,
                tv_tab3};
        mTextViews[mCurrentIndex].setSelected(true);

        mViews = new ArrayList<>();
        Fragment_CompleteItem completeItem = new Fragment_CompleteItem();
        mViews.add(completeItem);
        Fragment_CompleteItem1 completeItem1 = new Fragment_CompleteItem1();
        mViews.add(completeItem1);
        Fragment_CompleteItem2 completeItem2 = new Fragment_CompleteItem2();
        mViews.add(completeItem2);
        Fragment_CompleteItem3 completeItem3 = new Fragment_CompleteItem3();
        mViews.add(completeItem3);

        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new CompleteFragmentAdapter(getChildFragmentManager(), mViews);
        lv_myComplete.setAdapter(mAdapter);
        lv_myComplete.setOnPageChangeListener(this);
        // A limit equal to the page count keeps all four child fragments alive, so switching tabs
        // does not rebuild them.
        lv_myComplete.setOffscreenPageLimit(mViews.size());
        lv_myComplete.setCurrentItem(0, false);

        tv_tab.setOnClickListener(this);
        tv_tab1.setOnClickListener(this);
        tv_tab2.setOnClickListener(this);
        tv_tab3.setOnClickListener(this);
    }

    private void initCursor() {
        // An identity matrix resets the cursor image; the visible movement comes from translationX
        // in onPageScrolled.
        Matrix matrix = new Matrix();
        matrix.postTranslate(0, 0);
        iv_cursor.setImageMatrix(matrix);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // An id outside the four tabs falls through to index 0.
        int index = 0;
        switch (v.getId()) {
            case R.id.tv_tab:
                index = 0;
                break;
            case R.id.tv_tab1:
                index = 1;
                break;
            case R.id.tv_tab2:
                index = 2;
                break;
            case R.id.tv_tab3:
                index = 3;
                break;
            default:
                break;
        }

        mTextViews[mCurrentIndex].setSelected(false);
        mCurrentIndex = index;
        mTextViews[mCurrentIndex].setSelected(true);
        // Smooth scrolling fires onPageSelected, which updates the selection again for the same
        // index.
        lv_myComplete.setCurrentItem(mCurrentIndex, true);
    }

    @OnClick(R.id.ll_back_myauc)
    public void backClick(View v) {
        getActivity().finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // positionOffset：这个可以看做是已经滑动的百分比。 0~1
        // position：当前在的position。
        int view_tab_width = iv_cursor.getWidth();
        // One cursor width per page: width 200, position 1 and offset 0.5 give 100 + 200 = 300 px.
        int w = (int)(view_tab_width * positionOffset) + position * view_tab_width;
        ViewHelper.setTranslationX(iv_cursor, w);
    }

    @Override
    public void onPageSelected(int position) {
        mTextViews[mCurrentIndex].setSelected(false);
        mTextViews[position].setSelected(true);
        // Moves the pager to the page it has just selected; mCurrentIndex is updated after the old
        // tab is cleared.
        lv_myComplete.setCurrentItem(position);
        mCurrentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
