/*
 * Bare fragment with layout id 0 that adds nothing to the base data setup.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import com.example.lf.applibrary.base.BaseDefaultFragment;

public class TestFragment extends BaseDefaultFragment {


    @Override
    public int getResLayoutId() {
        return 0;
    }


    @Override
    public void initData() {
        super.initData();

    }
}
