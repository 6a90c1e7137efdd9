/*
 * Drawable helpers: a resource lookup through ResUtil, a selector that changes on press, and a
 * solid rounded rectangle.
 */
package com.nordelor.common.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtil {

    public static Drawable getDrawable(int drawableId) {
        return ResUtil.getDrawable(drawableId);
    }

    /**
     * 按下时显示pressed,否则显示normal
     */
    public static Drawable getSelectorClickDrawable(Drawable pressed, Drawable normal) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // The empty state set matches any state, so it must be added after the pressed one,
        // because StateListDrawable uses the first match.
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /**
     * 纯色圆角背景
     */
    public static Drawable getRoundDrawable(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
