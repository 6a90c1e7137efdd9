/*
 * Extends the common library's BaseDialog; the one-argument constructor passes theme resource 0,
 * and both constructors hand context and theme to the superclass.
 */
package com.example.lf.applibrary.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

public abstract class BaseDialog extends com.nordelor.common.dialog.BaseDialog{
    public BaseDialog (@NonNull Context context) {
        this(context, 0);
    }
    
    public BaseDialog (@NonNull Context context, @StyleRes int  themeResId) {
        super(context, themeResId);
    }

}
