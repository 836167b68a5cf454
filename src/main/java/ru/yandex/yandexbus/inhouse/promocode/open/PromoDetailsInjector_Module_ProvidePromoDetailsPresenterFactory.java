/*
 * Supplies the details Presenter by asking a provider for a concrete PromoDetailsPresenter and
 * passing it through the Module's providePresenter.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoDetailsInjector_Module_ProvidePromoDetailsPresenterFactory implements Factory<PromoDetailsContract.Presenter> {
  private final PromoDetailsInjector.Module module;
  private final Provider<PromoDetailsPresenter> presenterProvider;

  public PromoDetailsInjector_Module_ProvidePromoDetailsPresenterFactory(PromoDetailsInjector.Module module,
      Provider<PromoDetailsPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PromoDetailsContract.Presenter get() {  
    return providePresenter();
  }

  public PromoDetailsContract.Presenter providePresenter() {  
    // Each call asks presenterProvider again, so whether callers share one presenter depends on
    // that provider. A null result from the module fails with the message.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoDetailsContract.Presenter> create(PromoDetailsInjector.Module module,
      Provider<PromoDetailsPresenter> presenterProvider) {  
    return new PromoDetailsInjector_Module_ProvidePromoDetailsPresenterFactory(module, presenterProvider);
  }

}
