/*
 * Wraps the private "searchlib_settings" SharedPreferences file of the application with typed
 * getters and setters for library state: the prefs schema version, the splash counter, the widget
 * flag, the daily report schedule, install data and per-app clid keys. Writes go through apply(),
 * so each one is visible in memory at once and reaches disk in the background. The same store
 * backs the InformersDataPreferences held here. LocalPreferencesHelper migrates older data into
 * this store and writes its version before returning this object.
 */
package ru.yandex.searchlib.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.SearchLibInternalCommon;

public class LocalPreferences {

    /**
     * The public keys are also used outside this class; LocalPreferencesHelper writes KEY_UUID,
     * KEY_PREFS_VERSION and KEY_SHOW_SPLASH_SCREEN_COUNT during migration.
     */
    public static final String KEY_UUID = "key_uuid";
    public static final String KEY_START_UP_VERSION = "startup_version";
    public static final String KEY_PREFS_VERSION = "key_prefs_version";
    public static final String KEY_SHOW_SPLASH_SCREEN_COUNT = "key_show_splash_screen_count";

    public static final String KEY_LAST_NOTIFICATION_PREFERENCES_UPDATE_TIME =
            "key_last_notification_preferences_update_time";
    public static final String KEY_FIRST_TIME_NOTIFICATION_PREFERENCES_SYNC =
            "key_first_time_notification_preferences_sync";
    public static final String KEY_MAIN_ACTIVITY_HISTORY_MIGRATED = "key_main_activity_history_migrated";

    private static final String KEY_WIDGET_ENABLED = "key_widget_enabled";
    private static final String KEY_INSTALL_TYPE = "key_install_type";
    private static final String KEY_TRACKING_ID = "key_tracking_id";
    private static final String KEY_INSTALL_TIME = "key_install_time";
    private static final String KEY_NEXT_DAILY_REPORT_TIME = "key_widget_next_daily_report_time";
    private static final String KEY_LAST_DAILY_REPORT_TIME = "key_widget_last_daily_report_time";

    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final InformersDataPreferences informersDataPreferences;
    private final InformersDataSetterFactory setterFactory;

    public LocalPreferences(final Context context, final InformersDataSetterFactory setterFactory) {
        // Storing the application context keeps this long-lived object from holding on to the
        // Activity or Service that created it.
        this.context = context.getApplicationContext();
        this.sharedPreferences = this.context.getSharedPreferences(
                "searchlib_settings", Context.MODE_PRIVATE);
        this.informersDataPreferences = new InformersDataPreferences(sharedPreferences);
        this.setterFactory = setterFactory;
    }

    /**
     * Records the id reported by SearchLibInternalCommon under the startup version key.
     */
    public final void saveStartupVersion() {
        sharedPreferences.edit().putString(KEY_START_UP_VERSION, SearchLibInternalCommon.getSearchLibId()).apply();
    }

    /**
     * Returns 0 when no version was ever written, which LocalPreferencesHelper treats as a fresh
     * install and as the first migration step.
     */
    public final int getPrefsVersion() {
        return sharedPreferences.getInt(KEY_PREFS_VERSION, 0);
    }

