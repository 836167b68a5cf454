/*
 * MembersInjector that fills a RouteVehicleFiltersFragment's presenter from the given provider. It
 * hands the field write to BaseMvpFragment_MembersInjector.injectPresenter.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class RouteVehicleFiltersFragment_MembersInjector implements MembersInjector<RouteVehicleFiltersFragment> {
  private final Provider<RouteVehicleFiltersContract.Presenter> presenterProvider;

  public RouteVehicleFiltersFragment_MembersInjector(Provider<RouteVehicleFiltersContract.Presenter> presenterProvider) {  
    // This is an assert, so the check runs only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouteVehicleFiltersFragment> create(Provider<RouteVehicleFiltersContract.Presenter> presenterProvider) {  
      return new RouteVehicleFiltersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouteVehicleFiltersFragment instance) {  
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
