/*
 * Dagger factory that exposes PromoCodeDetailsPresenter to the graph as the contract's Presenter
 * interface.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoCodeDetailsInjector_Module_ProvidePromoDetailsPresenterFactory implements Factory<PromoCodeDetailsContract.Presenter> {
  private Provider<PromoCodeDetailsPresenter> presenterProvider;

  public PromoCodeDetailsInjector_Module_ProvidePromoDetailsPresenterFactory(Provider<PromoCodeDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static PromoCodeDetailsInjector_Module_ProvidePromoDetailsPresenterFactory create(Provider<PromoCodeDetailsPresenter> presenterProvider) {
    return new PromoCodeDetailsInjector_Module_ProvidePromoDetailsPresenterFactory(presenterProvider);
  }

  @Override
  public PromoCodeDetailsContract.Presenter get() {
    // Each call gets a presenter from the provider, so reuse across calls is decided by that
    // provider and not here.
    return providePresenter(presenterProvider.get());
  }

  public static PromoCodeDetailsContract.Presenter providePresenter(PromoCodeDetailsPresenter presenter) {
    // Passes the presenter through the module's identity binding, then throws NullPointerException
    // with this message if the result is null.
    return Preconditions.checkNotNull(PromoCodeDetailsInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
