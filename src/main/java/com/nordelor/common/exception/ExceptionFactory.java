/*
 * Builds the GlobalException for each failed-response case with its internal code: -12 for no
 * response, -13 for empty data, and -11 for a nonzero code.
 */
package com.nordelor.common.exception;

public class ExceptionFactory {

    public static GlobalException getResponseNullException() {
        return new GlobalException("服务器没有返回数据", -12);
    }

    /**
     * -13:没有数据,观察者交给onEmpty处理,不提示
     */
    public static GlobalException getResponseEmptyException() {
        return new GlobalException("没有数据", -13);
    }

    /**
     * code不为0时,提示服务器返回的msg
     */
    public static GlobalException getResponseNot200(String msg) {
        return new GlobalException(msg, -11);
    }
}
