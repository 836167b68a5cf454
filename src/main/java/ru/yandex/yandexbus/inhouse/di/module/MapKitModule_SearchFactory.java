/*
 * Supplies the MapKit Search object from the static MapKitModule.getSearch, needing no other
 * binding.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.search.Search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapKitModule_SearchFactory implements Factory<Search> {
  private final MapKitModule module;

  private MapKitModule_SearchFactory(MapKitModule module) {
    this.module = module;
  }

  @Override
  public Search get() {
    // A null Search fails here with a NullPointerException instead of reaching anything that
    // depends on it.
    return Preconditions.checkNotNull(
        MapKitModule.getSearch(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapKitModule_SearchFactory create(MapKitModule module) {
    return new MapKitModule_SearchFactory(module);
  }
}
