/*
 * Exposes SearchCardPresenter as SearchCardContract.Presenter, fetching a presenter from the
 * injected Provider on each get().
 */
package ru.yandex.yandexbus.inhouse.search.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCardInjector_Module_ProvidePresenterFactory
    implements Factory {
  private Provider<SearchCardPresenter> presenterProvider;

  public SearchCardInjector_Module_ProvidePresenterFactory(Provider<SearchCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final Object get() {
    return providePresenter(presenterProvider.get());
  }

  /**
   * Module.providePresenter returns its argument unchanged, so only a null from the Provider would
   * trip this check and raise a NullPointerException.
   */
  public static SearchCardContract.Presenter providePresenter(SearchCardPresenter impl) {
    return Preconditions.checkNotNull(
        SearchCardInjector.Module.providePresenter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
