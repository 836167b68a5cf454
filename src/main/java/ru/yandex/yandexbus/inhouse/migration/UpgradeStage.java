/*
 * Names the points where migrations run, and stores one int per stage in the
 * migration_stage_status preferences file. readStoredVersion turns the Integer.MIN_VALUE default
 * into null, meaning nothing stored. saveStage writes the stage's code under the stage's own key.
 */
package ru.yandex.yandexbus.inhouse.migration;

import android.content.Context;

import ru.yandex.yandexbus.inhouse.BusApplication;

public enum UpgradeStage {
    APP_INIT("before_app_manager") {
        @Override
        final Integer readStoredVersion(Context context) {
            // When the stage file holds nothing, reads the older key from the default preferences.
            // A MIN_VALUE result from either source becomes null.
            Integer versionCode = super.readStoredVersion(context);

            if (versionCode == null) {
                versionCode = BusApplication.Companion.getDefaultPreferences(context)
                        .getInt("ybus.migration_version_code", Integer.MIN_VALUE);
            }
            if (versionCode == Integer.MIN_VALUE) {
                versionCode = null;
            }
            return versionCode;
        }
    },
    AFTER_LOGIN(3, "after_login");

    final int code;
    private final String prefKey;

    UpgradeStage(String prefKey) {
        // Stages given only a key get code 2. That is how APP_INIT gets 2, while AFTER_LOGIN
        // passes 3 explicitly.
        this(2, prefKey);
    }

    UpgradeStage(int code, String prefKey) {
        this.code = code;
        this.prefKey = prefKey;
    }

    Integer readStoredVersion(Context context) {
        int versionCode = context.getSharedPreferences("migration_stage_status", Context.MODE_PRIVATE)
                .getInt(prefKey, Integer.MIN_VALUE);

        return versionCode == Integer.MIN_VALUE ? null : versionCode;
    }

    final void saveStage(Context context) {
        // apply() writes asynchronously, but a read on the same preferences straight after already
        // sees the new value.
        context.getSharedPreferences("migration_stage_status", Context.MODE_PRIVATE)
                .edit()
                .putInt(prefKey, code)
                .apply();
    }
}
