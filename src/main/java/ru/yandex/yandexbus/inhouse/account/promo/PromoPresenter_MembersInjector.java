/*
 * Fills the injected fields of an existing PromoPresenter from two providers, one for the
 * navigator and one for the repository. The presenter factory calls it right after construction.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoPresenter_MembersInjector implements MembersInjector<PromoPresenter> {
  private final Provider<PromoContract.Navigator> navigatorProvider;
  private final Provider<PromoRepo> repoProvider;

  public PromoPresenter_MembersInjector(Provider<PromoContract.Navigator> navigatorProvider, Provider<PromoRepo> repoProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(PromoPresenter instance) {
    if (instance == null) {
      // A null target is rejected with a clear message instead of failing at the first field
      // write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every injection, so their scoping decides whether
    // presenters share a navigator or repository.
    instance.navigator = navigatorProvider.get();
    instance.repo = repoProvider.get();
  }

  public static MembersInjector<PromoPresenter> create(Provider<PromoContract.Navigator> navigatorProvider, Provider<PromoRepo> repoProvider) {    
    return new PromoPresenter_MembersInjector(navigatorProvider, repoProvider);
  }
}
