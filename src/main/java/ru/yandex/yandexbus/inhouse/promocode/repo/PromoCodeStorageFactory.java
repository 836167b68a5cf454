/*
 * Hands out promo code storages. Each createStorage call builds a new preferences-backed storage
 * keyed by the given uid, while getEmptyStorage always returns one shared empty storage.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo;

import android.content.Context;
import android.support.annotation.NonNull;

public class PromoCodeStorageFactory {

    @NonNull
    private final Context context;

    private PromoCodeEmptyStorage emptyStorage = new PromoCodeEmptyStorage();

    public PromoCodeStorageFactory(@NonNull Context context) {
        this.context = context;
    }

    public PromoCodeStorage createStorage(String uid) {
        return new PromoCodePreferencesStorage(context, uid);
    }

    public PromoCodeStorage getEmptyStorage() {
        return emptyStorage;
    }
}
