/*
 * Reply envelope whose data is a list of T; it adds only that list to BaseBean.
 */
package com.example.lf.applibrary.bean;

import com.nordelor.common.bean.BaseBean;

import java.util.List;

/**
 * data为列表的返回
 */
public class BasePageBean<T> extends BaseBean {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
