/*
 * Shows the about-us screen by supplying only its layout and header title to the base fragment.
 */
package com.calrelia.a30809.goodu.ui.my.fragment;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.calrelia.a30809.goodu.R;

/**
 * Description:我的 - 关于我们
 */

public class IndexFragment extends BaseDefaultFragment {


    @Override
    public int getResLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public String initHeadTitle() {
        return "关于我们";
    }
}
