/*
 * Injects the presenter into a route-variants fragment by passing the presenter provider to the
 * base fragment's injector.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class EtaRouteVariantsFragment_MembersInjector implements MembersInjector<EtaRouteVariantsFragment> {
  private final Provider<EtaRouteVariantsContract.Presenter> presenterProvider;

  public EtaRouteVariantsFragment_MembersInjector(Provider<EtaRouteVariantsContract.Presenter> presenterProvider) {  
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EtaRouteVariantsFragment> create(Provider<EtaRouteVariantsContract.Presenter> presenterProvider) {
    return new EtaRouteVariantsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EtaRouteVariantsFragment instance) {
    // A null fragment fails here with a clear message, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
