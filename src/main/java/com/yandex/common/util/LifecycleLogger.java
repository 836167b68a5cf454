/*
 * Writes debug messages to logcat under a fixed tag. isEnabled always returns true, so debug
 * always logs and returns Log.d's result.
 */
package com.yandex.common.util;

import android.util.Log;

public class LifecycleLogger {
    private final String tag;

    LifecycleLogger(String tag) {
        this.tag = tag;
    }

    public static LifecycleLogger create(String tag) {
        return new LifecycleLogger(tag);
    }

    public final boolean isEnabled() {
        return true;
    }

    public final int debug(String message) {
        int r = 0;
        if (isEnabled()) {
            r = Log.d(tag, message);
        }
        return r;
    }
}
