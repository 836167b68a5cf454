/*
 * Supplies the module's FragmentActivity on each get, reading it from the module every time rather
 * than caching it.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressModule_GetActivityFactory implements Factory<FragmentActivity> {
  private final SearchAddressModule module;

  public SearchAddressModule_GetActivityFactory(SearchAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    // A null activity fails here with a NullPointerException carrying this message, instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(SearchAddressModule module) {
    return new SearchAddressModule_GetActivityFactory(module);
  }
}
