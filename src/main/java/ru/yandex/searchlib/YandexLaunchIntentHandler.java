/*
 * Standalone launch intent handler that only supplies the search app's main activity; all other
 * handling and its seven dependencies are passed to BaseStandaloneLaunchIntentHandler.
 */
package ru.yandex.searchlib;

import android.content.ComponentName;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.stat.StandaloneMetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;
import ru.yandex.searchlib.util.StandaloneUtils;

final class YandexLaunchIntentHandler extends BaseStandaloneLaunchIntentHandler {
    YandexLaunchIntentHandler(
            @NonNull final InformersSettings informersSettings,
            @NonNull final StandaloneMetricaLogger metricaLogger,
            @NonNull final StatCounterSender statCounterSender,
            @NonNull final ClidManager clidManager,
            @NonNull final InstallManager installManager,
            @NonNull final UiConfig uiConfig,
            @NonNull final UuidProvider uuidProvider
    ) {
        super(informersSettings, metricaLogger, statCounterSender, clidManager, installManager, uiConfig, uuidProvider);
    }

    @Override
    @Nullable
    protected ComponentName getSearchAppMainActivity(@NonNull final Context context) {
        // Hands a ComponentName for the search plugin's MainActivity to
        // StandaloneUtils.findAvailableBrowser and returns its answer unchanged; a null result is
        // allowed by this method's contract.
        return StandaloneUtils.findAvailableBrowser(context, new ComponentName(
                "ru.yandex.searchplugin",
                "ru.yandex.searchplugin.MainActivity"
        ));
    }
}
