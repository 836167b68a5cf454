// Stand-in of AppMetrica Push (push service): sets the factory of push notifications.
package com.yandex.metrica.push;

import android.content.Context;

import com.yandex.metrica.push.core.notification.DefaultPushNotificationFactory;

public final class YandexMetricaPushSetting {

    static DefaultPushNotificationFactory notificationFactory;

    private YandexMetricaPushSetting() {
    }

    /** Sets the factory that builds the notifications of pushes, and lets it set up its channel. */
    public static void a(Context context, DefaultPushNotificationFactory factory) {
        notificationFactory = factory;
        factory.a(context);
    }
}
