/*
 * Builds the search bar notification's content as RemoteViews. It picks a layout, clears the
 * informer and trend views, renders the enabled informers whose data is present and renderable,
 * optionally renders the trend line, and binds the click intents. The package-private entry
 * creates a new RemoteViews and hands it to the public overload, which can also refill views made
 * earlier. Switches come from InformersSettings and TrendSettings, and data comes from
 * InformerDataProvider. The extra informer area's visibility follows the boolean that
 * drawInformers returns.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.informers.InformerDataProvider;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.RatesInformerData;
import ru.yandex.searchlib.informers.RatesInformerViewRenderer;
import ru.yandex.searchlib.informers.TrafficInformerData;
import ru.yandex.searchlib.informers.TrafficInformerViewRenderer;
import ru.yandex.searchlib.informers.TrendResponse;
import ru.yandex.searchlib.informers.TrendViewRenderer;
import ru.yandex.searchlib.informers.WeatherInformerData;
import ru.yandex.searchlib.informers.WeatherInformerViewRenderer;

/**
 * Has no fields, so each call works only on the RemoteViews and arguments passed in, and one
 * instance can serve repeated redraws.
 */
public class NotificationBar {
    /**
     * Creates a RemoteViews for the app's own package, fills it through the public overload with
     * the same arguments, and never returns null.
     */
    @NonNull
    RemoteViews drawNotification(@NonNull final Context context,
                                 @NonNull final InformersSettings informersSettings,
                                 @NonNull final TrendSettings trendSettings,
                                 @NonNull final InformerDataProvider informerDataProvider,
                                 @NonNull final UiConfig uiConfig,
                                 @Nullable final PendingIntent queryIntent,
                                 @Nullable final PendingIntent searchButtonIntent,
                                 @Nullable final PendingIntent voiceButtonIntent,
                                 @Nullable final PendingIntent settingsButtonIntent) {
        // The layout here and the prefs button intent below both follow isSettingsAvailable, so
        // the button's view exists exactly when an intent is bound to it.
        final RemoteViews remoteViews = makeRemoteViews(context, uiConfig.isSettingsAvailable());

        drawNotification(context, remoteViews, informersSettings, trendSettings, informerDataProvider, uiConfig,
                queryIntent, searchButtonIntent, voiceButtonIntent, settingsButtonIntent);

        return remoteViews;
    }

    /**
     * Fills an existing RemoteViews. It must come from the layout that matches
     * uiConfig.isSettingsAvailable(), otherwise the prefs_button intent targets a view that is
     * absent.
     */
    public void drawNotification(@NonNull final Context context,
                                 @NonNull final RemoteViews view,
                                 @NonNull final InformersSettings informersSettings,
                                 @NonNull final TrendSettings trendSettings,
                                 @NonNull final InformerDataProvider informerDataProvider,
                                 @NonNull final UiConfig uiConfig,
                                 @Nullable final PendingIntent queryIntent,
                                 @Nullable final PendingIntent searchButtonIntent,
                                 @Nullable final PendingIntent voiceButtonIntent,
                                 @Nullable final PendingIntent settingsButtonIntent) {
        // The final visibility of this area is set again once drawInformers returns, so this GONE
        // only holds while the informers are reset and drawn.
        view.setViewVisibility(R.id.yandex_bar_additional, View.GONE);

        // Reset informers
        TrafficInformerViewRenderer.hideAll(view);
        RatesInformerViewRenderer.hideRates(view);
        WeatherInformerViewRenderer.hideWeatherViews(view);
        // Trend views are reset here as well, because the trend below is drawn only when it is
        // enabled, present and renderable; in every other case its views keep this reset state.
        TrendViewRenderer.resetViews(view);

        // drawInformers returns false only when the context has no Resources, and then the extra
        // area stays hidden.
        final boolean isInformersDrawn = drawInformers(context, view, informersSettings, informerDataProvider);

        // Example: Resources are available but every informer is switched off, so drawInformers
        // returns true and the area is set VISIBLE although no informer was rendered into it.
        view.setViewVisibility(R.id.yandex_bar_additional, isInformersDrawn ? View.VISIBLE : View.GONE);

        // Draw trend
        final TrendResponse trendResponse;
        // The provider is not asked for trend data while trends are off, so trendResponse stays
        // null and the trend views remain reset.
        if (trendSettings.isEnabled()) {
            trendResponse = informerDataProvider.getTrendResponse();
        } else {
            trendResponse = null;
        }
        if (trendResponse != null) {
            final InformerViewRenderer informerRenderer = new TrendViewRenderer(trendResponse);
            if (informerRenderer.isRenderable()) {
                // The trend is always rendered with descriptions on, unlike the informers, whose
                // flag depends on how many of them are shown.
                informerRenderer.render(context, view, true);
            }
        }

        // Set intents
        view.setOnClickPendingIntent(R.id.yandex_bar_trend_query, queryIntent);
        // The query and search intents are bound whatever value the caller passed.
        view.setOnClickPendingIntent(R.id.yandex_bar_search_btn, searchButtonIntent);
        // With no voice intent the voice button is hidden, so a visible voice button always has an
        // action bound.
        if (voiceButtonIntent != null) {
            view.setViewVisibility(R.id.yandex_bar_voice_btn, View.VISIBLE);
            view.setOnClickPendingIntent(R.id.yandex_bar_voice_btn, voiceButtonIntent);
        } else {
            view.setViewVisibility(R.id.yandex_bar_voice_btn, View.GONE);
        }
        // Without the settings layout there is no prefs_button to target, so no intent is bound
        // then, even when settingsButtonIntent is non-null.
        if (uiConfig.isSettingsAvailable()) {
            view.setOnClickPendingIntent(R.id.prefs_button, settingsButtonIntent);
        }
    }

