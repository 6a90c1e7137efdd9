/*
 * Routed screen, opened by ARouter under /activity/SettingActivity, that places SettingFragment
 * inside the common frame layout.
 */
package com.calrelia.a30809.goodu.ui.my.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.my.fragment.SettingFragment;

@Route(path = "/activity/SettingActivity")
public class SettingActivity extends BaseDefaultActivity {
    @Override
    public int getResLayoutId() {
        return R.layout.layout_common_frame_layout;
    }

    @Override
    protected int getFragmentWrapLayoutId() {
        return R.id.frameLayout;
    }

    /**
     * Returns false, so the base activity is asked for no head layout of its own.
     */
    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        addFragment(new SettingFragment(), true);
    }
}
