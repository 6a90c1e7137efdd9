/*
 * Holds the user name and phone number returned on registration, read only through getters.
 */
package com.calrelia.a30809.goodu.bean.login;

/**
 * 注册返回的账户信息
 */
public class RegisterBean {
    private String name;//用户名
    private String pn;//手机号

    public String getName() {
        return name;
    }

    public String getPn() {
        return pn;
    }
}
