/*
 * Application subclass that, when the process starts, initialises the ARouter routing library and
 * then Init with this application.
 */
package com.nordelor.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.floure.core.common.Init;

/**
 * 库的Application:初始化路由和公共组件
 */
public class LibraryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        Init.init(this);
    }
}
