/*
 * Supplies the presenter contract for Dagger: each get() takes an EtaRouteVariantsPresenter from
 * its provider, hands it to Module.providePresenter, and returns the result as
 * EtaRouteVariantsContract.Presenter.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EtaRouteVariantsInjector_Module_ProvidePresenterFactory implements Factory<EtaRouteVariantsContract.Presenter> {
  private final EtaRouteVariantsInjector.Module module;

  private final Provider<EtaRouteVariantsPresenter> presenterProvider;

  public EtaRouteVariantsInjector_Module_ProvidePresenterFactory(
      EtaRouteVariantsInjector.Module module,
      Provider<EtaRouteVariantsPresenter> presenterProvider) {  
    // These checks run only with JVM assertions enabled, so in normal runs a null module or
    // provider is not rejected here.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override 
  public EtaRouteVariantsContract.Presenter get() {  
    // Fails fast with a NullPointerException if providePresenter returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EtaRouteVariantsContract.Presenter> create(
      EtaRouteVariantsInjector.Module module,
      Provider<EtaRouteVariantsPresenter> presenterProvider) {  
    return new EtaRouteVariantsInjector_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
