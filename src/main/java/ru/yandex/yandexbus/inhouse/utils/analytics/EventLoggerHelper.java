/*
 * Logs a pair of analytics events for one named request: "<name>.request-sent" with a timestamp,
 * then "<name>.response-received" with a timestamp, the elapsed time, an error flag and, on
 * failure, the error message plus the URL for a RetrofitException. Both methods share
 * lastRequestSentTime, so reportRequestSent must be called first; otherwise the field is still 0
 * and response-time equals the current epoch time.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.backend.RetrofitException;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;

public class EventLoggerHelper {

    private final String name;
    /**
     * Overwritten by each reportRequestSent, so overlapping requests measure from the latest send.
     */
    private long lastRequestSentTime;

    public EventLoggerHelper(@NonNull String name) {
        this.name = name;
    }

    public void reportRequestSent() {
        Map<String, Object> params = new HashMap<>();
        long now = System.currentTimeMillis();
        String event = String.format("%s.request-sent", name);

        params.put("timestamp", Long.toString(now));

        EventLogger.logEvent(event, params);
        lastRequestSentTime = now;
    }

    public void reportResponseReceived(@Nullable Throwable error) {
        Map<String, Object> params = new HashMap<>();
        long now = System.currentTimeMillis();
        String event = String.format("%s.response-received", name);
        boolean isError = error != null;

        params.put("timestamp", Long.toString(now));
        // Example: sent at 1000 ms and received at 1350 ms gives "350", stored as a string like
        // the timestamp.
        params.put("response-time", Long.toString(now - lastRequestSentTime));
        params.put("error", isError);

        if (isError) {
            if (error instanceof RetrofitException) {
                RetrofitException retrofitError = (RetrofitException) error;
                params.put("url", retrofitError.getUrl());
            }

            params.put("log", error.getLocalizedMessage());
        }

        EventLogger.logEvent(event, params);
    }

}
