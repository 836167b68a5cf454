/*
 * Supplies the GeoModel held by a SearchCardInjector.Module each time get() is called.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public final class SearchCardInjector_Module_ProvideGeoModelFactory implements Factory {
  private SearchCardInjector.Module module;

  public SearchCardInjector_Module_ProvideGeoModelFactory(SearchCardInjector.Module module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideGeoModel(module);
  }

  /**
   * Reads the package-private field directly, so a Module built with a null GeoModel fails here
   * with a NullPointerException.
   */
  public static GeoModel provideGeoModel(SearchCardInjector.Module instance) {
    return Preconditions.checkNotNull(
        (GeoModel) instance.geoModel,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
