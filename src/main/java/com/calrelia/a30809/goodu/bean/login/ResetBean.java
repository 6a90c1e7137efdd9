package com.calrelia.a30809.goodu.bean.login;

/**
 * 重置密码的返回, 没有字段被读取
 */
public class ResetBean {
}
