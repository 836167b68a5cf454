/*
 * Injects the presenter into a CarshareSettingsFragment. Each injectMembers call asks the provider
 * for a presenter and hands it, together with the fragment, to the base MVP fragment injector's
 * injectPresenter method.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class CarshareSettingsFragment_MembersInjector implements MembersInjector<CarshareSettingsFragment> {
  private final Provider<CarshareSettingsContract.Presenter> presenterProvider;

  public CarshareSettingsFragment_MembersInjector(Provider<CarshareSettingsContract.Presenter> presenterProvider) {  
    // The assert runs only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarshareSettingsFragment> create(Provider<CarshareSettingsContract.Presenter> presenterProvider) {  
      return new CarshareSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarshareSettingsFragment instance) {  
    // Fails fast on a null fragment, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
