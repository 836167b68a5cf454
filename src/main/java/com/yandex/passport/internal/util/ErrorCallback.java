/*
 * Logs a failed debug-info request under LogoClickHelper's tag from one shared instance; the error
 * arrives as an Object and is cast to Throwable for logging.
 */
package com.yandex.passport.internal.util;

import android.util.Log;

import com.yandex.passport.internal.async.Consumer;

final class ErrorCallback implements Consumer {

    private static final ErrorCallback INSTANCE = new ErrorCallback();

    private ErrorCallback() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object error) {
        Log.e(LogoClickHelper.tag, "Failed to get debug information", (Throwable) error);
    }

}
