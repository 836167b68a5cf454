// Stand-in of the map SDK runtime (com.yandex.runtime): the SDK's log, written to Android's.
package com.yandex.runtime.logging;

import android.util.Log;

public class Logger {
    public static void debug(String message) { Log.d("runtime", message); }
    public static void warn(String message) { Log.w("runtime", message); }
    public static void error(String message) { Log.e("runtime", message); }
}
