/*
 * Stores boolean flags in one SharedPreferences file and puts a prefix on each key, so several
 * Storage instances can share the file without their keys colliding. Writes go through apply(),
 * which saves to disk in the background.
 */
package ru.yandex.yandexbus.inhouse.storage;

import android.content.SharedPreferences;

public final class SharedPreferencesStorage implements Storage {

    private final String prefix;
    private final SharedPreferences preferences;

    public SharedPreferencesStorage(final String prefix, final SharedPreferences preferences) {
        this.prefix = prefix;
        this.preferences = preferences;
    }

    @Override
    public final void setBoolean(final String name, final boolean value) {
        preferences.edit().putBoolean(prefixedKey(name), value).apply();
    }

    @Override
    public final boolean getBoolean(final String name) {
        // A key that was never written reads as false.
        return preferences.getBoolean(prefixedKey(name), false);
    }

    private String prefixedKey(final String key) {
        // For prefix "a" and name "b", the stored key is "a:b".
        return prefix + ":" + key;
    }
}
