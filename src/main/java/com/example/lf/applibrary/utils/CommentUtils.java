/*
 * Holds two tab-count constants, both set to 2.
 */
package com.example.lf.applibrary.utils;

/**
 * 常量工具类
 */

public class CommentUtils {
    public static final int TAB_SHORT_COUNT = 2;
    public static final int TAB_LONG_COUNT = 2;
}
