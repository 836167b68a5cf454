/*
 * Supplies the geo model held in a SearchResultPlaceCardInjector.Module to the dependency graph.
 * get() delegates to the static provider, which reads the field each time it is called.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public final class SearchResultPlaceCardInjector_Module_ProvideGeoModelFactory implements Factory<GeoModel> {
  private SearchResultPlaceCardInjector.Module module;

  public SearchResultPlaceCardInjector_Module_ProvideGeoModelFactory(SearchResultPlaceCardInjector.Module module) {
    this.module = module;
  }

  public static GeoModel provideGeoModel(SearchResultPlaceCardInjector.Module instance) {
    // Throws NullPointerException with this message if the module was built with a null geo model,
    // so a missing value shows up here rather than inside the code that consumes it.
    return Preconditions.checkNotNull(instance.geoModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final GeoModel get() {
    return provideGeoModel(this.module);
  }
}
