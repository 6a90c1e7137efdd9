/*
 * Adapter that takes only a layout id and reads its holder class from the second type argument
 * given by a subclass. Example: class X extends RecycleAdapter<Item, ItemHolder> makes
 * getViewHolderClass return ItemHolder for every viewType.
 */
package com.example.lf.applibrary.base;

import android.support.annotation.LayoutRes;

import com.nordelor.common.adapter.recycler.holder.BaseHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class RecycleAdapter<T,R extends BaseHolder> extends BaseRecyclerAdapter<T> {
    public RecycleAdapter(@LayoutRes int viewRes) {
        super(viewRes, null);
    }

    public RecycleAdapter(List<T> datas, @LayoutRes int viewRes) {
        super(datas, viewRes, null);
    }

    @Override
    public Class<R> getViewHolderClass(int viewType) {
        // 获取自己的类
        Type type = getClass().getGenericSuperclass();
        //获取自己类泛型实参
        ParameterizedType p = (ParameterizedType) type;
        return (Class<R>) p.getActualTypeArguments()[1];
    }
}
