/*
 * Provides the MapProxy for the point picker. The module wraps a MapController read from the given
 * provider, and the factory refuses to pass on a null proxy.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class SelectMapPointFragment_Injectors_Module_ProvideMapProxyFactory implements Factory<MapProxy> {
    private final SelectMapPointFragment.Injectors.Module module;

    private final Provider<MapController> mapController;

    private SelectMapPointFragment_Injectors_Module_ProvideMapProxyFactory(SelectMapPointFragment.Injectors.Module module, Provider<MapController> mapController) {
        this.module = module;
        this.mapController = mapController;
    }

    /**
     * A new module call is made on each get, with the controller read fresh from its provider; any
     * caching comes from the scope of that provider.
     */
    @Override
    public MapProxy get() {
        // A null MapProxy from the module throws a NullPointerException with this message
        // rather than being passed on.
        return Preconditions.checkNotNull(module.provideMapProxy(mapController.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Keeps the module and controller provider for later get calls without building anything yet.
     */
    public static SelectMapPointFragment_Injectors_Module_ProvideMapProxyFactory create(SelectMapPointFragment.Injectors.Module module, Provider<MapController> mapController) {
        return new SelectMapPointFragment_Injectors_Module_ProvideMapProxyFactory(module, mapController);
    }
}
