/*
 * Shows the fragment_term layout under the head title 净饮服务条款 and adds no logic of its own.
 */
package com.calrelia.a30809.goodu.ui.message.fragment;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.calrelia.a30809.goodu.R;

public class TermFragment extends BaseDefaultFragment {
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_term;
    }

    @Override
    public String initHeadTitle() {
        return "净饮服务条款";
    }
}
