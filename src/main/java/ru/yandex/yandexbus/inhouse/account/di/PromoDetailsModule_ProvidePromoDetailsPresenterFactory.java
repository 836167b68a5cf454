/*
 * Produces the details presenter on demand. Each get() takes a PromoDetailsPresenter from
 * presenterProvider, routes it through the module's providePresenter binding, and hands it out as
 * the Presenter contract. Whether calls share one instance depends on that provider. The module
 * and provider given to create or the constructor must be non-null, a rule the asserts enforce
 * only with assertions on.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.promo.details.PromoDetailsContract;
import ru.yandex.yandexbus.inhouse.account.promo.details.PromoDetailsPresenter;

public final class PromoDetailsModule_ProvidePromoDetailsPresenterFactory implements Factory<PromoDetailsContract.Presenter> {
  private final PromoDetailsModule module;
  private final Provider<PromoDetailsPresenter> presenterProvider;

  public PromoDetailsModule_ProvidePromoDetailsPresenterFactory(PromoDetailsModule module, Provider<PromoDetailsPresenter> objectProvider) {  
    assert module != null;
    this.module = module;
    assert objectProvider != null;
    this.presenterProvider = objectProvider;
  }

  @Override 
  public PromoDetailsContract.Presenter get() {  
    // Fails with NullPointerException if the binding yields null, so the fragment never receives a
    // null presenter.
    return Preconditions.checkNotNull(
                            module.providePresenter(presenterProvider.get()), 
                            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoDetailsContract.Presenter> create(PromoDetailsModule module, Provider<PromoDetailsPresenter> objectProvider) {  
    return new PromoDetailsModule_ProvidePromoDetailsPresenterFactory(module, objectProvider);
  }

}
