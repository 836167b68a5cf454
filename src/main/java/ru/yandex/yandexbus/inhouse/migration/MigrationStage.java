/*
 * Enumerates migration checkpoints, each pairing a target version with a preferences key under
 * which the last completed version is stored.
 */
package ru.yandex.yandexbus.inhouse.migration;

import android.content.Context;
import android.content.SharedPreferences;

import ru.yandex.yandexbus.inhouse.BusApplication;

public enum MigrationStage {

    BEFORE_APP_MANAGER(1, "before_app_manager") {
        @Override
        int getStoredVersion() {
            int storedVersion = super.getStoredVersion();

            if (storedVersion == 0) {
                // Nothing stored under this stage's key, fall back to the version kept by SettingsManager
                storedVersion = BusApplication.getPreferences().getInt("ybus.migration_version_code", 0);
            }

            return storedVersion;
        }
    },

    AFTER_LOGIN(3, "after_login"),
    ;

    private final int version;

    private final String prefKey;

    MigrationStage(final int version, final String prefKey) {
        this.version = version;
        this.prefKey = prefKey;
    }

    int getVersion() {
        return version;
    }

    /**
     * Returns 0 when the key is absent, which every stage here treats as needing migration, since
     * all stage versions are above 0.
     */
    int getStoredVersion() {
        return preferences().getInt(prefKey, 0);
    }

    /**
     * Writes this stage's target version, not the stored one, so a later getStoredVersion returns
     * version; apply writes asynchronously.
     */
    void save() {
        preferences().edit()
                .putInt(prefKey, version)
                .apply();
    }

    /**
     * Every stage shares this one preferences file and is kept apart only by its key.
     */
    private static SharedPreferences preferences() {
        return BusApplication.getContext()
                .getSharedPreferences(
                        "migration_stage_status",
                        Context.MODE_PRIVATE
                );
    }

}
