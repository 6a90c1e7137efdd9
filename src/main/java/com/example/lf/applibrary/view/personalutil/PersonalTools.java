/*
 * Static date state for a birth-date picker. setTime fills the three shared Calendars: today as
 * the default, and a range from 1 January 1900 to today. getTime formats a Date as year-month-day.
 */
package com.example.lf.applibrary.view.personalutil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 个人资料页的出生日期: 选择器的默认日期、可选范围和显示格式
 */
public class PersonalTools {
    public static Calendar mDate;
    public static Calendar startDate;
    public static Calendar endDate;

    /**
     * 默认选中今天, 可选1900年1月1日到今天
     */
    public static void setTime() {
        // These fields stay null until setTime has run.
        mDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // set changes only the date; the time of day stays that of the call.
        startDate.set(1900, Calendar.JANUARY, 1);
        endDate = Calendar.getInstance();
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
