/*
 * Supplies a fragment's presenter from the held provider, passing it to the base fragment's
 * presenter injection. A null fragment is rejected with a NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class MassTransitGuidanceFragment_MembersInjector implements MembersInjector<MassTransitGuidanceFragment> {
  private final Provider<GuidanceContract.MassTransitPresenter> presenterProvider;

  public MassTransitGuidanceFragment_MembersInjector(Provider<GuidanceContract.MassTransitPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MassTransitGuidanceFragment> create(Provider<GuidanceContract.MassTransitPresenter> presenterProvider) {  
      return new MassTransitGuidanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MassTransitGuidanceFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so each injection gets whatever instance the
    // provider returns at that moment.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
