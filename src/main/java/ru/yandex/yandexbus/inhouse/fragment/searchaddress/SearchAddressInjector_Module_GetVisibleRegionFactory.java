/*
 * Supplies a VisibleRegion by passing the region from the upstream provider through the module's
 * getVisibleRegion. Every call to get asks the provider again, so no instance is cached here, and
 * a null result from the module is rejected.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressInjector_Module_GetVisibleRegionFactory implements Factory<VisibleRegion> {
  private final SearchAddressInjector.Module module;
  private final Provider<VisibleRegion> visibleRegionProvider;

  public SearchAddressInjector_Module_GetVisibleRegionFactory(SearchAddressInjector.Module module, Provider<VisibleRegion> visibleRegionProvider) {
    assert module != null;
    this.module = module;
    assert visibleRegionProvider != null;
    this.visibleRegionProvider = visibleRegionProvider;
  }

  @Override
  public VisibleRegion get() {
    return getVisibleRegion();
  }

  public VisibleRegion getVisibleRegion() {
    // The provider is called first and its value is then handed to the module; if the module
    // returns null, checkNotNull throws with the stated message.
    return Preconditions.checkNotNull(
        module.getVisibleRegion(visibleRegionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisibleRegion> create(SearchAddressInjector.Module module, Provider<VisibleRegion> visibleRegionProvider) {
    return new SearchAddressInjector_Module_GetVisibleRegionFactory(module, visibleRegionProvider);
  }
}
