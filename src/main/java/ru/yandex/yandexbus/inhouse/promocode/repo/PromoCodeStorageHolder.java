/*
 * Hands out one PromoCodePreferencesStorage at a time, under a lock. The same storage is reused
 * while the requested name stays the same and replaced when the name changes.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo;

import android.content.Context;

import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeJsonConverter;

final class PromoCodeStorageHolder {

    private final Object lock = new Object();

    private final Context appContext;
    private final PromoCodeJsonConverter converter;

    private String currentName;
    private PromoCodeStorage storage;

    PromoCodeStorageHolder(Context context, PromoCodeJsonConverter converter) {
        // Holding the application context avoids keeping a reference to a shorter-lived context
        // that is passed in.
        this.appContext = context.getApplicationContext();
        this.converter = converter;
    }

    public final PromoCodeStorage getStorage(String name) {
        synchronized (lock) {
            // name must be non-null, because equals is called on it. Switching names drops the old
            // storage, and switching back builds a fresh one.
            if (!name.equals(currentName) || storage == null) {
                currentName = name;
                storage = new PromoCodePreferencesStorage(appContext, converter, name);
            }
            return storage;
        }
    }
}
