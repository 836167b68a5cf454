/*
 * Turns a SearchAddressPresenter from its provider into the contract's Presenter type through the
 * module's providePresenter. Each get defers to the provider, so whether instances are shared
 * depends on that provider, and a null result is rejected.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressInjector_Module_ProvidePresenterFactory implements Factory<SearchAddressContract.Presenter> {
  private final SearchAddressInjector.Module module;
  private final Provider<SearchAddressPresenter> presenterProvider;

  public SearchAddressInjector_Module_ProvidePresenterFactory(SearchAddressInjector.Module module, Provider<SearchAddressPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchAddressContract.Presenter get() {
    return providePresenter();
  }

  public SearchAddressContract.Presenter providePresenter() {
    // The module returns its argument unchanged, so this null check in effect guards the presenter
    // provider's output.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchAddressContract.Presenter> create(SearchAddressInjector.Module module, Provider<SearchAddressPresenter> presenterProvider) {
    return new SearchAddressInjector_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
