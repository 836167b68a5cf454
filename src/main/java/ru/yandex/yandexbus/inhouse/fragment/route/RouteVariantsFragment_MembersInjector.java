/*
 * Injects the presenter into a RouteVariantsFragment for Dagger. The Provider is stored once at
 * construction, and injectMembers hands it to BaseMvpFragment_MembersInjector.injectPresenter,
 * which sets the presenter field declared on the base fragment. The static create method is the
 * factory entry point.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class RouteVariantsFragment_MembersInjector implements MembersInjector<RouteVariantsFragment> {
  private final Provider<RouteVariantsContract.Presenter> presenterProvider;

  public RouteVariantsFragment_MembersInjector(Provider<RouteVariantsContract.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteVariantsFragment> create(Provider<RouteVariantsContract.Presenter> presenterProvider) {  
      return new RouteVariantsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteVariantsFragment instance) {  
    // Rejects a null instance with an explicit message before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
