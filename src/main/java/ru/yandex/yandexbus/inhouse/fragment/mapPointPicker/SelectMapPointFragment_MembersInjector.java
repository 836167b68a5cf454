/*
 * Fills a picker fragment's injected members from two providers. The presenter goes through the
 * base MVP fragment's injector, and the map proxy is assigned straight to the field. Each call
 * takes a fresh value from each provider, so the providers' own scoping decides whether instances
 * are shared.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class SelectMapPointFragment_MembersInjector implements MembersInjector<SelectMapPointFragment> {
  private final Provider<SelectMapPointContract.Presenter> presenterProvider;
  private final Provider<MapProxy> mapProxyProvider;

  public SelectMapPointFragment_MembersInjector(Provider<SelectMapPointContract.Presenter> presenterProvider, Provider<MapProxy> mapProxyProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces
    // later, at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
  }

  public static MembersInjector<SelectMapPointFragment> create(Provider<SelectMapPointContract.Presenter> presenterProvider, Provider<MapProxy> mapProxyProvider) {  
      return new SelectMapPointFragment_MembersInjector(presenterProvider, mapProxyProvider);
  }

  @Override
  public void injectMembers(SelectMapPointFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is obtained first, and only then is the map proxy created and assigned.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mapProxy = mapProxyProvider.get();
  }
}
