/*
 * Logs paired timing events through EventLogger: eventRequestSent stamps the send time and returns
 * it, and the caller passes that value back to eventResponseReceived, which logs the elapsed
 * milliseconds as response-time along with an error flag.
 */
package ru.yandex.yandexbus.inhouse.service;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.utils.EventLogger;

public class MetricHelper {
    public static Long eventRequestSent (String eventName) {
        Long timestamp = System.currentTimeMillis();
        Map<String, Object> eventParams = new HashMap<String, Object>();
        eventParams.put("timestamp", Long.toString(timestamp));
        EventLogger.logEvent(eventName + ".request-sent", eventParams);
        return timestamp;
    }

    public static void eventResponseReceived (String eventName, Long timestamp, boolean error) {
        Map<String, Object> eventParams = new HashMap<String, Object>();
        Long timestampNow = System.currentTimeMillis();
        eventParams.put("timestamp", Long.toString(timestampNow));
        // The Long timestamp is unboxed here, so it must not be null; for example, sent at 1000
        // and received at 1250 logs "250".
        eventParams.put("response-time", Long.toString(timestampNow - timestamp));
        eventParams.put("error", error);
        EventLogger.logEvent(eventName + ".response-received", eventParams);
    }
}
