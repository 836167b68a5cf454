/*
 * Injects a SettingsFragment by handing the presenter provider itself, not a resolved presenter,
 * to the shared base-fragment injector, which decides when get is called.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.settings.SettingsContract;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsContract.Presenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsContract.Presenter> presenterProvider) {  
    // The provider must be non-null; the assert checks this only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SettingsContract.Presenter> presenterProvider) {
      return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment fails with a NullPointerException before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
