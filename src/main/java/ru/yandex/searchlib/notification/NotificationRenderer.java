/*
 * Fills the bar RemoteViews. Every informer and trend view is hidden first. Each enabled informer
 * whose renderer reports itself renderable then draws into the additional area, and the trend is
 * drawn when trends are enabled and it is renderable. Finally the search, voice, settings and logo
 * buttons get their click intents. The static factory map covers weather, traffic and currency
 * only, and the trend is handled separately. setVoiceButtonIntent and isVoiceAvailable are
 * protected and can be overridden.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.BarRatesInformerViewRendererFactory;
import ru.yandex.searchlib.informers.main.BarTrafficInformerViewRendererFactory;
import ru.yandex.searchlib.informers.main.BarWeatherInformerViewRendererFactory;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.RatesInformerViewRenderer;
import ru.yandex.searchlib.informers.main.TrafficInformerViewRenderer;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.informers.trend.TrendViewRenderer;
import ru.yandex.searchlib.util.RemoteViewsUtils;
import ru.yandex.searchlib.voice.VoiceEngine;

public class NotificationRenderer {

    private static final Map<String, InformerViewRendererFactory> rendererFactories;

    static {
        rendererFactories = new ArrayMap<>(MainInformers.informerTypes.size());
        rendererFactories.put("weather", new BarWeatherInformerViewRendererFactory());
        rendererFactories.put("traffic", new BarTrafficInformerViewRendererFactory());
        rendererFactories.put("currency", new BarRatesInformerViewRendererFactory());
    }

    public final void render(final @NonNull Context context,
                             final @NonNull VoiceEngine voiceEngine,
                             final @NonNull RemoteViews rv,
                             final @NonNull NotificationConfig config,
                             final @NonNull InformersSettings informersSettings,
                             final @NonNull TrendSettings trendSettings,
                             final @NonNull TrendChecker trendChecker,
                             final @NonNull Map<String, InformerData> informers,
                             final @NonNull UiConfig uiConfig,
                             final @Nullable PendingIntent trendQueryIntent,
                             final @Nullable PendingIntent searchIntentBar,
                             final @Nullable PendingIntent voiceIntent,
                             final @Nullable PendingIntent prefsIntent) {

        // Everything starts hidden, so only what the steps below show ends up visible, whatever
        // the layout's defaults are.
        rv.setViewVisibility(R.id.yandex_bar_additional, View.GONE);
        TrafficInformerViewRenderer.hideViews(rv);
        RatesInformerViewRenderer.hideAll(rv);
        WeatherInformerViewRenderer.hideViews(rv);
        TrendViewRenderer.hideViews(rv);

        boolean hasAdditionalViews = false;

        Resources resources = context.getResources();
        // Without resources no informer is drawn, and the additional area stays gone.
        if (resources != null) {
            List<InformerViewRenderer> renderers = new ArrayList<>(rendererFactories.size());
            for (Map.Entry<String, InformerViewRendererFactory> rendererFactoryEntry : rendererFactories.entrySet()) {

                String id = rendererFactoryEntry.getKey();

                // Disabled informers get no renderer. An enabled one with no entry in the map
                // still gets one, built with null data, and isRenderable decides whether it is
                // used.
                if (informersSettings.isInformerEnabled(id)) {
                    InformerViewRenderer renderer = rendererFactoryEntry.getValue().createRenderer(context, config,
                            informers.get(id));
                    if (renderer.isRenderable()) {
                        renderers.add(renderer);
                    }
                }
            }

            // Only a sole renderable informer receives true. For example, weather alone gives
            // true, while weather and traffic together give false to both.
            boolean singleAssignParams = informersSettings.canExpandSingleInformer() && renderers.size() == 1;
            for (InformerViewRenderer renderer : renderers) {
                renderer.render(context, rv, singleAssignParams);
            }
            // The additional area is shown only when at least one informer rendered.
            hasAdditionalViews = !renderers.isEmpty();
        }
        rv.setViewVisibility(R.id.yandex_bar_additional, hasAdditionalViews ? View.VISIBLE : View.GONE);

        // Same cast as in NotificationCreator: the "trend" entry must be TrendData.
        TrendData trendData = trendSettings.isEnabled() ? (TrendData) informers.get("trend") : null;
        if (trendData != null) {
            InformerViewRenderer trendRenderer = new TrendViewRenderer(trendData, trendChecker);
            if (trendRenderer.isRenderable()) {
                // The trend always renders with true, whatever the informer count.
                trendRenderer.render(context, rv, true);
            }
        }

        // The trend text and the search button open different intents, built by forTrend and
        // forSearch in NotificationCreator.
        RemoteViewsUtils.setClickPendingIntent(rv, R.id.yandex_bar_trend_query, trendQueryIntent);
        RemoteViewsUtils.setClickPendingIntent(rv, R.id.yandex_bar_search_btn, searchIntentBar);

        if (isVoiceAvailable(context, voiceEngine, voiceIntent)) {
            rv.setImageViewResource(R.id.yandex_bar_voice_btn, R.drawable.searchlib_bar_mic);
            rv.setViewVisibility(R.id.yandex_bar_voice_btn, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the hidden button keeps its space in the layout.
            rv.setViewVisibility(R.id.yandex_bar_voice_btn, View.INVISIBLE);
        }

        // The intent is set even when it is null, through the overridable hook.
        setVoiceButtonIntent(rv, voiceIntent);

        // With settings unavailable a null intent is passed, matching createViews, which then
        // picks the layout without a settings button.
        RemoteViewsUtils.setClickPendingIntent(rv, R.id.prefs_button, uiConfig.isSettingsAvailable() ? prefsIntent : null);

        // The logo intent is built here rather than by the caller, and it carries no trend or
        // turn-off flag.
        PendingIntent logoIntent = NotificationDeepLinkBuilder.forLogo().buildPendingIntent(context);
        RemoteViewsUtils.setClickPendingIntent(rv, R.id.logo, logoIntent);
    }

    protected void setVoiceButtonIntent(final @NonNull RemoteViews rv,
                                        final @Nullable PendingIntent voiceIntent) {
        RemoteViewsUtils.setClickPendingIntent(rv, R.id.yandex_bar_voice_btn, voiceIntent);
    }

    static RemoteViews createViews(final Context context, boolean settingsButton) {
        int notificationLayout = settingsButton ? R.layout.searchlib_yandex_bar_settings :
                R.layout.searchlib_yandex_bar;

        // The layout is loaded from the host package through its package name.
        return new RemoteViews(context.getPackageName(), notificationLayout);
    }

    protected boolean isVoiceAvailable(final @NonNull Context context, final @NonNull VoiceEngine voiceEngine,
                                       final @Nullable PendingIntent voiceIntent) {
        // The default checks only the intent, which NotificationCreator leaves null when the voice
        // engine is unavailable.
        return voiceIntent != null;
    }

}
