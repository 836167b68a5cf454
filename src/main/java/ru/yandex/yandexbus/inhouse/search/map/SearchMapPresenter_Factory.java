/*
 * Dagger factory for SearchMapPresenter: create() stores four providers, and each get() pulls one
 * instance from each, in constructor order, to build a new presenter. Whether those dependencies
 * are shared or new each time depends on the providers passed in, not on this class.
 */
package ru.yandex.yandexbus.inhouse.search.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.layers.GeoObjectTypeParser;
import ru.yandex.yandexbus.inhouse.search.SharedSearchState;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;

public final class SearchMapPresenter_Factory implements Factory {
    private final Provider<SearchQueryManager> searchQueryManagerProvider;
    private final Provider<SearchMapNavigator> searchMapNavigatorProvider;
    private final Provider<GeoObjectTypeParser> geoObjectTypeParserProvider;
    private final Provider<SharedSearchState> sharedSearchStateProvider;

    /**
     * The constructor is private, so create() is the only way to obtain a factory.
     */
    private SearchMapPresenter_Factory(Provider<SearchQueryManager> searchQueryManagerProvider, Provider<SearchMapNavigator> searchMapNavigatorProvider, Provider<GeoObjectTypeParser> geoObjectTypeParserProvider, Provider<SharedSearchState> sharedSearchStateProvider) {
        this.searchQueryManagerProvider = searchQueryManagerProvider;
        this.searchMapNavigatorProvider = searchMapNavigatorProvider;
        this.geoObjectTypeParserProvider = geoObjectTypeParserProvider;
        this.sharedSearchStateProvider = sharedSearchStateProvider;
    }

    public static SearchMapPresenter_Factory create(Provider<SearchQueryManager> searchQueryManagerProvider, Provider<SearchMapNavigator> searchMapNavigatorProvider, Provider<GeoObjectTypeParser> geoObjectTypeParserProvider, Provider<SharedSearchState> sharedSearchStateProvider) {
        return new SearchMapPresenter_Factory(searchQueryManagerProvider, searchMapNavigatorProvider, geoObjectTypeParserProvider, sharedSearchStateProvider);
    }

    /**
     * Declared as Object because the raw Factory interface is implemented, so the caller receives
     * an untyped SearchMapPresenter and must cast it. Each call yields a new instance.
     */
    @Override
    public final Object get() {
        return new SearchMapPresenter(
                this.searchQueryManagerProvider.get(),
                this.searchMapNavigatorProvider.get(),
                this.geoObjectTypeParserProvider.get(),
                this.sharedSearchStateProvider.get());
    }
}
