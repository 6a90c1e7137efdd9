/*
 * Opened through the router path "/activity/RechargeActivity", this activity hosts
 * RechargeFragment in the frameLayout container of the common frame layout. requestHeadLayout
 * answers false, and initView adds the fragment only after super.initView has run.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.home.fragment.RechargeFragment;

/**
 * 我的钱包-充值
 */
@Route(path = "/activity/RechargeActivity")
public class RechargeActivity extends BaseDefaultActivity {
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
        addFragment(new RechargeFragment(), true);
    }
}
