/*
 * Balance screen that ScanActivity and CarIdFragment open. It reuses the shared frame layout and
 * shows one YueFragment inside its frameLayout container, with no head layout.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.home.fragment.YueFragment;

/**
 * Reached by the ARouter path /activity/YueActivity and by explicit Intents.
 */
@Route(path = "/activity/YueActivity")
public class YueActivity extends BaseDefaultActivity {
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
        // Added after super.initView so the container view from the layout is ready.
        addFragment(new YueFragment(), true);
    }
}
