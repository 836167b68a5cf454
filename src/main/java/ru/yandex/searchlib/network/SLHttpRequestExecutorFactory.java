/*
 * Builds the library's HTTP request executors through the network2 factory. It passes a fixed
 * traffic tag, one timeout value for both timeout arguments, and a logger that forwards to the
 * library's Log.
 */
package ru.yandex.searchlib.network;

import com.yandex.searchlib.network2.HttpRequestExecutorFactory;
import com.yandex.searchlib.network2.Logger;

import ru.yandex.searchlib.util.Log;

/**
 * The library's requests: tagged for the traffic statistics, with 15 s timeouts, logged while the
 * library's log is on.
 */
public class SLHttpRequestExecutorFactory extends HttpRequestExecutorFactory {
    private static final int TRAFFIC_TAG = 0x5EA2C0;
    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * Adapts network2's Logger to the library's Log: a priority message, a plain debug message,
     * and a message with a throwable each go to the matching Log call.
     */
    private static final Logger LOGGER = new Logger() {
        @Override
        public void log(final String tag, final int priority, final String msg) {
            Log.printWithPriority(tag, priority, msg);
        }

        @Override
        public void log(final String tag, final String msg) {
            Log.debug(tag, msg);
        }

        @Override
        public void log(final String tag, final String msg, final Throwable tr) {
            Log.d(tag, msg, tr);
        }

        @Override
        public boolean isEnabled() {
            // Asked at each call, so this follows Log being switched on or off later.
            return Log.isEnabled();
        }
    };

    public SLHttpRequestExecutorFactory() {
        // The logging flag passed here is read only once, when the factory is built.
        super(TRAFFIC_TAG, TIMEOUT_MILLIS, TIMEOUT_MILLIS, Log.isEnabled(), LOGGER, false);
    }
}
