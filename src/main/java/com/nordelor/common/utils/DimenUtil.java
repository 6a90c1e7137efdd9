/*
 * Reads a dimension resource through the App context and returns it in pixels as a float.
 */
package com.nordelor.common.utils;

import android.support.annotation.DimenRes;

import com.nordelor.common.App;

public class DimenUtil {

    public static float getDimension(@DimenRes int dimenId) {
        return App.getContext().getResources().getDimension(dimenId);
    }
}
