/*
 * Inflates a layout with no parent, so the root view gets no LayoutParams from its XML layout
 * attributes.
 */
package com.nordelor.common.utils;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

public class ContextWrapUtil {

    public static View inflate(Context context, @LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
