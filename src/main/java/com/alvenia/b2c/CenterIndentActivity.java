/*
 * Shows the user's orders split over six fragment pages in a ViewPager, with a row of tab layouts
 * and a sliding cursor image. onCreate binds the views, builds the pages and the tab array, then
 * jumps to the page named by the index extra. Tapping a tab moves the pager without animation.
 * onPageSelected keeps mCurrentIndex and the highlighted tab in step, and onPageScrolled slides
 * the cursor one cursor width per page. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.alvenia.b2c;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.alvenia.b2c.adapter.Adapter_mainIndent;
import com.alvenia.b2c.fragment.Fragment_allIndent;
import com.alvenia.b2c.fragment.Fragment_dfhIndent;
import com.alvenia.b2c.fragment.Fragment_dfkIndent;
import com.alvenia.b2c.fragment.Fragment_yfhIndent;
import com.alvenia.b2c.fragment.Fragment_yqxIndent;
import com.alvenia.b2c.fragment.Fragment_ywcIndent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 
 * 个人中心订单详情Activity
 * */
public class CenterIndentActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.vp_indent)
    ViewPager vp_indent;
    @Bind(R.id.ll_indent_all)
    LinearLayout ll_indent_all;
    @Bind(R.id.ll_indent_dfk)
    LinearLayout ll_indent_dfk;
    @Bind(R.id.ll_indent_dfh)
    LinearLayout ll_indent_dfh;
    @Bind(R.id.ll_indent_ywc)
    LinearLayout ll_indent_ywc;
    @Bind(R.id.ll_indent_yfh)
    LinearLayout ll_indent_yfh;
    @Bind(R.id.ll_indent_yqx)
    LinearLayout ll_indent_yqx;
    @Bind(R.id.iv_cursor_indent)
    ImageView iv_cursor_indent;
    @Bind(R.id.ll_finishOrder)
    LinearLayout ll_finishOrder;


    private List<Fragment> fragments;
    private Adapter_mainIndent mAdapter;
    /**
     * Tabs indexed by page position, so mLinearLayouts[i] is the tab for page i.
     */
    private LinearLayout[] mLinearLayouts;
    private LinearLayout tabs;
    private LinearLayout tab;
    /**
     * Index of the page whose tab is highlighted; starts at 0 because the pager opens on its first
     * page before initIndent moves it.
     */
    private int mCurrentIndex=0;
    /**
     * Page requested by the caller through the index extra, 0 when absent.
     */
    private int flag;
    private int cursorWidth;
    private  String  TAG="CenterIndentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_centerindent);
        ButterKnife.bind(this);
        initView();
        // initView must run first, because initIndent calls setCurrentItem, which relies on the
        // adapter and the tab array already being set.
        initIndent();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void initIndent() {

        flag = getIntent().getIntExtra("index",0);
        // ViewPager clamps the value to its page range, and any page other than 0 fires
        // onPageSelected, which moves the tab highlight.
        vp_indent.setCurrentItem(flag);

    }

    private void initView() {
        EventBus.getDefault().register(this);
        fragments= new ArrayList<>();
        fragments.add(new Fragment_allIndent());
        fragments.add(new Fragment_dfkIndent());
        fragments.add(new Fragment_dfhIndent());
        fragments.add(new Fragment_yfhIndent());
        fragments.add(new Fragment_ywcIndent());
        fragments.add(new Fragment_yqxIndent());
        mAdapter=new Adapter_mainIndent(getSupportFragmentManager(),fragments);
        vp_indent.setAdapter(mAdapter);
        vp_indent.setOnPageChangeListener(this);
        // A limit equal to the page count keeps all six fragments alive, so switching tabs does
        // not recreate them.
        vp_indent.setOffscreenPageLimit(fragments.size());
        // The order must match the fragments list so index i names the same page in both.
        mLinearLayouts=new LinearLayout[]{ll_indent_all,ll_indent_dfk,ll_indent_dfh,ll_indent_yfh,ll_indent_ywc,ll_indent_yqx};

        tabs=mLinearLayouts[mCurrentIndex];
        tabs.setSelected(true);

    }


    @OnClick({R.id.ll_indent_all,R.id.ll_indent_dfk,R.id.ll_indent_dfh,R.id.ll_indent_yfh,R.id.ll_indent_ywc,R.id.ll_indent_yqx,R.id.ll_finishOrder})
    public void onClick(View view) {
        mLinearLayouts[mCurrentIndex].setSelected(false);
        switch (view.getId()) {
            case R.id.ll_finishOrder:  //退出
                finish();
                break;
            case R.id.ll_indent_all:
                // false jumps straight to the page without the scroll animation.
                vp_indent.setCurrentItem(0, false);
                break;
            case R.id.ll_indent_dfk:
                vp_indent.setCurrentItem(1, false);
                break;
            case R.id.ll_indent_dfh:
                vp_indent.setCurrentItem(2,false);
                break;
            case R.id.ll_indent_yfh:
                vp_indent.setCurrentItem(3,false);
                break;
            case R.id.ll_indent_ywc:
                vp_indent.setCurrentItem(4,false);
                break;
            case R.id.ll_indent_yqx:
                vp_indent.setCurrentItem(5,false);
                break;
            default:
                break;
        }
        mLinearLayouts[mCurrentIndex].setSelected(true);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // The width is read on every call rather than cached, because it is 0 until the image has been
    // laid out.
    cursorWidth = iv_cursor_indent.getWidth();
        Log.i(TAG, "" + cursorWidth);
        // The offset is one cursor width per page plus the fraction scrolled: width 120, position
        // 2 and offset 0.5 give 240 + 60 = 300 pixels.
        int w = (int) (cursorWidth * positionOffset) + cursorWidth * position;
        ViewHelper.setTranslationX(iv_cursor_indent, w);
    }

    @Override
    public void onPageSelected(int position) {
        // Clears the previous tab before recording the new position, so exactly one tab stays
        // highlighted.
        tabs=mLinearLayouts[mCurrentIndex];
        tabs.setSelected(false);
        mCurrentIndex=position;
        tabs=mLinearLayouts[position];
        tabs.setSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
