/*
 * Holds a message to show and an inner code, plus an optional BaseBean whose msg stands in when
 * the set message is empty.
 */
package com.nordelor.common.engine.proxy;

import android.text.TextUtils;

import com.nordelor.common.bean.BaseBean;

/**
 * 提示信息,{@link #showMsg}为空时取bean里的{@link BaseBean#getMsg()}
 */
public class MessageInfo {
    private String showMsg = "";
    private BaseBean bean;
    /**
     * The only constructor overwrites this default, so every instance starts with the code it was
     * given.
     */
    private int innerCode = 1;

    public MessageInfo(String showMsg, int innerCode) {
        this.showMsg = showMsg;
        this.innerCode = innerCode;
    }

    public BaseBean getBean() {
        return bean;
    }

    public void setBean(BaseBean bean) {
        this.bean = bean;
    }

    public String getShowMsg() {
        // Empty means null or zero length; with no bean the stored value, possibly null, is
        // returned.
        if (TextUtils.isEmpty(showMsg) && bean != null) {
            return bean.getMsg();
        }
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }
}
