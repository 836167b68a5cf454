/*
 * Fills an EdadealMapService's map and presenter fields from two providers, as a Dagger
 * MembersInjector. The constructor and the static create method only store the providers. Each
 * injectMembers call then asks both providers for fresh values, so whether instances are shared
 * depends on how those providers are scoped.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import com.yandex.mapkit.map.Map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EdadealMapService_MembersInjector implements MembersInjector<EdadealMapService> {
    private final Provider<Map> mapProvider;

    private final Provider<EdadealMapContract.Presenter> contractPresenterProvider;

    public EdadealMapService_MembersInjector(Provider<Map> mapProvider, Provider<EdadealMapContract.Presenter> contractPresenterProvider) {
        assert mapProvider != null;
        this.mapProvider = mapProvider;
        assert contractPresenterProvider != null;
        this.contractPresenterProvider = contractPresenterProvider;
    }

    public static MembersInjector<EdadealMapService> create(Provider<Map> mapProvider, Provider<EdadealMapContract.Presenter> contractPresenterProvider) {
        return new EdadealMapService_MembersInjector(mapProvider, contractPresenterProvider);
    }

    @Override
    public void injectMembers(EdadealMapService instance) {
        // A null target is rejected before either provider is queried, so no provider work happens
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.map = mapProvider.get();
        instance.presenter = contractPresenterProvider.get();
    }
}
