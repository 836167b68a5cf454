/*
 * Tracks app sessions for a client that binds to this service and sends start and end messages
 * through a Messenger. A start message logs "application.start-session" once per session, adding
 * the favorite stop count and stored route count to the map the sender passed in msg.obj. An end
 * message schedules a check 3000 ms later that logs "application.end-session" only if no start
 * arrived in between. The handler and the delayed runnable share the active and sessionActive
 * flags, so a quick end-then-start, such as a screen change, does not close the session.
 */
package ru.yandex.yandexbus.inhouse.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.utils.EventLogger;
import ru.yandex.yandexbus.utils.util.SQLUtil;

public class LoggingService extends Service {

    public static final int MESSAGE_START_SESSION = 2001;
    public static final int MESSAGE_END_SESSION = 2002;

    /**
     * Cleared by each end message and set by each start; the delayed CheckActiveRunnable reads it
     * to see whether a start arrived during the 3000 ms wait.
     */
    volatile boolean active = false;
    /**
     * True from the first start message until a delayed check finds the session ended, so repeated
     * starts log only one start-session event.
     */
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
                            // The sender's map is changed in place, gaining the two count entries
                            // before it is logged.
                            Map<String, Object> map = (Map<String, Object>) msg.obj;
                            map.put("stop_count", SQLUtil.getFavoriteStopsIds().size());
                            map.put("route_count", SQLUtil.getStoredRoutesCount());
                            EventLogger.logEvent("application.start-session", map);
                        }
                    }
                    active = true;
                    break;
                case MESSAGE_END_SESSION:
                    active = false;
                    // Dropping pending checks means only the latest end message is judged, e.g.
                    // ends at 0 s and 1 s give a single check at 4 s.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new CheckActiveRunnable(msg), 3000L);
                    break;
            }
        }
    }

    class CheckActiveRunnable implements Runnable {
        Map<String, Object> params = null;

        public CheckActiveRunnable(Message msg) {
            if (msg.obj != null) {
                // The map is copied when the end message arrives, so entries added to the sender's
                // map later do not reach the end-session event.
                params = new HashMap<String, Object>((Map<String, Object>) msg.obj);
            }
        }

        @Override
        public void run() {
            if (!active) {
                sessionActive = false;
                if (params != null) {
                    params.put("stop_count", SQLUtil.getFavoriteStopsIds().size());
                    params.put("route_count", SQLUtil.getStoredRoutesCount());
                    EventLogger.logEvent("application.end-session", params);
                }
            }
        }
    }

    Messenger inMessenger = new Messenger(new IncomingHandler());
}
