/*
 * Static entry points that callers use instead of AppMetrica and the logging service directly.
 * Events go straight to YandexMetrica. Session start and end become Messages sent through the
 * messenger that BusApplication holds once the service is bound.
 */
package ru.yandex.yandexbus.utils.yandex;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.service.LoggingService;

/**
 * Reports the app's events to AppMetrica, and opens and closes the logging session through the
 * LoggingService that the application binds: the service reports "application.start-session" and
 * "application.end-session" with the favourites' counts, and a session that an activity ends and
 * the next one starts within its grace period stays open.
 */
public class LoggingMetricaWrapper {

    public static void reportEvent(String eventId) {
        YandexMetrica.reportEvent(eventId);
    }

    /**
     * A null map falls back to the one-argument report, so callers may pass null for an event
     * without parameters.
     */
    public static void reportEvent(String eventId, Map<String, Object> params) {
        if (params == null) {
            YandexMetrica.reportEvent(eventId);
        } else {
            YandexMetrica.reportEvent(eventId, params);
        }
    }

    public static void onStartSession(Context context) {
        sendToLoggingService(LoggingService.MESSAGE_START_SESSION);
    }

    public static void onEndSession(Context context) {
        sendToLoggingService(LoggingService.MESSAGE_END_SESSION);
    }

    /**
     * Does nothing until the service is bound: the messenger is null before that.
     */
    private static void sendToLoggingService(int what) {
        final Messenger messenger = BusApplication.getLoggingServiceMessenger();
        if (messenger != null) {
            try {
                // Each message carries a new empty map as obj; only the what code differs between
                // the start and end messages.
                messenger.send(Message.obtain(null, what, new HashMap<String, Object>()));
            } catch (RemoteException e) {
                // The message is logged and dropped, not retried, so that session event is lost.
                Log.e("YBus", "Logging service is gone", e);
            }
        }
    }
}
