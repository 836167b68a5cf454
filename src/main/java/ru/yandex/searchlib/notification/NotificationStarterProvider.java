/*
 * Lazily picks one NotificationStarter per process. It uses the JobScheduler-based starter when
 * Utils.shouldUseJobScheduler agrees for the first caller's context, and the direct service
 * starter otherwise. Double-checked locking on the volatile field ensures that concurrent first
 * calls create only one instance.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import ru.yandex.searchlib.util.Utils;

public final class NotificationStarterProvider {

    private static final Object LOCK = new Object();
    private static volatile NotificationStarter instance = null;

    public static NotificationStarter get(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    if (Utils.shouldUseJobScheduler(context)) {
                        instance = new NotificationStarterApi21();
                    } else {
                        instance = new NotificationStarterApi15();
                    }
                }
            }
        }
        return instance;
    }

}
