/*
 * Contract for a failed request: a message to show, an internal code, and the response bean that
 * failed.
 */
package com.nordelor.common.exception;

import com.nordelor.common.bean.BaseBean;

/**
 * 请求失败的原因:提示信息,内部错误码(-13为没有数据),以及失败时的bean
 */
public interface ExceptionCause {
    String showMsg();

    int innerCode();

    void setBean(BaseBean bean);
}
