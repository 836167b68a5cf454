/*
 * Takes named events with string parameters, and errors with a message; MetricaReporter implements
 * it.
 */
package com.yandex.passport.internal.analytics;

import java.util.Map;

/**
 * Sends the passport's events and errors to the analytics service.
 */
public interface ClientMessenger {

    void reportEvent(Events.EventBase event, Map<String, String> params);

    void reportError(String message, Throwable error);
}
