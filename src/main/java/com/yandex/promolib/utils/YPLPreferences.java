/*
 * Keeps the library's flags and values in one private SharedPreferences file, with a getter and a
 * setter per key. Each getter takes a fallback that is returned only while its key has never been
 * written. Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.yandex.promolib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class YPLPreferences {
    private static final String YPL_PREFERENCES_NAME = "ypl_preferences";
    private static final String KEY_DATA_MIGRATION_COMPLETED = "data_migration_completed";
    private static final String KEY_IS_FIRST_SESSION = "is_first_session";
    private static final String KEY_SAVED_TIME = "saved_time";
    private static final String KEY_BANNER_LIMIT = "banner_limit";
    private static final String KEY_LAST_ACTIVE_TIME = "last_active_time";
    private SharedPreferences mSharedPreferences;

    public YPLPreferences(Context context) {
        // Every method reads and writes through this single handle, so all of them share one
        // preference file.
        mSharedPreferences = context.getSharedPreferences(YPL_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void markDataMigrationCompleted() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(KEY_DATA_MIGRATION_COMPLETED, true);
        // apply() returns nothing and reports no failure, unlike commit().
        editor.apply();
    }

    public boolean isDataMigrationCompleted() {
        return mSharedPreferences.getBoolean(KEY_DATA_MIGRATION_COMPLETED, false);
    }

    /**
     * The argument is only a fallback. After setFirstSession(false), isFirstSession(true) returns
     * false.
     */
    public boolean isFirstSession(boolean firstSession) {
        return mSharedPreferences.getBoolean(KEY_IS_FIRST_SESSION, firstSession);
    }

    public void setFirstSession(boolean firstSession) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(KEY_IS_FIRST_SESSION, firstSession);
        editor.apply();
    }

    /**
     * True once the time of the first run has been saved.
     */
    public boolean hasSavedTime() {
        // This checks for the key instead of comparing with a default, so a saved time of 0 still
        // counts as saved.
        return mSharedPreferences.contains(KEY_SAVED_TIME);
    }

    public void setSavedTime(long time) {
        mSharedPreferences.edit().putLong(KEY_SAVED_TIME, time).apply();
    }

    /**
     * The banners a foreground session may show, as the promo service set it last.
     */
    public int getBannerLimit(int defaultLimit) {
        return mSharedPreferences.getInt(KEY_BANNER_LIMIT, defaultLimit);
    }

    public void setBannerLimit(int limit) {
        mSharedPreferences.edit().putInt(KEY_BANNER_LIMIT, limit).apply();
    }

    /**
     * When a banner was closed last.
     */
    public long getLastActiveTime(long defaultTime) {
        return mSharedPreferences.getLong(KEY_LAST_ACTIVE_TIME, defaultTime);
    }

    public void setLastActiveTime(long time) {
        mSharedPreferences.edit().putLong(KEY_LAST_ACTIVE_TIME, time).apply();
    }
}
