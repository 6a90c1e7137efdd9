/*
 * Connects UnDeviceFragment's list, fault text input and submit text view to views in the given
 * layout, and throws an IllegalStateException naming the field if an id is missing or has the
 * wrong type. Clicks on submit reach the fragment's no-argument onViewClicked through a debouncing
 * listener that drops rapid repeat clicks. unbind nulls those fields, detaches the submit listener
 * and clears the target, so it can run only once.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class UnDeviceFragment_ViewBinding<T extends UnDeviceFragment> implements Unbinder {
    protected T target;

    private View submitViewRef;

    @UiThread
    public UnDeviceFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.etFault = Utils.findRequiredViewAsType(source, R.id.et_Fault, "field 'etFault'", EditText.class);
        // Looked up once and kept in submitViewRef so unbind can later remove the listener it gets
        // here.
        View view = Utils.findRequiredView(source, R.id.tv_Submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
        submitViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.etFault = null;
        target.tvSubmit = null;

        submitViewRef.setOnClickListener(null);
        submitViewRef = null;

        this.target = null;
    }
}
