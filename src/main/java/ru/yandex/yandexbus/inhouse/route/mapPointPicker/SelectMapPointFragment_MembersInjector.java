/*
 * MembersInjector for SelectMapPointFragment that sets its presenter through
 * BaseMvpFragment_MembersInjector and its mapProxy field from a second provider. Each
 * injectMembers call asks both providers again, so whether instances are shared depends on those
 * providers.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class SelectMapPointFragment_MembersInjector implements MembersInjector<SelectMapPointFragment> {
  private final Provider<SelectMapPointContract.Presenter> presenterProvider;
  private final Provider<MapProxy> mapProxyProvider;

  public SelectMapPointFragment_MembersInjector(
      Provider<SelectMapPointContract.Presenter> presenterProvider, Provider<MapProxy> mapProxyProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
  }

  public static MembersInjector<SelectMapPointFragment> create(
      Provider<SelectMapPointContract.Presenter> presenterProvider, Provider<MapProxy> mapProxyProvider) {  
      return new SelectMapPointFragment_MembersInjector(presenterProvider, mapProxyProvider);
  }

  @Override
  public void injectMembers(SelectMapPointFragment instance) {  
    // A null fragment is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mapProxy = mapProxyProvider.get();
  }

}
