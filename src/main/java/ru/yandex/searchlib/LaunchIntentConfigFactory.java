/*
 * Factory contract that builds a LaunchIntentConfig from the library's shared services.
 */
package ru.yandex.searchlib;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;

/**
 * The type parameter fixes which MetricaLogger subtype an implementation accepts, letting
 * YandexLaunchIntentConfigFactory require StandaloneMetricaLogger.
 */
interface LaunchIntentConfigFactory<Logger extends MetricaLogger> {

    /**
     * speechManager is the only nullable argument; every other dependency must be supplied.
     */
    @NonNull
    LaunchIntentConfig createLaunchIntentConfig(
            @NonNull final InformersSettings informersSettings,
            @NonNull final Logger metricaLogger,
            @NonNull final StatCounterSender statCounterSender,
            @NonNull final ClidManager clidManager,
            @NonNull final InstallManager installManager,
            @NonNull final UiConfig uiConfig,
            @NonNull final UuidProvider uuidProvider,
            @Nullable final SpeechManager speechManager
    );

}
