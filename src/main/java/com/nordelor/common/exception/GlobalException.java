/*
 * A RuntimeException that keeps its display message and internal code in a MessageInfo. The
 * ExceptionCause methods read from that MessageInfo and store the bean in it. The same message
 * also becomes the exception's own message.
 */
package com.nordelor.common.exception;

import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.MessageInfo;

/**
 * 请求过程中的异常,提示信息和错误码保存在{@link MessageInfo}
 */
public class GlobalException extends RuntimeException implements ExceptionCause {
    private final MessageInfo info;

    public GlobalException(String showMsg, int innerCode) {
        super(showMsg);
        info = new MessageInfo(showMsg, innerCode);
    }

    @Override
    public String showMsg() {
        return info.getShowMsg();
    }

    @Override
    public int innerCode() {
        return info.getInnerCode();
    }

    @Override
    public void setBean(BaseBean bean) {
        info.setBean(bean);
    }
}
