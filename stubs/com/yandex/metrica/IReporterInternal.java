// Stand-in of AppMetrica (analytics service): a reporter of events and errors.
package com.yandex.metrica;

import java.util.Map;

public interface IReporterInternal {

    void reportEvent(String eventName);

    void reportEvent(String eventName, String jsonValue);

    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportError(String message, Throwable error);

    void reportUnhandledException(Throwable exception);

    void putAppEnvironmentValue(String key, String value);
}