    /**
     * Removes every key built by metricaClidKey in a single apply(), for example
     * "metrica_clid_a_b". Keys without that prefix are left untouched.
     */
    public final void clearMetricaClids() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Set<String> keys = sharedPreferences.getAll().keySet();
        for (String key : keys) {
            if (key.startsWith(METRICA_CLID_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    private static final String METRICA_CLID_PREFIX = "metrica_clid_";

    /**
     * For example, app "a" and group "b" give the key "metrica_clid_a_b".
     */
    public static String metricaClidKey(String app, String group) {
        return METRICA_CLID_PREFIX + app + "_" + group;
    }

    /**
     * Defaults to true, so the first sync counts as pending until
     * markFirstTimeNotificationSyncDone stores false.
     */
    public final boolean isFirstTimeNotificationSync() {
        return sharedPreferences.getBoolean(KEY_FIRST_TIME_NOTIFICATION_PREFERENCES_SYNC, true);
    }

    public final void markFirstTimeNotificationSyncDone() {
        sharedPreferences.edit().putBoolean(KEY_FIRST_TIME_NOTIFICATION_PREFERENCES_SYNC, false).apply();
    }

    /**
     * Returns false when the flag was never stored.
     */
    public final boolean isMainActivityHistoryMigrated() {
        return sharedPreferences.getBoolean(LocalPreferences.KEY_MAIN_ACTIVITY_HISTORY_MIGRATED, false);
    }

    /**
     * Records the current wall-clock time in milliseconds as the moment notification preferences
     * were last updated.
     */
    public final void updateNotificationPreferencesTime() {
        final long nowMillis = System.currentTimeMillis();
        sharedPreferences.edit()
                .putLong(KEY_LAST_NOTIFICATION_PREFERENCES_UPDATE_TIME, nowMillis)
                .apply();
    }

    /**
     * Generic int writer for any key; the migration in LocalPreferencesHelper uses it to seed the
     * splash count.
     */
    public final void setInt(final String key, final int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Returns 0 when the count was never stored.
     */
    public final int getShowSplashScreenCount() {
        return sharedPreferences.getInt(KEY_SHOW_SPLASH_SCREEN_COUNT, 0);
    }

    public final void setShowSplashScreenCount(final int count) {
        setInt(KEY_SHOW_SPLASH_SCREEN_COUNT, count);
    }

    /**
     * Returns false until setWidgetEnabled(true) has been stored.
     */
    public final boolean isWidgetEnabled() {
        return sharedPreferences.getBoolean(KEY_WIDGET_ENABLED, false);
    }

    public final void setWidgetEnabled(final boolean enabled) {
        sharedPreferences.edit().putBoolean(KEY_WIDGET_ENABLED, enabled).apply();
    }

    /**
     * @return when the next daily report of the widget is due, 0 when none is
     */
    public final long getNextDailyReportTime() {
        return sharedPreferences.getLong(KEY_NEXT_DAILY_REPORT_TIME, 0L);
    }

    public final void setNextDailyReportTime(final long time) {
        sharedPreferences.edit().putLong(KEY_NEXT_DAILY_REPORT_TIME, time).apply();
    }

    /**
     * Removes both report times in one apply(), so the next-report getter falls back to its
     * default of 0.
     */
    public final void clearDailyReportTime() {
        sharedPreferences.edit().remove(KEY_NEXT_DAILY_REPORT_TIME).remove(KEY_LAST_DAILY_REPORT_TIME).apply();
    }

    /**
     * Marks the widget's daily report as sent now: the next one is due a day later.
     */
    public final void setLastDailyReportTime(final long time) {
        // Both keys go through one editor, so they are applied together. For example, time 1000
        // stores 1000 as the last report and 1000 + 86400000 = 86401000 as the next.
        sharedPreferences.edit()
                .putLong(KEY_LAST_DAILY_REPORT_TIME, time)
                .putLong(KEY_NEXT_DAILY_REPORT_TIME, time + TimeUnit.DAYS.toMillis(1))
                .apply();
    }

    /**
     * @return how the library was installed ("optin", "optout"), as the config server tells, or
     * null before it told
     */
    public final String getInstallType() {
        return sharedPreferences.getString(KEY_INSTALL_TYPE, null);
    }

    public final void setInstallType(final String installType) {
        sharedPreferences.edit().putString(KEY_INSTALL_TYPE, installType).apply();
    }

    /**
     * @return the id of the install campaign, or null
     */
    public final String getTrackingId() {
        return sharedPreferences.getString(KEY_TRACKING_ID, null);
    }

    /**
     * @return when the library was installed, as the earlier versions kept it; now when unknown
     */
    public final long getInstallTime() {
        // The default is computed at each call, so while no value is stored, two calls return
        // different times.
        return sharedPreferences.getLong(KEY_INSTALL_TIME, System.currentTimeMillis());
    }
}
