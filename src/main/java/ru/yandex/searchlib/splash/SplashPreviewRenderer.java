/*
 * Declares how a splash preview is built as RemoteViews from a context, informer and trend
 * settings, a map of informer data keyed by string, and the UI configuration.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.widget.RemoteViews;

import java.util.Map;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformersSettings;

public interface SplashPreviewRenderer {
    RemoteViews render(Context context,
                       InformersSettings settings,
                       TrendSettings trendSettings,
                       Map<String, InformerData> informersData,
                       UiConfig uiConfig);
}
