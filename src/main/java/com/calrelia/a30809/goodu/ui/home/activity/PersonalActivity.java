/*
 * Hosts PersonalFragment in the frameLayout container of the common frame layout and is registered
 * with the router as "/activity/PersonalActivity". It answers false to requestHeadLayout and adds
 * the fragment right after the base initView.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.home.fragment.PersonalFragment;

@Route(path = "/activity/PersonalActivity")
public class PersonalActivity extends BaseDefaultActivity {


    @Override
    public int getResLayoutId() {
        return R.layout.layout_common_frame_layout;
    }

    @Override
    protected int getFragmentWrapLayoutId() {
        // Must name a container inside layout_common_frame_layout so addFragment has somewhere to
        // place the fragment.
        return R.id.frameLayout;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        addFragment(new PersonalFragment(), true);

    }
}
