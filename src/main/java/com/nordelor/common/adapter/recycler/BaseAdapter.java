/*
 * Base RecyclerView adapter over a mutable list of items. A subclass names the holder class and
 * item view for each view type, and onCreateViewHolder builds the holder by reflection.
 * onBindViewHolder wraps each row in an OnGlobalClickListener that forwards clicks and long clicks
 * to the adapter-wide OnAdapterClickListener. Mutators come in pairs: one calls
 * notifyDataSetChanged and a NoNotify variant only edits the list.
 */
package com.nordelor.common.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nordelor.common.adapter.recycler.holder.BaseHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    /**
     * Not copied: a list passed to the constructor is used directly, so outside changes show up
     * here, and it must support add, remove and clear for the mutators to work.
     */
    protected final List<T> items;
    private OnAdapterClickListener<T> clickListener;
    /**
     * The most recently created holder, overwritten on each onCreateViewHolder call and returned
     * by getHolder; it is not the holder at any particular position.
     */
    private BaseHolder<T> holder;

    public BaseAdapter() {
        this(null);
    }

    public BaseAdapter(List<T> data) {
        if (data == null) {
            items = new ArrayList<>();
        } else {
            items = data;
        }
    }

    public BaseHolder<T> getHolder() {
        return holder;
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // The holder class needs a public constructor taking one View; any reflection failure,
            // or an exception from that constructor, is rethrown as a RuntimeException.
            holder = (BaseHolder<T>) getViewHolderClass(viewType)
                    .getConstructor(View.class)
                    .newInstance(getItemView(viewType, parent));
            return holder;
        } catch (Exception e) {
            throw new RuntimeException("holder 实例化失败 :" + e.getMessage());
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        // A new listener on each bind captures this item and position and copies the current
        // clickListener reference, so a listener set later only reaches rows that are bound again.
        OnGlobalClickListener<T> onGlobalClickListener = new OnGlobalClickListener<>(
                holder.itemView,
                getItem(position), position);
        onGlobalClickListener.setOnClickListener(clickListener);
        holder.bind(items.get(position), position, onGlobalClickListener);
        holder.itemView.setOnClickListener(onGlobalClickListener);
        holder.itemView.setOnLongClickListener(onGlobalClickListener);

    }

    /**
     * Called with the viewType that RecyclerView asks for; the returned class is instantiated
     * through its (View) constructor.
     */
    public abstract Class<? extends BaseHolder> getViewHolderClass(int viewType);

    public abstract View getItemView(int viewType, ViewGroup parent);

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addAll(Collection<T> datas) {
        addAllAndNoNotifyDataChanged(datas);
        notifyDataSetChanged();
    }

    public void clearAdd(Collection<T> datas) {
        clearAddNoNotifyDataChanged(datas);
        notifyDataSetChanged();
    }

    public void addAll(T... args) {
        addAllAndNoNotifyDataChanged(Arrays.asList(args));
        notifyDataSetChanged();
    }

    public void clearAdd(T... args) {
        clearAddNoNotifyDataChanged(Arrays.asList(args));
        notifyDataSetChanged();
    }

    /**
     * Edits the list without notifying; the caller must call a notify method itself before the
     * RecyclerView lays out again.
     */
    public void addAllAndNoNotifyDataChanged(Collection<T> datas) {
        items.addAll(datas);
    }

    public void clearAddNoNotifyDataChanged(Collection<T> datas) {
        items.clear();
        items.addAll(datas);
    }

    public void clearAddNoNotifyDataChanged(T... args) {
        clearAddNoNotifyDataChanged(Arrays.asList(args));
    }

    public void addAllAndNoNotifyDataChanged(T... args) {
        addAllAndNoNotifyDataChanged(Arrays.asList(args));
    }

    public void remove(T... args) {
        // removeAll drops every element equal to any argument. removeItem below drops only the first
        // equal element.
        items.removeAll(Arrays.asList(args));
        notifyDataSetChanged();
    }

    public void removeItem(T arg) {
        items.remove(arg);
        notifyDataSetChanged();
    }


    public T get(int position) {
        return items.get(position);
    }

    public boolean contains(Object o) {
        return items.contains(o);
    }

    public void setClickListener(OnAdapterClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public OnAdapterClickListener<T> getClickListener() {
        return clickListener;
    }

    /**
     * Pairs a layout resource with a holder class for one view type; the two-argument constructor
     * uses view type 0.
     */
    public static class Entry<A extends BaseHolder> {
        @LayoutRes
        public int layIds;
        public int viewType;
        public Class<A> aClass;

        public Entry(@LayoutRes int layIds, Class<A> aClass) {
            this(layIds, aClass, 0);
        }

        public Entry(int layIds, Class<A> aClass, int viewType) {
            this.layIds = layIds;
            this.aClass = aClass;
            this.viewType = viewType;
        }
    }
}
