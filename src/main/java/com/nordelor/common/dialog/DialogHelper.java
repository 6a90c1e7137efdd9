/*
 * Shows and hides a waiting dialog with a message and a custom progress drawable.
 */
package com.nordelor.common.dialog;

import android.graphics.drawable.Drawable;

/**
 * 对话框帮助类
 */
public interface DialogHelper {

    void showDialog(String msg);

    void closeDialog();

    @Deprecated
    boolean isShowDialog();

    void setProgressDrawables(Drawable drawable);
}
