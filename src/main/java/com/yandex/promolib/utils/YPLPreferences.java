package com.yandex.promolib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores library flags in a private preferences file. Writes use apply, so they are asynchronous.
 */
public final class YPLPreferences {
    private static final String YPL_PREFERENCES_NAME = "ypl_preferences";
    private static final String KEY_DATA_MIGRATION_COMPLETED = "data_migration_completed";
    private static final String KEY_IS_FIRST_SESSION = "is_first_session";
    private SharedPreferences mSharedPreferences;

    public YPLPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(YPL_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void markDataMigrationCompleted() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Nothing in this class resets the migration flag once it is set.
        editor.putBoolean(KEY_DATA_MIGRATION_COMPLETED, true);
        editor.apply();
    }

    public boolean isDataMigrationCompleted() {
        return mSharedPreferences.getBoolean(KEY_DATA_MIGRATION_COMPLETED, false);
    }

    public boolean isFirstSession(boolean firstSession) {
        // The argument is only the fallback, returned until setFirstSession has stored a value.
        return mSharedPreferences.getBoolean(KEY_IS_FIRST_SESSION, firstSession);
    }

    public void setFirstSession(boolean firstSession) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(KEY_IS_FIRST_SESSION, firstSession);
        editor.apply();
    }
}
