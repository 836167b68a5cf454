// Stand-in of AppMetrica Push (push service): no push server is reached, so there is no token and
// no push arrives; the channel that pushes would be shown in is made as the service makes it.
package com.yandex.metrica.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class YandexMetricaPush {

    static final String CHANNEL_ID = "yandex_metrica_push";

    private static NotificationChannel channel;

    private YandexMetricaPush() {
    }

    /** Starts the push service. */
    public static synchronized void a(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    /** The channel of the push notifications (Android 8 and later, once started), else null. */
    public static synchronized NotificationChannel b() {
        return channel;
    }

    public static String getToken() {
        return null;
    }
}
