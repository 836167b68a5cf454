/*
 * Supplies the driving RouteSerializer by resolving a DrivingRouter and asking it for its
 * serializer through the static MapKitModule.getDrivingRouteSerializer.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.directions.driving.DrivingRouter;
import com.yandex.mapkit.directions.driving.RouteSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_ProvideDrivingRouteSerializerFactory implements Factory<RouteSerializer> {
  private final MapKitModule module;

  /**
   * The router provider is read on each get, so the serializer belongs to whichever router that
   * provider yields at the time.
   */
  private final Provider<DrivingRouter> drivingRouterProvider;

  private MapKitModule_ProvideDrivingRouteSerializerFactory(MapKitModule module,
      Provider<DrivingRouter> drivingRouterProvider) {
    this.module = module;
    this.drivingRouterProvider = drivingRouterProvider;
  }

  @Override
  public RouteSerializer get() {
    // A null serializer throws NullPointerException with this message.
    return Preconditions.checkNotNull(MapKitModule.getDrivingRouteSerializer(drivingRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideDrivingRouteSerializerFactory create(MapKitModule module,
      Provider<DrivingRouter> drivingRouterProvider) {
    return new MapKitModule_ProvideDrivingRouteSerializerFactory(module, drivingRouterProvider);
  }
}
