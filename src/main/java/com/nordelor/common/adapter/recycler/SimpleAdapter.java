/*
 * Adapter whose view types are resolved from a list of Entry records, each pairing a layout with a
 * holder class. For a requested viewType it finds the first matching entry, inflates that entry's
 * layout as the item view and returns its holder class, which BaseAdapter then instantiates.
 * Entries can be passed to the constructors or appended later through the chaining addEntry
 * methods.
 */
package com.nordelor.common.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordelor.common.App;
import com.nordelor.common.adapter.recycler.holder.BaseHolder;
import com.nordelor.common.engine.impl.Adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SimpleAdapter<T> extends BaseAdapter<T> {
    /**
     * Searched in insertion order, so when viewTypes are duplicated the earliest entry wins.
     */
    protected List<Entry<? extends BaseHolder>> entries = new ArrayList<>();

    public SimpleAdapter(List<Entry<? extends BaseHolder>> entryList) {
        this(null, entryList);
    }

    @SafeVarargs
    public SimpleAdapter(Entry<? extends BaseHolder>... entries) {
        this(null, entries);
    }

    public SimpleAdapter(@LayoutRes int layIds, Class<? extends BaseHolder> aClass) {
        this(null, layIds, aClass);
    }

    public SimpleAdapter(List<T> items, List<Entry<? extends BaseHolder>> entryList) {
        super(items);
        // A null entry list leaves entries empty; entries must then be added before the first view
        // is created, or getEntry throws.
        if (entryList != null)
            entries.addAll(entryList);
    }

    public SimpleAdapter(List<T> items, Entry<? extends BaseHolder>... entries) {
        this(items, Arrays.asList(entries));
    }

    public SimpleAdapter(List<T> data, @LayoutRes int layIds, Class<? extends BaseHolder> aClass) {
        this(data, new Entry<>(layIds, aClass));
    }

    @Override
    public Class<? extends BaseHolder> getViewHolderClass(int viewType) {
        return getEntry(viewType).aClass;
    }

    @Override
    public View getItemView(int viewType, ViewGroup parent) {
        // Inflates against parent without attaching, so parent supplies the layout params while
        // RecyclerView does the attaching; the inflater is built from App.INSTANCE.
        return LayoutInflater.from(App.INSTANCE)
                .inflate(getEntry(viewType).layIds, parent, false);
    }

    private Entry<? extends BaseHolder> getEntry(int viewType) {
        for (int i = 0; i < entries.size(); i++) {
            // RecyclerView.Adapter's default getItemViewType returns 0, so without an override
            // only an entry with viewType 0 is ever looked up.
            if (entries.get(i).viewType == viewType)
                return entries.get(i);
        }
        throw new IllegalArgumentException("非法viewType");
    }

    /**
     * 尾部添加entry
     */
    public SimpleAdapter<T> addEntry(Entry<? extends BaseHolder> entry) {
        entries.add(entry);
        return this;
    }

    /**
     * 尾部添加entry
     */
    public SimpleAdapter<T> addEntry(int layIds, Class<? extends BaseHolder> holderClass) {
        addEntry(layIds, holderClass, 0);
        return this;
    }

    /**
     * 尾部添加entry
     */
    public SimpleAdapter<T> addEntry(int layIds, Class<? extends BaseHolder> holderClass, int viewType) {
        entries.add(Adapter.getEntry(layIds, holderClass, viewType));
        return this;
    }

    /**
     * 尾部添加entry
     */
    public SimpleAdapter<T> addEntry(Entry<? extends BaseHolder>... entries) {
        Collections.addAll(this.entries, entries);
        return this;
    }
}