    @NonNull
    private RemoteViews makeRemoteViews(Context context, boolean showPrefsButtonOnBar) {
        // Example: isSettingsAvailable() true selects searchlib_yandex_bar_settings, and false
        // selects searchlib_yandex_bar.
        final int layoutId = showPrefsButtonOnBar
                ? R.layout.searchlib_yandex_bar_settings
                : R.layout.searchlib_yandex_bar;
        // RemoteViews looks the layout up in the resources of the given package, here the app's
        // own.
        return new RemoteViews(context.getPackageName(), layoutId);
    }

    /**
     * Collects renderers for weather, rates and traffic in that order. A renderer is kept only if
     * its switch is on, the provider returns non-null data and the renderer reports itself
     * renderable; all kept renderers are then drawn. The method returns true whenever Resources
     * are available, even if the list ends up empty. It returns false only when getResources() is
     * null, and in that case nothing is rendered.
     */
    private boolean drawInformers(@NonNull final Context context,
                                  @NonNull final RemoteViews view,
                                  @NonNull final InformersSettings informersSettings,
                                  @NonNull final InformerDataProvider informerDataProvider) {
        boolean isInformersDrawn = true;

        if (context.getResources() != null) {
            final List<InformerViewRenderer> informerRenderersList = new ArrayList<InformerViewRenderer>();

            // weather
            if (informersSettings.isWeatherInformerEnabled()) {
                final WeatherInformerData weatherInformerData = informerDataProvider.getWeatherInformerData();
                if (weatherInformerData != null) {
                    final InformerViewRenderer informerRenderer =
                            new WeatherInformerViewRenderer(weatherInformerData);
                    if (informerRenderer.isRenderable()) {
                        informerRenderersList.add(informerRenderer);
                    }
                }
            }

            // rates
            if (informersSettings.isRatesInformerEnabled()) {
                final RatesInformerData ratesInformerData = informerDataProvider.getRatesInformerData();
                if (ratesInformerData != null) {
                    final InformerViewRenderer informerRenderer =
                            new RatesInformerViewRenderer(ratesInformerData);
                    if (informerRenderer.isRenderable()) {
                        informerRenderersList.add(informerRenderer);
                    }
                }
            }

            // traffic
            if (informersSettings.isTrafficInformerEnabled()) {
                final TrafficInformerData trafficInformerData = informerDataProvider.getTrafficInformerData();
                if (trafficInformerData != null) {
                    final InformerViewRenderer informerRenderer =
                            new TrafficInformerViewRenderer(trafficInformerData);
                    if (informerRenderer.isRenderable()) {
                        informerRenderersList.add(informerRenderer);
                    }
                }
            }

            // Descriptions are shown only when the setting is on and exactly one informer made the
            // list. Example: weather and traffic both renderable gives size 2, so both are drawn
            // without descriptions; rates alone gives size 1 and true.
            final boolean showDescriptions = informersSettings.showDescriptions()
                    && informerRenderersList.size() == 1;

            // Informers are rendered in list order: weather, then rates, then traffic.
            for (final InformerViewRenderer informerRenderer : informerRenderersList) {
                informerRenderer.render(context, view, showDescriptions);
            }
        } else {
            isInformersDrawn = false;
        }
        return isInformersDrawn;
    }
}
