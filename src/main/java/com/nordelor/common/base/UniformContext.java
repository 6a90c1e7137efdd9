/*
 * Common accessors for a Context, an Activity and the implementing object typed as T.
 */
package com.nordelor.common.base;

import android.app.Activity;
import android.content.Context;

/**
 * 统一的context形式
 */
public interface UniformContext<T> {

    Context context();

    Activity activity();

    T self();
}
