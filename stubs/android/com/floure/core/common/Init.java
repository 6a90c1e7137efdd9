// Stand-in for the core library's Init holder, which no registry serves: keeps the context the app's start hands it.
package com.floure.core.common;

import android.content.Context;

public class Init {
    public static Context context;

    public static void init(Context context) {
        Init.context = context;
    }
}
