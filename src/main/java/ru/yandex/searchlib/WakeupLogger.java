/*
 * Writes a debug line naming the app and the alarm; the message is built only when logging is
 * enabled.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.util.Log;

public class WakeupLogger {
    public static void logWakeup(String app, String alarm) {
        if (Log.isEnabled()) {
            Log.debug("[SL:WakeupLogger]", "Attempt to wakeup " + app + " from " + alarm);
        }
    }
}
