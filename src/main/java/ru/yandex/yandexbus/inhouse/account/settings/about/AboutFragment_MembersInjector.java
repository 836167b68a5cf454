/*
 * Injects the presenter into an AboutFragment by delegating to the base MVP fragment injector.
 * That injector receives the provider itself, not a resolved presenter. The static create and the
 * constructor build equivalent injectors.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutContract.Presenter> presenterProvider;

  public AboutFragment_MembersInjector(Provider<AboutContract.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<AboutContract.Presenter> presenterProvider) {  
      return new AboutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {  
    // Rejects a null fragment with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
