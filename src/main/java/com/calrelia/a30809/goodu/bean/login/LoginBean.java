/*
 * Carries the account fields returned on login: phone number, user name, user ID, business server
 * host and security code, with getters only and no setters.
 */
package com.calrelia.a30809.goodu.bean.login;

/**
 * 登录返回的账户信息
 */
public class LoginBean {
    private String pn;//手机号
    private String name;//用户名
    private String did;//用户ID
    private String host;//业务服务器
    private String security;//安全码

    public String getPn() {
        return pn;
    }

    public String getName() {
        return name;
    }

    public String getDid() {
        return did;
    }

    public String getHost() {
        return host;
    }

    public String getSecurity() {
        return security;
    }
}
