/*
 * Receives row clicks and long clicks with row view, tapped view, item and position.
 */
package com.nordelor.common.adapter.recycler;

import android.view.View;

public interface OnAdapterClickListener<T> {
    void onClick(View groupView, View view, T data, int position);

    void onLongClick(View groupView, View view, T data, int position);
}
