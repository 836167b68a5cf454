/*
 * Dagger MembersInjector for PromoFragment that assigns presenterProvider.get() to the fragment's
 * presenter field on each injectMembers call. Whether repeated calls share one presenter depends
 * on the provider passed in.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.promo.PromoContract;

public final class PromoFragment_MembersInjector implements MembersInjector<PromoFragment> {
  private final Provider<PromoContract.Presenter> presenterProvider;

  public PromoFragment_MembersInjector(Provider<PromoContract.Presenter> promoPresenterProvider) {  
    assert promoPresenterProvider != null;
    this.presenterProvider = promoPresenterProvider;
  }

  public static MembersInjector<PromoFragment> create(Provider<PromoContract.Presenter> promoPresenterProvider) {  
      return new PromoFragment_MembersInjector(promoPresenterProvider);
  }

  @Override
  public void injectMembers(PromoFragment instance) {  
    // A null fragment throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
