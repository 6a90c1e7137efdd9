/*
 * Click listeners that close the dialog first: AbstractListener dismisses and then calls the
 * subclass's onClick with the arguments swapped, while SimpleListener only dismisses.
 */
package com.nordelor.common.engine.impl;

import android.content.DialogInterface;

/**
 * {@link android.content.DialogInterface.OnClickListener#onClick(DialogInterface, int)}
 * 给实现这个接口的添加了默认消除dialog,只需重写onClick(int, DialogInterface)方法
 */
public class Dialog {
    public static abstract class AbstractListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            onClick(which, dialog);
        }

        public abstract void onClick(int which, DialogInterface dialog);
    }

    public static class SimpleListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
