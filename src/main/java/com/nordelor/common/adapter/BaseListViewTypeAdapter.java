/*
 * Base for list adapters whose rows use several layouts. The final overrides route holder
 * creation, layout choice and ListView's view-type queries through getItemType. A subclass then
 * only maps positions to types, and types to holders and layout ids.
 */
package com.nordelor.common.adapter;

import com.nordelor.common.adapter.viewholder.BaseListViewHolder;

import java.util.List;

public abstract class BaseListViewTypeAdapter<T> extends BaseListViewAdapter<BaseListViewHolder, T> {
    public BaseListViewTypeAdapter(List<T> data) {
        // The one-argument constructor passes 0 as the count to the parent.
        this(data, 0);
    }

    public BaseListViewTypeAdapter(List<T> data, int count) {
        super(data, count);
    }

    /**
     * getView passes the row position here, and getItemType turns it into a view type.
     */
    @Override
    protected final BaseListViewHolder createHolder(int position) {
        return createItemHolder(getItemType(position));
    }

    @Override
    protected final int getLayoutRes(int position) {
        return getResId(getItemType(position));
    }

    @Override
    public final int getViewTypeCount() {
        // getTypeCount must be larger than every value getItemType returns, because ListView keeps
        // a separate recycle pool for each type.
        return getTypeCount();
    }

    /**
     * Android requires this value to lie between 0 and getViewTypeCount() - 1.
     */
    @Override
    public final int getItemViewType(int position) {
        return getItemType(position);
    }

    protected abstract BaseListViewHolder createItemHolder(int type);

    protected abstract int getTypeCount();

    protected abstract int getResId(int type);

    protected abstract int getItemType(int position);
}
