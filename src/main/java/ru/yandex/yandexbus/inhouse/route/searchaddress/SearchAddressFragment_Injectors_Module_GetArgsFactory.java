/*
 * Dagger factory that supplies SearchAddressArgs from the fragment's module. get delegates to
 * provideArgs, which calls module.getArgs and throws NullPointerException on a null result, since
 * the provider is not marked nullable.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressFragment_Injectors_Module_GetArgsFactory implements Factory<SearchAddressArgs> {
  private SearchAddressFragment.Injectors.Module module;

  public SearchAddressFragment_Injectors_Module_GetArgsFactory(SearchAddressFragment.Injectors.Module module) {
    this.module = module;
  }

  public static SearchAddressArgs provideArgs(SearchAddressFragment.Injectors.Module module) {
    return Preconditions.checkNotNull(module.getArgs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final SearchAddressArgs get() {
    return provideArgs(module);
  }

}
