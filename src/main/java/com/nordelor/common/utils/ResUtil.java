/*
 * Static shortcuts that resolve resource ids through the Context returned by App.getContext(), so
 * callers need no Context of their own; getStrings and getStringArray do the same string-array
 * lookup.
 */
package com.nordelor.common.utils;

import android.graphics.drawable.Drawable;

import com.nordelor.common.App;

public class ResUtil {

    public static Drawable getDrawable(int drawableId) {
        return App.getContext().getResources().getDrawable(drawableId);
    }

    public static String getString(int stringId) {
        return App.getContext().getResources().getString(stringId);
    }

    public static String[] getStrings(int id) {
        return App.getContext().getResources().getStringArray(id);
    }

    public static String[] getStringArray(int id) {
        return App.getContext().getResources().getStringArray(id);
    }

    public static int getColor(int colorId) {
        return App.getContext().getResources().getColor(colorId);
    }

}
