/*
 * Supplies a VisibleRegion by taking one from the injected Provider on every get() and passing it
 * through Module.provideVisibleRegion.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressInjector_Module_GetVisibleRegionFactory implements Factory {
  private Provider<VisibleRegion> regionProvider;

  public SearchAddressInjector_Module_GetVisibleRegionFactory(Provider<VisibleRegion> regionProvider) {
    this.regionProvider = regionProvider;
  }

  @Override
  public final Object get() {
    return provideVisibleRegion(regionProvider.get());
  }

  /**
   * Module.provideVisibleRegion returns its argument as it is, so a null region from the upstream
   * provider is rejected here with a NullPointerException, even though the parameter carries no
   * annotation.
   */
  public static VisibleRegion provideVisibleRegion(VisibleRegion v) {
    return Preconditions.checkNotNull(
        SearchAddressInjector.Module.provideVisibleRegion(v),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
