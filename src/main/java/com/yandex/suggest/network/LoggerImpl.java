/*
 * Adapts the network library's Logger interface to the suggest Log utility: plain messages go to
 * debug, messages with a throwable go to the error path, and prioritized messages pass straight
 * through.
 */
package com.yandex.suggest.network;

import com.yandex.searchlib.network2.Logger;
import com.yandex.suggest.utils.Log;

public class LoggerImpl implements Logger {
    @Override
    public final boolean isEnabled() {
        return Log.isEnabled();
    }

    @Override
    public final void log(String tag, String message) {
        Log.debug(tag, message);
    }

    @Override
    public final void log(String tag, String message, Throwable error) {
        Log.errorWithThrowable(tag, message, error);
    }

    @Override
    public final void log(String tag, int priority, String message) {
        Log.log(tag, priority, message);
    }
}
