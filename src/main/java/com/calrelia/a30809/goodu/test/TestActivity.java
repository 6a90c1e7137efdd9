/*
 * Test screen that places one TestFragment in the frameLayout container of the common frame
 * layout. It answers false to requestHeadLayout, and the fragment is added only after the base
 * initView has run.
 */
package com.calrelia.a30809.goodu.test;

import android.view.View;

import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;

public class TestActivity extends BaseDefaultActivity {
    @Override
    public int getResLayoutId() {
        return R.layout.layout_common_frame_layout;
    }

    @Override
    protected int getFragmentWrapLayoutId() {
        // This id must name a container inside the layout returned by getResLayoutId.
        return R.id.frameLayout;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The fragment goes into R.id.frameLayout, the container returned by
        // getFragmentWrapLayoutId.
        addFragment(new TestFragment(), true);
    }


}
