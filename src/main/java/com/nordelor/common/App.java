/*
 * Holds the process's Application in a static field, filled once when the class loads by
 * reflectively calling AppGlobals.getInitialApplication and, if that throws or returns null,
 * ActivityThread.currentApplication; getContext reads its application context.
 */
package com.nordelor.common;

import android.app.Application;
import android.content.Context;

import com.nordelor.common.utils.LogUtil;

/**
 * 主要用于保存application context
 *
 */
public class App {
    public static Application INSTANCE = null;

    static {
        try {
            INSTANCE = (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null);
            if (INSTANCE == null) {
                // 取不到时退回到ActivityThread
                throw new IllegalStateException("Static initialization of Applications must be on main thread.");
            }
        } catch (Exception e) {
            try {
                INSTANCE = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e1) {
                LogUtil.e(e1);
            }
        }
    }

    public static Context getContext() {
        // Throws NullPointerException if both lookups failed and INSTANCE stayed null.
        return INSTANCE.getApplicationContext();
    }
}
