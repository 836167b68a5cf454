/*
 * Holds one ZenKitManager handed in by its creator and returns that same instance from a
 * package-private getter.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.zenkit.ZenKitManager;

public class ZenKitManagerModule {
    @NonNull
    private final ZenKitManager zenKitManager;

    public ZenKitManagerModule(@NonNull final ZenKitManager zenKitManager) {
        this.zenKitManager = zenKitManager;
    }

    ZenKitManager getZenKitManager() {
        return zenKitManager;
    }
}
