/*
 * Wires the Yandex-specific builder and handler into BaseLaunchIntentConfig. The constructor
 * splits its arguments: only speechManager goes to the builder, and the other seven go unchanged
 * to the handler.
 */
package ru.yandex.searchlib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.stat.StandaloneMetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;

final class YandexLaunchIntentConfig
        extends BaseLaunchIntentConfig<YandexLaunchIntentBuilder, YandexLaunchIntentHandler> {
    YandexLaunchIntentConfig(
            @NonNull final InformersSettings informersSettings,
            @NonNull final StandaloneMetricaLogger metricaLogger,
            @NonNull final StatCounterSender statCounterSender,
            @NonNull final ClidManager clidManager,
            @NonNull final InstallManager installManager,
            @NonNull final UiConfig uiConfig,
            @NonNull final UuidProvider uuidProvider,
            @Nullable final SpeechManager speechManager
    ) {
        // Both parts are created here, so each config instance gets its own builder and handler.
        super(
                new YandexLaunchIntentBuilder(speechManager),
                new YandexLaunchIntentHandler(informersSettings, metricaLogger, statCounterSender, clidManager, installManager, uiConfig, uuidProvider)
        );
    }
}
