/*
 * Attaches YueFragment's balance text, recharge icon, end-billing text, repair row and wave view
 * from the inflated layout. Clicks on the first four are routed to the fragment's
 * onViewClicked(View) through debouncing listeners. Each lookup throws an IllegalStateException
 * naming the field if the id is absent or has the wrong type. unbind clears the fragment's fields
 * and the four listeners and may run only once; a second call throws.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lf.applibrary.util.WaveView;
import com.calrelia.a30809.goodu.R;

public class YueFragment_ViewBinding<T extends YueFragment> implements Unbinder {
    protected T target;

    /**
     * The clicked views are kept so unbind can remove their listeners; the wave view only gets a
     * field on the fragment.
     */
    private View yueViewRef;
    private View rechargeViewRef;
    private View unchargViewRef;
    private View repairViewRef;

    @UiThread
    public YueFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // The clicked view is passed on, since the fragment tells its four targets apart by id.
        View view = Utils.findRequiredView(source, R.id.tv_Yue, "field 'tvYue' and method 'onViewClicked'");
        target.tvYue = Utils.castView(view, R.id.tv_Yue, "field 'tvYue'", TextView.class);
        yueViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.iv_Recharge, "field 'ivRecharge' and method 'onViewClicked'");
        target.ivRecharge = Utils.castView(view1, R.id.iv_Recharge, "field 'ivRecharge'", ImageView.class);
        rechargeViewRef = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_Uncharg, "field 'tvUncharg' and method 'onViewClicked'");
        target.tvUncharg = Utils.castView(view2, R.id.tv_Uncharg, "field 'tvUncharg'", TextView.class);
        unchargViewRef = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_Repair, "field 'llRepair' and method 'onViewClicked'");
        target.llRepair = Utils.castView(view3, R.id.ll_Repair, "field 'llRepair'", LinearLayout.class);
        repairViewRef = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.waveview = Utils.findRequiredViewAsType(source, R.id.waveview, "field 'waveview'", WaveView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvYue = null;
        target.ivRecharge = null;
        target.tvUncharg = null;
        target.llRepair = null;
        target.waveview = null;

        // Removing the listeners drops their hold on the fragment, which each anonymous listener
        // keeps through the captured target.
        yueViewRef.setOnClickListener(null);
        yueViewRef = null;
        rechargeViewRef.setOnClickListener(null);
        rechargeViewRef = null;
        unchargViewRef.setOnClickListener(null);
        unchargViewRef = null;
        repairViewRef.setOnClickListener(null);
        repairViewRef = null;

        this.target = null;
    }
}
