/*
 * Opens one SharedPreferences file by name and hands out Storage instances that all write into it,
 * each kept apart by its own key prefix. The constructor is private, so instances come only from
 * create.
 */
package ru.yandex.yandexbus.inhouse.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStorageFactory implements Storage.Factory {

    private SharedPreferences preferences;

    private SharedPreferencesStorageFactory(final Context context, final String fileName) {
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(fileName, 0);
    }

    @Override
    public final Storage createStorage(final String prefix) {
        return new SharedPreferencesStorage(prefix, preferences);
    }

    public static Storage.Factory create(final Context context, final String fileName) {
        return new SharedPreferencesStorageFactory(context, fileName);
    }
}
