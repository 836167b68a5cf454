/*
 * Dagger factory that builds a new SearchMapService from a map presenter and a search layer, each
 * fetched from its provider on every get() call.
 */
package ru.yandex.yandexbus.inhouse.search.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;

public final class SearchMapService_Factory implements Factory {
    private final Provider<SearchMapContract.Presenter> presenterProvider;
    private final Provider<SearchLayer> searchLayerProvider;

    private SearchMapService_Factory(Provider<SearchMapContract.Presenter> presenterProvider, Provider<SearchLayer> searchLayerProvider) {
        this.presenterProvider = presenterProvider;
        this.searchLayerProvider = searchLayerProvider;
    }

    public static SearchMapService_Factory create(Provider<SearchMapContract.Presenter> presenterProvider, Provider<SearchLayer> searchLayerProvider) {
        return new SearchMapService_Factory(presenterProvider, searchLayerProvider);
    }

    /**
     * The presenter comes through the SearchMapContract.Presenter binding, so the service receives
     * whatever implementation that binding supplies.
     */
    @Override
    public final Object get() {
        return new SearchMapService(
                this.presenterProvider.get(),
                this.searchLayerProvider.get());
    }
}
