/*
 * Base for dialogs built from a layout resource: the constructor inflates getResLayoutId, then
 * calls preInitView, initView and initData in that order before setting the view.
 */
package com.nordelor.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.nordelor.common.base.ViewInitListener;
import com.nordelor.common.utils.ContextWrapUtil;

public abstract class BaseDialog extends AlertDialog implements ViewInitListener {

    public BaseDialog(@NonNull Context context) {
        // Theme 0 lets AlertDialog take its theme from the context.
        this(context, 0);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // These hooks run during a subclass's super call, so the subclass's field initializers
        // have not yet run.
        View view = ContextWrapUtil.inflate(context, getResLayoutId());
        preInitView(view);
        initView(view);
        initData();
        setView(view);
    }

    protected void preInitView(View view) {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public final void initBefore(Bundle savedInstanceState) {
        throw new RuntimeException("不支持的操作");
    }
}
