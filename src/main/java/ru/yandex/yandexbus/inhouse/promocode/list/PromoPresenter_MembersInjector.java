/*
 * Sets PromoPresenter's package-private navigator and repository fields from their providers;
 * being in the same package is what lets it write those fields directly.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRepository;

public final class PromoPresenter_MembersInjector implements MembersInjector<PromoPresenter> {
  private final Provider<PromoContract.Navigator> navigatorProvider;
  private final Provider<PromoCodeRepository> repositoryProvider;

  public PromoPresenter_MembersInjector(Provider<PromoContract.Navigator> navigatorProvider, Provider<PromoCodeRepository> promoCodeRepositoryProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert promoCodeRepositoryProvider != null;
    this.repositoryProvider = promoCodeRepositoryProvider;
  }

  public static MembersInjector<PromoPresenter> create(Provider<PromoContract.Navigator> navigatorProvider, Provider<PromoCodeRepository> promoCodeRepositoryProvider) {
      return new PromoPresenter_MembersInjector(navigatorProvider, promoCodeRepositoryProvider);
  }

  @Override
  public void injectMembers(PromoPresenter instance) {
    // A null presenter fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls both providers again, so two presenters share a navigator or repository
    // only if the providers return shared instances.
    instance.navigator = navigatorProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
