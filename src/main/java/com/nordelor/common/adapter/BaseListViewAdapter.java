/*
 * Base for BaseAdapter-backed lists that reuse row views through a ViewHolder stored in the view's
 * tag. getView creates the holder and inflates the layout only for a fresh row, then on every call
 * binds the holder to the view, injects the item and position, and fires the position and item
 * hooks in that order. The remaining methods replace, extend or trim the backing list, most of
 * them notifying observers afterwards.
 */
package com.nordelor.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nordelor.common.adapter.viewholder.BaseListViewHolder;

import java.util.List;

public abstract class BaseListViewAdapter<R extends BaseListViewHolder, T> extends BaseAdapter {

    protected List<T> data = null;

    protected int viewTypeCount;

    /**
     * Leaves viewTypeCount at 0.
     */
    public BaseListViewAdapter(List<T> data) {
        this.data = data;
    }

    public BaseListViewAdapter(List<T> data, int count) {
        this.data = data;
        this.viewTypeCount = count;
        // Counts below 1 are raised to 1; e.g. 0 becomes 1.
        if (count < 1) {
            this.viewTypeCount = 1;
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        R viewHolder;

        if (convertView == null) {

            viewHolder = createHolder(position);

            // Inflated with a null parent, so the root's layout params from XML are not applied.
            convertView = View.inflate(parent.getContext(), getLayoutRes(position), null);

            _initView(viewHolder, convertView);

            convertView.setTag(viewHolder);
        } else {
            // A recycled view's tag is taken to hold a holder of type R; the cast is unchecked.
            viewHolder = (R) convertView.getTag();
        }

        // bind runs on every call, not only for new rows, so holders must tolerate being bound
        // again to the same view.
        viewHolder.bind(convertView);

        T item = getItem(position);

        viewHolder.inject(item, position);

        onPositionBind(viewHolder, position);
        onItemBind(viewHolder, item);

        return convertView;
    }

    protected void onItemBind(R holder, T data) {

    }

    protected void onPositionBind(R holder, int position) {

    }

    private final void _initView(R holder, View view) {
        onViewInit(holder, view);
    }

    protected void onViewInit(R holder, View view) {

    }

    protected abstract R createHolder(int position);

    protected abstract int getLayoutRes(int position);


    public BaseListViewAdapter setList(List<T> list) {
        // The old list is emptied before being replaced, so anyone still holding it sees it empty.
        // The adapter's own list passed back in is kept as it is.
        if (data != list) data.clear();
        data = list;

        notifyDataSetChanged();

        return this;
    }

    /**
     * Like setList(list, isFirstPage) but without notifying, so the caller must call
     * notifyDataSetChanged itself; a later page is appended into the current list, which must
     * therefore be mutable.
     */
    public BaseListViewAdapter setListNotNotifyDataSetChanged(List<T> list, boolean isFirstPage) {
        if (isFirstPage) {
            if (data != list) data.clear();
            data = list;
        } else {
            data.addAll(list);
        }
        return this;
    }

    /**
     * Copies the items into the existing list instead of swapping references, so holders of
     * getList keep seeing the contents; the same list passed in is a no-op, and nothing is
     * notified.
     */
    public BaseListViewAdapter replace(List<T> list) {
        if (data == list) return this;
        data.clear();
        data.addAll(list);

        return this;
    }

    public BaseListViewAdapter addList(List<T> list) {
        data.addAll(list);

        notifyDataSetChanged();

        return this;
    }

    public void setList(List<T> list, boolean isFirstPage) {
        if (isFirstPage) {
            setList(list);
        } else {
            addList(list);
        }
    }

    public void clear() {
        data.clear();

        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);

        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);

        notifyDataSetChanged();
    }

    public List<T> getList() {
        // Returns the live backing list, not a copy; changes made through it are not notified.
        return data;
    }
}
