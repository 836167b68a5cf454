/*
 * Stores the notification bar's user state in one preferences file named "preferences". This
 * covers informer and trend switches, bar enablement and clid, splash and status records, dialog
 * and click counters, and the bar install time. The backing ClidableCommonPreferences is created
 * lazily on first use and shared by every getter and setter. Getters read with fixed defaults, and
 * setters write through editClidable() and apply(). Several setters compare with the stored value
 * and write only on change, and the informer and lock-screen setters also report through
 * MetricaLogger. As both TrendSettings and InformersSettings, the class gives renderers the same
 * stored switches the setters change.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.yandex.common.clid.ClidItem;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidableCommonPreferences;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.stat.MetricaLogger;

public class NotificationPreferencesWrapper implements TrendSettings, InformersSettings {
    public static final String FILENAME = "preferences";
    public static final String KEY_MAIN_ACTIVITY_LAUNCH_COUNT = "main_activity_launch_count";
    public static final String KEY_NB_CLICKED = "nb-clicked";
    public static final String KEY_UPDATE_MESSAGE_CLOSE_COUNT = "update_message_close_count";
    public static final String KEY_PREFS_CHANGED = "prefs-changed";
    public static final String KEY_NOTIFICATION_ENABLED = "notification-enabled";
    public static final String KEY_SPLASH_SCREEN_TIME = "splash-screen-time";
    public static final String KEY_UPDATE_MESSAGE_CLOSE_TIME = "update_message_close_time";

    /**
     * The EXP values add up to the number that getInformersStateString returns: a bar offset (0
     * when on, 10 when off) plus an informer code from 0 to 3.
     */
    public static final int EXP_NO_INFORMERS = 0;
    public static final int EXP_WEATHER_INFORMER = 1;
    public static final int EXP_TRAFFIC_INFORMER = 2;
    public static final int EXP_BOTH_INFORMERS = 3;
    public static final int EXP_BAR_ON = EXP_NO_INFORMERS;
    public static final int EXP_BAR_OFF = 10;
    /**
     * Status codes stored under notification-status-code; UNKNOWN is also what is read back when
     * nothing has been stored.
     */
    public static final int NOTIFICATION_STATUS_CODE_UNKNOWN = 0;
    public static final int NOTIFICATION_STATUS_CODE_OK = 1;
    public static final int NOTIFICATION_STATUS_CODE_YES = 2;
    public static final int NOTIFICATION_STATUS_CODE_NO = 3;
    public static final int NOTIFICATION_STATUS_CODE_BACK = 4;
    public static final int NOTIFICATION_STATUS_CODE_ON = 5;
    public static final int NOTIFICATION_STATUS_CODE_OFF = 6;

    /**
     * Marks an unknown bar install time; getBarInstallTime replaces it with the current time when
     * it reads it.
     */
    private static final long UNKNOWN_INSTALL_TIME = -1;

    private static final String TAG = "SearchLib:NotificationPreferences";
    private static final String KEY_PREFERENCES_HINT_ENABLED = "preferences-hint-enabled";
    private static final String KEY_LOCK_NOTIFICATION_ENABLED = "lock-notification-enabled";
    private static final String KEY_SPLASH_SCREEN_COUNT = "splash-screen-count";
    private static final String KEY_NOTIFICATION_STATUS_CODE = "notification-status-code";
    private static final String KEY_NOTIFICATION_SPLASH_PACKAGE = "notification-status-package";
    private static final String KEY_WEATHER_ENABLED = "weather-enabled";
    private static final String KEY_TRAFFIC_ENABLED = "traffic-enabled";
    private static final String KEY_RATES_ENABLED = "rates-enabled";
    private static final String KEY_TRENDS_ENABLED = "trends-enabled";

    private static final String KEY_ASK_FOR_TURN_OFF = "ask_for_turn_off";
    private static final String KEY_BAR_INSTALL_TIME = "key_bar_install_time";
    private static final String KEY_BAR_ACCEPTED = "bar-accepted";

    /**
     * volatile so the double-checked creation in getCommonPreferences hands other threads a fully
     * built object.
     */
    @Nullable
    private volatile ClidableCommonPreferences mCommonPreferences;

    @NonNull
    private final Context mContext;
    @NonNull
    private final NotificationConfig mNotificationConfig;
    @NonNull
    private final MetricaLogger mMetricaLogger;

    public NotificationPreferencesWrapper(@NonNull final Context context,
                                          @NonNull final NotificationConfig notificationConfig,
                                          @NonNull final MetricaLogger metricaLogger) {
        mContext = context;
        mNotificationConfig = notificationConfig;
        mMetricaLogger = metricaLogger;
    }

    /**
     * Opens the same "preferences" file as a plain CommonPreferences without clid support and
     * without an instance of this class; each call builds a new object.
     */
    @NonNull
    public static CommonPreferences getInternalPreferences(@NonNull final Context context) {
        return new CommonPreferences(context, FILENAME);
    }

    @NonNull
    private ClidableCommonPreferences getCommonPreferences() {
        // The unlocked check keeps later calls lock-free, and the second check inside the lock
        // stops two threads that both saw null from creating two instances.
        if (mCommonPreferences == null) {
            synchronized (this) {
                if (mCommonPreferences == null) {
                    mCommonPreferences = new ClidableCommonPreferences(mContext, FILENAME);
                }
            }
        }
        return mCommonPreferences;
    }

    public long getSplashTime() {
        // Long.MAX_VALUE is returned while no splash time has been stored.
        return getCommonPreferences().getLong(KEY_SPLASH_SCREEN_TIME, Long.MAX_VALUE);
    }

    public int getNotificationStatusCode() {
        final int res = getCommonPreferences().getInt(KEY_NOTIFICATION_STATUS_CODE,
                NOTIFICATION_STATUS_CODE_UNKNOWN);
        return res;
    }

    @Nullable
    public String getLastSplashApplication() {
        return getCommonPreferences().getString(KEY_NOTIFICATION_SPLASH_PACKAGE, null);
    }

    public void setSplashTime(final long timeInMillis) {
        getCommonPreferences().editClidable()
                .putLong(KEY_SPLASH_SCREEN_TIME, timeInMillis)
                .apply();
    }

    public void setLastSplashApplication(@NonNull final String packageName) {
        final String orig = getLastSplashApplication();
        // Writes when no name is stored or the stored name differs; an equal stored name skips the
        // write.
        if (orig == null
                || !orig.equals(packageName)
                || !getCommonPreferences().contains(KEY_NOTIFICATION_SPLASH_PACKAGE)) {
            getCommonPreferences().editClidable()
                    .putString(KEY_NOTIFICATION_SPLASH_PACKAGE, packageName)
                    .apply();
        }
    }

    /** The older splash screen's record that the user took the bar (its yes or ok). */
    public void markBarAccepted() {
        getCommonPreferences().editClidable().putBoolean(KEY_BAR_ACCEPTED, true).apply();
    }

    public void setNotificationStatusCode(@NotificationStatus final int notificationStatusCode) {
        // Also writes when the key is absent, even if the value equals the default, so storing
        // UNKNOWN on a fresh file still creates the key for later contains() checks.
        final int orig = getNotificationStatusCode();
        if (orig != notificationStatusCode
                || !getCommonPreferences().contains(KEY_NOTIFICATION_STATUS_CODE)) {
            getCommonPreferences().editClidable()
                    .putInt(KEY_NOTIFICATION_STATUS_CODE, notificationStatusCode)
                    .apply();
        }
    }

    @Override
    public boolean isInformerEnabled(@NonNull final String informerId) {
        // "currency" maps to the rates switch and "trend" to the trend switch; any id not listed
        // counts as enabled.
        switch (informerId) {
            case "weather":
                return isWeatherInformerEnabled();
            case "traffic":
                return isTrafficInformerEnabled();
            case "currency":
                return isRatesInformerEnabled();
            case "trend":
                return isEnabled();
            default:
                return true;
        }
    }

    @Override
    public boolean canExpandSingleInformer() {
        // Delegates to showDescriptions(), which is fixed at true, so a single informer may always
        // expand.
        return showDescriptions();
    }

    @Override
    public boolean isWeatherInformerEnabled() {
        // Defaults to true, so the informer counts as enabled until a value is stored; the
        // traffic, rates and trend getters use the same default.
        return getCommonPreferences().getBoolean(KEY_WEATHER_ENABLED, true);
    }

    public void setWeatherInformerEnabled(final boolean enabled) {
        setInformerEnabled(KEY_WEATHER_ENABLED, "weather", enabled);
    }

    @Override
    public boolean isTrafficInformerEnabled() {
        return getCommonPreferences().getBoolean(KEY_TRAFFIC_ENABLED, true);
    }

    public void setTrafficInformerEnabled(final boolean enabled) {
        setInformerEnabled(KEY_TRAFFIC_ENABLED, "traffic", enabled);
    }

    @Override
    public boolean isRatesInformerEnabled() {
        return getCommonPreferences().getBoolean(KEY_RATES_ENABLED, true);
    }

    public void setTrendEnabled(final boolean enabled) {
        setInformerEnabled(KEY_TRENDS_ENABLED, "trends", enabled);
    }

    @Override
    public boolean isEnabled() {
        return getCommonPreferences().getBoolean(KEY_TRENDS_ENABLED, true);
    }

    @Override
    public boolean showDescriptions() {
        // A constant, not backed by any stored key.
        return true;
    }

    public void setRatesInformerEnabled(final boolean enabled) {
        setInformerEnabled(KEY_RATES_ENABLED, "rates", enabled);
    }

    private void setInformerEnabled(@NonNull final String key, @NonNull final String informerType,
                                    final boolean enabled) {
        // Reads with the same default of true as the getters, and writes only when that value
        // differs from enabled. A write also sets prefs-changed to true in the same edit and
        // reports searchlib_informers_changed with the informer type and the new value. Example:
        // with the key absent and enabled false, orig is true, so the value is written and
        // reported; with the key absent and enabled true, nothing is written or reported.
        final boolean orig = getCommonPreferences().getBoolean(key, true);
        if ((orig != enabled || !getCommonPreferences().contains(key)) && (orig != enabled)) {
            getCommonPreferences().editClidable().putBoolean(KEY_PREFS_CHANGED, true).putBoolean(key, enabled).apply();
            mMetricaLogger.report("searchlib_informers_changed", MetricaLogger.params(2).put("changed", informerType).put("value", enabled));
        }
    }

    public boolean isLockNotificationEnabled() {
        return getCommonPreferences().getBoolean(KEY_LOCK_NOTIFICATION_ENABLED, true);
    }

    /**
     * Tells whether the lock-screen switch was ever stored, since isLockNotificationEnabled
     * returns true both for a stored true and for a missing key.
     */
    public boolean hasLockNotificationEnabled() {
        return getCommonPreferences().contains(KEY_LOCK_NOTIFICATION_ENABLED);
    }

    public void setLockNotificationEnabled(boolean enable) {
        // Unlike the informer setters, this writes and reports on every call, even when the value
        // is unchanged.
        getCommonPreferences().editClidable().putBoolean(KEY_LOCK_NOTIFICATION_ENABLED, enable).apply();
        mMetricaLogger.report("searchlib_settings_changed", MetricaLogger.params(2).put("changed", "lockscreen_bar").put("value", enable));
    }

    public boolean isAskForTurnOff() {
        // With nothing stored, the default comes from NotificationConfig; NotificationConfigImpl
        // supplies false.
        return getCommonPreferences().getBoolean(KEY_ASK_FOR_TURN_OFF,
                mNotificationConfig.getDefaultIsAskForTurnOff());
    }

    public void setAskForTurnOff(final boolean askForTurnOff) {
        getCommonPreferences().editClidable().putBoolean(KEY_ASK_FOR_TURN_OFF, askForTurnOff).apply();
    }

    public void update() {
        getCommonPreferences().update("NOTIFICATION_PREFERENCES");
    }

    public boolean isNotificationEnabled() {
        // The bar counts as off until a value is stored.
        return getCommonPreferences().getBoolean(KEY_NOTIFICATION_ENABLED, false);
    }

    public void setNotificationEnabled(@NonNull final ClidManager clidManager, final boolean enabled,
                                       final int installSource) {
        final boolean orig = isNotificationEnabled();
        // Proceeds when the value changes or was never stored, so the first call always records
        // the clid, the install time and the metrics event.
        if (orig != enabled || !getCommonPreferences().contains(KEY_NOTIFICATION_ENABLED)) {
            try {
                // If getClidItem throws InterruptedException, nothing is written and nothing is
                // reported.
                final ClidItem clidItem = clidManager.getClidItem("bar");
                getCommonPreferences().editClidable()
                        .putClid(clidItem)
                        .putBoolean(KEY_NOTIFICATION_ENABLED, enabled)
                        .apply();

                if(enabled) {
                    // Enabling stamps the current time and disabling stores the unknown marker, so
                    // the first getBarInstallTime after a disable stores and returns the time of
                    // that read.
                    setBarInstallTime(System.currentTimeMillis());
                } else {
                    setBarInstallTime(UNKNOWN_INSTALL_TIME);
                }

                mMetricaLogger.reportBarEnabled(enabled, installSource);
            } catch (InterruptedException e) {
                SearchLibInternalCommon.logException(e);
                // Restores the interrupt flag that catching the exception cleared, so callers
                // further up can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
    }

    public long getInstallDialogCloseTime() {
        return getCommonPreferences().getLong(KEY_UPDATE_MESSAGE_CLOSE_TIME, 0L);
    }

    public void setInstallDialogCloseTime(final long time) {
        getCommonPreferences().editClidable().putLong(KEY_UPDATE_MESSAGE_CLOSE_TIME, time).apply();
    }

    @SuppressWarnings("unused")
    public int getInstallDialogCloseCount() {
        return getCommonPreferences().getInt(KEY_UPDATE_MESSAGE_CLOSE_COUNT, 0);
    }

    public void setInstallDialogCloseCount(final int closeCount) {
        getCommonPreferences().editClidable().putInt(KEY_UPDATE_MESSAGE_CLOSE_COUNT, closeCount).apply();
    }

    public int getMainActivityLaunchCount() {
        return getCommonPreferences().getInt(KEY_MAIN_ACTIVITY_LAUNCH_COUNT, 0);
    }

    public void setMainActivityLaunchCount(final int count) {
        getCommonPreferences().editClidable().putInt(KEY_MAIN_ACTIVITY_LAUNCH_COUNT, count).apply();
    }

    public int getNbClickedCount() {
        return getCommonPreferences().getInt(KEY_NB_CLICKED, 0);
    }

    public void setNbClickedCount(final int count) {
        getCommonPreferences().editClidable().putInt(KEY_NB_CLICKED, count).apply();
    }

    public boolean getShowPreferenceHint() {
        return getCommonPreferences().getBoolean(KEY_PREFERENCES_HINT_ENABLED, true);
    }

    public void setShowPreferenceHint(final boolean show) {
        getCommonPreferences().editClidable().putBoolean(KEY_PREFERENCES_HINT_ENABLED, show).apply();
    }

    public void dropPreferencesFiles() {
        // Delegates to CommonPreferences.dropFiles for this file name; the cached
        // mCommonPreferences instance is not cleared here.
        CommonPreferences.dropFiles(mContext, FILENAME);
    }

    @Nullable
    public ClidItem getBarClid(@NonNull final String identity) {
        // Looks up the clid stored for the given identity; the result may be null.
        return getCommonPreferences().getClid(identity);
    }

    public void setBarClid(@NonNull final ClidItem barClid) {
        getCommonPreferences().editClidable().putClid(barClid).apply();
    }

    @NonNull
    public String getInformersStateString() {
        // Example: bar on with weather and traffic on gives 0 + 3, "3"; bar off with only traffic
        // on gives 10 + 2, "12".
        return Integer.toString(getNotificationBarState());
    }

    public long getBarInstallTime() {
        // Reading has a side effect: a missing or unknown value is replaced by the current time,
        // which is stored and then returned.
        long time = getCommonPreferences().getLong(KEY_BAR_INSTALL_TIME, UNKNOWN_INSTALL_TIME);
        if(time == UNKNOWN_INSTALL_TIME) {
            time = System.currentTimeMillis();
            setBarInstallTime(time);
        }
        return time;
    }

    public void setBarInstallTime(long time) {
        getCommonPreferences().editClidable().putLong(KEY_BAR_INSTALL_TIME, time).apply();
    }

    private int getNotificationBarState() {
        if (isNotificationEnabled()) {
            return EXP_BAR_ON + getInformersState();
        } else {
            return EXP_BAR_OFF + getInformersState();
        }
    }

    /**
     * Only the weather and traffic switches feed this code; the rates and trend switches do not
     * change it.
     */
    private int getInformersState() {
        final boolean weather = isWeatherInformerEnabled();
        final boolean traffic = isTrafficInformerEnabled();
        return weather && traffic
                ? EXP_BOTH_INFORMERS
                : (weather ? EXP_WEATHER_INFORMER : (traffic ? EXP_TRAFFIC_INFORMER : EXP_NO_INFORMERS));
    }

    /**
     * Reads with a default of false, unlike the getters, so a missing key is written as true just
     * like a stored false. It uses the plain editor and applies only when something changed, and
     * it neither sets prefs-changed nor reports metrics.
     */
    public void enableAllInformers() {
        final CommonPreferences preferences = getCommonPreferences();
        final CommonPreferences.Editor editor = preferences.edit();

        boolean edited = false;
        if (!preferences.getBoolean(KEY_WEATHER_ENABLED, false)) {
            edited = true;
            editor.putBoolean(KEY_WEATHER_ENABLED, true);
        }
        if (!preferences.getBoolean(KEY_TRAFFIC_ENABLED, false)) {
            edited = true;
            editor.putBoolean(KEY_TRAFFIC_ENABLED, true);
        }
        if (!preferences.getBoolean(KEY_RATES_ENABLED, false)) {
            edited = true;
            editor.putBoolean(KEY_RATES_ENABLED, true);
        }

        if (edited) {
            editor.apply();
        }
    }

    /**
     * Becomes true after any informer setter call that changed a switch; no method here writes it
     * back to false.
     */
    public boolean isInformersStateChanged() {
        return getCommonPreferences().getBoolean(KEY_PREFS_CHANGED, false);
    }

    public void removeBarClid(@NonNull final String identity) {
        getCommonPreferences().editClidable().removeClid(identity).apply();
    }

    /**
     * Source-only IntDef that lets lint check values passed to setNotificationStatusCode against
     * the status codes above.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            NOTIFICATION_STATUS_CODE_UNKNOWN,
            NOTIFICATION_STATUS_CODE_OK,
            NOTIFICATION_STATUS_CODE_YES,
            NOTIFICATION_STATUS_CODE_NO,
            NOTIFICATION_STATUS_CODE_BACK,
            NOTIFICATION_STATUS_CODE_ON,
            NOTIFICATION_STATUS_CODE_OFF,
    })
    public @interface NotificationStatus {
    }
}
