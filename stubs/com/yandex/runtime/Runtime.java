// Stand-in of the map SDK runtime (com.yandex.runtime): keeps the application context; there is no native library to load.
package com.yandex.runtime;

import android.content.Context;

public class Runtime {
    private static Context applicationContext;

    public static void init(Context context) { applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context; }
    public static Context getApplicationContext() { return applicationContext; }
    public static void loadLibrary(Context context, String name) { init(context); }
}
