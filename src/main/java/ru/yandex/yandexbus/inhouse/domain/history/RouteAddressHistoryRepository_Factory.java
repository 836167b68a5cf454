/*
 * Dagger factory that builds a new RouteAddressHistoryRepository from the stored DataSyncManager
 * provider on each get(). It is obtained only through create(), because the constructor is
 * private.
 */
package ru.yandex.yandexbus.inhouse.domain.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;

public final class RouteAddressHistoryRepository_Factory implements Factory {
    private final Provider<DataSyncManager> dataSyncManager;

    private RouteAddressHistoryRepository_Factory(Provider<DataSyncManager> provider) {
        this.dataSyncManager = provider;
    }

    public static RouteAddressHistoryRepository_Factory create(Provider<DataSyncManager> provider) {
        return new RouteAddressHistoryRepository_Factory(provider);
    }

    @Override
    public final Object get() {
        // The provider is queried on every call, so nothing is cached here.
        return new RouteAddressHistoryRepository(this.dataSyncManager.get());
    }
}
