/*
 * Supplies the module's request code on each get call, reading it from the module every time. The
 * value passes through Preconditions.checkNotNull, so a module built with a null code throws here
 * with the non-@Nullable provider message instead of injecting null.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressMapModule_GetRequestCodeFactory implements Factory<Integer> {

  private final SearchAddressMapModule module;

  public SearchAddressMapModule_GetRequestCodeFactory(SearchAddressMapModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return getRequestCode();
  }

  public Integer getRequestCode() {
    return Preconditions.checkNotNull(
        module.getRequestCode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(SearchAddressMapModule module) {
    return new SearchAddressMapModule_GetRequestCodeFactory(module);
  }
}
