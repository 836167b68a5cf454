/*
 * Builds a FavoriteStopsRepository on each get call from the DataSyncManager provider captured by
 * create; that provider decides whether the manager instance is shared.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;

public final class FavoriteStopsRepository_Factory implements Factory<FavoriteStopsRepository> {
    private final Provider<DataSyncManager> dataSyncManager;

    private FavoriteStopsRepository_Factory(Provider<DataSyncManager> provider) {
        this.dataSyncManager = provider;
    }

    @Override
    public final FavoriteStopsRepository get() {
        // Returns a new repository on every call; this factory caches nothing.
        return new FavoriteStopsRepository(this.dataSyncManager.get());
    }

    public static FavoriteStopsRepository_Factory create(Provider<DataSyncManager> provider) {
        return new FavoriteStopsRepository_Factory(provider);
    }
}
