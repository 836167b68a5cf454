/*
 * Dagger members injector for EulaFragment: it holds a provider of the EULA presenter and, in
 * injectMembers, hands the fragment and that provider to
 * BaseMvpFragment_MembersInjector.injectPresenter, so presenter injection is done by the base MVP
 * fragment's injector.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class EulaFragment_MembersInjector implements MembersInjector<EulaFragment> {
  private final Provider<EulaContract.Presenter> presenterProvider;

  public EulaFragment_MembersInjector(Provider<EulaContract.Presenter> presenterProvider) {
    // Java assert runs only when assertions are enabled, so a null provider may otherwise pass
    // through unnoticed here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EulaFragment> create(Provider<EulaContract.Presenter> presenterProvider) {
    return new EulaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EulaFragment instance) {
    // A null target fails at once with NullPointerException, before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
