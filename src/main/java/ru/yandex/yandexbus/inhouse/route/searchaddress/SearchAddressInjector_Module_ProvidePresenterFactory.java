/*
 * Exposes SearchAddressPresenter as SearchAddressContract.Presenter: each get() fetches a
 * presenter from the injected Provider and passes it through Module.providePresenter.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressInjector_Module_ProvidePresenterFactory
    implements Factory {
  private Provider<SearchAddressPresenter> presenterProvider;

  public SearchAddressInjector_Module_ProvidePresenterFactory(Provider<SearchAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final Object get() {
    return providePresenter(presenterProvider.get());
  }

  /**
   * Nothing is cached here, so the Provider given to the constructor decides whether the presenter
   * is shared. A null presenter makes the check throw NullPointerException.
   */
  public static SearchAddressContract.Presenter providePresenter(SearchAddressPresenter impl) {
    return Preconditions.checkNotNull(
        SearchAddressInjector.Module.providePresenter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
