/*
 * Recycler adapter base that only forwards its constructors to SimpleAdapter. Holders can be
 * described in three ways, each with or without an initial data list: a list of Entry values, the
 * same entries as varargs, or one layout resource plus a holder class whose constructor takes a
 * View.
 */
package com.example.lf.applibrary.base;

import android.support.annotation.LayoutRes;

import com.nordelor.common.adapter.recycler.BaseAdapter;
import com.nordelor.common.adapter.recycler.SimpleAdapter;
import com.nordelor.common.adapter.recycler.holder.BaseHolder;

import java.util.List;

public class BaseRecyclerAdapter<T> extends SimpleAdapter<T> {

    /**
     * 最简单的选择创建viewholder的方法
     * @param viewHolderClasses 用于创建viewholder
     */
    public BaseRecyclerAdapter(List<BaseAdapter.Entry<? extends BaseHolder>> viewHolderClasses) {
        super(viewHolderClasses);
    }

    public BaseRecyclerAdapter(BaseAdapter.Entry<? extends BaseHolder>... viewHolderClasses) {
        super(viewHolderClasses);
    }

    /**
     * 方便创建viewholder的方法
     *
     * @param viewRes    布局文件id，将被转换为{@link android.view.View}
     * @param viewHolder 该{@link BaseHolder}的构造函数需要传递一个{@link android.view.View}
     */
    public BaseRecyclerAdapter(@LayoutRes int viewRes, Class<? extends BaseHolder> viewHolder) {
        // RecycleAdapter passes null as the holder class here and supplies the class through
        // getViewHolderClass instead.
        super(viewRes, viewHolder);
    }

    /**
     * 最简单的选择创建viewholder的方法
     * @param viewHolderClasses 用于创建viewholder
     */
    public BaseRecyclerAdapter(List<T> datas, List<BaseAdapter.Entry<? extends BaseHolder>> viewHolderClasses) {
        // Same as the list-of-entries form, but the adapter starts with datas as its items.
        super(datas, viewHolderClasses);
    }

    public BaseRecyclerAdapter(List<T> datas, BaseAdapter.Entry<? extends BaseHolder>... viewHolderClasses) {
        super(datas, viewHolderClasses);
    }

    /**
     * 方便创建viewholder的方法
     *
     * @param viewRes    布局文件id，将被转换为{@link android.view.View}
     * @param viewHolder 该{@link BaseHolder}的构造函数需要传递一个{@link android.view.View}
     */
    public BaseRecyclerAdapter(List<T> datas, @LayoutRes int viewRes, Class<? extends BaseHolder> viewHolder) {
        super(datas, viewRes, viewHolder);
    }
}
