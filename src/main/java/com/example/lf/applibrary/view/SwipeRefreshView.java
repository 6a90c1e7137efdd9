/*
 * Extends SwipeRefreshLayout so that a child chosen with setScrollUpChild decides when the
 * pull-to-refresh gesture may start: refresh begins only once that child cannot scroll any further
 * toward its top.
 */
package com.example.lf.applibrary.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 以setScrollUpChild指定的子view判断能否下拉刷新
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    private View scrollUpChild;

    public SwipeRefreshView(Context context) {
        super(context);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollUpChild(View view) {
        scrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            return scrollUpChild.canScrollVertically(-1);
        }
        // With no child set, the layout's own check decides.
        return super.canChildScrollUp();
    }
}
