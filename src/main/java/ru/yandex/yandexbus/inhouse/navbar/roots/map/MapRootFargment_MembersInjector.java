/*
 * Dagger members injector for MapRootFargment. It keeps eleven providers: one for the presenter
 * and one for each of the fragment's ten own fields. injectMembers hands the presenter provider to
 * BaseMvpFragment_MembersInjector.injectPresenter, then fetches the nine map services and the map
 * proxy one by one and assigns them directly to the fragment's package-private fields. This must
 * happen before onStart, which dereferences every one of those fields.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapService;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapService;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.MapContextMenuService;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapService;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService;

public final class MapRootFargment_MembersInjector implements MembersInjector<MapRootFargment> {
    /**
     * The presenter provider is the only one whose get() is not called here; it is passed on as a
     * Provider rather than as a value.
     */
    private final Provider<MapRootContract.Presenter> presenterProvider;
    private final Provider<VelobikeMapService> velobikeMapServiceProvider;
    private final Provider<EdadealMapService> edadealMapServiceProvider;
    private final Provider<CarsharingMapService> carsharingMapServiceProvider;
    private final Provider<SearchMapService> searchMapServiceProvider;
    private final Provider<StopMapService> stopMapServiceProvider;
    private final Provider<TransportMapService> transportMapServiceProvider;
    private final Provider<TransportFilterMapService> transportFilterMapServiceProvider;
    /**
     * RoadEventMapService lives in this package, so unlike the other service types it needs no
     * import.
     */
    private final Provider<RoadEventMapService> roadEventMapServiceProvider;
    private final Provider<MapContextMenuService> mapContextMenuServiceProvider;
    private final Provider<MapProxy> mapProxyProvider;

    public MapRootFargment_MembersInjector(Provider<MapRootContract.Presenter> presenterProvider, Provider<VelobikeMapService> velobikeMapServiceProvider, Provider<EdadealMapService> edadealMapServiceProvider, Provider<CarsharingMapService> carsharingMapServiceProvider, Provider<SearchMapService> searchMapServiceProvider, Provider<StopMapService> stopMapServiceProvider, Provider<TransportMapService> transportMapServiceProvider, Provider<TransportFilterMapService> transportFilterMapServiceProvider, Provider<RoadEventMapService> roadEventMapServiceProvider, Provider<MapContextMenuService> mapContextMenuServiceProvider, Provider<MapProxy> mapProxyProvider) {
        // Each assert runs only with assertions enabled; without them a null provider is kept and
        // fails later, when injectMembers uses it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert velobikeMapServiceProvider != null;
        this.velobikeMapServiceProvider = velobikeMapServiceProvider;
        assert edadealMapServiceProvider != null;
        this.edadealMapServiceProvider = edadealMapServiceProvider;
        assert carsharingMapServiceProvider != null;
        this.carsharingMapServiceProvider = carsharingMapServiceProvider;
        assert searchMapServiceProvider != null;
        this.searchMapServiceProvider = searchMapServiceProvider;
        assert stopMapServiceProvider != null;
        this.stopMapServiceProvider = stopMapServiceProvider;
        assert transportMapServiceProvider != null;
        this.transportMapServiceProvider = transportMapServiceProvider;
        assert transportFilterMapServiceProvider != null;
        this.transportFilterMapServiceProvider = transportFilterMapServiceProvider;
        assert roadEventMapServiceProvider != null;
        this.roadEventMapServiceProvider = roadEventMapServiceProvider;
        assert mapContextMenuServiceProvider != null;
        this.mapContextMenuServiceProvider = mapContextMenuServiceProvider;
        assert mapProxyProvider != null;
        this.mapProxyProvider = mapProxyProvider;
    }

    /**
     * Eleven positional parameters go straight to the constructor; each provider has a distinct
     * type argument, so the compiler rejects swapped arguments.
     */
    public static MembersInjector<MapRootFargment> create(Provider<MapRootContract.Presenter> presenterProvider, Provider<VelobikeMapService> velobikeMapServiceProvider, Provider<EdadealMapService> edadealMapServiceProvider, Provider<CarsharingMapService> carsharingMapServiceProvider, Provider<SearchMapService> searchMapServiceProvider, Provider<StopMapService> stopMapServiceProvider, Provider<TransportMapService> transportMapServiceProvider, Provider<TransportFilterMapService> transportFilterMapServiceProvider, Provider<RoadEventMapService> roadEventMapServiceProvider, Provider<MapContextMenuService> mapContextMenuServiceProvider, Provider<MapProxy> mapProxyProvider) {
        return new MapRootFargment_MembersInjector(presenterProvider, velobikeMapServiceProvider, edadealMapServiceProvider, carsharingMapServiceProvider, searchMapServiceProvider, stopMapServiceProvider, transportMapServiceProvider, transportFilterMapServiceProvider, roadEventMapServiceProvider, mapContextMenuServiceProvider, mapProxyProvider);
    }

    @Override
    public void injectMembers(MapRootFargment instance) {
        // A null fragment throws NullPointerException before any provider is touched, so no
        // partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter is handled first, through the base fragment's injector, before any of
            // the subclass fields are assigned.
            BaseMvpFragment_MembersInjector.injectPresenter(instance, this.presenterProvider);
            // Each get() result is stored as it is; whether a service is shared with other screens
            // depends on how its provider is scoped, which this class does not control.
            instance.velobikeMapService = this.velobikeMapServiceProvider.get();
            instance.edadealMapService = this.edadealMapServiceProvider.get();
            instance.carsharingMapService = this.carsharingMapServiceProvider.get();
            instance.searchMapService = this.searchMapServiceProvider.get();
            instance.stopMapService = this.stopMapServiceProvider.get();
            instance.transportMapService = this.transportMapServiceProvider.get();
            instance.transportFilterMapService = this.transportFilterMapServiceProvider.get();
            instance.roadEventMapService = this.roadEventMapServiceProvider.get();
            instance.mapContextMenuService = this.mapContextMenuServiceProvider.get();
            // The map proxy is assigned last here, but onStart starts it first; injection order
            // does not affect lifecycle order.
            instance.mapProxy = this.mapProxyProvider.get();
        }
    }
}
