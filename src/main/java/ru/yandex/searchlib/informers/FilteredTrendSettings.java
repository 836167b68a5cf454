/*
 * Trend settings that combine a configuration switch with the user's notification preference;
 * isEnabled is true only when both are on.
 */
package ru.yandex.searchlib.informers;

import android.support.annotation.NonNull;

import ru.yandex.searchlib.TrendConfig;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;

public class FilteredTrendSettings implements TrendSettings {
    @NonNull
    private final NotificationPreferencesWrapper notificationPreferences;
    @NonNull
    private final TrendConfig trendConfig;

    public FilteredTrendSettings(@NonNull NotificationPreferencesWrapper notificationPreferences,
                                 @NonNull TrendConfig trendConfig) {
        this.notificationPreferences = notificationPreferences;
        this.trendConfig = trendConfig;
    }

    /**
     * Writes only the user preference, so enabling here has no effect while the trend config is
     * disabled.
     */
    public void setTrendEnabled(boolean enabled) {
        notificationPreferences.setTrendEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return trendConfig.isEnabled() && notificationPreferences.isEnabled();
    }
}
