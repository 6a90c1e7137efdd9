/*
 * Reply envelope whose data holds a single T, on top of BaseBean.
 */
package com.example.lf.applibrary.bean;

import com.nordelor.common.bean.BaseBean;

/**
 * data为单个对象的返回
 */
public class BaseSingleBean<T> extends BaseBean {
    private T data;

    public T getData() {
        return data;
    }
}
