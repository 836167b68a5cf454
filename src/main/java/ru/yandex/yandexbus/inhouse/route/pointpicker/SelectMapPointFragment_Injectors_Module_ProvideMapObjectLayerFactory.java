/*
 * Provides the placemark map object layer for the point picker. The module builds the layer from a
 * MapProxy read from the given provider, and a null result is rejected.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;

public final class SelectMapPointFragment_Injectors_Module_ProvideMapObjectLayerFactory implements Factory<MapObjectLayer<PlacemarkExtras>> {
    private final SelectMapPointFragment.Injectors.Module module;

    private final Provider<MapProxy> mapProxy;

    private SelectMapPointFragment_Injectors_Module_ProvideMapObjectLayerFactory(SelectMapPointFragment.Injectors.Module module, Provider<MapProxy> mapProxy) {
        this.module = module;
        this.mapProxy = mapProxy;
    }

    /**
     * Reads the MapProxy provider on every call, so the layer is built from whatever proxy that
     * provider returns at the time. The module method is called again on each get.
     */
    @Override
    public MapObjectLayer<PlacemarkExtras> get() {
        // A null result from the module throws instead of being injected.
        return Preconditions.checkNotNull(module.provideMapObjectLayer(mapProxy.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Stores the module and provider without calling either. The layer is built only when get
     * runs.
     */
    public static SelectMapPointFragment_Injectors_Module_ProvideMapObjectLayerFactory create(SelectMapPointFragment.Injectors.Module module, Provider<MapProxy> mapProxy) {
        return new SelectMapPointFragment_Injectors_Module_ProvideMapObjectLayerFactory(module, mapProxy);
    }
}
