/*
 * Application subclass whose onCreate only runs the parent's startup.
 */
package com.example.lf.applibrary;

import com.nordelor.common.LibraryApplication;

public class AppLibraryApplication extends LibraryApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
