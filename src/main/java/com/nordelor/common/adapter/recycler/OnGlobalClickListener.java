/*
 * Bridges Android click and long-click callbacks on one row to an OnAdapterClickListener, adding
 * the row view and the item and position captured when this listener was built. With no adapter
 * listener set, clicks are dropped and long presses return false, leaving them unhandled.
 */
package com.nordelor.common.adapter.recycler;

import android.view.View;

public class OnGlobalClickListener<T> implements View.OnClickListener, View.OnLongClickListener {
    private int position;
    private T data;
    private View viewGroup;
    private OnAdapterClickListener<T> adapterClickListener;

    public OnGlobalClickListener(View viewGroup, T data, int position) {
        this.viewGroup = viewGroup;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // v is the view actually tapped, which differs from viewGroup when this listener is
        // attached to a child view.
        if (adapterClickListener != null)
            adapterClickListener.onClick(viewGroup,v, data, position);
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapterClickListener != null)
            adapterClickListener.onLongClick(viewGroup, v,data, position);
        // A long press handed to the adapter listener is consumed, so no onClick follows when the
        // finger lifts.
        return adapterClickListener != null;
    }

    public void setOnClickListener(OnAdapterClickListener<T> onAdapterClickListener) {
        this.adapterClickListener = onAdapterClickListener;
    }

}
