/*
 * Fills the map and presenter fields of an already built CarsharingMapService from two providers,
 * each asked once per injectMembers call. The static create method and the constructor produce the
 * same injector. The constructor's asserts reject null providers only when Java assertions are
 * enabled.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import com.yandex.mapkit.map.Map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarsharingMapService_MembersInjector implements MembersInjector<CarsharingMapService> {
  private final Provider<Map> mapProvider;

  private final Provider<CarsharingMapContract.Presenter> presenterProvider;

  public CarsharingMapService_MembersInjector(
      Provider<Map> mapProvider, Provider<CarsharingMapContract.Presenter> presenterProvider) {
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarsharingMapService> create(
      Provider<Map> mapProvider, Provider<CarsharingMapContract.Presenter> presenterProvider) {
    return new CarsharingMapService_MembersInjector(mapProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CarsharingMapService instance) {
    // A null target fails with a NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.map = mapProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
