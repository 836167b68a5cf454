/*
 * Reports trends as enabled only when the trend configuration allows them and the notification
 * preferences keep the "trend" informer on.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.notification.NotificationPreferences;

final class FilteredTrendSettings implements TrendSettings {
    private final NotificationPreferences notificationPreferences;
    private final TrendConfig trendConfig;

    FilteredTrendSettings(NotificationPreferences notificationPreferences, TrendConfig trendConfig) {
        this.notificationPreferences = notificationPreferences;
        this.trendConfig = trendConfig;
    }

    @Override
    public final boolean isEnabled() {
        // Both must agree. The config is checked first, so the preferences are not read when it is
        // off.
        return this.trendConfig.isEnabled() && this.notificationPreferences.isInformerEnabled("trend");
    }
}
