/*
 * Hosts CarIdFragment in the frameLayout container of the common frame layout and answers false to
 * requestHeadLayout. It is registered with the router under "/activity/MyWalleActivity", so
 * navigating to that path opens this screen.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.home.fragment.CarIdFragment;

@Route(path = "/activity/MyWalleActivity")
public class CaridActivity extends BaseDefaultActivity {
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
        addFragment(new CarIdFragment(), true);
    }
}
