/*
 * Injects a RegionsFragment by handing its single presenter provider to the base MVP fragment
 * injector, which sets the presenter. The create method and the constructor build the same
 * injector.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class RegionsFragment_MembersInjector implements MembersInjector<RegionsFragment> {
  private final Provider<RegionsContract.Presenter> presenterProvider;

  public RegionsFragment_MembersInjector(Provider<RegionsContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegionsFragment> create(
      Provider<RegionsContract.Presenter> presenterProvider) {
    return new RegionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegionsFragment instance) {
    // Rejecting null up front makes the failure point at the injection call rather than at a later
    // use of the fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
