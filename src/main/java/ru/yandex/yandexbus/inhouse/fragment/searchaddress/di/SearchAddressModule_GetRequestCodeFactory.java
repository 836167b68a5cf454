/*
 * Supplies the module's request code as a boxed Integer on each get.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressModule_GetRequestCodeFactory implements Factory<Integer> {
  private final SearchAddressModule module;

  public SearchAddressModule_GetRequestCodeFactory(SearchAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // A null request code throws a NullPointerException with this message here, because the
    // NonNull annotation on the constructor parameter is not enforced at runtime.
    return Preconditions.checkNotNull(
        module.getRequestCode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(SearchAddressModule module) {
    return new SearchAddressModule_GetRequestCodeFactory(module);
  }
}
