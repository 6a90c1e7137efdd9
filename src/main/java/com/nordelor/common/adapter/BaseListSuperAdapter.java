/*
 * List adapter whose view types come from a list of Entry records, each pairing a layout resource
 * with a ViewHolder class. createItemHolder and getResId resolve a view type index by looking up
 * the Entry at that index, instantiating its holder class by reflection through the no-argument
 * constructor. getItemType always returns 0, so only the first Entry is used unless a subclass
 * overrides it.
 */
package com.nordelor.common.adapter;

import com.nordelor.common.adapter.viewholder.BaseListViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 超级多ViewHolder-Viewitem 适配器
 */
public class BaseListSuperAdapter<T> extends BaseListViewTypeAdapter<T> {
    private List<Entry> modelList;

    public BaseListSuperAdapter(List<T> data, List<Entry> list) {
        // The count handed up is only the entry count at construction; getTypeCount recomputes
        // from the live list.
        super(data, list == null ? 0 : list.size());
        if (list == null) {
            modelList = new ArrayList<>();
        } else {
            modelList = list;
        }
    }

    public BaseListSuperAdapter(List<T> data, int count) {
        super(data, count);
        modelList = new ArrayList<>();
    }

    public BaseListSuperAdapter(List<T> data, Entry... entries) {
        super(data, entries.length);
        // Copied into an ArrayList because Arrays.asList is fixed-size and addEntry must be able
        // to add.
        modelList = new ArrayList<>(Arrays.asList(entries));
    }

    public BaseListSuperAdapter setModelList(List<Entry> modelList) {
        // Stored as is; a fixed-size or unmodifiable list here makes addEntry throw.
        this.modelList = modelList;
        return this;
    }

    public void addEntry(Entry entry) {
        modelList.add(entry);
    }

    public void addEntry(int res, Class<? extends BaseListViewHolder> holderClazz) {
        Entry entry = new Entry(res, holderClazz);
        modelList.add(entry);
    }

    @Override
    protected BaseListViewHolder createItemHolder(int type) {
        try {
            // An index past the entry list, or a holder class without an accessible no-argument
            // constructor, ends up as a RuntimeException.
            return modelList.get(type).clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("构建holder对象实例失败--" + e.getMessage());
        }
    }

    @Override
    protected int getResId(int type) {
        return modelList.get(type).resIds;
    }

    @Override
    protected int getTypeCount() {
        int entryCount = modelList.size();
        // With no entries the count given at construction is reported, though createItemHolder
        // then fails for any type.
        return entryCount == 0 ? viewTypeCount : entryCount;
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    public static class Entry {
        public int resIds;
        public Class<? extends BaseListViewHolder> clazz;

        public Entry() {

        }

        public Entry(int resId, Class<? extends BaseListViewHolder> classZ) {
            resIds = resId;
            clazz = classZ;
        }
    }
}
