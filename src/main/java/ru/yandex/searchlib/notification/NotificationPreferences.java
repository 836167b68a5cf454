/*
 * Stores and reads the bar's notification settings in a clid-scoped preferences file and serves
 * them as InformersSettings. The file wrapper is created lazily once and shared. Reads go straight
 * to it, while writes go through the inner Editor, which queues them on one underlying editor and
 * writes only values that differ from what is stored. Enabling or disabling the bar is deferred
 * until apply, where the device ban check can veto it and the install times and source code are
 * updated along with it. Keys for any type other than 1 get a "widget-" prefix.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.yandex.common.clid.ClidItem;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidableCommonPreferences;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.stat.MetricaLogger;

public class NotificationPreferences implements InformersSettings {

    /**
     * Both maps turn informer ids into fixed key names; ids not listed fall back to generated keys
     * in getInformerEnabledKey and getInformerPrefKey.
     */
    private static final Map<String, String> informerEnabledKeys;
    private static final Map<String, String> informerPrefKeys;
    public final MetricaLogger metricaLogger;
    public final Context context;
    final NotificationConfig config;

    private static final String CLID_PREFS_NAME = "preferences";

    /**
     * 86,400,000 ms; NotificationController uses it to limit preference resets to once a day.
     */
    static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);

    private final SyncPreferencesStrategy syncStrategy;

    /**
     * volatile so that the double-checked creation in getClidPreferences hands other threads a
     * fully built object.
     */
    private volatile ClidableCommonPreferences cachedPreferences;

    public NotificationPreferences(final @NonNull Context context,
                                   final @NonNull NotificationConfig config,
                                   final @NonNull MetricaLogger metricaLogger,
                                   final @NonNull SyncPreferencesStrategy syncStrategy) {
        this.context = context;
        this.config = config;
        this.metricaLogger = metricaLogger;
        this.syncStrategy = syncStrategy;
    }

    /**
     * Opens the same file name with the EMPTY sync strategy, for callers without a
     * NotificationPreferences instance.
     */
    public static CommonPreferences getCommonPreferences(final Context context) {
        return new CommonPreferences(context, CLID_PREFS_NAME, SyncPreferencesStrategy.EMPTY);
    }

    /**
     * At most one wrapper is created per instance; later calls return it without taking the lock.
     */
    public final ClidableCommonPreferences getClidPreferences() {
        if (cachedPreferences == null) {
            synchronized (this) {
                if (cachedPreferences == null) {
                    cachedPreferences = new ClidableCommonPreferences(context, CLID_PREFS_NAME, syncStrategy);
                }
            }
        }

        return cachedPreferences;
    }

    /**
     * Each call returns a fresh Editor, whose queued values are lost unless apply is called.
     */
    public final Editor edit() {
        return new Editor(getClidPreferences());
    }

    /**
     * Returns 0 when nothing is stored; type 1 reads the bare key, and any other type reads the
     * "widget-" key.
     */
    public final int getStatusCode(final int type) {
        return getClidPreferences().getInt(getPrefKey(type, "notification-status-code"), 0);
    }

    public final int getSourceCode() {
        // Always reads the type-1 key, and returns -1 when no source code is stored.
        return getClidPreferences().getInt(getPrefKey(1, "notification-source-code"), -1);
    }

    public final long getSplashScreenTime(final int type) {
        // Returns Long.MAX_VALUE when no time is stored for that type.
        return getClidPreferences().getLong(getPrefKey(type, "splash-screen-time"), Long.MAX_VALUE);
    }

    @Override
    public final boolean isInformerEnabled(final @NonNull String informerId) {
        // Informers count as enabled when no value is stored.
        return getClidPreferences().getBoolean(getInformerEnabledKey(informerId), true);
    }

    @Override
    public final boolean canExpandSingleInformer() {
        // Always true, so NotificationRenderer passes true to a renderer that is the only one
        // rendered.
        return true;
    }

    public final boolean isLockNotificationEnabled() {
        return getClidPreferences().getBoolean("lock-notification-enabled", true);
    }

    /**
     * Stamps the time that NotificationController's daily check reads, then asks for the
     * NOTIFICATION_PREFERENCES sync.
     */
    public final void resetPreferences() {
        SearchLibInternalCommon.getLocalPreferencesHelper().getLocalPreferences().updateNotificationPreferencesTime();
        getClidPreferences().notifySync("NOTIFICATION_PREFERENCES");
    }

    public final @Nullable
    ClidItem getClidItem(final @NonNull String source) {
        return getClidPreferences().getClidItem(source);
    }

    public final long getBarInstallTime() {
        return getClidPreferences().getLong("key_bar_install_time", -1);
    }

    public final boolean isNotificationEnabled() {
        // Defaults to false, so the bar is not shown until the flag has been written as true.
        return getClidPreferences().getBoolean("notification-enabled", false);
    }

    public final String getNotificationStatus() {
        // The result is 0 or 10 for enabled or disabled, plus 0 to 3 for the weather and traffic
        // informers. For example, disabled with only traffic on gives 10 + 2 = "12", and enabled
        // with both on gives "3".
        int startCode = isNotificationEnabled() ? 0 : 10;

        boolean isWeatherInformerEnabled = this.isInformerEnabled("weather");
        boolean isTrafficInformerEnabled = this.isInformerEnabled("traffic");

        int state;
        if (isWeatherInformerEnabled && isTrafficInformerEnabled) {
            state = 3;
        } else if (isWeatherInformerEnabled) {
            state = 1;
        } else if (isTrafficInformerEnabled) {
            state = 2;
        } else {
            state = 0;
        }

        return Integer.toString(startCode + state);
    }

    public static String getPrefKey(final int type, final String forWhat) {
        // Type 1 keeps the bare key, and any other type, for example 2, turns "splash-screen-time"
        // into "widget-splash-screen-time".
        String preference = type == 1 ? "" : "widget-";
        preference += forWhat;
        return preference;
    }

    static String getInformerEnabledKey(final @NonNull String informerId) {
        String res = informerEnabledKeys.get(informerId);
        if (res != null) {
            return res;
        }
        // Unlisted ids get a generated key; for example, "foo" becomes
        // "side-informer-foo-enabled".
        return "side-informer-" + informerId + "-enabled";
    }
    static String getInformerPrefKey(final @NonNull String informerId) {
        String res = informerPrefKeys.get(informerId);
        if (res != null) {
            return res;
        }
        // Unlisted ids become, for example, "side_informer_foo".
        return "side_informer_" + informerId;
    }

    /**
     * Inner, non-static class, so it can read current values through the outer getters and use the
     * outer context and metricaLogger. The enabled flag, source code and type-1 status code wait
     * in fields until apply. Other setters queue writes at once on prefsEditor, which is created
     * on first use and committed by apply.
     */
    public class Editor {
        public final ClidableCommonPreferences preferences;

        private ClidItem clidItem = null;

        private Boolean enabled = null;
        private Integer sourceCode = null;

        private Integer statusCode = null;

        private ClidableCommonPreferences.Editor prefsEditor;

        Editor(final @NonNull ClidableCommonPreferences preferences) {
            this.preferences = preferences;
        }

        public final void apply() {
            // Does nothing when nothing is queued. Otherwise the deferred values go in first, so
            // they land in the same commit, and prefsEditor is cleared so the Editor can be
            // reused.
            if (prefsEditor != null || this.enabled != null || this.statusCode != null || this.sourceCode != null) {
                applyPending();
                if (prefsEditor != null) {
                    prefsEditor.apply();
                }
                prefsEditor = null;
            }
        }

        private void applyPending() {
            // A source code alone never causes a write; it is stored only together with an enabled
            // change.
            if (enabled == null && statusCode == null) {
                return;
            }

            // Unset fields fall back to stored values, so the ban check sees the full resulting
            // state.
            boolean enabled = this.enabled != null ? this.enabled : isNotificationEnabled();
            int statusCode = this.statusCode != null ? this.statusCode : getStatusCode(1);
            int sourceCode = this.sourceCode != null ? this.sourceCode : getSourceCode();

            isNotificationEnabled();
            getStatusCode(1);

            boolean banned = DeviceBan.isBanned(context,
                    enabled,
                    statusCode,
                    sourceCode
            );

            // On a ban none of the deferred enabled, source or status values are written, but
            // writes already queued on prefsEditor are still committed by apply.
            if (banned) {
                return;
            }

            // The enabled change is written only when setEnabled found a clid item; if that lookup
            // was interrupted, the change is dropped.
            if (this.enabled != null && this.clidItem != null) {
                setClidItem(clidItem);
                getPrefsEditor().putBoolean("notification-enabled", enabled);
                long timeNow = System.currentTimeMillis();
                if (enabled) {
                    setBarInstallTime(timeNow);
                    long uninstallTime = getClidPreferences().getLong("key_bar_last_uninstall_time", -1);
                    // Enabling again within a day of the last disable skips this call. For
                    // example, an uninstall 2 hours earlier skips it, and one 30 hours earlier
                    // makes it.
                    if (uninstallTime == -1 || timeNow - uninstallTime >= TimeUnit.DAYS.toMillis(1)) {
                        setBarInstallTimeWithoutPause(timeNow);
                    }
                } else {
                    setBarInstallTime(-1);
                    if (isDifferent("key_bar_last_uninstall_time", -1L)) {
                        getPrefsEditor().putLong("key_bar_last_uninstall_time", timeNow);
                    }
                }
                // The source code is stored and reported only along with an enabled change, and
                // the report also carries the enabled value.
                if (this.sourceCode != null) {
                    putSourceCode(sourceCode);
                    metricaLogger.reportBarEnabled(this.enabled, sourceCode);
                }
            }
            // The type-1 status code is written even without an enabled change, as long as no ban
            // applied.
            if (this.statusCode != null) {
                putStatusCode(1, statusCode);
            }
        }

        public final ClidableCommonPreferences.Editor getPrefsEditor() {
            if (prefsEditor == null) {
                prefsEditor = preferences.edit();
            }

            return prefsEditor;
        }

        public final Editor setEnabled(final @NonNull ClidManager clidManager,
                                       final boolean enabled,
                                       final int sourceCode) {
            // A value equal to the stored one queues nothing; a missing key always counts as a
            // change.
            if (!hasChanged("notification-enabled", enabled, false)) {
                return this;
            }

            this.enabled = enabled;
            this.sourceCode = sourceCode;

            try {
                this.clidItem = clidManager.getClidItem("bar");
            } catch (InterruptedException e) {
                SearchLibInternalCommon.logException(e);
                Thread.currentThread().interrupt();
            }

            return this;
        }

        public final Editor setStatusCode(final int type, final int statusCode) {
            // Only type 1 is deferred to pass the ban check in apply; other types are queued for
            // writing at once.
            if (1 == type) {
                this.statusCode = statusCode;
                return this;
            }

            putStatusCode(type, statusCode);
            return this;
        }

        public final Editor setSplashScreenTime(final int type, final long splashScreenTime) {
            String key = getPrefKey(type, "splash-screen-time");

            // The first write always happens, because a missing key counts as changed.
            if (hasChanged(key, splashScreenTime, Long.MAX_VALUE)) {
                getPrefsEditor().putLong(key, splashScreenTime);
            }
            return this;
        }

        public final Editor setSplashScreenTimeNow(final int type) {
            return setSplashScreenTime(type, System.currentTimeMillis());
        }

        public final Editor setInformerEnabled(final @NonNull String informerId, final boolean enabled) {
            String key = getInformerEnabledKey(informerId);
            // Only a real change sets "prefs-changed" and sends a metrica event, which names the
            // informer's short key; for example, "currency" is reported as "rates".
            if (hasChanged(key, enabled, true)) {
                getPrefsEditor()
                        .putBoolean("prefs-changed", true)
                        .putBoolean(key, enabled);

                metricaLogger.report("searchlib_informers_changed",
                        MetricaLogger.params(2)
                                .put("changed", NotificationPreferences.getInformerPrefKey(informerId))
                                .put("value", enabled));
            }
            return this;
        }

        public final Editor setClidItem(final @NonNull ClidItem clidItem) {
            // Compares with the stored item of the same type using equals, and writes only when
            // they differ.
            if (isDifferent(clidItem, preferences.getClidItem(clidItem.type))) {
                getPrefsEditor().putClidItem(clidItem);
            }
            return this;
        }

        public final Editor removeClid(final @NonNull String source) {
            getPrefsEditor().removeClidItem(source);
            return this;
        }

        public final Editor setBarInstallTime(final long barInstallTime) {
            if (hasChanged("key_bar_install_time", barInstallTime, -1)) {
                getPrefsEditor().putLong("key_bar_install_time", barInstallTime);
            }
            return this;
        }

        public final Editor setBarInstallTimeWithoutPause(final long time) {
            if (isDifferent("key_bar_install_time_without_pause", -1L)) {
                getPrefsEditor().putLong("key_bar_install_time_without_pause", time);
            }
            return this;
        }

        private void putStatusCode(final int type, final int statusCode) {
            String key = getPrefKey(type, "notification-status-code");
            if (hasChanged(key, statusCode, 0)) {
                getPrefsEditor().putInt(key, statusCode);
            }
        }

        private Editor putSourceCode(final int sourceCode) {
            String key = getPrefKey(1, "notification-source-code");
            if (hasChanged(key, sourceCode, -1)) {
                getPrefsEditor().putInt(key, sourceCode);
            }
            return this;
        }

        /**
         * Every hasChanged overload treats an absent key as changed whatever the default is, so a
         * value equal to the default is still written on first set.
         */
        public final boolean hasChanged(final String key, final boolean newValue, boolean defValue) {
            return !preferences.contains(key) || preferences.getBoolean(key, defValue) != newValue;
        }

        private boolean hasChanged(final String key, final int newValue, int defValue) {
            return !preferences.contains(key) || preferences.getInt(key, defValue) != newValue;
        }

        private boolean hasChanged(final String key, final long newValue, long defValue) {
            return !preferences.contains(key) || preferences.getLong(key, defValue) != newValue;
        }

        /**
         * True when exactly one side is null, or when both are non-null and not equal.
         */
        private static <T> boolean isDifferent(final T prevValue, final T newValue) {
            return (prevValue != null || newValue != null) &&
                    !(prevValue != null && newValue != null && prevValue.equals(newValue));
        }
    }

    static {
        // Capacity 4 fits the four entries, and both maps use the same four ids.
        informerEnabledKeys = new ArrayMap<String, String>(4);
        informerEnabledKeys.put("weather", "weather-enabled");
        informerEnabledKeys.put("traffic", "traffic-enabled");
        informerEnabledKeys.put("currency", "rates-enabled");
        informerEnabledKeys.put("trend", "trends-enabled");

        informerPrefKeys = new ArrayMap<String, String>(4);
        informerPrefKeys.put("weather", "weather");
        informerPrefKeys.put("traffic", "traffic");
        informerPrefKeys.put("currency", "rates");
        informerPrefKeys.put("trend", "trends");
    }

}
