/*
 * Keeps the application context of whatever context it is given, so holding this object does not
 * hold the activity.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

class NotificationStarterInteractor {

    final Context appContext;

    public NotificationStarterInteractor(Context context) {
        appContext = context.getApplicationContext();
    }
}
