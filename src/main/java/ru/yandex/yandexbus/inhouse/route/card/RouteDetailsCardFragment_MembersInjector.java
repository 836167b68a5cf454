/*
 * Injects dependencies into RouteDetailsCardFragment for Dagger. It holds a Provider for the
 * contract presenter, and each injectMembers call passes that provider to the base fragment's
 * injector, which sets the presenter field.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class RouteDetailsCardFragment_MembersInjector implements MembersInjector<RouteDetailsCardFragment> {
  private final Provider<RouteDetailsCardContract.Presenter> presenterProvider;

  public RouteDetailsCardFragment_MembersInjector(Provider<RouteDetailsCardContract.Presenter> presenterProvider) {  
    // Java assertions run only when enabled with -ea, so without them a null provider is stored
    // and fails later on first use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteDetailsCardFragment> create(Provider<RouteDetailsCardContract.Presenter> presenterProvider) {  
      return new RouteDetailsCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteDetailsCardFragment instance) {  
    // Rejects a null fragment with an explicit message instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);  
  }
}
