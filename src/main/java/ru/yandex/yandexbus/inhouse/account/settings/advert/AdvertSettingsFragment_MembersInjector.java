/*
 * Injects the presenter into an AdvertSettingsFragment through the base MVP fragment injector. It
 * passes the provider on rather than a presenter, so when the presenter gets created is decided by
 * that injector.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class AdvertSettingsFragment_MembersInjector
    implements MembersInjector<AdvertSettingsFragment> {
  private final Provider<AdvertSettingsContract.Presenter> presenterProvider;

  public AdvertSettingsFragment_MembersInjector(
      Provider<AdvertSettingsContract.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdvertSettingsFragment> create(
      Provider<AdvertSettingsContract.Presenter> presenterProvider) {  
      return new AdvertSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdvertSettingsFragment instance) {  
    // A null fragment is rejected with NullPointerException before delegation, so the base
    // injector never sees null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
