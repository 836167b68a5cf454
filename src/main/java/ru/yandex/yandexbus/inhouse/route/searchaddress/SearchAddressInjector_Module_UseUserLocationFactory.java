/*
 * Dagger factory that supplies a Boolean by asking the module's useUserLocation method again on
 * every get.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressInjector_Module_UseUserLocationFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return createInstance();
  }

  private final SearchAddressInjector.Module module;

  public SearchAddressInjector_Module_UseUserLocationFactory(SearchAddressInjector.Module module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module is rejected with this message instead of being passed on to the
   * injection site.
   */
  public Boolean createInstance() {    return Preconditions.checkNotNull(
        module.useUserLocation(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(SearchAddressInjector.Module module) {  
    return new SearchAddressInjector_Module_UseUserLocationFactory(module);
  }
}
