/*
 * A service with no behaviour: onBind returns null, so anything that binds to it gets no
 * interface.
 */
package ru.yandex.searchlib.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Enabled while this application shows the bar: the other applications see by it which one does.
 * It does nothing itself.
 */
public class BarMarkerService extends Service {

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
