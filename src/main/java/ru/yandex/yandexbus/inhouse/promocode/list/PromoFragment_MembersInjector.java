/*
 * Injects a PromoFragment by passing its presenter provider to
 * BaseMvpFragment_MembersInjector.injectPresenter, so the presenter is the only thing this
 * injector supplies.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class PromoFragment_MembersInjector implements MembersInjector<PromoFragment> {
  private final Provider<PromoContract.Presenter> presenterProvider;

  public PromoFragment_MembersInjector(Provider<PromoContract.Presenter> presenterProvider) {
    // Java assert statements run only when assertions are enabled, so a null provider is otherwise
    // not caught here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoFragment> create(Provider<PromoContract.Presenter> presenterProvider) {
      return new PromoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromoFragment instance) {
    // The explicit check makes a null fragment fail with a clear message before the delegate is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
