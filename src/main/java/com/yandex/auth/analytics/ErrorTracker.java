/*
 * Sends an am_error analytics event whose only parameter, where, names the failing spot.
 */
package com.yandex.auth.analytics;

/**
 * Reports where something went wrong that has no exception.
 */
public class ErrorTracker {
    public static void report(String where) {
        Analytics.report("am_error", "where", where);
    }
}
