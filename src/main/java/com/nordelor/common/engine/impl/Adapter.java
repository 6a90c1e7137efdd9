package com.nordelor.common.engine.impl;

import com.nordelor.common.adapter.recycler.BaseAdapter;
import com.nordelor.common.adapter.recycler.holder.BaseHolder;

public class Adapter {
    public static <T extends BaseHolder> BaseAdapter.Entry<T> getEntry(int type, Class<T> holderCls, int numColumns) {
        return new BaseAdapter.Entry<>(type, holderCls, numColumns);
    }

    /**
     * Passes numColumns 0. BaseAdapter.Entry decides what 0 means.
     */
    public static <T extends BaseHolder> BaseAdapter.Entry<T> getEntry(int type, Class<T> holderCls) {
        return getEntry(type, holderCls, 0);
    }
}
