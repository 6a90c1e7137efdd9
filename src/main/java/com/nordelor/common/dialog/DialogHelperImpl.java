/*
 * Drives one WaitDialog made in the constructor, showing it with an optional message and
 * dismissing it only while it is visible.
 */
package com.nordelor.common.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.WindowManager;

import com.nordelor.common.R;

public class DialogHelperImpl implements DialogHelper {

    private WaitDialog alertDialog;

    private Drawable progressDrawable;

    public DialogHelperImpl(Context context) {
        this(context, R.style.waitDialog);
    }

    public DialogHelperImpl(Context context, @StyleRes int style) {
        alertDialog = new WaitDialog(context, style);
        WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        alertDialog.getWindow().setAttributes(attributes);
        // Overrides WaitDialog's non-cancelable setting: the back key closes the dialog, a touch
        // outside does not.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showDialog(String msg) {
        // A null or empty message keeps the previous text; calling again while shown only updates
        // the text.
        if (!TextUtils.isEmpty(msg)) {
            alertDialog.setText(msg);
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void closeDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public boolean isShowDialog() {
        return alertDialog.isShowing();
    }

    @Override
    public void setProgressDrawables(Drawable drawable) {
        // Compared by reference, so passing the same drawable again is skipped; as the field
        // starts null, a first call with null does nothing.
        if (progressDrawable != drawable) {
            alertDialog.setProgressDrawable(drawable);
            this.progressDrawable = drawable;
        }
    }
}
