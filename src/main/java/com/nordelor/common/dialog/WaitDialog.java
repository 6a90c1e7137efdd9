/*
 * Waiting dialog with a progress bar and a text line from dialog_wait, styled BaseDialog1 by
 * default and not cancelable.
 */
package com.nordelor.common.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordelor.common.R;

public class WaitDialog extends BaseDialog {

    /**
     * Assigned in initView during the BaseDialog constructor; giving these fields an initializer
     * would reset them to null afterwards.
     */
    private TextView textView;
    private ProgressBar progressBar;

    public WaitDialog(@NonNull Context context) {
        this(context, R.style.BaseDialog1);
    }

    public WaitDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Runs after the layout hooks; callers such as DialogHelperImpl can still change it later.
        setCancelable(false);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.dialog_wait;
    }

    @Override
    public void initView(View view) {
        textView = view.findViewById(R.id.text);
        progressBar = view.findViewById(R.id.progressBar);
    }

    public void setProgressDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }

    public void setText(String msg) {
        textView.setText(msg);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * The size is read as scaled pixels, so it follows the user's font scale.
     */
    public void setTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
