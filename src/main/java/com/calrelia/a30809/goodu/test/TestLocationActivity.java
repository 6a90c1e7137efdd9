/*
 * Test activity that only shows the testlocation layout; initView adds nothing beyond the base
 * setup.
 */
package com.calrelia.a30809.goodu.test;

import android.view.View;

import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;

public class TestLocationActivity extends BaseDefaultActivity {
    @Override
    public int getResLayoutId() {
        return R.layout.testlocation;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

    }
}
