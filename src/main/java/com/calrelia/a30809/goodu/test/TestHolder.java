/*
 * Row holder for TestBean items, created from its class by TestFragment's adapter. bindData is
 * empty, so each row shows item_recharge as inflated.
 */
package com.calrelia.a30809.goodu.test;

import android.view.View;

import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.nordelor.common.adapter.recycler.OnGlobalClickListener;

public class TestHolder extends BaseRecyclerViewHolder<TestBean> {
    private OnGlobalClickListener<TestBean> onClickListener;

    public TestHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(TestBean testBean, int position) {

    }

}
