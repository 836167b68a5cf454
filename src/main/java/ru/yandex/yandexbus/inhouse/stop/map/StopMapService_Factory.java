/*
 * Produces StopMapService objects: create() stores providers for the presenter contract, the stop
 * layers and the place layer, and get() draws one value from each to construct a new service,
 * which builds its own StopMapView from the two layers.
 */
package ru.yandex.yandexbus.inhouse.stop.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.place.PlaceLayer;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;

public final class StopMapService_Factory implements Factory {
    private final Provider<PlaceLayer> placeLayerProvider;
    private final Provider<StopMapContract.Presenter> presenterProvider;
    private final Provider<StopLayers> stopLayersProvider;

    /**
     * Parameter order is presenter, stop layers, place layer; get() keeps it regardless of field
     * declaration order.
     */
    private StopMapService_Factory(Provider<StopMapContract.Presenter> provider, Provider<StopLayers> provider2, Provider<PlaceLayer> provider3) {
        this.presenterProvider = provider;
        this.stopLayersProvider = provider2;
        this.placeLayerProvider = provider3;
    }

    public static StopMapService_Factory create(Provider<StopMapContract.Presenter> provider, Provider<StopLayers> provider2, Provider<PlaceLayer> provider3) {
        return new StopMapService_Factory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Each call builds a new service and therefore a new view.
        return new StopMapService(this.presenterProvider.get(), this.stopLayersProvider.get(), this.placeLayerProvider.get());
    }
}
