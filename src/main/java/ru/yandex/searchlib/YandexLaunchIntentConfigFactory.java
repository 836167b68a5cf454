/*
 * Implements the factory contract for the standalone Yandex build, fixing the logger type to
 * StandaloneMetricaLogger so that the config's handler receives the logger subtype it declares.
 */
package ru.yandex.searchlib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.stat.StandaloneMetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;

final class YandexLaunchIntentConfigFactory
        implements LaunchIntentConfigFactory<StandaloneMetricaLogger> {
    @Override
    @NonNull
    public LaunchIntentConfig createLaunchIntentConfig(
            @NonNull final InformersSettings informersSettings,
            @NonNull final StandaloneMetricaLogger metricaLogger,
            @NonNull final StatCounterSender statCounterSender,
            @NonNull final ClidManager clidManager,
            @NonNull final InstallManager installManager,
            @NonNull final UiConfig uiConfig,
            @NonNull final UuidProvider uuidProvider,
            @Nullable final SpeechManager speechManager
    ) {
        // Builds a new config on every call, forwarding the arguments in the same order;
        // speechManager may still be null here.
        return new YandexLaunchIntentConfig(
                informersSettings,
                metricaLogger,
                statCounterSender,
                clidManager,
                installManager,
                uiConfig,
                uuidProvider,
                speechManager
        );
    }
}
