/*
 * Supplies the activity held by the module whenever get is called, without caching it. The
 * activity is checked with Preconditions.checkNotNull, which throws with the given message if the
 * module returned null. Injection therefore fails at this point rather than later inside the
 * fragment.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressMapModule_ProvideFragmentActivityFactory
    implements Factory<FragmentActivity> {

  private final SearchAddressMapModule module;

  public SearchAddressMapModule_ProvideFragmentActivityFactory(SearchAddressMapModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity();
  }

  public FragmentActivity provideFragmentActivity() {
    return Preconditions.checkNotNull(
        module.provideFragmentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(SearchAddressMapModule module) {
    return new SearchAddressMapModule_ProvideFragmentActivityFactory(module);
  }
}
