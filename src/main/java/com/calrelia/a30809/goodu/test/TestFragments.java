/*
 * Placeholder fragment that shows the testactivity layout under the head title "客服"; its initView
 * adds nothing beyond the base setup.
 */
package com.calrelia.a30809.goodu.test;

import android.view.View;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.calrelia.a30809.goodu.R;

public class TestFragments extends BaseDefaultFragment {
    @Override
    public int getResLayoutId() {
        return R.layout.testactivity;
    }

    @Override
    public String initHeadTitle() {
        return "客服";
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);


    }
}
