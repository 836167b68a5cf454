/*
 * Supplies a standalone intent builder and handler as a LaunchIntentConfig. Each is created once
 * per config, and each getter returns that same instance, so callers share one builder and one
 * handler for the config's lifetime.
 */
package ru.yandex.searchlib;

import android.support.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.stat.StandaloneMetricaLogger;

class StandaloneLaunchIntentConfig implements LaunchIntentConfig {

    @NonNull
    private final StandaloneLaunchIntentBuilder mIntentBuilder = new StandaloneLaunchIntentBuilder();
    @NonNull
    private final StandaloneLaunchIntentHandler mIntentHandler;

    StandaloneLaunchIntentConfig(@NonNull final NotificationPreferencesWrapper notificationPreferences,
                                 @NonNull final StandaloneMetricaLogger metricaLogger,
                                 @NonNull final ClidManager clidManager,
                                 @NonNull final SplashManager splashManager,
                                 @NonNull UiConfig config) {
        // The handler receives every constructor argument; the builder needs none and is created
        // at field initialization.
        mIntentHandler = new StandaloneLaunchIntentHandler(notificationPreferences, metricaLogger,
                clidManager, splashManager, config);
    }

    @Override
    @NonNull
    public StandaloneLaunchIntentBuilder getIntentBuilder() {
        return mIntentBuilder;
    }

    @Override
    @NonNull
    public StandaloneLaunchIntentHandler getIntentHandler() {
        return mIntentHandler;
    }

}
