/*
 * Holds the code and msg fields shared by every response; the fields are exposed through getters
 * only.
 */
package com.nordelor.common.bean;

/**
 * 所有接口返回的公共部分:code为0表示成功,msg为提示信息
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
