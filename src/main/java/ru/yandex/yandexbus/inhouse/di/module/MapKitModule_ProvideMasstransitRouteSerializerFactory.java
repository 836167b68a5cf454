/*
 * Supplies a MasstransitRouteSerializer by passing the MasstransitRouter binding to
 * MapKitModule.getMasstransitRouteSerializer. get() resolves the router first and then passes it
 * in, and nothing is kept between calls.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.transport.masstransit.MasstransitRouteSerializer;
import com.yandex.mapkit.transport.masstransit.MasstransitRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_ProvideMasstransitRouteSerializerFactory implements Factory<MasstransitRouteSerializer> {
  private final MapKitModule module;

  private final Provider<MasstransitRouter> masstransitRouterProvider;

  private MapKitModule_ProvideMasstransitRouteSerializerFactory(MapKitModule module,
      Provider<MasstransitRouter> masstransitRouterProvider) {
    this.module = module;
    this.masstransitRouterProvider = masstransitRouterProvider;
  }

  @Override
  public MasstransitRouteSerializer get() {
    // The router provider is evaluated inside the call, so a failure while building the router
    // aborts get() before the serializer is requested. A null serializer throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        MapKitModule.getMasstransitRouteSerializer(masstransitRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_ProvideMasstransitRouteSerializerFactory create(MapKitModule module,
      Provider<MasstransitRouter> masstransitRouterProvider) {
    return new MapKitModule_ProvideMasstransitRouteSerializerFactory(module, masstransitRouterProvider);
  }
}
