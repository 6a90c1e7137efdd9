/*
 * ViewHolder base that gives each row a pressed/normal background selector. On bind it stores the
 * item and position before handing them to the fillData and bindData hooks.
 */
package com.nordelor.common.adapter.recycler.holder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nordelor.common.adapter.recycler.OnGlobalClickListener;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected int position;
    protected T data;

    public BaseHolder(View itemView) {
        super(itemView);
        // Runs inside the super constructor chain, so a subclass's getPressedDrawable and
        // getNormalDrawable execute before that subclass's own fields are initialised and must not
        // depend on them.
        applyBackground(itemView);
    }

    protected void applyBackground(View itemView) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getPressedDrawable());
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, getNormalDrawable());
        itemView.setBackground(stateListDrawable);
    }

    public void bind(T data, int position, OnGlobalClickListener<T> listener) {
        this.position=position;
        this.data = data;
        // fillData delegates to bindData by default, so a subclass can override either level.
        fillData(data, position);
    }

    protected abstract Drawable getPressedDrawable();

    protected void fillData(T data, int position) {
        bindData(data, position);
    }

    protected void bindData(T data, int position) {
    }

    protected abstract Drawable getNormalDrawable();
}
