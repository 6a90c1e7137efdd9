/*
 * Hosts the change-password screen. It inflates the shared frame layout with no header, and its
 * initView places a ChangePasswordFragment into the frame container, so the screen's behaviour
 * lives in that fragment rather than in the activity.
 */
package com.calrelia.a30809.goodu.ui.login.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.login.fragment.ChangePasswordFragment;

/**
 * 修改密码界面
 */
@Route(path = "/activity/ChangpasswordActivity")
public class ChangPasswordActivity extends BaseDefaultActivity {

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
    public void initView(View root) {
        super.initView(root);
        addFragment(new ChangePasswordFragment(),true);
    }
}
