/*
 * Converts between dp, sp and pixels using the display metrics from App.getContext(), and scales
 * dp or sp to sizes tied to the R.dimen.x1 and R.dimen.y1 dimensions.
 */
package com.nordelor.common.utils;

import android.util.DisplayMetrics;

import com.nordelor.common.App;
import com.nordelor.common.R;

/**
 * 用于获取UI的工具类
 */

public class UIUtil {

    public static int dp2px(float dp) {
        float scale = App.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values. For example,
        // 10.3 dp at density 2.0 gives 20.6 + 0.5, which casts to 21; negative values round toward
        // zero instead.
        return (int) (dp * scale + 0.5);
    }

    public static int px2dp(float px) {
        float scale = App.getContext().getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return App.getContext().getResources().getDisplayMetrics();
    }

    public static int sp2px(int spValue) {
        // scaledDensity includes the user's font size setting, so sp results grow with it.
        final float fontScale = App.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Y divides density by 2.66 and X by 2.25. The result is scaled by DimenUtil.getDimension of
     * R.dimen.y1 or R.dimen.x1, then rounded.
     */
    private static final int dp2dimen1280_760(float dp, boolean isY) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        float scaled = dp * density/(isY ? 2.66f :2.25f);
        return (int) (scaled * (isY?DimenUtil.getDimension(R.dimen.y1):DimenUtil.getDimension(R.dimen.x1)) + 0.5f);
    }

    public static final int dp2dimen1280_760_Y(float dp) {
       return dp2dimen1280_760(dp, true);
    }

    public static final int dp2dimen1280_760_X(float dp) {
        return dp2dimen1280_760(dp, false);
    }

    public static final int sp2Dimen1280_760(float dp) {
        float density = App.getContext().getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, the X divisor and R.dimen.x1, so text sizes follow the horizontal
        // scale.
        float scaled = dp * density / 2.25f;
        return (int) (scaled * DimenUtil.getDimension(R.dimen.x1) + 0.5f);
    }
}
