/*
 * Holder for list rows that is not tied to RecyclerView: bind attaches the row view once and can
 * set a pressed/normal background selector, then inject sets the data and position for each item
 * and calls onInject.
 */
package com.nordelor.common.adapter.viewholder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nordelor.common.utils.DrawableUtil;

public abstract class BaseListViewHolder<T> {
    protected T data;
    protected int position;
    protected View itemView;

    /**
     * real Inject
     */
    public final void inject(T data, int position) {
        this.data = data;
        this.position = position;
        // itemView is set only by bind, so bind must run before inject if onInject reads it.
        onInject();
    }

    public void bind(View itemView) {
        if (shouldApplyBackground())
            applyBackground(itemView);
        this.itemView = itemView;
    }

    protected void applyBackground(View itemView) {
        itemView.setBackground(DrawableUtil.getSelectorClickDrawable(pressedColor(), normalColor()));
    }

    /**
     * Override to return false to keep the view's own background.
     */
    protected boolean shouldApplyBackground() {
        return true;
    }

    protected void onInject() {

    }

    public Drawable pressedColor() {
        return new ColorDrawable(0xffeeeeee);
    }

    public Drawable normalColor() {
        return DrawableUtil.getDrawable(android.R.color.transparent);
    }
}
