/*
 * Supplies the MapKit Transport object from the static MapKitModule.getTransport. The router and
 * taxi factories consume a Transport binding as their input.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.transport.Transport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapKitModule_TransportFactory implements Factory<Transport> {
  private final MapKitModule module;

  private MapKitModule_TransportFactory(MapKitModule module) {
    this.module = module;
  }

  @Override
  public Transport get() {
    // A null Transport fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        MapKitModule.getTransport(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_TransportFactory create(MapKitModule module) {
    return new MapKitModule_TransportFactory(module);
  }
}
