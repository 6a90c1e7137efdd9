/*
 * Hosts ActivityDetailsFragment in the shared frame layout when the view is set up. It has no
 * route, so it is opened by an explicit Intent, like the one MessageFragment builds from a tapped
 * list row.
 */
package com.calrelia.a30809.goodu.ui.message.activity;

import android.view.View;

import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.message.fragment.ActivityDetailsFragment;

public class ActivityDetailsActivity extends BaseDefaultActivity {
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
    public void initView(View view) {
        super.initView(view);
        addFragment(new ActivityDetailsFragment(), true);
    }


}
