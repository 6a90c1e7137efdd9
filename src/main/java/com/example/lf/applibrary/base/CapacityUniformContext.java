package com.example.lf.applibrary.base;

import com.nordelor.common.base.UniformContext;
import com.nordelor.common.dialog.DialogHelper;

/**
 * 自家使用的一些通用Context
 * @see UniformContext main
 * @see DialogHelper 对话框相关
 */
interface CapacityUniformContext<T> extends UniformContext<T> {
    /**
     * 获取统一管理的DialogHelper
     */
    DialogHelper dialogHelper();
}
