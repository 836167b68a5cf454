/*
 * Decides whether the persistent search-bar notification should be shown for this process, then
 * posts or cancels it. refreshNotification first folds legacy preference values into
 * NotificationPreferences through its Editor and may trigger a daily preferences sync. It shows
 * the notification only when no older clidable package exists, this package is the active
 * application and the notification is enabled. Showing builds the Notification through
 * NotificationCreator with collaborators fetched from SearchLibInternalCommon, posts it under a
 * fixed tag and id, and enables the marker service and the connectivity receiver.
 * cancelNotification undoes all three, so the tag and id must stay the same in both paths.
 */
package ru.yandex.searchlib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Calendar;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.compat.PreferencesMigration;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.voice.VoiceEngine;

/**
 * Every collaborator is taken from SearchLibInternalCommon when an instance is built, so that
 * shared state must be ready before construction; NotificationJobService creates instances through
 * the package-private constructor.
 */
public final class NotificationController {

    private static final String TAG = "[SL:NotificationController]";

    @NonNull
    private final NotificationRenderer renderer = new NotificationRenderer();
    @NonNull
    private final NotificationPreferences preferences = SearchLibInternalCommon.getNotificationPreferences();
    @NonNull
    private final InformersSettings informersSettings = SearchLibInternalCommon.getInformersSettings();
    @NonNull
    private final TrendSettings trendSettings = SearchLibInternalCommon.getTrendSettings();
    @NonNull
    private final ClidManager clidManager = SearchLibInternalCommon.getClidManager();
    @NonNull
    private final VoiceEngine voiceEngine = SearchLibInternalCommon.getVoiceEngine();
    @NonNull
    private final InformersUpdater informersUpdater = SearchLibInternalCommon.getInformersUpdater();
    @NonNull
    private final UiConfig uiConfig = SearchLibInternalCommon.getUiConfig();
    @NonNull
    private final NotificationConfig config = SearchLibInternalCommon.getNotificationConfig();

    NotificationController() {
    }

    /**
     * NotificationJobService calls this on its background executor. updatePreferences allows the
     * once-a-day reset, and forceUpdateNotification removes the old notification before the new
     * one is posted.
     */
    final void refreshNotification(final @NonNull Context context,
                                   final boolean updatePreferences,
                                   final boolean forceUpdateNotification) {
        boolean showNotification = false;

        // The legacy flag and the migration share one Editor that is applied once, before
        // isNotificationEnabled is read below, so that check sees the migrated values.
        PreferencesMigration migration = new PreferencesMigration(preferences);
        NotificationPreferences.Editor editor = preferences.edit();
        PreferencesManager preferencesManager = SearchLibInternalCommon.getPreferencesManager();
        // a disabled "notification-enabled" flag is carried over, then the old entry is dropped
        if (preferencesManager.contains("notification-enabled")) {
            if (!preferencesManager.getBoolean("notification-enabled")) {
                // setEnabled queues nothing when the stored flag already matches. The -1 source
                // code still counts as a set value, so applyPending writes it and reports the
                // switch-off with -1.
                editor.setEnabled(clidManager, false, -1);
            }
            preferencesManager.remove("notification-enabled");
        }
        migration.migrate(editor);
        editor.apply();

        try {
            // Shadows the field with a fresh lookup from the same getter.
            ClidManager clidManager = SearchLibInternalCommon.getClidManager();
            String contextPackageName = context.getPackageName();
            if (Log.isEnabled()) {
                Log.d(TAG, contextPackageName + " process " + clidManager.getActiveApplication());
            }
            if (updatePreferences) {
                long lastUpdateTime = SearchLibInternalCommon.getLocalPreferencesHelper().getLocalPreferences()
                        .sharedPreferences.getLong("key_last_notification_preferences_update_time", 0L);
                // With no stored time this is 0, so the reset below is skipped. For example, a
                // time stored 25 hours earlier gives 90,000,000 ms, which passes the one-day check
                // of 86,400,000 ms.
                long sinceLastUpdate = lastUpdateTime != 0L ? System.currentTimeMillis() - lastUpdateTime : 0L;
                int hour;
                // at most once a day, and only between 2 and 7 o'clock
                if (sinceLastUpdate >= NotificationPreferences.oneDayMillis
                        && (hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) >= 2 && hour < 7) {
                    // resetPreferences stores a new update time, which restarts the one-day
                    // window, and asks the preferences to sync.
                    preferences.resetPreferences();
                }
            }
            // The enabled flag is consulted only when no older clidable package is found and this
            // package matches the active application. In every other case showNotification stays
            // false and the else branch cancels the notification.
            if (!NotificationStarterHelper.hasOldClidablePackages(context.getApplicationContext())) {
                SearchLibInternalCommon.isModernMode();
                if (contextPackageName.equals(clidManager.getActiveApplication())) {
                    showNotification = preferences.isNotificationEnabled();
                }
            }

            if (showNotification) {
                if (forceUpdateNotification) {
                    cancelNotification(context);
                }

                SearchLibInternalCommon.isLegacyMode();

                Log.d(TAG, context.getPackageName() + " SHOW notification");

                Context applicationContext = context.getApplicationContext();
                // prepare runs on the application context before the informer data and the trend
                // checker are read for the creator.
                informersUpdater.prepare(applicationContext);
                Notification notification = NotificationCreator.createNotification(
                        applicationContext, informersUpdater.getInformersData(), voiceEngine, config, preferences,
                        informersSettings, trendSettings, informersUpdater.getTrendChecker(), renderer,
                        uiConfig
                );
                // FLAG_NO_CLEAR keeps the user's clear-all action from removing the bar.
                notification.flags |= Notification.FLAG_NO_CLEAR;
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // A failure in notify is reported to the metrica logger and not rethrown, so the
                // service and the receiver are still enabled and day use is still reported.
                try {
                    notificationManager.notify("SEARCHLIB_BAR", 19810816, notification);
                } catch (Exception e) {
                    SearchLibInternalCommon.getMetricaLogger().reportError("NotificationManager.notify() in NotificationController.showNotification()", e);
                }

                ApplicationUtils.setClassEnabled(applicationContext, BarMarkerService.class, true);
                NotificationConnectivityBroadcastReceiver.setEnabled(context, true);

                // Day use is reported on each successful pass through the show path.
                SearchLibInternalCommon.reportDayUse();
            } else {
                cancelNotification(context);
            }
        } catch (InterruptedException e) {
            SearchLibInternalCommon.logException(e);
        }
    }

    /**
     * Static, so the bar can be removed without a controller. It cancels both the untagged entry
     * and the "SEARCHLIB_BAR"-tagged entry with the same id, because refreshNotification posts
     * with that tag. It then disables the BarMarkerService and the connectivity receiver that the
     * show path enables.
     */
    public static void cancelNotification(final @NonNull Context context) {
        Log.d(TAG, context.getPackageName() + " CANCEL notification");
        Context applicationContext = context.getApplicationContext();
        NotificationManager notificationManager =
                (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(19810816);
        notificationManager.cancel("SEARCHLIB_BAR", 19810816);
        ApplicationUtils.setClassEnabled(applicationContext, BarMarkerService.class, false);
        NotificationConnectivityBroadcastReceiver.setEnabled(applicationContext, false);
    }

}
