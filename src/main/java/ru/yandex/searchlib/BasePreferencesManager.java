/*
 * Stores settings in the shared common preferences file under a "__" key prefix. It keeps an
 * in-memory map of the values written through this instance, so reads after a write skip the
 * store. Reads and writes synchronize on the instance, so a write's cache update and a following
 * read stay consistent across threads.
 */
package ru.yandex.searchlib;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.util.Log;

public abstract class BasePreferencesManager {
    private final Context context;
    final CommonPreferences preferences;
    private final Map<String, Object> cache;

    public BasePreferencesManager(Context context, SyncPreferencesStrategy syncPreferencesStrategy) {
        this.context = context;
        this.preferences = new CommonPreferences(this.context, "default_common_preferences", syncPreferencesStrategy);
        this.cache = new HashMap<>();
    }

    /**
     * Every public method maps its key through this: for example, "enabled" becomes "__enabled".
     * That keeps these entries apart from keys in the same file that lack the prefix.
     */
    private static String addPrefix(String key) {
        return "__" + key;
    }

    public final synchronized String getString(String key) {
        String addPrefix = addPrefix(key);
        // A cached key wins even when its value is null. Otherwise the stored string is read,
        // giving null when the key is absent.
        return this.cache.containsKey(addPrefix) ? (String) this.cache.get(addPrefix) : this.preferences.getString(addPrefix, null);
    }

    public final synchronized boolean getBoolean(String key) {
        String addPrefix = addPrefix(key);
        // Unset keys read as true, so a flag stays on until putBoolean stores false.
        return this.cache.containsKey(addPrefix) ? ((Boolean) this.cache.get(addPrefix)).booleanValue() : this.preferences.getBoolean(addPrefix, true);
    }

    public final synchronized void remove(String key) {
        String addPrefix = addPrefix(key);
        Log.debug("yaSearchWidget", "Setting '" + addPrefix + "' to remove");
        // The cache entry is dropped too, so a later read cannot return the old cached value and
        // goes to the store instead.
        this.preferences.createEditor().remove(addPrefix).apply();
        this.cache.remove(addPrefix);
    }

    public final synchronized void putBoolean(String key, boolean value) {
        String addPrefix = addPrefix(key);
        Log.debug("yaSearchWidget", "Setting '" + addPrefix + "' to value '" + value + "'");
        // The value is cached with the write, so later getBoolean calls on this instance return it
        // without reading the store.
        this.preferences.createEditor().putBoolean(addPrefix, value).apply();
        this.cache.put(addPrefix, Boolean.valueOf(value));
    }

    /**
     * This method is unsynchronized and ignores the cache, answering only from the preferences
     * store.
     */
    public final boolean contains(String key) {
        return this.preferences.contains(addPrefix(key));
    }

    /**
     * Opens the same file name as the constructor, but with SyncPreferencesStrategy.EMPTY instead
     * of a supplied strategy.
     */
    public static CommonPreferences createCommonPreferences(Context context) {
        return new CommonPreferences(context, "default_common_preferences", SyncPreferencesStrategy.EMPTY);
    }
}
