/*
 * View holder base that binds ButterKnife fields to its item view when it is built, and gives rows
 * their pressed and normal colours from Constant.
 */
package com.example.lf.applibrary.base;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import butterknife.ButterKnife;

import com.nordelor.common.adapter.recycler.holder.BaseHolder;

public abstract class BaseRecyclerViewHolder<T> extends BaseHolder<T> {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    protected Drawable getPressedDrawable() {
        // A new drawable is returned on each call, so holders never share one instance.
        return new ColorDrawable(Constant.ITEM_PRESS_COLOR);
    }
    @Override
    protected Drawable getNormalDrawable() {
        return new ColorDrawable(Constant.ITEM_COLOR);
    }

}
