/*
 * A single shared GlobalException with code -10 for no network; the private constructor makes
 * getInstance the only way to obtain it.
 */
package com.nordelor.common.exception;

public class NotNetWorkException extends GlobalException {
    private static final NotNetWorkException INSTANCE = new NotNetWorkException();

    private NotNetWorkException() {
        super("网络不可用,请检查网络连接", -10);
    }

    public static NotNetWorkException getInstance() {
        return INSTANCE;
    }
}
