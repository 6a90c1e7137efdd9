/*
 * Routed screen that puts MessageFragment, the activity list, into the common frame layout.
 * ARouter can open it by the path /activity/MessageActivity.
 */
package com.calrelia.a30809.goodu.ui.message.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.message.fragment.MessageFragment;

@Route(path = "/activity/MessageActivity")
public class MessageActivity extends BaseDefaultActivity {
    @Override
    public int getResLayoutId() {
        return R.layout.layout_common_frame_layout;
    }

    @Override
    protected int getFragmentWrapLayoutId() {
        return R.id.frameLayout;
    }

    /**
     * Answers false, so the base activity is asked for no head layout of its own.
     */
    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        addFragment(new MessageFragment(), true);
    }
}
