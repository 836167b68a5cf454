/*
 * Dagger members injector for RouteSetupFragment. It fills the fragment's presenter through the
 * base fragment's injector, using the given presenter provider.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class RouteSetupFragment_MembersInjector implements MembersInjector<RouteSetupFragment> {
  private final Provider<RouteSetupContract.Presenter> presenterProvider;

  public RouteSetupFragment_MembersInjector(Provider<RouteSetupContract.Presenter> presenterProvider) {  
    // Checked only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteSetupFragment> create(Provider<RouteSetupContract.Presenter> presenterProvider) {  
    return new RouteSetupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteSetupFragment instance) {  
    // A null fragment fails here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
