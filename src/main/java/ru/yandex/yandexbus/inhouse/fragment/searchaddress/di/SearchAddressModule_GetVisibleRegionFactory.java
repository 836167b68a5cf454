/*
 * Supplies the visible map region stored in the module, fetching it again from the module on every
 * get.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress.di;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressModule_GetVisibleRegionFactory implements Factory<VisibleRegion> {
  private final SearchAddressModule module;

  /**
   * The assert only runs when assertions are enabled; otherwise a null module surfaces later as a
   * NullPointerException inside get.
   */
  public SearchAddressModule_GetVisibleRegionFactory(SearchAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VisibleRegion get() {
    return Preconditions.checkNotNull(
        module.getVisibleRegion(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisibleRegion> create(SearchAddressModule module) {
    return new SearchAddressModule_GetVisibleRegionFactory(module);
  }
}
