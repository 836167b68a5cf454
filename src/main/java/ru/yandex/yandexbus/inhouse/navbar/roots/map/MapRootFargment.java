/*
 * Map tab fragment that owns a map proxy and nine map overlay services, all held in
 * package-private fields that its members injector assigns directly. Its component comes from the
 * parent's MapRootInjector extended with a fresh module, and inject(Object) narrows the component
 * and lets it fill the fields. onStart starts the proxy, then every service, and reports the map
 * opening; onStop stops every service and then the proxy.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingMapService;
import ru.yandex.yandexbus.inhouse.edadeal.map.EdadealMapService;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.MapContextMenuService;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapService;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService;

public class MapRootFargment extends BaseMvpFragment {
    VelobikeMapService velobikeMapService;
    EdadealMapService edadealMapService;
    CarsharingMapService carsharingMapService;
    SearchMapService searchMapService;
    StopMapService stopMapService;
    TransportMapService transportMapService;
    TransportFilterMapService transportFilterMapService;
    RoadEventMapService roadEventMapService;
    MapContextMenuService mapContextMenuService;
    MapProxy mapProxy;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_map_fragment;
    }

    @NonNull
    @Override
    protected MapRootContract.View createView(View view) {
        return new MapRootView(view);
    }

    @Override
    protected void inject(Object component) {
        // The cast throws ClassCastException if the object passed in is not a
        // MapRootInjector.Component, such as the one createComponent returns.
        this.inject((MapRootInjector.Component) component);
    }

    protected void inject(MapRootInjector.Component component) {
        component.inject(this);
    }

    @NonNull
    @Override
    protected Object newComponent() {
        return createComponent();
    }

    @NonNull
    protected MapRootInjector.Component createComponent() {
        // A new MapRootInjector.Module is created on every call, so each component built here gets
        // its own module instance.
        return getParentComponent(MapRootInjector.class).plus(new MapRootInjector.Module());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The proxy is started before any service and, in onStop, stopped after all of them, so
        // every service runs only while the proxy is started.
        mapProxy.onStart();
        velobikeMapService.start();
        edadealMapService.start();
        carsharingMapService.start();
        searchMapService.start();
        stopMapService.start();
        transportMapService.start();
        transportFilterMapService.start();
        mapContextMenuService.start();
        roadEventMapService.start();
        // This is reported on every onStart, so each return to the fragment counts as another
        // opening.
        AnalyticsReporter.reportMapOpened();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Services stop in a different order from the start sequence, with road events and the
        // context menu first; only the proxy's place at the two ends is mirrored.
        roadEventMapService.stop();
        mapContextMenuService.stop();
        velobikeMapService.stop();
        edadealMapService.stop();
        carsharingMapService.stop();
        searchMapService.stop();
        stopMapService.stop();
        transportMapService.stop();
        transportFilterMapService.stop();
        mapProxy.onStop();
    }
}
