/*
 * Stores the library's shared settings through the base class's preferences object: putString
 * writes under a "__" prefixed key, and the last cache fill time goes in as the decimal text of
 * its epoch milliseconds and comes back as a Date.
 */
package ru.yandex.searchlib;

import android.content.Context;

import java.util.Date;

import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.preferences.LocalPreferences;

/**
 * The library's own preferences that the applications share: the search history and its switch.
 */
public class PreferencesManager extends BasePreferencesManager {
    private static final String KEY_HISTORY_ENABLED = "history_enabled";
    private static final String KEY_LAST_FILL_CACHE_TIME = "last_fill_cache_time";

    final CommonPreferences storage;

    public PreferencesManager(final Context context, final SyncPreferencesStrategy syncPreferencesStrategy) {
        super(context, syncPreferencesStrategy);
        storage = preferences;
    }

    public static CommonPreferences getCommonPreferences(final Context context) {
        return createCommonPreferences(context);
    }

    public final synchronized void putString(final String key, final String value) {
        // The method is synchronized, so concurrent callers build and apply their editors one at a
        // time; for example putString("a", v) writes the key "__a".
        storage.createEditor().putString("__" + key, value).apply();
    }

    /**
     * @return whether searches go into the history; on unless turned off
     */
    public final boolean isHistoryEnabled() {
        return getBoolean(KEY_HISTORY_ENABLED);
    }

    /**
     * @return when the search screen last filled its cache, or null
     */
    public final Date getLastFillCacheTime() {
        final String time = getString(KEY_LAST_FILL_CACHE_TIME);
        // Text that is not a whole number makes Long.parseLong throw NumberFormatException.
        return time != null ? new Date(Long.parseLong(time)) : null;
    }

    /**
     * Notes that the search screen filled its cache now.
     */
    public final void setLastFillCacheTime(final Date time) {
        // For example a Date of 1500 ms is stored as "1500"; a null time throws
        // NullPointerException.
        putString(KEY_LAST_FILL_CACHE_TIME, String.valueOf(time.getTime()));
    }

    public final LocalPreferences getLocalPreferences() {
        return SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences();
    }
}
