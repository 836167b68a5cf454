/*
 * A sink for named analytics events with attribute maps, and for error reports with a message and
 * a throwable.
 */
package ru.yandex.searchlib;

import java.util.Map;

public interface StatEventReporter {
    void reportEvent(String event, Map<String, Object> attributes);

    void reportError(String message, Throwable e);
}
