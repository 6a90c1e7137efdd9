/*
 * Adapter listener base with an empty onClick, so subclasses implement only onLongClick.
 */
package com.nordelor.common.adapter.recycler;

import android.view.View;

public abstract  class OnDefaultLongClickListener<T> implements OnAdapterClickListener<T> {
    @Override
    public void onClick(View groupView,View view, T data,int position){

    }

}
