/*
 * Logs at error level under a default or a given tag. String.valueOf turns any tag or message into
 * text, so null becomes "null". A Throwable is logged with an empty message.
 */
package com.nordelor.common.utils;

import android.util.Log;

/**
 * 日志工具类,Throwable打印堆栈
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(Object tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(String.valueOf(tag), "", (Throwable) msg);
        } else {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        }
    }
}
