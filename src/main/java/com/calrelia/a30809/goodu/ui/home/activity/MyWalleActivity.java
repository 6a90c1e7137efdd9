/*
 * Hosts MyWalleFragment in the frameLayout container of the common frame layout and answers false
 * to requestHeadLayout. Unlike the screens beside it, it carries no router path annotation.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.view.View;

import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.home.fragment.MyWalleFragment;

public class MyWalleActivity extends BaseDefaultActivity {
    @Override
    public int getResLayoutId() {
        return R.layout.layout_common_frame_layout;
    }

    @Override
    protected int getFragmentWrapLayoutId() {
        return R.id.frameLayout;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        addFragment(new MyWalleFragment(), true);

    }
}
