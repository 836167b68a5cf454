/*
 * Supplies MapKit's AdjustedClock by resolving Transport and reading its clock through the static
 * MapKitModule.getAdjustedClock.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.transport.Transport;
import com.yandex.mapkit.transport.time.AdjustedClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_AdjustedClockFactory implements Factory<AdjustedClock> {
  private final MapKitModule module;

  /**
   * Transport is resolved lazily in get, so building this factory does not touch the SDK.
   */
  private final Provider<Transport> transportProvider;

  private MapKitModule_AdjustedClockFactory(MapKitModule module,
      Provider<Transport> transportProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
  }

  @Override
  public AdjustedClock get() {
    // Each get asks the Transport afresh, and a null clock throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(MapKitModule.getAdjustedClock(transportProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_AdjustedClockFactory create(MapKitModule module,
      Provider<Transport> transportProvider) {
    return new MapKitModule_AdjustedClockFactory(module, transportProvider);
  }
}
