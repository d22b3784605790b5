/*
 * Hosts two child category fragments in a FrameLayout built in code and switches between them.
 * init looks up each child by tag in the child FragmentManager and creates it only when the lookup
 * fails, so children restored by the manager are reused rather than duplicated. addFragment then
 * adds to the container whichever children are not yet added. setView reruns init and shows one
 * child while hiding the other.
 */
package com.alvenia.b2c.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvenia.b2c.R;

public class FragmentCategory extends Fragment {

    private Fragment_category fragment_category;
    private Fragment_category_auc fragment_category_auc;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The add transaction names R.id.categoryContainer as its container, so the frame carries
        // this id for the children to be placed in it.
        frameLayout.setId(R.id.categoryContainer);
        init();
        return frameLayout;
    }

    private void init() {
        // These tags must match those passed to transaction.add in addFragment, or every lookup
        // misses and new instances are made.
        fragment_category = (Fragment_category) getChildFragmentManager().findFragmentByTag("Fragment_category");
        if (fragment_category == null) {
            fragment_category = new Fragment_category();
        }
        fragment_category_auc = (Fragment_category_auc) getChildFragmentManager().findFragmentByTag("Fragment_category_auc");
        if (fragment_category_auc == null) {
            fragment_category_auc = new Fragment_category_auc();
        }
        addFragment();
    }

    public void setView(int position) {
        // Rerunning init keeps both fields non-null before show and hide. Position 0 shows
        // Fragment_category, 1 shows Fragment_category_auc, and any other value changes nothing.
        init();
        switch (position) {
            case 0:
                getChildFragmentManager().beginTransaction()
                        .show(fragment_category)
                        .hide(fragment_category_auc)
                        .commitAllowingStateLoss();

                break;
            case 1:
                getChildFragmentManager().beginTransaction()
                        .show(fragment_category_auc)
                        .hide(fragment_category)
                        .commitAllowingStateLoss();
                break;
            default:
                break;

        }
    }

    private void addFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The isAdded checks keep a repeated init from adding the same instance a second time.
        if (!fragment_category.isAdded()) {
            transaction.add(R.id.categoryContainer, fragment_category, "Fragment_category");
        }
        if (!fragment_category_auc.isAdded()) {
            transaction.add(R.id.categoryContainer, fragment_category_auc, "Fragment_category_auc");
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that this change may not be restored.
        transaction.commitAllowingStateLoss();
    }

}
