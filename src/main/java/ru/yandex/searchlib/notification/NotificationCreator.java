/*
 * Assembles the bar Notification from informer data and preferences. It reads the ask-for-turn-off
 * flag and, when trends are enabled and the trend is recent and non-empty, the trend's title and
 * category. It builds PendingIntents for the main click, trend query, search bar and settings
 * actions, plus voice when that is available, each carrying the same trend and flag.
 * NotificationRenderer then creates and fills the RemoteViews, and an API-level-specific
 * SearchLibNotification builder wraps them. It keeps no state, and all input comes through the
 * arguments.
 */
package ru.yandex.searchlib.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import java.util.Map;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.voice.VoiceEngine;

public class NotificationCreator {

    public static Notification createNotification(final @NonNull Context context,
                                                  final @NonNull Map<String, InformerData> informers,
                                                  final @NonNull VoiceEngine voiceEngine,
                                                  final @NonNull NotificationConfig config,
                                                  final @NonNull NotificationPreferences preferences,
                                                  final @NonNull InformersSettings informersSettings,
                                                  final @NonNull TrendSettings trendSettings,
                                                  final @NonNull TrendChecker trendChecker,
                                                  final @NonNull NotificationRenderer renderer,
                                                  final @NonNull UiConfig uiConfig) {
        // Read from the clid-scoped preferences with a default of false, and put on every intent
        // built below.
        boolean askForTurnOff = preferences.getClidPreferences().getBoolean("ask_for_turn_off", false);

        // The cast assumes the "trend" entry is TrendData. Disabled trends or a missing entry
        // leave trendTitle and trendCategory null, so the intents carry no trend text.
        TrendData trendData = trendSettings.isEnabled() ? (TrendData) informers.get("trend") : null;
        String trendTitle = null;
        String trendCategory = null;
        // Stale or empty trends are dropped here, so no intent carries them; the renderer
        // separately decides whether the trend view is shown.
        if (trendData != null && trendChecker.isRecent(trendData) && !trendChecker.isTextEmpty(trendData)) {
            trendTitle = trendData.getTitle();
            trendCategory = trendData.getCategory();
        }

        // This intent becomes the notification's content intent in setContentIntent below.
        PendingIntent deepLink = NotificationDeepLinkBuilder.forNotificationClick()
                .setAskForTurnOff(askForTurnOff)
                .setTrend(trendTitle, trendCategory)
                .buildPendingIntent(context);

        PendingIntent searchIntent =
                NotificationDeepLinkBuilder.forTrend()
                        .setTrend(trendTitle, trendCategory)
                        .setAskForTurnOff(askForTurnOff)
                        .buildPendingIntent(context);
        PendingIntent searchIntentBar =
                NotificationDeepLinkBuilder.forSearch()
                        .setAskForTurnOff(askForTurnOff)
                        .setTrend(trendTitle, trendCategory)
                        .buildPendingIntent(context);

        // Stays null when voice is unavailable. NotificationRenderer then hides the voice button,
        // because its default isVoiceAvailable is only a null test on this intent.
        PendingIntent voiceIntent = null;
        if (voiceEngine.isAvailable(context)) {
            voiceIntent = NotificationDeepLinkBuilder.forVoice()
                    .setTrend(trendTitle, trendCategory)
                    .setAskForTurnOff(askForTurnOff)
                    .buildPendingIntent(context);
        }

        PendingIntent prefsIntent = NotificationDeepLinkBuilder.forSettings()
                .setTrend(trendTitle, trendCategory)
                .setAskForTurnOff(askForTurnOff)
                .buildPendingIntent(context);

        // The layout with a settings button is picked from the same isSettingsAvailable flag the
        // renderer later uses to decide whether prefsIntent is attached.
        RemoteViews rv = NotificationRenderer.createViews(context, uiConfig.isSettingsAvailable());

        renderer.render(context, voiceEngine, rv, config, informersSettings, trendSettings, trendChecker,
                informers, uiConfig, searchIntent, searchIntentBar, voiceIntent, prefsIntent);

        SearchLibNotification.Builder builder;
        // The builder variant is chosen by API level alone: BuilderO from Android O onward,
        // BuilderPreO before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new SearchLibNotification.BuilderO(context);
        } else {
            builder = new SearchLibNotification.BuilderPreO(context);
        }

        // setVisible takes the lock-screen preference, which defaults to true. The notification is
        // ongoing and low priority, and setWhen stamps the build time.
        builder.setSmallIcon(R.drawable.searchlib_notification_icon)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(deepLink)
                .setContent(rv)
                .setVisible(preferences.isLockNotificationEnabled())
                .setLowPriority()
                .setOngoing();

        return builder.build();
    }
}
