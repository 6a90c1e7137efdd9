/*
 * Activity base that makes onCreate final and runs a fixed setup order: inflate the layout, run
 * the pre-init hooks, let wrapContent place the view, then initView, the status bar and initData.
 */
package com.nordelor.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.nordelor.common.utils.ContextWrapUtil;

public abstract class BaseAbstractActivity extends BaseStatusBarActivity
        implements UniformContext, ViewInitListener {

    /**
     * Holds the most recently created instance; each onCreate overwrites it and nothing here
     * clears it.
     */
    public static Activity activity;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View view = ContextWrapUtil.inflate(this, getResLayoutId());
        onBeforeInit(savedInstanceState);
        initBefore(savedInstanceState);
        // The base wrapContent is empty, so a subclass must call setContentView here, because
        // setupStatusBar below reads the content's first child.
        wrapContent(view);
        initView(view);
        setupStatusBar();
        initData();
    }

    /**
     * @return 是否隐藏头部layout
     */
    protected boolean hasNoTitle() {
        return false;
    }

    protected void onBeforeInit(Bundle savedInstanceState) {

    }

    protected void wrapContent(View v) {

    }

    @Override
    @LayoutRes
    public abstract int getResLayoutId();

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    /**
     * Implement uniform context
     */

    @Override
    public Activity activity() {
        return this;
    }

    @Override
    public Context context() {
        // Returns the application context, not this activity.
        return getApplicationContext();
    }
}
