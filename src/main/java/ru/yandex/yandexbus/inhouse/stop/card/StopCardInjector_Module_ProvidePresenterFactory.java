/*
 * Exposes the stop card presenter under its contract type. Each get() asks presenterProvider for a
 * StopCardPresenter, passes it through Module.bindPresenter, and turns a null result into a
 * NullPointerException via Preconditions.checkNotNull. Whether instances are shared depends on
 * presenterProvider, not on this class.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StopCardInjector_Module_ProvidePresenterFactory implements Factory<StopCardContract.Presenter> {
  private final StopCardInjector.Module module;
  private final Provider<StopCardPresenter> presenterProvider;

  public StopCardInjector_Module_ProvidePresenterFactory(StopCardInjector.Module module, Provider<StopCardPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StopCardContract.Presenter get() {  
    return Preconditions.checkNotNull(
        module.bindPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StopCardContract.Presenter> create(StopCardInjector.Module module, Provider<StopCardPresenter> presenterProvider) {  
    return new StopCardInjector_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
