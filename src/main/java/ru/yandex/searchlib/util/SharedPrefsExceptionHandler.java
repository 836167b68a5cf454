/*
 * Uncaught-exception handler that checks for one specific failure while preferences load, removes
 * the stored preferences named "preferences" through CommonPreferences when it sees it, and then
 * passes the exception on. It wraps a previous handler, and that handler still receives every
 * exception.
 */
package ru.yandex.searchlib.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.notification.NotificationPreferences;

public final class SharedPrefsExceptionHandler implements Thread.UncaughtExceptionHandler {

    final Thread.UncaughtExceptionHandler defaultHandler;
    final NotificationPreferences preferences;

    public SharedPrefsExceptionHandler(@Nullable Thread.UncaughtExceptionHandler defaultHandler,
                                       @NonNull NotificationPreferences preferences) {
        this.defaultHandler = defaultHandler;
        this.preferences = preferences;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
         try {
            if (thread != null && ex != null) {
                 if (ex instanceof ClassCastException) {
                    String name = thread.getName();
                    String msg = ex.getMessage();
                    // Matches only a ClassCastException thrown on a thread whose name starts with
                    // "SharedPreferencesImpl-load" and whose message ends with the HashMap cast
                    // text; every other exception is left untouched.
                    if (name != null && msg != null && name.startsWith("SharedPreferencesImpl-load") &&
                        msg.endsWith(" cannot be cast to java.util.HashMap")) {
                        CommonPreferences.removeStoredPreferences(preferences.context, "preferences");
                    }
                }
            }
        } catch (Throwable t) {
             // do nothing
        } finally {
             // This runs in finally, so the wrapped handler is called even if the cleanup throws;
             // the catch above swallows errors from the cleanup. With a null wrapped handler the
             // exception stops here.
             if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
             }
         }
    }
}
