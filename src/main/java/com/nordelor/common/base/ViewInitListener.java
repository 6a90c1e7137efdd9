/*
 * Setup hooks for layout-based components: a layout id, view and data setup, and a step that runs
 * before both.
 */
package com.nordelor.common.base;

import android.os.Bundle;
import android.view.View;

public interface ViewInitListener {
    /**
     * 获取布局文件id
     */
    int getResLayoutId();

    /**
     * 初始化view
     */
    void initView(View view);

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 先于Data和View初始化
     */
    void initBefore(Bundle savedInstanceState);
}
