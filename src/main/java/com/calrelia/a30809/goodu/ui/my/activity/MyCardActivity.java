/*
 * Routed screen, opened by ARouter under /activity/MyCardActivity, that places MyCardFragment
 * inside the common frame layout.
 */
package com.calrelia.a30809.goodu.ui.my.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.my.fragment.MyCardFragment;

@Route(path = "/activity/MyCardActivity")
public class MyCardActivity extends BaseDefaultActivity {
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

    /**
     * The fragment is added only after the base initView has finished its own setup.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        addFragment(new MyCardFragment(), true);
    }

}
