/*
 * Yields the card's Presenter contract by pulling a CarsharingCardPresenter from its provider and
 * returning it through Module.providePresenter, which hands back the same object typed as the
 * interface. Nothing is cached here; each get repeats the lookup.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarsharingCardInjector_Module_ProvidePresenterFactory implements Factory<CarsharingCardContract.Presenter> {
  private final CarsharingCardInjector.Module module;
  private final Provider<CarsharingCardPresenter> presenterProvider;

  public CarsharingCardInjector_Module_ProvidePresenterFactory(CarsharingCardInjector.Module module, Provider<CarsharingCardPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CarsharingCardContract.Presenter get() {  
    // A null presenter from the provider fails here with a NullPointerException and this message,
    // before any caller sees it.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarsharingCardContract.Presenter> create(CarsharingCardInjector.Module module, Provider<CarsharingCardPresenter> presenterProvider) {  
    return new CarsharingCardInjector_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
