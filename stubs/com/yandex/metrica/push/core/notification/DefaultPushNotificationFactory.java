// Stand-in of AppMetrica Push (push service): the factory of push notifications, whose steps the app
// overrides.
package com.yandex.metrica.push.core.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.yandex.metrica.push.YandexMetricaPush;
import com.yandex.metrica.push.core.model.PushMessage;

public class DefaultPushNotificationFactory {

    /** Sets the icons of a push's notification. */
    public void a(Context context, NotificationCompat.Builder builder, PushMessage pushMessage) {
    }

    /** Sets the colour of a push's notification. */
    public void b(Context context, NotificationCompat.Builder builder, PushMessage pushMessage) {
    }

    /** Registers the channel of push notifications. */
    public void a(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && YandexMetricaPush.b() != null) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(YandexMetricaPush.b());
        }
    }
}
