/*
 * A small text badge laid over another view. The constructor styles it, anchors it top-right
 * through FrameLayout params and hides it. setTargetView puts it into the target's FrameLayout
 * parent, wrapping the target in a new FrameLayout first when the parent is of another type.
 * setBadgeGravity and setBadgeMargin edit those FrameLayout params in place. setBadgeCount changes
 * only the text, never the visibility.
 */
package com.example.lf.applibrary.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 红色圆角的数字角标, 贴在目标控件上; 没有设置数字前不显示
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // A 16dp minimum on both sides plus an 8dp corner radius draws a single digit as a circle
        // and longer numbers as a pill.
        setMinWidth(dip(16));
        setMinHeight(dip(16));
        setPadding(dip(4), 0, dip(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dip(8));
        setBackground(background);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        // The badge starts gone, and nothing in this class shows it, so callers must call
        // setVisibility themselves after setting a count.
        setVisibility(GONE);
    }

    /**
     * 目标控件的父布局不是FrameLayout时, 用一个FrameLayout替它占位, 再把目标和角标放进去
     */
    public void setTargetView(View target) {
        // The target must already have a parent; a detached target gives null here.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (!(parent instanceof FrameLayout)) {
            // The wrapper takes the target's index and layout params, so the surrounding layout
            // places it where the target was.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent = container;
        }
        // addView(this) keeps the FrameLayout params set in the constructor. When the parent
        // already was a FrameLayout, the badge is placed against that whole frame rather than
        // against the target alone.
        parent.addView(this);
    }

    public void setBadgeGravity(int gravity) {
        // The cast relies on the params still being FrameLayout ones; passing them back through
        // setLayoutParams triggers a relayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * 边距单位dp
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip(left), dip(top), dip(right), dip(bottom));
        setLayoutParams(params);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    private int dip(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 1.5 is 7.5,
        // plus 0.5 gives 8 pixels instead of 7.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
