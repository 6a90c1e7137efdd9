/*
 * Gives a RecyclerView a LinearLayoutManager built from the given context, which lays items out
 * vertically by default.
 */
package com.example.lf.applibrary.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * recyclerView 快捷工具类
 */

public class RecyclerViewUtil {
    public static void addParam(Context context, RecyclerView rv){

        rv.setLayoutManager(new LinearLayoutManager(context));
    }
}
