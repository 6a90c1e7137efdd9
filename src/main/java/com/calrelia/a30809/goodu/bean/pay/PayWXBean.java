/*
 * Holds the signed parameters a WeChat Pay request needs: nonce string, partner ID, signature,
 * prepay ID and timestamp, all as strings with getters only.
 */
package com.calrelia.a30809.goodu.bean.pay;

/**
 * 微信支付参数
 */
public class PayWXBean {
    private String noncestr;
    private String partnerid;
    private String paySign;
    private String prepayid;
    private String timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
