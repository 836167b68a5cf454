/*
 * Dagger factory that yields a new RouteBookmarkRepository on every get(), built from whatever
 * DataSyncManager the stored provider returns at that call. Use create(), since the constructor is
 * private.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;

public final class RouteBookmarkRepository_Factory implements Factory {
    private final Provider<DataSyncManager> dataSyncManager;

    private RouteBookmarkRepository_Factory(Provider<DataSyncManager> provider) {
        this.dataSyncManager = provider;
    }

    public static RouteBookmarkRepository_Factory create(Provider<DataSyncManager> provider) {
        return new RouteBookmarkRepository_Factory(provider);
    }

    @Override
    public final Object get() {
        return new RouteBookmarkRepository(this.dataSyncManager.get());
    }
}
