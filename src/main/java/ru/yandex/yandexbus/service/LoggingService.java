/*
 * A bound service that turns start-session and end-session messages from clients into analytics
 * events and delays session ends. A start message reports application.start-session only when no
 * session is open. An end message schedules a check three seconds later, and the session is closed
 * and reported only if no start message arrived in between. Both events add the favorite stop
 * count and the stored route count to the map carried in msg.obj.
 */
package ru.yandex.yandexbus.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class LoggingService extends Service {

    public static final int MESSAGE_START_SESSION = 2001;

    public static final int MESSAGE_END_SESSION = 2002;

    Messenger inMessenger = new Messenger(new IncomingHandler());

    /**
     * This flag is set by start messages and cleared by end messages, and the delayed check reads
     * it to decide whether the session really ended.
     */
    volatile boolean active = false;

    boolean sessionActive = false;

    Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return inMessenger.getBinder();
    }

    class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_START_SESSION:
                    if (!sessionActive) {
                        sessionActive = true;
                        if (msg.obj != null) {
                            Map<String, Object> params = (Map<String, Object>) msg.obj;
                            // The caller's map is changed in place before it is reported.
                            params.put("stop_count", SQLUtil.getFavoriteStopsIds().size());
                            params.put("route_count", SQLUtil.getStoredRoutesCount());
                            LoggingMetricaWrapper.reportEvent("application.start-session", params);
                        }
                    }
                    active = true;
                    break;
                case MESSAGE_END_SESSION:
                    active = false;
                    // Cancels any earlier pending check, so only the latest end message can close
                    // the session.
                    handler.removeCallbacksAndMessages(null);
                    // A start message within these 3000 ms sets active back to true, so the check
                    // then does nothing and the session goes on.
                    handler.postDelayed(new CheckActiveRunnable(msg), 3 * 1000);
                    break;
            }
        }
    }

    class CheckActiveRunnable implements Runnable {

        Map<String, Object> params;

        public CheckActiveRunnable(Message msg) {
            if (msg.obj != null) {
                // Copies the map because the check runs later and fills in its own counts.
                params = new HashMap<String, Object>((Map) msg.obj);
            }
        }

        @Override
        public void run() {
            if (!active) {
                sessionActive = false;
                if (params != null) {
                    params.put("stop_count", SQLUtil.getFavoriteStopsIds().size());
                    params.put("route_count", SQLUtil.getStoredRoutesCount());
                    LoggingMetricaWrapper.reportEvent("application.end-session", params);
                }
            }
        }
    }
}
