/*
 * Static wrappers over one private SharedPreferences file, named by NAME and opened through
 * App.getContext() on every call. Writes use apply(), which updates the in-memory values at once
 * and saves to disk in the background. Doubles have no native preference type, so they are stored
 * as their String.valueOf text and parsed back on read.
 */
package com.nordelor.common.utils;

import android.content.Context;

import com.nordelor.common.App;

public class SpUtil {
    /**
     * Shared by every read and write here, so all keys live in one namespace.
     */
    private static final String NAME = "com.goodu.common";


    public static void putDouble(String key, double value) {
        putString(key, String.valueOf(value));
    }

    /**
     * Reads the text saved by putDouble and parses it. A missing key reads as an empty string,
     * which parseDouble rejects; the stack trace is printed and defaultValue is returned. Example:
     * stored "2.5" gives 2.5, and nothing stored gives defaultValue.
     */
    public static double getDouble(String key, double defaultValue) {
        String string = getString(key);
        double result = defaultValue;
        try {
            result = Double.parseDouble(string);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    public static double getDouble(String key) {
        return getDouble(key, 0);
    }

    public static void putString(String key, String value) {
        App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static void putBoolean(String key, boolean value) {
        App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static void putInt(String key, int value) {
        // The key "user_telephone" is refused for int values with IllegalArgumentException before
        // anything is written.
        if(key.equals("user_telephone")){
            throw new IllegalArgumentException("adad");
        }
        App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static String getString(String key, String defaultValue) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static String getString(String key) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static int getInt(String key, int defaultValue) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    /**
     * Without a default, missing ints and longs read as -1 and missing booleans as false, while
     * getString(key) gives an empty string.
     */
    public static int getInt(String key) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static long getLong(String key) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, -1);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }


}
