/*
 * Dagger MembersInjector that fills a VelobikeMapService's map and presenter fields from two
 * providers. Callers get it through create and then call injectMembers on an existing service.
 * Each call asks each provider again, so whether the same Map or Presenter comes back depends on
 * how the providers are scoped.
 */
package ru.yandex.yandexbus.inhouse.velobike.map;

import com.yandex.mapkit.map.Map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VelobikeMapService_MembersInjector implements MembersInjector<VelobikeMapService> {
  private final Provider<Map> mapProvider;
  private final Provider<VelobikeMapContract.Presenter> presenterProvider;

  public VelobikeMapService_MembersInjector(Provider<Map> mapProvider,
      Provider<VelobikeMapContract.Presenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VelobikeMapService> create(Provider<Map> mapProvider,
      Provider<VelobikeMapContract.Presenter> presenterProvider) {
    return new VelobikeMapService_MembersInjector(mapProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VelobikeMapService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so map and presenter in VelobikeMapService must not be
    // private.
    instance.map = mapProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
