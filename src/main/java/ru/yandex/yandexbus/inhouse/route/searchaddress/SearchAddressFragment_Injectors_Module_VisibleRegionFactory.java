/*
 * Dagger factory for the VisibleRegion used by the search screen. get pulls a region from the
 * injected provider and passes it through the module's static provideVisibleRegion. Preconditions
 * rejects a null result with a NullPointerException. create is a static shortcut for the
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressFragment_Injectors_Module_VisibleRegionFactory implements Factory<VisibleRegion> {
  private Provider<VisibleRegion> regionProvider;

  public SearchAddressFragment_Injectors_Module_VisibleRegionFactory(Provider<VisibleRegion> regionProvider) {
    this.regionProvider = regionProvider;
  }

  public static SearchAddressFragment_Injectors_Module_VisibleRegionFactory create(Provider<VisibleRegion> regionProvider) {
    return new SearchAddressFragment_Injectors_Module_VisibleRegionFactory(regionProvider);
  }

  public static VisibleRegion visibleRegion(VisibleRegion region) {
    return Preconditions.checkNotNull(SearchAddressFragment.Injectors.Module.provideVisibleRegion(region),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final VisibleRegion get() {
    return visibleRegion(regionProvider.get());
  }

}
