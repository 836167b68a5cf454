/*
 * Supplies the MapController for a MapModule. It builds the controller once from MapKit, the
 * module's MapView and View, Transport, LocationService and SessionStatsCollector, then caches it
 * in the module's controller field. get() resolves all four providers on every call, and
 * provideMapController either returns the cached controller or creates and stores one, after a
 * main-thread check.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.transport.Transport;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;

public final class MapModule_ProvideMapControllerFactory implements Factory<MapController> {
  private final MapModule module;

  private final Provider<MapKit> mapKitProvider;

  private final Provider<SessionStatsCollector> sessionStatsCollectorProvider;

  private final Provider<Transport> transportProvider;

  private final Provider<LocationService> locationServiceProvider;

  private MapModule_ProvideMapControllerFactory(MapModule module,
      Provider<MapKit> mapKitProvider,
      Provider<SessionStatsCollector> sessionStatsCollectorProvider,
      Provider<Transport> transportProvider,
      Provider<LocationService> locationServiceProvider) {
    this.module = module;
    this.mapKitProvider = mapKitProvider;
    this.sessionStatsCollectorProvider = sessionStatsCollectorProvider;
    this.transportProvider = transportProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public MapController get() {
    // All four providers are called even when a controller is already cached, so their bindings
    // are still resolved, but their values are then ignored.
    return provideMapController(module, mapKitProvider.get(), sessionStatsCollectorProvider.get(), transportProvider.get(), locationServiceProvider.get());
  }

  public static MapModule_ProvideMapControllerFactory create(MapModule module,
      Provider<MapKit> mapKitProvider,
      Provider<SessionStatsCollector> sessionStatsCollectorProvider,
      Provider<Transport> transportProvider,
      Provider<LocationService> locationServiceProvider) {
    return new MapModule_ProvideMapControllerFactory(module, mapKitProvider, sessionStatsCollectorProvider, transportProvider, locationServiceProvider);
  }

  public static MapController provideMapController(MapModule instance, MapKit mapKit, SessionStatsCollector sessionStatsCollector, Transport transport, LocationService locationService) {
    // Runs before the cache is read or written, so every call, whether cached or not, goes through
    // this check.
    Preconditions.checkMainThread();
    // The controller is created once and cached on the module
    MapController controller = instance.controller;
    // Example: the first call sees null, builds a controller with a new MapControlsLocator over
    // the module's view and stores it. A second call, even with different arguments, returns that
    // same controller.
    if (controller == null) {
      controller = new MapController(mapKit, instance.mapView, new MapControlsLocator(instance.view), transport, locationService, sessionStatsCollector);
      instance.controller = controller;
    }
    // Fully qualified because the imported Preconditions is the app's own utility class, which is
    // used above only for the thread check.
    return dagger.internal.Preconditions.checkNotNull(
        controller, "Cannot return null from a non-@Nullable @Provides method");
  }
}
