/*
 * Static helper for null checks whose generic return lets a check sit inside an assignment or
 * expression.
 */
package com.nordelor.common.utils;

public class ExceptionUtil {

    /**
     * t为null时抛出带msg的NullPointerException,否则原样返回
     */
    public static <T> T isNull(T t, String msg) {
        if (t == null) {
            throw new NullPointerException(msg);
        }
        return t;
    }
}
