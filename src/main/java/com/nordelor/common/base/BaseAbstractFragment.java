/*
 * Fragment base that spreads the ViewInitListener hooks over the fragment lifecycle. onCreateView
 * inflates the layout and runs initView, onViewCreated runs initBefore, and onActivityCreated runs
 * initData. initBefore therefore runs after initView here, the reverse of the order in
 * BaseAbstractActivity.
 */
package com.nordelor.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseAbstractFragment extends RxFragment implements OnEventListener,
        UniformContext, ViewInitListener {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBefore(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, then passed through wrapView, which returns it unchanged unless
        // overridden.
        View view = wrapView(inflater.inflate(getResLayoutId(), null));
        initView(view);
        return view;
    }

    protected View wrapView(View view) {
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public Context context() {
        // getContext returns null while the fragment is not attached to a host.
        return super.getContext();
    }

    @Override
    public Activity activity() {
        return super.getActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both event methods return false, reporting the event as not handled.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
