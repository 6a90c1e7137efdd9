/*
 * Logs the current time of day to millisecond precision, at error level under the given tag.
 */
package com.example.lf.applibrary.utils;

import com.nordelor.common.utils.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm:ss:SSS", Locale.CHINESE);

    /**
     * Synchronized because the shared static SimpleDateFormat is not thread-safe.
     */
    public static synchronized void print(String tag) {
        Date date = new Date();
        LogUtil.e(tag, DATE_FORMAT.format(date));
    }
}
