/*
 * Sends one am_error analytics event for a caught exception, with the config's client id and the
 * exception's toString text as parameters.
 */
package com.yandex.auth.analytics;

import com.yandex.auth.AmConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a failure met while serving a client's request.
 */
public class ErrorReporter {
    public static void report(AmConfig config, Exception e) {
        // A fresh map is built on every call, so no parameters carry over from one report to the
        // next.
        Map<String, Object> params = new HashMap<>();
        params.put("client_id", config.getClientId());
        params.put("error", e.toString());
        Analytics.tracker().reportEventWithParams("am_error", params);
    }
}
