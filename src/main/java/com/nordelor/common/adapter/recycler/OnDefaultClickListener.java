/*
 * Adapter listener base with an empty onLongClick, so subclasses implement only onClick.
 */
package com.nordelor.common.adapter.recycler;

import android.view.View;

public abstract class OnDefaultClickListener<T>  implements OnAdapterClickListener<T> {
    @Override
    public void onLongClick(View groupView,View view, T data,int position){

    }
}
