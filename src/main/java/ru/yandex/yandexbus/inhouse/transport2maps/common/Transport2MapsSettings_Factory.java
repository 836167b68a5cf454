/*
 * Dagger factory that builds a new `Transport2MapsSettings` from the current `Context` on every
 * `get`, obtained through the static `create` method.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Transport2MapsSettings_Factory implements Factory<Transport2MapsSettings> {
    private final Provider<Context> contextProvider;

    private Transport2MapsSettings_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Transport2MapsSettings_Factory create(Provider<Context> contextProvider) {
        return new Transport2MapsSettings_Factory(contextProvider);
    }

    @Override
    public final Transport2MapsSettings get() {
        return new Transport2MapsSettings(this.contextProvider.get());
    }
}
