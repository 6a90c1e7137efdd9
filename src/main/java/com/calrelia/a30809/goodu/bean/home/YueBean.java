/*
 * Holds only the wallet balance from a reply, as a string behind a getter.
 */
package com.calrelia.a30809.goodu.bean.home;

/**
 * 钱包余额
 */
public class YueBean {
    private String balance;//余额

    public String getBalance() {
        return balance;
    }
}
