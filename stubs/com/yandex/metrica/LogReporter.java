// Stand-in of AppMetrica (analytics service): the reporter of this stand-in writes what it is given
// to the log.
package com.yandex.metrica;

import android.util.Log;

import java.util.Map;

/**
 * Writes each event, error and environment value to the Android log under the tag AppMetrica,
 * unlike the library, which sends them to the analytics service.
 */
final class LogReporter implements IReporterInternal {

    private final String tag;

    LogReporter(String apiKey) {
        tag = "AppMetrica";
        if (apiKey != null) {
            Log.i(tag, "reporter for " + apiKey);
        }
    }

    @Override
    public void reportEvent(String eventName) {
        Log.i(tag, "event " + eventName);
    }

    @Override
    public void reportEvent(String eventName, String jsonValue) {
        Log.i(tag, "event " + eventName + " " + jsonValue);
    }

    @Override
    public void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i(tag, "event " + eventName + " " + attributes);
    }

    @Override
    public void reportError(String message, Throwable error) {
        Log.w(tag, "error " + message, error);
    }

    @Override
    public void reportUnhandledException(Throwable exception) {
        Log.e(tag, "unhandled exception", exception);
    }

    @Override
    public void putAppEnvironmentValue(String key, String value) {
        Log.i(tag, "environment " + key + "=" + value);
    }
}
