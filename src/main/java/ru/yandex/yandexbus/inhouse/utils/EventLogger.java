/*
 * Sends errors and custom events to analytics and crash services through static methods. Errors go
 * to both YandexMetrica and Crashlytics. Events go to YandexMetrica and to Answers. Session start
 * and end calls pass straight to FlurryAgent.
 */
package ru.yandex.yandexbus.inhouse.utils;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.flurry.android.FlurryAgent;
import com.yandex.metrica.YandexMetrica;

import java.util.Map;

public class EventLogger {

    /**
     * Wraps a throwable with an extra message, so Crashlytics receives the text while keeping the
     * original throwable as the cause.
     */
    static final class HelperException extends Exception {
        HelperException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    enum LogType { YANDEX_METRICA, CRASHLYTICS }

    public static void logError(String message, Throwable throwable) {
        reportToYandexMetrica(message, throwable);
        reportToCrashlytics(message, throwable);
    }

    public static void logException(Throwable throwable) {
        reportToYandexMetrica(null, throwable);
        reportToCrashlytics(null, throwable);
    }

    private static void reportToYandexMetrica(String message, Throwable throwable) {
        // YandexMetrica receives the text "unspecified" when no message is given, as happens with
        // logException.
        YandexMetrica.reportError(message == null ? "unspecified" : message, throwable);
    }

    private static void reportToCrashlytics(String message, Throwable throwable) {
        if (message != null) {
            Crashlytics.logException(new HelperException(message, throwable));
        } else {
            Crashlytics.logException(throwable);
        }
    }

    public static void onStartSession(Context context) {
        FlurryAgent.onStartSession(context);
    }

    public static void onEndSession(Context context) {
        FlurryAgent.onEndSession(context);
    }

    /**
     * A null attributes map sends the bare event name to YandexMetrica and an Answers event with
     * no custom attributes.
     */
    public static void logEvent(String event, Map<String, Object> attributes) {
        if (attributes == null) {
            YandexMetrica.reportEvent(event);
        } else {
            YandexMetrica.reportEvent(event, attributes);
        }
        final CustomEvent customEvent = new CustomEvent(event);
        if (attributes != null) {
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                // String.valueOf turns each value into text, so a null value becomes the string
                // "null". A 130-character value keeps only characters 30 to 129.
                String customValue = String.valueOf(entry.getValue());
                // Keep only the last 100 characters of long values
                if (customValue.length() > 100) {
                    customValue = customValue.substring(customValue.length() - 100);
                }
                customEvent.putCustomAttribute(entry.getKey(), customValue);
            }
        }
        Answers.getInstance().logCustom(customEvent);
    }

}
