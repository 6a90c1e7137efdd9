/*
 * Uses the shared frame layout with no head layout and puts one UnDeviceFragment into its
 * frameLayout container once super.initView has run.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.home.fragment.UnDeviceFragment;

/**
 * Container that shows UnDeviceFragment. getFragmentWrapLayoutId must name a view that exists in
 * layout_common_frame_layout.
 */
@Route(path = "/activity/UnDevice_Activity")
public class UnDeviceActivity extends BaseDefaultActivity {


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
    public void initView(View rootView) {
        super.initView(rootView);
        // The fragment is added only after super.initView, so the base class has set up the root
        // view before the frameLayout container is used.
        addFragment(new UnDeviceFragment(), true);
    }
}
