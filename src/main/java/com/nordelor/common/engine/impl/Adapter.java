package com.nordelor.common.engine.impl;

import com.nordelor.common.adapter.recycler.BaseAdapter;
import com.nordelor.common.adapter.recycler.holder.BaseHolder;

public class Adapter {
    public static <T extends BaseHolder> BaseAdapter.Entry<T> getEntry(int layIds, Class<T> holderCls, int viewType) {
        return new BaseAdapter.Entry<>(layIds, holderCls, viewType);
    }

    /**
     * Passes view type 0, the type RecyclerView gives every row unless getItemViewType is overridden.
     */
    public static <T extends BaseHolder> BaseAdapter.Entry<T> getEntry(int layIds, Class<T> holderCls) {
        return getEntry(layIds, holderCls, 0);
    }
}
