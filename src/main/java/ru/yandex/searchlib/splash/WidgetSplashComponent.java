/*
 * Widget variant of BaseSplashComponent. It supplies splash id 2, the same number
 * WidgetSplashActionController uses for its status code, and the log name "WIDGET".
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import ru.yandex.searchlib.notification.NotificationPreferences;

final class WidgetSplashComponent extends BaseSplashComponent {
    WidgetSplashComponent(Context appContext, NotificationPreferences preferences) {
        super(appContext, preferences);
    }

    @Override
    protected final int getSplashId() {
        return 2;
    }

    @Override
    protected final String getLogName() {
        return "WIDGET";
    }
}
