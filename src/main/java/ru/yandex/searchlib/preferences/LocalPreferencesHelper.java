/*
 * Hands out a single LocalPreferences instance, first bringing its stored data up to schema
 * version 4, and runs that migration at most once per helper. The first caller does the work
 * inside the helper's lock, using double-checked locking on a volatile flag, and later callers see
 * the flag and return at once. isFreshInstall is fixed in the constructor from whether any version
 * was stored, so it shows the state before migration writes version 4.
 */
package ru.yandex.searchlib.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.compat.LocalPreferencesMigration;
import ru.yandex.searchlib.notification.NotificationPreferences;

public class LocalPreferencesHelper {

    private final Context context;

    /**
     * Volatile, so a thread that reads true also sees the migration's writes and can skip the
     * lock.
     */
    private volatile boolean initialized = false;

    /**
     * Set before any step runs and never cleared. If a step throws, later calls skip the migration
     * and return the preferences without migrating them.
     */
    private boolean migrationStarted = false;

    private final LocalPreferences localPreferences;

    public final boolean isFreshInstall;

    public LocalPreferencesHelper(Context context, LocalPreferences localPreferences) {
        this.context = context;
        this.localPreferences = localPreferences;
        // Must be read here, before getMigratedPreferences stores version 4.
        isFreshInstall = (this.localPreferences.getPrefsVersion() == 0);
    }

    public final LocalPreferences getMigratedPreferences() {
        if (!initialized) {
            synchronized (this) {
                // Checked again under the lock because another thread may have finished the
                // migration while this one waited.
                if (!initialized && !migrationStarted) {
                    migrationStarted = true;
                    LocalPreferencesMigration migration = new LocalPreferencesMigration(context);
                    LocalPreferences preferences = localPreferences;
                    // The stored version picks the first step to run; for example, version 2 runs
                    // only steps 2 and 3. A version of 4 or more matches no case, and the value is
                    // simply rewritten as 4.
                    int prefsVersion = preferences.getPrefsVersion();
                    // each migration step falls through to the next one
                    switch (prefsVersion) {
                        // Copies the install time from the old "clid" file, and only when that
                        // file has a "time" key. It is written under the key that
                        // LocalPreferences.getInstallTime reads.
                        case 0: {
                            SharedPreferences clidPreferences =
                                    migration.context.getSharedPreferences("clid", 0);
                            if (clidPreferences.contains("time")) {
                                long installTime = clidPreferences.getLong("time", 0L);
                                preferences.sharedPreferences.edit()
                                        .putLong("key_install_time", installTime).apply();
                            }
                        }
                        // Copies the uuid from the old "settings" file; a null or empty value is
                        // not copied.
                        case 1: {
                            SharedPreferences settingsPreferences =
                                    migration.context.getSharedPreferences("settings", 0);
                            if (settingsPreferences.contains("uuid")) {
                                String uuid = settingsPreferences.getString("uuid", null);
                                if (!TextUtils.isEmpty(uuid)) {
                                    preferences.sharedPreferences.edit()
                                            .putString(LocalPreferences.KEY_UUID, uuid).apply();
                                }
                            }
                        }
                        case 2:
                            SearchLibInternalCommon.migrateLegacyPreferences();
                        case 3:
                            // Resets the informers' last update to 0, then seeds the splash count
                            // from the common notification preferences, using 1 when they have no
                            // count.
                            preferences.informersDataPreferences.setLastUpdate(0);
                            preferences.setInt(LocalPreferences.KEY_SHOW_SPLASH_SCREEN_COUNT,
                                    NotificationPreferences.getCommonPreferences(migration.context)
                                            .getInt("splash-screen-count", 1));
                    }

                    // Stored even when no case matched, and only reached when every step ran
                    // without throwing.
                    preferences.sharedPreferences.edit().putInt(LocalPreferences.KEY_PREFS_VERSION, 4).apply();
                    initialized = true;
                }
            }
        }
        // Returned in every case, whether migrated or not.
        return localPreferences;
    }

    /**
     * Delegates to getMigratedPreferences, so this path also runs the migration check.
     */
    public final LocalPreferences getLocalPreferences() {
        return getMigratedPreferences();
    }
}
